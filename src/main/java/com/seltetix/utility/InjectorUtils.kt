/*
 * Wires API services into repositories and repositories into ViewModel factories. Each provide
 * method gets the repositories its factory needs and returns a new factory. Each repository comes
 * from its class's getInstance, which is given the context and, for repositories backed by an API,
 * a service that VVFApiService builds fresh on each call. Most getters are private;
 * getConfigRepository, getFTRepository and getReminderRepository are public, so callers can reach
 * those repositories without a factory.
 */
package com.seltetix.utility

import android.content.Context

import com.seltetix.api.BleDeviceApiService
import com.seltetix.api.CategoryApiService
import com.seltetix.api.CoachApiService
import com.seltetix.api.ConfigApiService
import com.seltetix.api.EquipmentApiService
import com.seltetix.api.MapsApiService
import com.seltetix.api.UserApiService
import com.seltetix.api.VVFApiService
import com.seltetix.api.WorkoutApiService
import com.seltetix.repository.BleDeviceRepository
import com.seltetix.repository.CategoryRepository
import com.seltetix.repository.CoachRepository
import com.seltetix.repository.ConfigRepository
import com.seltetix.repository.EquipmentRepository
import com.seltetix.repository.FTRepository
import com.seltetix.repository.GoogleMapsRepository
import com.seltetix.repository.ReminderRepository
import com.seltetix.repository.UserRepository
import com.seltetix.repository.WorkoutRepository
import com.seltetix.viewmodel.BleDeviceViewModelFactory
import com.seltetix.viewmodel.CategoryViewModelFactory
import com.seltetix.viewmodel.ReminderViewModelFactory
import com.seltetix.viewmodel.SharedCoachBioViewModelFactory
import com.seltetix.viewmodel.UserViewModelFactory
import com.seltetix.viewmodel.WorkoutFilterViewModelFactory
import com.seltetix.viewmodel.WorkoutViewModelFactory

object InjectorUtils {
    /**
     * Builds a new service object on every call; any reuse depends on UserRepository.getInstance.
     */
    private fun getUserApiService(context: Context): UserApiService {
        return VVFApiService.createService(context, UserApiService::class.java)
    }

    private fun getUserRepository(context: Context): UserRepository {
        return UserRepository.getInstance(context, getUserApiService(context))
    }

    private fun getConfigApiService(context: Context): ConfigApiService {
        return VVFApiService.createService(context, ConfigApiService::class.java)
    }

    /**
     * Public, unlike the other API-backed repository getters, so this repository can be used
     * directly.
     */
    fun getConfigRepository(context: Context): ConfigRepository {
        return ConfigRepository.getInstance(context, getConfigApiService(context))
    }

    private fun getWorkoutApiService(context: Context): WorkoutApiService {
        return VVFApiService.createService(context, WorkoutApiService::class.java)
    }

    private fun getWorkoutRepository(context: Context): WorkoutRepository {
        return WorkoutRepository.getInstance(context, getWorkoutApiService(context))
    }

    private fun getCategoryApiService(context: Context): CategoryApiService {
        return VVFApiService.createService(context, CategoryApiService::class.java)
    }

    private fun getCategoryRepository(context: Context): CategoryRepository {
        return CategoryRepository.getInstance(context, getCategoryApiService(context))
    }

    private fun getBleDeviceApiService(context: Context): BleDeviceApiService {
        return VVFApiService.createService(context, BleDeviceApiService::class.java)
    }

    private fun getBleDeviceRepository(context: Context): BleDeviceRepository {
        return BleDeviceRepository.getInstance(context, getBleDeviceApiService(context))
    }

    fun provideUserViewModelFactory(context: Context): UserViewModelFactory {
        val repository = getUserRepository(context)
        return UserViewModelFactory(repository)
    }

    /**
     * This factory is the only one here that takes a GoogleMapsRepository alongside its main
     * repository.
     */
    fun provideWorkoutViewModelFactory(context: Context): WorkoutViewModelFactory {
        val workoutRepository = getWorkoutRepository(context)
        val mapsRepository = getMapsRepository(context)
        return WorkoutViewModelFactory(workoutRepository, mapsRepository)
    }

    fun provideCategoryViewModelFactory(context: Context): CategoryViewModelFactory {
        val categoryRepository = getCategoryRepository(context)
        return CategoryViewModelFactory(categoryRepository)
    }

    /**
     * Goes through getReminderRepository, which builds no API service.
     */
    fun provideReminderViewModelFactory(context: Context): ReminderViewModelFactory {
        val reminderRepository = getReminderRepository(context)
        return ReminderViewModelFactory(reminderRepository)
    }

    private fun getCoachApiService(context: Context): CoachApiService {
        return VVFApiService.createService(context, CoachApiService::class.java)
    }

    private fun getCoachRepository(context: Context): CoachRepository {
        return CoachRepository.getInstance(context, getCoachApiService(context))
    }

    private fun getEquipmentApiService(context: Context): EquipmentApiService {
        return VVFApiService.createService(context, EquipmentApiService::class.java)
    }

    private fun getEquipmentRepository(context: Context): EquipmentRepository {
        return EquipmentRepository.getInstance(context, getEquipmentApiService(context))
    }

    private fun getMapsApiService(context: Context): MapsApiService {
        // Uses createMapsService rather than createService, unlike every other service built here.
        return VVFApiService.createMapsService(context, MapsApiService::class.java)
    }

    private fun getMapsRepository(context: Context): GoogleMapsRepository {
        return GoogleMapsRepository.getInstance(context,getMapsApiService(context))
    }

    /**
     * Passes three repositories in the order coach, equipment, workout, which the factory's
     * constructor must match.
     */
    fun provideWorkoutFilterViewModelFactory(context: Context): WorkoutFilterViewModelFactory {
        val coachRepository = getCoachRepository(context)
        val equipmentRepository = getEquipmentRepository(context)
        val workoutRepository = getWorkoutRepository(context)
        return WorkoutFilterViewModelFactory(coachRepository, equipmentRepository, workoutRepository)
    }

    fun provideSharedCoachBioViewModelFactory(context: Context): SharedCoachBioViewModelFactory {
        val coachRepository = getCoachRepository(context)
        return SharedCoachBioViewModelFactory(coachRepository)
    }

    fun provideBleDeviceViewModelFactory(context: Context): BleDeviceViewModelFactory {
        val bleDeviceRepository = getBleDeviceRepository(context)
        return BleDeviceViewModelFactory(bleDeviceRepository)
    }

    /**
     * Only the context is passed, so this repository is built without an API service.
     */
    fun getFTRepository(context: Context): FTRepository {
        return FTRepository.getInstance(context)
    }

    fun getReminderRepository(context: Context): ReminderRepository {
        return ReminderRepository.getInstance(context)
    }
}
