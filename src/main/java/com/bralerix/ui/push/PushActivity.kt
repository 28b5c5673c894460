package com.bralerix.ui.push

import androidx.appcompat.app.AppCompatActivity
import com.bralerix.ui.main.MainActivity

/** A page opened from a push; its "more" action leads to the main screen's more-apps entry. */
class PushActivity : AppCompatActivity() {
    fun showMore() {
        startActivity(MainActivity.createIntent(this).putExtra("MORE_APPS", true))
        finish()
    }
}
