/*
 * Holds a flag for showing a coaching popup and an IP address string.
 */
package com.seltetix.api.response

data class ServerConfig(
    val show_coaching_popup: Boolean,
    val ip_address: String
)
