package com.seltetix.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.seltetix.repository.BleDeviceRepository

/**
 * Supplies the BleDeviceRepository to BleDeviceViewModel, which has no no-argument constructor.
 */
class BleDeviceViewModelFactory(private val bleDeviceRepository: BleDeviceRepository) : ViewModelProvider.NewInstanceFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T =
        BleDeviceViewModel(bleDeviceRepository) as T
}
