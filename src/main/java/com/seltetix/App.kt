/*
 * Sets up process-wide services when the application is created and counts how often the app comes
 * to the foreground. onCreate hands the application context to the session, device, phrase and
 * pop-up managers, turns off Crashlytics collection, starts Adjust, and registers two observers.
 * The process lifecycle observer raises a stored counter on each foreground resume, while the
 * activity callbacks forward every activity's resume and pause to Adjust.
 */
package com.seltetix

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.seltetix.manager.FitShowDeviceManager
import com.seltetix.manager.MotivationalPhrasesManager
import com.seltetix.manager.PopUpManager
import com.seltetix.manager.S5DeviceManager
import com.seltetix.manager.SessionManager
import com.seltetix.manager.SingletonHolder
import com.seltetix.utility.SharedPreferencesUtils

class App : Application(), LifecycleObserver {

    companion object : SingletonHolder<App>(::App)

    override fun onCreate() {
        super.onCreate()
        SessionManager.getInstance().apply {
            context = applicationContext
        }
        S5DeviceManager.getInstance().setContext(applicationContext)
        FitShowDeviceManager.getInstance().setContext(applicationContext)

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(false)

        MotivationalPhrasesManager.getInstance().setup(applicationContext)

        PopUpManager.getInstance().setup(applicationContext)

        /**
         * ProcessLifecycleOwner sends ON_RESUME once when the app as a whole returns to the
         * foreground, not once per activity, so onAppResume counts app openings rather than screen
         * changes.
         */
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        val appToken = "YOUR_ADJUST_APP_TOKEN"
        val environment = AdjustConfig.ENVIRONMENT_PRODUCTION
        val config = AdjustConfig(this, appToken, environment)

        config.setLogLevel(LogLevel.WARN)
        Adjust.onCreate(config)

        registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onAppResume() {
        // Reads the stored count and adds one before saving it back, so a stored 4 becomes 5.
        var totalOpen = SharedPreferencesUtils.getCountTimesActiveApp(this) + 1
        SharedPreferencesUtils.saveCountTimesActiveApp(applicationContext, totalOpen)
    }

    /**
     * Only resume and pause forward to Adjust; the other callbacks are left empty.
     */
    private class AdjustLifecycleCallbacks : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }
    }
}
