/*
 * Three equipment kinds, each holding its underscored key as raw.
 */
package com.seltetix.utility

enum class FSDeviceType(val raw: String) {
    RowingMachine("Rowing_Machine"),
    RecumbentBike("Recumbent_Bike"),
    PedalExerciser("Pedal_Exerciser")
}
