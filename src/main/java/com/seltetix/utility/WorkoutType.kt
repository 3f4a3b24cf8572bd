package com.seltetix.utility

/**
 * Workout kinds, by the exact names the server sends as a workout's workoutType.
 */
enum class WorkoutType {
    /**
     * Entry names match the server's strings, case included.
     */
    Coached,
    Tour,
    Rehab,
    Recover,
    Relax,
    Regimen
}
