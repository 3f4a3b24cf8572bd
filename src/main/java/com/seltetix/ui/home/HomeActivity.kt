/*
 * Hosts the home screen's navigation, where one nav host fragment drives both the bottom
 * navigation and a toolbar whose action buttons change with each destination. Deep links opened
 * with ACTION_VIEW go one of two ways: a workout id goes through WorkoutViewModel, whose LiveData
 * result opens a workout preview, and a workout type goes straight to a workout list. The activity
 * binds the FitShow device service from onStart to onStop when BLE permissions are granted, and
 * closes the S5 BLE module on destroy. Each resume is passed to PopUpManager. A result code of 2
 * from a started activity forwards the returned workout id to the shared video view model.
 */
package com.seltetix.ui.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.customview.widget.Openable
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.adjust.sdk.Adjust
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.seltetix.R
import com.seltetix.api.response.Workout
import com.seltetix.manager.FitShowDeviceManager
import com.seltetix.manager.PopUpManager
import com.seltetix.manager.S5DeviceManager
import com.seltetix.manager.SessionManager
import com.seltetix.ui.free_coaching.FreeCoachingPopUpFragment
import com.seltetix.ui.main.MainActivity
import com.seltetix.utility.BlePermissionsUtils
import com.seltetix.utility.InjectorUtils
import com.seltetix.utility.WorkoutType
import com.seltetix.viewmodel.SharedVideoViewModel
import com.seltetix.viewmodel.WorkoutViewModel
import java.util.Locale

class HomeActivity : AppCompatActivity() {

    /**
     * Created lazily from the InjectorUtils factory on first access, which is the LiveData
     * observation in onCreate.
     */
    private val workoutViewModel: WorkoutViewModel by viewModels {
        InjectorUtils.provideWorkoutViewModelFactory(this)
    }
    /**
     * Obtained in onCreate from a ViewModelProvider scoped to this activity, so onActivityResult
     * depends on onCreate having run first.
     */
    private lateinit var sharedVideoViewModel: SharedVideoViewModel
    /**
     * Records whether onStart actually bound the service, so onStop unbinds only a real binding
     * and never unbinds after a permission check failed.
     */
    private var serviceBound = false
    /**
     * Created once per activity instance in onCreate.
     */
    var reviewManager: ReviewManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        // On recreation the toolbar and the bottom navigation are set up in onRestoreInstanceState
        // instead, so setupToolBar runs once per activity instance on either path.
        if (savedInstanceState == null) {
            setupToolBar()
            val bottomNavigationView =
                findViewById<BottomNavigationView>(R.id.bottom_navigation_view)
            val navHostController = findNavController(R.id.nav_host_fragment)
            bottomNavigationView.setupWithNavController(navHostController)
            // The server config decides, once per start of home, whether the free-coaching offer
            // comes up.
            lifecycleScope.launchWhenResumed {
                if (InjectorUtils.getConfigRepository(this@HomeActivity).getServerConfig().data?.data?.show_coaching_popup == true)
                    FreeCoachingPopUpFragment().show(supportFragmentManager, "FreeCoachingPopUpFragment")
            }
        }

        sharedVideoViewModel = ViewModelProvider(
            this
        ).get(SharedVideoViewModel::class.java)
        reviewManager = ReviewManagerFactory.create(this)

        // Delivery follows this activity's lifecycle. On success the preview opens with the
        // fetched workout, which may be null. On failure the error message is shown as a short
        // toast.
        workoutViewModel.getWorkoutLiveData.observe(this, Observer {
            if (it.isSuccessful) {
                openPreviewWorkout(it.data?.data)
            } else {
                Toast.makeText(this, it.error?.message, Toast.LENGTH_SHORT).show()
            }
        })

