/*
 * Holds optional health readings and turns each one into a display string with its unit. A null
 * value gives a placeholder: "0" for step, calories and distance, and "-" for the others.
 * Calories, distance and temperature pass through the imported round helper after any unit
 * conversion.
 */
package com.seltetix.manager

import com.seltetix.extension.round

data class FTHomeData(var step: Int? = null,
                 var sleep: Int? = null,
                 var calories: Int? = null,
                 var distance: Int? = null,
                 var heartRate: Int? = null,
                 var temp: Int? = null,
                 var dBloodPressure: Int? = null,
                 var sBloodPressure: Int? = null,
                 var bloodOxygen: Int? = null) {
    val stepString: String
        get() = "${step ?: "0"}"

    val caloriesString: String
        get() {
            calories?.let {
                return "${round(it.toDouble())} Kcal"
            }
            return "0 Kcal"
        }

    val distanceString: String
        get() {
            distance?.let {
                // Distance is divided by 1000 before rounding, so 2500 becomes 2.5 KM.
                return "${round(it / 1000.0)} KM"
            }
            return "0 KM"
        }

    val distanceStringInMiles: String
        get() {
            distance?.let {
                // Kilometres are divided by 1.609 for miles, so 1609 becomes 1.609 km and then 1.0
                // before rounding.
                return "${round((it / 1000.0) / 1.609)} MI"
            }
            return "0 MI"
        }

    val heartRateString: String
        get() {
            heartRate?.let {
                return "$heartRate bpm"
            }
            return  "- bpm"
        }

    val tempString: String
        get() {
            temp?.let {
                // Temperature is kept in hundredths of a degree, so 3650 becomes 36.5.
                return "${round(it / 100.0)} ℃"
            }
            return "- ℃"
        }

    val tempStringInF: String
        get() {
            temp?.let {
                // 3650 becomes 1.8 × 36.5 + 32 = 97.7 before rounding.
                return "${round((1.8 * it / 100.0) + 32.0)} ℉"
            }
            return "- ℉"
        }

    val bloodPressureString: String
        get() {
            // Both readings are needed; if either one is null, the placeholder is shown. Systolic
            // is printed first.
            if (dBloodPressure != null && sBloodPressure != null) {
                return "$sBloodPressure/$dBloodPressure mmHg"
            }
            return "- mmHg"
        }

    val bloodOxygenString: String
        get() {
            bloodOxygen?.let {
                return "$it% SpO2"
            }
            return "- SpO2"
        }
}
