/*
 * Screen with a back view and an entry that opens the system input-method settings.
 */
package com.bralerix.ui

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.clicks.ViewClickHandler
import com.ikeyboard.theme.black.pink.simple.R

/** Keyboard settings: the system's input-method settings, and back (ViewClickHandler kind 3). */
class SettingsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_keyboard_settings)
        findViewById<TextView>(R.id.tv_back).setOnClickListener(ViewClickHandler(this, 3))
        findViewById<TextView>(R.id.tv_input_settings).setOnClickListener {
            // On a device with no activity for this action the start throws; the catch makes the
            // tap do nothing instead of crashing.
            try {
                startActivity(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS))
            } catch (e: Exception) {
            }
        }
    }
}
