/*
 * Walks the user through enabling this keyboard and making it the current one, with a bottom sheet
 * that is shown again after each trip to system UI. showStep reads the live state from
 * currentStep. At step 3 it finishes with RESULT_OK; otherwise it shows the sheet for step 1 or 2.
 * The sheet's fragment result sends the user to the input method settings or to the picker and
 * sets awaitingSystem. When the window regains focus afterwards, onWindowFocusChanged clears the
 * flag and calls showStep again.
 */
package com.android.inputmethod.latin.setup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import app.setup.ui.SetupBottomSheetFragment
import app.setup.ui.SetupListener
import network.NetworkUtils

/**
 * Guides enabling (step 1) and selecting (step 2) this keyboard with the setup sheet. Ends with
 * RESULT_OK once the keyboard is enabled and current, RESULT_CANCELED when the sheet is closed.
 */
class SetupKeyboardActivity : AppCompatActivity(), SetupListener {
    private var step = 1
    private var awaitingSystem = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportFragmentManager.setFragmentResultListener("request_code_setup", this) { _, result ->
            when {
                // A "right" answer opens the system picker whatever the step, because it is
                // checked before the step test.
                result.getString("result_code_setup") == "right" -> {
                    awaitingSystem = true
                    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showInputMethodPicker()
                }
                step == 1 && !isFinishing -> {
                    awaitingSystem = true
                    startActivity(Intent(Settings.ACTION_INPUT_METHOD_SETTINGS))
                }
                else -> finish()
            }
        }
        // After recreation the fragment manager restores the sheet, so it is shown only on first
        // creation; the result listener above is registered every time.
        if (savedInstanceState == null) showStep()
    }

    /** 1: not enabled, 2: enabled but not current, 3: done. */
    fun currentStep(): Int {
        if (!NetworkUtils.needsKeyboardSetup(this)) return 3
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        return if (imm.enabledInputMethodList.any { it.packageName == packageName }) 2 else 1
    }

    private fun showStep() {
        step = currentStep()
        if (step == 3) {
            setResult(Activity.RESULT_OK)
            finish()
            return
        }
        val title = intent.getBundleExtra(EXTRA_BUNDLE)?.getString("theme") ?: ""
        SetupBottomSheetFragment.newInstance(step, title).showDialog(supportFragmentManager, "setup")
    }

    override fun onSetupReady() {}

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus && awaitingSystem) {
            awaitingSystem = false
            showStep()
        }
    }

    companion object {
        const val EXTRA_BUNDLE = "extra_bundle"

        @JvmStatic
        fun create(context: Context, bundle: Bundle): Intent =
            Intent(context, SetupKeyboardActivity::class.java).putExtra(EXTRA_BUNDLE, bundle)
    }
}
