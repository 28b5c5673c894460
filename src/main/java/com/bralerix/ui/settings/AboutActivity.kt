/*
 * Shows a back label that closes the screen and a version line built from the app name and the
 * installed package's versionName.
 */
package com.bralerix.ui.settings

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ikeyboard.theme.black.pink.simple.R

/** The app's name and version. */
class AboutActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        findTextView(R.id.tv_back).setOnClickListener { finish() }
        val version = packageManager.getPackageInfo(packageName, 0).versionName
        // versionName can be null, so an empty string is used in that case.
        findTextView(R.id.tv_version).text = getString(R.string.about_version, getString(R.string.app_name), version ?: "")
    }

    private fun findTextView(id: Int) = findViewById<TextView>(id)
}
