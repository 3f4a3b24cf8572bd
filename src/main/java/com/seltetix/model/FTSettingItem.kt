/*
 * Holds one setting entry: type code, id, title, a mutable untyped value and an optional resId.
 */
package com.seltetix.model

data class FTSettingItem(
    val settingType: Int,
    val settingId: String,
    val settingTitle: String,
    var settingValue: Any?,
    val resId: Int?
)
