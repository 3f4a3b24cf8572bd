/*
 * Three metric kinds; the shown navigation arguments default to STEPS when omitted.
 */
package com.seltetix.ui.ft.history

enum class TypeMode {
    STEPS,CALORIES,DISTANCE
}
