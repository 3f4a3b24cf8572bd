/*
 * Makes a new S5DeviceManager on each invocation, used as a function value.
 */
package com.seltetix.manager

internal object S5DeviceManagerFactory : () -> S5DeviceManager {
    override fun invoke(): S5DeviceManager = S5DeviceManager()
}
