/*
 * Enum naming two button states, GONE and DELETE_VISIBLE, with no data.
 */
package com.seltetix.utility

enum class ButtonsState{
    GONE, DELETE_VISIBLE
}
