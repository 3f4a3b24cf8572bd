package com.seltetix.viewmodel

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.seltetix.api.request.AuthRequestBody
import com.seltetix.api.request.SignupRequestBody
import com.seltetix.manager.SessionManager
import com.seltetix.stubs.server.BackendServer
import com.seltetix.utility.InjectorUtils
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.UUID

/**
 * Starts the backend stand-in once (the repositories are singletons that keep the first base URL)
 * and points the app's base URL setting at it.
 */
object Backend {
    val server = BackendServer()
    /**
     * The property is set inside the same lazy start, so it is set before any repository is built
     * through context().
     */
    private val url by lazy { server.start().also { System.setProperty("seltetix.api.baseUrl", it) } }

    fun context(): Application {
        // Touching url starts the server, once, before any factory uses the application.
        url
        return RuntimeEnvironment.getApplication().also { SessionManager.getInstance().context = it }
    }

    // Joined as the screens join them.
    fun users() = InjectorUtils.provideUserViewModelFactory(context()).create(UserViewModel::class.java)

    fun workouts() = InjectorUtils.provideWorkoutViewModelFactory(context()).create(WorkoutViewModel::class.java)

    fun filters() = InjectorUtils.provideWorkoutFilterViewModelFactory(context()).create(WorkoutFilterViewModel::class.java)

    /** Signs up a new user with the given password and returns the username. */
    fun signUp(users: UserViewModel, password: String): String {
        // A new 9-character name per signup, because the server and its users outlive each test.
        val name = "u" + UUID.randomUUID().toString().take(8)
        val signup = users.signupLiveData.after { users.signup(SignupRequestBody("Ann", name, "1990-03-07", "$name@example.com", password)) }
        // The server's error message becomes the failure text; it is null when there is no error.
        assertTrue(signup.error?.message, signup.isSuccessful)
        return name
    }

    /** Signs up and logs in a new user; the view model saves the session. */
    fun loggedIn() {
        val users = users()
        val name = signUp(users, "secret")
        assertTrue(users.loginLiveData.after { users.auth(AuthRequestBody(name, "secret")) }.isSuccessful)
    }
}

/** Clears the value, makes the call and waits for the value its coroutine posts. */
fun <T> MutableLiveData<T>.after(call: () -> Unit): T {
    // Without clearing, a value left from an earlier call would be taken as this call's result.
    value = null
    call()
    // If nothing is posted within 10 s, value!! throws here.
    idleUntil { value != null }
    return value!!
}

/**
 * Runs the main looper, [step] ms of its clock at a time (the view models post from coroutines), until
 * the condition holds or 10 s pass; tells whether it holds.
 */
fun idleUntil(step: Long = 0, cond: () -> Boolean): Boolean {
    // The deadline is wall-clock time; with step 0 the looper clock never advances and only due
    // tasks run.
    val deadline = System.currentTimeMillis() + 10_000
    while (!cond() && System.currentTimeMillis() < deadline) {
        // Gives the coroutine's thread time to post before the looper is run again.
        Thread.sleep(5)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
    }
    // Checked once more so a condition met just at the deadline still counts.
    return cond()
}

/** Asserts that the condition comes to hold while the main looper runs (see [idleUntil]). */
fun waitFor(what: String = "condition", step: Long = 0, cond: () -> Boolean) = assertTrue(what, idleUntil(step, cond))
