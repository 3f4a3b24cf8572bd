package com.seltetix.extension

/**
 * Rounds half up to two decimals for display, e.g. 2.456 gives 2.46.
 */
fun Double.round(): Double = Math.round(this * 100) / 100.0

/**
 * The extension also compiles to a static round(double), hence the JVM name.
 */
@JvmName("roundValue")
fun round(value: Double): Double = value.round()
