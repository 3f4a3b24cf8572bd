/*
 * Home screen that lists related/favorite and in-progress workouts, handles Bluetooth permissions
 * and reconnects saved fitness devices. When the view is built, observers are attached. Then
 * either BLE work starts (fetch saved devices, ask to turn Bluetooth on) or a one-time permission
 * alert is shown, whose OK button launches the permission request. Workouts load in a chain: each
 * related-workouts result triggers an incomplete-workouts fetch. Favorite, unfavorite, complete
 * and incomplete results re-run the matching fetch. The pairing pop-up flag set in onViewCreated
 * is consumed by whichever of onViewCreated or the permission callback runs while it is set.
 */
package com.seltetix.ui.home

import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.seltetix.R
import com.seltetix.adapter.RecyclerItemDecoration
import com.seltetix.databinding.FragmentHomeBinding
import com.seltetix.extension.findNavControllerSafely
import com.seltetix.manager.FSSavedDevice
import com.seltetix.manager.FitShowDeviceManager
import com.seltetix.manager.PopUpManager
import com.seltetix.manager.SessionManager
import com.seltetix.model.Session
import com.seltetix.ui.base.BaseFragment
import com.seltetix.utility.BlePermissionsUtils
import com.seltetix.utility.FSDeviceType
import com.seltetix.utility.InjectorUtils
import com.seltetix.utility.android12BLEPermissions
import com.seltetix.utility.blePermissions
import com.seltetix.viewmodel.BleDeviceViewModel
import com.seltetix.viewmodel.UserViewModel
import com.seltetix.viewmodel.WorkoutViewModel

class HomeFragment : BaseFragment(), LifecycleObserver {

    private lateinit var binding: FragmentHomeBinding
    private val adapter by lazy { HomeAdapter() }
    /**
     * Set only in onViewCreated when PopUpManager reports the first-time pop-up is due, and
     * cleared right after navigating to the pairing screen.
     */
    private var shouldShowFirstTimePairingPopUp: Boolean = false
    /**
     * Activity-scoped, so this workout ViewModel and its LiveData are shared with other fragments
     * of the same activity, while the user and BLE ViewModels below belong to this fragment alone.
     */
    private val workoutViewModel: WorkoutViewModel by activityViewModels {
        InjectorUtils.provideWorkoutViewModelFactory(requireContext())
    }
    private val userViewModel: UserViewModel by viewModels(ownerProducer = { this },
        factoryProducer = { InjectorUtils.provideUserViewModelFactory(requireContext()) })
    private val bleDeviceViewModel: BleDeviceViewModel by viewModels(ownerProducer = { this },
        factoryProducer = { InjectorUtils.provideBleDeviceViewModelFactory(requireContext()) })

    private val logTag = "ViveBLE"

    // Firebase
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment reaches the started state. The callback ignores the per-permission map
     * and rechecks through BlePermissionsUtils. The pairing pop-up is attempted even when the user
     * denies.
     */
    private val requestMultiplePermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->

            showFirstTimePairingPopUp()

            if (BlePermissionsUtils.checkBlePermissions(requireActivity())) {
                onBlePermissionsEnabled()
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // subscribeUi observes with viewLifecycleOwner, which only exists from onCreateView on, so
        // the observers are tied to this view and dropped when it is destroyed.
        subscribeUi(binding)
        // If permissions are missing and the alert was already shown, nothing is requested, and
        // the BLE fetch waits for a later view creation with permissions granted.
        if (BlePermissionsUtils.checkBlePermissions(requireActivity())) {
            onBlePermissionsEnabled()
        } else {
            showBLEPermissionAlert()
        }

        // Starts the workout chain: the related-workouts observer calls getInCompleteWorkouts
        // after every result, successful or not.
        workoutViewModel.getRelatedWorkouts()
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Obtained in onCreate, which runs before onViewCreated uses it in trackUserProperty.
        firebaseAnalytics = Firebase.analytics
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Start when added to UI
        lifecycle.addObserver(this)
    }

    override fun onDetach() {
        super.onDetach()
        // Stop when removed from UI
        lifecycle.removeObserver(this)
    }