        // Only an intent with ACTION_VIEW is treated as a deep link, and its data URI may be null.
        if (intent.action == Intent.ACTION_VIEW) {
            handleDeepLinks(intent.data)
        }
    }

    /**
     * The framework calls this after onStart and only when restoring from saved state. The
     * listeners attached here belong to this instance's new views.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setupToolBar()
        findViewById<BottomNavigationView>(R.id.bottom_navigation_view).setupWithNavController(findNavController(R.id.nav_host_fragment))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 2 reports a completed workout
        if (resultCode == 2) {
            sharedVideoViewModel.onCompleteWorkout(data?.getStringExtra("workoutId"))
        }
    }

    /**
     * Returning true marks every item as handled, so items other than home/up are consumed with no
     * action.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return true
    }

    /**
     * AppBarConfiguration built from the graph treats only the graph's start destination as top
     * level, so every other destination shows an up arrow in the toolbar.
     */
    private fun setupToolBar() {
        val navController = findNavController(R.id.nav_host_fragment)
        // No drawer; the fallback navigate-up listener never handles the event
        val configuration = AppBarConfiguration(navController.graph, null as Openable?) { false }
        val toolBar: Toolbar = findViewById(R.id.toolBar)
        toolBar.setupWithNavController(navController, configuration)
        // Each button is looked up once and captured by the destination listener below, which uses
        // them without null checks, so the toolbar layout must contain all of these ids.
        val btProfile = toolBar.findViewById<ImageButton>(R.id.btProfile)
        val btReorder = toolBar.findViewById<ImageButton>(R.id.btReorder)
        val btSettings = toolBar.findViewById<ImageButton>(R.id.btSettings)
        val btDevices = toolBar.findViewById<ImageButton>(R.id.btDevices)
        val btSort = toolBar.findViewById<ImageButton>(R.id.btSort)
        val btDate = toolBar.findViewById<Button>(R.id.btDate)
        val btPlus = toolBar.findViewById<ImageButton>(R.id.btPlus)
        val btRightAction = toolBar.findViewById<Button>(R.id.btRightAction)
        val btDeleteAlarm = toolBar.findViewById<ImageButton>(R.id.btDeleteAlarm)
        val btLogout = toolBar.findViewById<ImageButton>(R.id.btLogout)

        // NavController also calls a newly added listener for the current destination, so the
        // toolbar is correct straight away. Every change first hides all buttons and then shows
        // only those for the new destination, which keeps buttons from carrying over. A
        // destination not listed here gets a toolbar with no action buttons.
        navController.addOnDestinationChangedListener { _, destination, arguments ->
            btDeleteAlarm.visibility = View.GONE
            btRightAction.visibility = View.GONE
            btProfile.visibility = View.GONE
            btReorder.visibility = View.GONE
            btSettings.visibility = View.GONE
            btDevices.visibility = View.GONE
            btSort.visibility = View.GONE
            btDate.visibility = View.GONE
            btPlus.visibility = View.GONE
            btLogout.visibility = View.GONE

            when (destination.id) {
                R.id.profileFragment -> {
                    btSettings.visibility = View.VISIBLE
                    btDevices.visibility = View.VISIBLE
                }
                R.id.rehabFragment -> {
                    btSort.visibility = View.VISIBLE
                }
                R.id.workoutsFragment -> {
                    btSort.visibility = View.VISIBLE
                }
                R.id.sortDialogFragment -> {
                    btSort.visibility = View.VISIBLE
                }
                R.id.FTHomeFragment -> {
                    btSettings.visibility = View.VISIBLE
                    btDate.visibility = View.VISIBLE
                }
                R.id.alarmsFragment -> {
                    btRightAction.visibility = View.VISIBLE
                    // One right-hand button is relabelled per destination, for example Add on the
                    // alarm list and Save on the add-alarm screen.
                    btRightAction.text = getString(R.string.add)
                }
                R.id.addAlarmFragment -> {
                    btRightAction.visibility = View.VISIBLE
                    btRightAction.text = getString(R.string.save)
                    // Only an alarm being edited can be deleted.
                    if (arguments?.get("alarm") != null) btDeleteAlarm.visibility = View.VISIBLE
                }
                R.id.FTAddAlarmDetailFragment -> {
                    btRightAction.visibility = View.VISIBLE
                    btRightAction.text = getString(R.string.done)
                }
                R.id.remindersFragment -> {
                    btRightAction.visibility = View.VISIBLE
                    btRightAction.text = getString(R.string.edit)
                    btPlus.visibility = View.VISIBLE
                }
                R.id.addReminderFragment -> {
                    btRightAction.visibility = View.VISIBLE
                    btRightAction.text = getString(R.string.done)
                }
                R.id.addReminderRepeatFragment -> {
                    btRightAction.visibility = View.VISIBLE
                    btRightAction.text = getString(R.string.done)
                }
                R.id.favoritesFragment -> {
                    btRightAction.visibility = View.VISIBLE
                    btRightAction.text = getString(R.string.edit)
                }
                R.id.workoutFilterFragment -> {
                    btRightAction.visibility = View.VISIBLE
                    btRightAction.text = getString(R.string.clear_all)
                }
                R.id.homeFragment -> {
                    // The logout button is shown on the home screen only when a session is
                    // stored.
                    if (SessionManager.getInstance().session != null) {
                        btLogout.visibility = View.VISIBLE
                    }
                }
            }
        }

        // A logout tap clears the stored session, opens MainActivity and finishes this activity so
        // back does not return to home. Each setupToolBar call replaces this click listener.
        if (btLogout != null) {
            btLogout.setOnClickListener {
                SessionManager.getInstance().removeSession()
                val intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
                finish()
            }
        }
    }

    /**
     * Runs on every destroy, including recreation after a configuration change, so the BLE module
     * is closed then too.
     */
    override fun onDestroy() {
        super.onDestroy()
        S5DeviceManager.getInstance().closeBleModule()
    }

    /**
     * The permission check runs on every start. A permission granted later takes effect at the
     * next onStart.
     */
    override fun onStart() {
        super.onStart()
        if (BlePermissionsUtils.checkBlePermissions(this)) {
            FitShowDeviceManager.getInstance().bindService(this)
            serviceBound = true
        }
    }

    override fun onStop() {
        super.onStop()
        if (serviceBound) {
            FitShowDeviceManager.getInstance().unbindService(this)
            serviceBound = false
        }
    }

    /**
     * PopUpManager gets this activity and its fragment manager on every resume.
     */
    override fun onResume() {
        super.onResume()
        PopUpManager.getInstance().onResume(this, supportFragmentManager)
    }

    /**
     * Adjust is given every deep-link URI first, even one that carries neither parameter. When
     * both parameters are present, workout_id wins and workout_type is ignored. The type is
     * lowercased with the default locale so matching is case-insensitive, for example "Yoga"
     * becomes "yoga".
     */
    private fun handleDeepLinks(data: Uri?) {
        Adjust.appWillOpenUrl(data, applicationContext)
        val workoutId = data?.getQueryParameter("workout_id")
        val workoutType = data?.getQueryParameter("workout_type")
        if (workoutId != null) {
            workoutViewModel.getWorkoutById(workoutId)
        } else if (workoutType != null) {
            openListWorkoutBy(workoutType.lowercase(Locale.getDefault()))
        }
    }

    /**
     * The workout is passed as its toString() text, so a null workout arrives as the string
     * "null". The action starts from the home fragment's directions.
     */
    private fun openPreviewWorkout(data: Workout?) {
        val navHostController = findNavController(R.id.nav_host_fragment)
        val action = HomeFragmentDirections.actionHomeFragmentToWorkoutsDetailsDialogFragment(
            data.toString()
        )
        navHostController.navigate(action)
    }

    /**
     * Rehab and Recover open the category screen with the enum name. Relax opens the workout list
     * with the fixed equipment type Meditation. Tour opens it with no equipment type. Any other
     * value is matched against the equipment list: "rowing_machine" matches "Rowing_Machine" and
     * opens coached workouts for it, while an unmatched value such as "running" navigates nowhere.
     */
    private fun openListWorkoutBy(workoutType: String) {
        val equipmentTypeList = arrayListOf(
            "Body_Weight_Exercises",
            "Yoga",
            "Strength",
            "Rowing_Machine",
            "Pedaling",
            "Balance"
        )
        val navHostController = findNavController(R.id.nav_host_fragment)
        // Each enum name is lowercased with the same default locale that handleDeepLinks used, so
        // both sides of the comparison use one locale.
        if (workoutType == WorkoutType.Rehab.name.lowercase(Locale.getDefault())) {
            navHostController.navigate(
                HomeFragmentDirections.actionHomeFragmentToCategoryFragment(
                    WorkoutType.Rehab.name
                )
            )
        } else if (workoutType == WorkoutType.Recover.name.lowercase(Locale.getDefault())) {
            navHostController.navigate(
                HomeFragmentDirections.actionHomeFragmentToCategoryFragment(
                    WorkoutType.Recover.name
                )
            )
        } else if (workoutType == WorkoutType.Relax.name.lowercase(Locale.getDefault())) {
            val bundle = bundleOf().apply {
                putString("workoutType", WorkoutType.Relax.name)
                putString("equipmentType", "Meditation")
            }
            navHostController.navigate(
                R.id.action_homeFragment_to_workoutsFragment, bundle
            )
        } else if (workoutType == WorkoutType.Tour.name.lowercase(Locale.getDefault())) {
            val bundle = bundleOf().apply {
                putString("workoutType", WorkoutType.Tour.name)
            }
            navHostController.navigate(
                R.id.action_homeFragment_to_workoutsFragment, bundle
            )
        } else {
            // Any other type is treated as a coached workout for the matching equipment
            val filter = equipmentTypeList.filter { it.lowercase(Locale.getDefault()) == workoutType }
            // The list entries stay distinct after lowercasing, so the filter returns at most one
            // match, and first() picks that equipment type.
            if (filter.isNotEmpty()) {
                val bundle = bundleOf().apply {
                    putString("workoutType", WorkoutType.Coached.name)
                    putString("equipmentType", filter.first())
                }
                navHostController.navigate(
                    R.id.action_homeFragment_to_workoutsFragment, bundle
                )
            }
        }
    }
}
