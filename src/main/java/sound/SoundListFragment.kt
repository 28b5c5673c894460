/*
 * Fetches tap sounds in the lifecycle scope and fills the pageContent layout with one tappable
 * text row per sound, each starting that sound's activity.
 */
package sound

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.bralerix.sound.ui.SoundContentActivity
import com.ikeyboard.theme.black.pink.simple.R
import data.source.remote.ContentRemoteDataSource
import kotlinx.coroutines.launch
import sticker.store.BaseLazyFragment

/** The tap sounds from the content server, each opening its pack screen; [needsRefresh] stays true until a load succeeds. */
class SoundListFragment : BaseLazyFragment() {
    var needsRefresh = true

    override fun initViewState() {}

    override fun setupView(rootView: View) {
        if (needsRefresh) refresh()
    }

    fun refresh() {
        lifecycleScope.launch {
            // A null result leaves needsRefresh true, so the next setupView tries again.
            val sounds = ContentRemoteDataSource.getTapSounds() ?: return@launch
            // Set before the view lookup, so a load that ends with no view still counts as done.
            needsRefresh = false
            val list = rootView?.findViewById<LinearLayout>(R.id.pageContent) ?: return@launch
            // Clears earlier rows so a repeated refresh does not duplicate them.
            list.removeAllViews()
            sounds.forEach { sound ->
                list.addView(TextView(list.context).apply {
                    text = sound.name
                    setPadding(32, 24, 32, 24)
                    setOnClickListener { startActivity(SoundContentActivity.createIntent(context, sound)) }
                })
            }
        }
    }
}
