/*
 * Enum naming two device models, S5 and S20, with no attached data.
 */
package com.seltetix.utility

enum class BLEDeviceModel
{
    S5,
    S20
}
