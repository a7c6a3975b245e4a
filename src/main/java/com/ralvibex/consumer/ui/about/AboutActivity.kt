/*
 * Shows the about screen. onCreate sets the layout, installs the toolbar as action bar with an up
 * arrow and title, and adds AboutFragment to the container under its TAG. startActivity gives Java
 * callers a static entry point.
 */
package com.ralvibex.consumer.ui.about

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.ralvibex.consumer.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts AboutFragment under a toolbar whose up arrow goes back.
 */
@AndroidEntryPoint
class AboutActivity : Hilt_AboutActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.more_about)

        // Only on first creation; after recreation the fragment manager restores AboutFragment,
        // and replacing it again would build a second instance.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, AboutFragment(), AboutFragment.TAG)
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Up is handled exactly like back, so it returns to whichever screen started this one.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        @JvmStatic
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, AboutActivity::class.java))
        }
    }
}
