package com.seltetix.ui.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import com.seltetix.R

/**
 * Hosts the account screens: welcome, log in, forgot password and sign-up.
 */
class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContentView comes first, so the nav host exists before findNavController looks it up.
        setContentView(R.layout.activity_main)
        // A guest asked to sign up starts here with signupMode and goes straight to sign-up.
        if (savedInstanceState == null && intent.getBooleanExtra("signupMode", false)) {
            // Skipped after recreation, where the restored back stack already holds the sign-up
            // screen.
            findNavController(R.id.nav_host_fragment).navigate(R.id.action_welcome_to_signUpS1Fragment)
        }
    }
}