    private fun showBLEPermissionAlert() {
        // The session flag is cleared before the dialog is built, so the alert appears only once
        // while the flag stays false. If the dialog is dismissed without OK, no request is made.
        if (SessionManager.getInstance().shouldShowBLEPermissionAlert) {
            SessionManager.getInstance().shouldShowBLEPermissionAlert = false
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(getString(R.string.ble_permissions_alert))
            builder.setMessage(getString(R.string.ble_permissions_alert_message))

            builder.setPositiveButton("OK") { dialog, which -> requestBLEPermissions() }

            builder.show()
        }
    }

    private fun requestBLEPermissions() {
        // Android 12 (API 31) and later request the android12BLEPermissions set, and older
        // versions request blePermissions.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            requestMultiplePermissions.launch(android12BLEPermissions)
        } else {
            requestMultiplePermissions.launch(blePermissions)
        }
    }

    /**
     * Reached from onCreateView when permissions are already granted and from the permission
     * callback, so each call re-fetches saved devices and may prompt for Bluetooth again.
     */
    private fun onBlePermissionsEnabled() {
        //Make api call to get all BLE devices
        bleDeviceViewModel.getBleDevices()

        enableBluetooth()
    }

    //This method will ask the user to enable bluetooth if it is off
    private fun enableBluetooth() {
        // The system service or its adapter can be null, for example on hardware without
        // Bluetooth, and then no prompt is shown.
        val bluetoothAdapter =
            ContextCompat.getSystemService(requireActivity(), BluetoothManager::class.java)?.adapter
        bluetoothAdapter?.let { adapter ->

            if (adapter.isEnabled.not()) {
                val enableBtIntent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                startActivityForResult(enableBtIntent, 100)
            }
        }


    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // In-progress and favorite clicks open the same details dialog and pass the workout's
        // toString() as the argument.
        adapter.inProgressItemClickListener = { workout ->
            val action = HomeFragmentDirections.actionHomeFragmentToWorkoutsDetailsDialogFragment(
                workout.toString()
            )
            findNavControllerSafely()?.navigate(action)
        }

        adapter.favItemClickListener = { workout ->
            val action = HomeFragmentDirections.actionHomeFragmentToWorkoutsDetailsDialogFragment(
                workout.toString()
            )
            findNavControllerSafely()?.navigate(action)
        }
        adapter.moreButtonClickListener = {
            val action = HomeFragmentDirections.actionHomeFragmentToFavoritesFragment()
            findNavControllerSafely()?.navigate(action)
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.VERTICAL, false
        )
        // getDimension returns pixels as a float, and toInt truncates it for the decoration's
        // spacing.
        binding.recyclerView.addItemDecoration(
            RecyclerItemDecoration(
                1, resources.getDimension(
                    R.dimen.margin_small
                ).toInt()
            )
        )

        binding.recyclerView.adapter = adapter

        // Analytics user id and age are only reported when a session exists.
        if (SessionManager.getInstance().session != null) {
            val session = SessionManager.getInstance().session
            session?.let { trackUserProperty(it) }
        }

        // The branches are exclusive in priority order: sign-up goes to goals, otherwise the
        // first-time pairing pop-up is flagged, otherwise a guest with no session gets the guest
        // pop-up. Each one-shot flag is cleared before navigating, so it fires once.
        if (SessionManager.getInstance().signUpFlow) {
            SessionManager.getInstance().signUpFlow = false
            findNavControllerSafely()?.navigate(R.id.action_homeFragment_to_goalFragment)
        } else if (PopUpManager.getInstance().shouldShowFirstTimePopUp()) {
            shouldShowFirstTimePairingPopUp = true
        } else if (SessionManager.getInstance().session == null && SessionManager.getInstance().guestFlow) {
            SessionManager.getInstance().guestFlow = false
            findNavControllerSafely(R.id.homeFragment)?.navigate(
                R.id.action_homeFragment_to_guessPopUpFragment
            )
        }

        // BLE Permissions Granted
        if (BlePermissionsUtils.checkBlePermissions(requireActivity())) {
            // Without permissions, the pop-up waits for the permission callback. If no request was
            // launched because the alert had already been shown, the flag stays pending.
            showFirstTimePairingPopUp()
        }
    }

    /**
     * Only navigates when onViewCreated chose the pairing pop-up branch. The branch and the stored
     * first-time value are cleared after navigating, so a rebuilt view and later launches fall
     * through to the other branches.
     */
    private fun showFirstTimePairingPopUp() {
        if (shouldShowFirstTimePairingPopUp) {
            findNavControllerSafely(R.id.homeFragment)?.navigate(
                R.id.action_homeFragment_to_firstTimePairingFragment
            )

            shouldShowFirstTimePairingPopUp = false
            PopUpManager.getInstance().setFirstTimeForPairingValue(false)
        }
    }

    /**
     * Sets the Firebase user id to the session id and records the age from session.age() as the
     * string user property user_age.
     */
    private fun trackUserProperty(session: Session) {
        firebaseAnalytics.run {
            setUserId(session.id)

            // Report the user's age as a user property.
            val age = session.age()
            setUserProperty("user_age", age.toString())
        }
    }

    private fun subscribeUi(binding: FragmentHomeBinding) {
        // On failure the section is emptied instead of keeping stale items, and validateErrorCode
        // receives the error code, which may be null. Either way the incomplete-workouts fetch
        // follows, so both sections refresh in sequence.
        workoutViewModel.getRelatedWorkoutsLiveData.observe(viewLifecycleOwner, { response ->
            if (response.isSuccessful) {
                response.data?.data?.let { adapter.setFavoriteData(it) }
            } else {
                adapter.setFavoriteData(listOf())
                validateErrorCode(response.error?.code)
            }
            workoutViewModel.getInCompleteWorkouts()
        })

        workoutViewModel.getInCompleteWorkoutsLiveData.observe(viewLifecycleOwner, { response ->
            if (response.isSuccessful) {
                response.data?.data?.let { adapter.setInCompleteData(it) }
            } else {
                adapter.setInCompleteData(listOf())
                validateErrorCode(response.error?.code)
            }
        })

        bleDeviceViewModel.getBleDevicesLiveData.observe(viewLifecycleOwner, { response ->
            if (response.isSuccessful) {
                // A device is kept only if its equipment type equals some FSDeviceType raw value
                // and its identifier is non-empty. For example, with three devices where one has
                // an unknown type and one has an empty id, one FSSavedDevice is passed on. If none
                // qualify, autoReconnect is not called.
                response.data?.data?.let {

                    val fsSavedDevices = arrayListOf<FSSavedDevice>()

                    for (device in it) {
                        val deviceEquipmentType =
                            FSDeviceType.values().firstOrNull { type -> type.raw == device.deviceEquipmentType }
                        if (deviceEquipmentType != null && device.deviceIdentifier.isNotEmpty()) {
                            fsSavedDevices.add(
                                FSSavedDevice(deviceId = device.deviceIdentifier, deviceType = deviceEquipmentType)
                            )
                        }
                    }

                    if (fsSavedDevices.isNotEmpty()) {
                        FitShowDeviceManager.getInstance().autoReconnect(fsSavedDevices)
                    }
                }
            } else {
                validateErrorCode(response.error?.code)
            }
        })

        // Favoriting or unfavoriting refetches related workouts, and through the first observer
        // that also refetches incomplete workouts.
        workoutViewModel.favoriteWorkoutLiveData.observe(viewLifecycleOwner, { response ->
            if (response.isSuccessful) {
                workoutViewModel.getRelatedWorkouts()
            } else {
                validateErrorCode(response.error?.code)
            }
        })

        workoutViewModel.unFavoriteWorkoutLiveData.observe(viewLifecycleOwner, { response ->
            if (response.isSuccessful) {
                workoutViewModel.getRelatedWorkouts()
            } else {
                validateErrorCode(response.error?.code)
            }
        })

        // Completing or un-completing a workout only affects the in-progress section, so only
        // incomplete workouts are refetched.
        workoutViewModel.completeWorkoutLiveData.observe(viewLifecycleOwner, { response ->
            if (response.isSuccessful) {
                workoutViewModel.getInCompleteWorkouts()
            } else {
                validateErrorCode(response.error?.code)
            }
        })

        workoutViewModel.incompleteWorkoutLiveData.observe(viewLifecycleOwner, { response ->
            if (response.isSuccessful) {
                workoutViewModel.getInCompleteWorkouts()
            } else {
                validateErrorCode(response.error?.code)
            }
        })
    }
}
