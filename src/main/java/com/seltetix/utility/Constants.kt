/*
 * Shared constants: lookup tables that turn stored keys into display labels, arrays that group
 * equipment keys, and the permission lists BlePermissionsUtils checks. Equipment keys use
 * underscored forms such as "X_Bike", which equipmentTypes maps to labels. FSDeviceType.raw
 * repeats three of those keys, and fsDeviceTypeMapping goes from the labels back to FSDeviceType,
 * so these three tables must stay in step.
 */
package com.seltetix.utility

import android.Manifest
import com.seltetix.R

const val REQUEST_CODE_VIDEO = 2

/**
 * Index 0 is January, so a 1-based month number must be reduced by one before lookup.
 */
val months = arrayOf("Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sep","Oct","Nov","Dec")

/**
 * Sunday is first here (index 0), while alarmWeekDays below starts on Monday, so the same index
 * means different days in the two lists.
 */
val weekDays = arrayOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat")

val equipmentTypes =
    mapOf(
        "Rowing_Machine" to "Rowing Machine",
        "Recumbent_Bike" to "Recumbent Bike",
        "Pedal_Exerciser" to "Pedal Exerciser",
        "X_Bike" to "X-Bike",
        "Stretching" to "Stretching",
        "Yoga" to "Yoga",
        "Body_Weight_Exercises" to "Body Weight Exercises",
        "Strength" to "Strength",
        "Bikes" to "Bikes",
        "Rehab" to "Rehab",
        "Recover" to "Recover",
    )

/**
 * Each key is a field name and a direction joined by a dot, for example "title.asc"; the value is
 * the label shown for that order.
 */
val sortTypes =
    mapOf(
        "views.desc" to "Popularity",
        "title.asc" to "A - Z",
        "title.desc" to "Z - A",
        "intensity.asc" to "Low Intensity - High Intensity",
        "intensity.desc" to "High Intensity - Low Intensity",
        "durationInMinutes.asc" to "Shortest - Longest",
        "durationInMinutes.desc" to "Longest - Shortest",
        "trainer.asc" to "Trainer A - Z",
        "trainer.desc" to "Trainer Z  - A",
        "equipmentUsed.desc" to "Equipment Used - Equipment Not Used",
        "equipmentUsed.asc" to "Equipment Not Used - Equipment Used"
    )

/**
 * Holds the equipmentTypes keys for pedal-based machines, a subset of the keys in
 * summaryEquipmentTypes.
 */
val pedalEquipmentTypes = arrayOf(
    "Rowing_Machine",
    "Recumbent_Bike",
    "Pedal_Exerciser",
    "X_Bike",
    "Bikes"
)

val summaryEquipmentTypes = arrayOf(
    "Rowing_Machine",
    "Recumbent_Bike",
    "Pedal_Exerciser",
    "X_Bike",
    "Bikes",
    "Body_Weight_Exercises",
    "Yoga",
    "Strength"
)

val strengthEquipmentTypes = arrayOf(
    "Body_Weight_Exercises",
    "Yoga",
    "Strength",
    "Recover"
)

/**
 * Keys are counts of videos held as strings, and "0" stands for never.
 */
val recommendedWorkoutFrequency = mapOf("1" to "After every video", "5" to "After 5 videos", "10" to "After 10 videos", "0" to "Never")

/**
 * Mode codes are not contiguous (0, 1, 3, 18 to 23), so a lookup for any other code returns null;
 * sportModeIcon uses the same nine keys and must be kept in step with this map.
 */
val sportModeTitle =
    mapOf(
        0 to "Walking",
        1 to "Running",
        3 to "Cycling",
        23 to "Yoga",
        22 to "Dance",
        19 to "Spinning",
        20 to "Weightlifting",
        21 to "Roller skating",
        18 to "Hiking"
    )
val sportModeIcon =
    mapOf(
        0 to R.drawable.ic_ft_walking,
        1 to R.drawable.ic_ft_running,
        3 to R.drawable.ic_ft_cycling,
        23 to R.drawable.ic_ft_yoga,
        22 to R.drawable.ic_ft_dancing,
        19 to R.drawable.ic_ft_spinning,
        20 to R.drawable.ic_ft_weightlifting,
        21 to R.drawable.ic_ft_skating,
        18 to R.drawable.ic_ft_hiking
    )
val alarmWeekDays = listOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")
val alarmClockTypes = listOf("Default", "Drink water", "Taking medicine", "Eating", "Sport", "Sleep", "Get up", "Dating", "Party", "Meeting")

/**
 * Keys are the display labels from equipmentTypes, not the underscored keys, so a lookup with
 * "Rowing_Machine" returns null.
 */
val fsDeviceTypeMapping =
    mapOf(
        "Pedal Exerciser" to FSDeviceType.PedalExerciser,
        "Recumbent Bike" to FSDeviceType.RecumbentBike,
        "Rowing Machine" to FSDeviceType.RowingMachine,
    )

val blePermissions = arrayOf(
    Manifest.permission.ACCESS_FINE_LOCATION,
    Manifest.permission.ACCESS_COARSE_LOCATION
)

val android12BLEPermissions = arrayOf(
    Manifest.permission.ACCESS_FINE_LOCATION,
    Manifest.permission.BLUETOOTH_SCAN,
    Manifest.permission.BLUETOOTH_CONNECT
)

/**
 * Maps event names to fixed token strings, which are used as they stand.
 */
val adjustEventMapping = mapOf(
    "video_view" to "batmmo",
    "video_view_incomplete" to "kji7xt",
    "guest_access" to "q8y3ap",
    "login" to "dac6eb",
    "sign_up" to "jb5lps",
    "referral_source" to "6avtwy"
)
