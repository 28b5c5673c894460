/*
 * Detail screen for a text-art pack. onCreate sets up a three-column preview grid and shows an
 * interstitial chosen by res_type, and onResume shows a native ad chosen the same way. load
 * fetches the pack and checks whether it is saved locally; add saves it and posts an event.
 */
package com.bralerix.ui.britenix.detail

import android.os.Bundle
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import britenix.unlock.PreviewAdapter
import com.bralerix.ui.weiget.StatusPageView
import com.ikeyboard.theme.black.pink.simple.R
import data.source.remote.KaomojiRepository
import data.source.remote.OnlineItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import local.KaomojiLocalDataSource
import oh.BritenixEvent
import oi.BritenixDetailInterstitial
import oi.BritenixDetailNativeAd
import org.greenrobot.eventbus.EventBus
import preview.ResultItem

/** A text-art pack (extras res_key, res_type, key_source): its entries, and Add, which puts it on the keyboard. */
class BritenixDetailActivity : AppCompatActivity() {
    private var pack: OnlineItem? = null
    private lateinit var btnAdd: Button
    private lateinit var status: StatusPageView
    /**
     * Read from the intent on each use; 1 when the extra is absent.
     */
    private val resType get() = intent.getIntExtra("res_type", 1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_britenix_detail)
        btnAdd = findViewById(R.id.btnDetailAdd)
        status = findViewById(R.id.detailStatus)
        val adapter = PreviewAdapter(1) {}
        findViewById<RecyclerView>(R.id.rvDetail).apply {
            layoutManager = GridLayoutManager(this@BritenixDetailActivity, 3)
            this.adapter = adapter
        }
        status.setRetryListener { load(adapter) }
        btnAdd.setOnClickListener { add() }
        // Shown once per creation, while the native ad is shown again on every resume.
        placement(resType, BritenixDetailInterstitial.Type1, BritenixDetailInterstitial.Type2, BritenixDetailInterstitial.Type3).show(this)
        load(adapter)
    }

    override fun onResume() {
        super.onResume()
        placement(resType, BritenixDetailNativeAd.Type1, BritenixDetailNativeAd.Type2, BritenixDetailNativeAd.Type3)
            .show(findViewById<FrameLayout>(R.id.flDetailAd), this)
    }

    private fun load(adapter: PreviewAdapter) {
        // A missing key becomes an empty string and is still fetched.
        val key = intent.getStringExtra("res_key").orEmpty()
        status.setErrorVisible(false)
        status.setLoadingVisible(true)
        lifecycleScope.launch {
            val item = KaomojiRepository.fetchOnlineItem(key)
            // The local lookup runs on the IO dispatcher; a stored profile means the pack was
            // already added.
            val added = withContext(Dispatchers.IO) { KaomojiLocalDataSource.queryProfile(key) != null }
            status.setLoadingVisible(false)
            // Loading is hidden before this check, so a failed fetch leaves only the error page,
            // whose retry calls load again with the same adapter.
            if (item == null) { status.setErrorVisible(true); return@launch }
            // Stored only on success, so add does nothing until a load has succeeded.
            pack = item
            findViewById<TextView>(R.id.tvDetailTitle).text = item.title
            adapter.submitList(item.content.orEmpty().map { ResultItem(it.content) })
            showAdded(added)
        }
    }

    private fun add() {
        val item = pack ?: return
        lifecycleScope.launch {
            // The save runs on IO; the button is disabled only after it returns, and the event
            // carries the pack's type.
            withContext(Dispatchers.IO) { KaomojiLocalDataSource.saveProfile(item) }
            showAdded(true)
            EventBus.getDefault().post(BritenixEvent(49, item.britenixType))
        }
    }

    private fun showAdded(added: Boolean) {
        btnAdd.isEnabled = !added
        btnAdd.setText(if (added) R.string.britenix_added else R.string.britenix_add)
    }

    /**
     * Picks the value for the pack type: 2 gives p2, 3 gives p3, and 1 or any other number gives
     * p1.
     */
    private fun <T> placement(type: Int, p1: T, p2: T, p3: T) = when (type) { 2 -> p2; 3 -> p3; else -> p1 }
}
