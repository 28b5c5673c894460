/*
 * Shows a wallpaper-applied screen as one RecyclerView over a shared item list. onCreate adds the
 * applied row and an ad row, then a coroutine appends a title and the first page of the first
 * wallpapers tab. finish() calls WpApplyExitItem.show first, and the applied row's callback also
 * goes through finish().
 */
package com.bralerix.ui.result

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.data.model.ApplySucceedItem
import com.bralerix.data.model.Item
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.TitleItem
import com.bralerix.data.model.WallpaperItem
import com.bralerix.data.model.wallpaper.Wallpaper
import data.source.remote.ContentRemoteDataSource
import kotlinx.coroutines.launch
import registry.AdRegistry
import ui.WpApplyExitItem
import ui.WpApplyFeedNaItem
import wallpaper.feed.FeedAdapter
import wallpaper.feed.gridLayout
import wallpaper.feed.openWallpaperDetail

/**
 * Shown once a wallpaper is set: the applied row (its button closes the screen), a native ad, then
 * the wallpapers of the first category, which open their detail. Leaving shows the exit interstitial.
 */
class WallpaperResultActivity : AppCompatActivity() {
    /**
     * The adapter holds this same list, so the fetched rows appear by appending to it and then
     * calling notifyDataSetChanged.
     */
    val items = ArrayList<Item>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        items.add(ApplySucceedItem { finish() })
        // When no registry entry matches the placement, the ad row is built with null.
        items.add(NativeAdItem(AdRegistry.find(WpApplyFeedNaItem.placementId)?.take(this)))
        val feed = object : FeedAdapter(items) {
            override fun onItemClick(items: List<Item>, item: Item) = openWallpaperDetail(items, item, "wallpaper_apply", null)
        }
        setContentView(RecyclerView(this).apply {
            layoutManager = feed.gridLayout(context)
            adapter = feed
        })
        lifecycleScope.launch {
            // If no tab comes back, the coroutine ends and only the first two rows stay. tab.first
            // is passed to getWallpapers and tab.second becomes the title.
            val tab = ContentRemoteDataSource.getTabs("wallpapers")?.firstOrNull() ?: return@launch
            val shown = intent.getParcelableExtra<Wallpaper>(EXTRA_WALLPAPER)
            // The applied wallpaper is dropped by equality so it is not listed again, and only
            // page 0 is fetched.
            val more = ContentRemoteDataSource.getWallpapers(tab.first, 0)?.items?.filter { it != shown } ?: return@launch
            items.add(TitleItem(tab.second))
            more.forEach { items.add(WallpaperItem(it)) }
            feed.notifyDataSetChanged()
        }
    }

    override fun finish() {
        WpApplyExitItem.show(this)
        super.finish()
    }

    companion object {
        private const val EXTRA_WALLPAPER = "wallpaper"

        fun start(activity: Activity, wallpaper: Wallpaper?) {
            activity.startActivity(Intent(activity, WallpaperResultActivity::class.java).putExtra(EXTRA_WALLPAPER, wallpaper))
        }
    }
}
