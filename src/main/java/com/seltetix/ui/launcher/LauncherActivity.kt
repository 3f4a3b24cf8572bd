/*
 * Picks the first screen at launch: the home screen when the session manager holds a session,
 * otherwise the main screen, then finishes itself.
 */
package com.seltetix.ui.launcher

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.seltetix.R
import com.seltetix.manager.SessionManager
import com.seltetix.ui.home.HomeActivity
import com.seltetix.ui.main.MainActivity

class LauncherActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_launcher)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        startActivity(
            if (SessionManager.getInstance().session != null) Intent(
                this,
                HomeActivity::class.java
            ) else Intent(this, MainActivity::class.java)
        )
        // Finishing right away keeps Back from returning to this routing screen.
        finish()
    }
}
