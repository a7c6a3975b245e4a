/*
 * Started by startActivity with a request code. It sets the toolbar as the action bar and adds
 * ImportReservationFragment under its TAG only on first creation.
 */
package com.ralvibex.consumer.ui.importing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.ralvibex.consumer.R
import com.ralvibex.consumer.databinding.ActivityImportBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hosts ImportReservationFragment under a toolbar with an up arrow, which the fragment handles.
 */
@AndroidEntryPoint
class ImportReservationActivity : Hilt_ImportReservationActivity() {

    private lateinit var binding: ActivityImportBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImportBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(R.string.alert_title_import_reservation)

        // On recreation the fragment manager restores the fragment itself, so adding it again here
        // would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, ImportReservationFragment.newInstance(), ImportReservationFragment.TAG)
                .commit()
        }
    }

    companion object {
        /** The fragment sets RESULT_OK once a reservation is imported. */
        const val REQUEST_IMPORT = 6

        @JvmStatic
        fun startActivity(activity: Activity) {
            // The result comes back to the caller's onActivityResult with REQUEST_IMPORT as the
            // request code.
            activity.startActivityForResult(Intent(activity, ImportReservationActivity::class.java), REQUEST_IMPORT)
        }
    }
}
