/*
 * Tests the workout and filter view models against the server that Backend starts, and awaits each
 * call's posted result through after. The favourite and progress tests need a session, so they
 * call Backend.loggedIn first. The filter and text tests don't need one.
 */
package com.seltetix.viewmodel

import com.seltetix.api.request.CompleteWorkoutRequestBody
import com.seltetix.api.request.IncompleteWorkoutRequestBody
import com.seltetix.api.response.Workout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WorkoutJobsTest {
    private val workouts = Backend.workouts()

    @Test
    fun favouritesComeBackAsRelatedWorkoutsInTheOrderAdded() {
        Backend.loggedIn()
        // The two favourites are added one awaited call at a time, so the server gets 7 before 3,
        // and the related list is expected in that order.
        for (id in listOf("7", "3")) assertTrue(workouts.favoriteWorkoutLiveData.after { workouts.favoriteWorkout(id) }.isSuccessful)
        val related = workouts.getRelatedWorkoutsLiveData.after { workouts.getRelatedWorkouts() }
        assertEquals(listOf("7", "3"), related.data!!.data.map { it.id })
        assertTrue(workouts.getWorkoutInfoLiveData.after { workouts.getWorkoutInfo("7") }.data!!.data.favorited)
    }

    @Test
    fun aFilteredListAndItsCountAgree() {
        val filters = Backend.filters()
        // Trainer and equipment ids come from the filter screen's own lists (the app's raw files).
        val items = filters.getFilterLiveData.after { }
        // Joins the ids of the named titles with "|", so two coaches become one parameter value,
        // "idA|idB".
        fun ids(vararg titles: String) = items.filter { it.title in titles }.joinToString("|") { it.id }
        val params = mapOf("workoutType" to "Coached", "coachId" to ids("Chloe Martin", "Dev Patel"), "equipmentId" to ids("Yoga Mat"))
        val list = workouts.getWorkoutsLiveData.after { workouts.getWorkouts(params) }.data!!.data
        val count = filters.countWorkoutsLiveData.after { filters.countWorkouts(params) }.data!!.data!!.numberOfWorkouts
        assertEquals(listOf("Full Body Burn", "Sunrise Yoga Flow"), list.map { it.title })
        assertEquals(list.size, count)
    }

    @Test
    fun completingAWorkoutEndsItsProgressAndLogsAnEntry() {
        Backend.loggedIn()
        workouts.incompleteWorkoutLiveData.after { workouts.incompleteWorkout("4", IncompleteWorkoutRequestBody(40f)) }
        assertEquals(40f, workouts.getInCompleteWorkoutsLiveData.after { workouts.getInCompleteWorkouts() }.data!!.data.single().percentComplete)

        assertTrue(workouts.completeWorkoutLiveData.after { workouts.completeWorkout("4", CompleteWorkoutRequestBody(35)) }.isSuccessful)
        assertTrue(workouts.getInCompleteWorkoutsLiveData.after { workouts.getInCompleteWorkouts() }.data!!.data.isEmpty())
        // getDataEntries takes no argument, so the equipment filter is set here first. The test
        // expects "Bikes" to take in the entry logged as Recumbent_Bike.
        workouts.equipmentType.value = "Bikes"
        val entry = workouts.getDataEntriesLiveData.after { workouts.getDataEntries() }.data!!.data.single()
        assertEquals("4", entry.workoutId)
        assertEquals("Recumbent_Bike", entry.equipmentType)
        assertEquals(35f, entry.durationFloat)
    }

    @Test
    fun aFractionalOrEmptyDurationStillGivesTheWorkoutsText() {
        fun text(duration: String) =
            Workout.create("""{"durationInMinutes":"$duration","intensity":"Low"}""").getDurationAndIntensityString(Backend.context())
        // A duration of 12.5 shows as 12 minutes, and an empty duration drops the duration line
        // and leaves only the intensity.
        assertEquals("Duration: 12 minutes\nIntensity: Low", text("12.5"))
        assertEquals("Intensity: Low", text(""))
    }
}
