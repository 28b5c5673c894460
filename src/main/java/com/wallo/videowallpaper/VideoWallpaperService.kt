/*
 * Each VideoEngine tries to set up a looping, muted MediaPlayer on its surface from the file that
 * LiveWallpaperFile names. If that works, visibility starts or pauses the video. If any step
 * throws, player stays null and every callback falls through to the image engine.
 */
package com.wallo.videowallpaper

import android.media.MediaPlayer
import android.view.SurfaceHolder
import wallpaper.LiveImageWallpaperService
import wallpaper.LiveWallpaperFile

/** Live wallpaper of a live (video) wallpaper: plays the kept video in a loop; an image is drawn still. */
class VideoWallpaperService : LiveImageWallpaperService() {
    override fun onCreateEngine(): Engine = VideoEngine()

    inner class VideoEngine : ImageEngine() {
        private var player: MediaPlayer? = null

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            // Any failure here (a missing or unreadable file, or a failed prepare) is caught and
            // leaves player null.
            player = try {
                MediaPlayer().apply {
                    setDataSource(LiveWallpaperFile.file(this@VideoWallpaperService).path)
                    setSurface(holder.surface)
                    isLooping = true
                    setVolume(0f, 0f)
                    // prepare runs synchronously on this callback's thread before the surface
                    // callback returns.
                    prepare()
                }
            } catch (e: Exception) {
                null
            }
            // The image engine's own surface setup runs only when there is no player.
            if (player == null) super.onSurfaceCreated(holder)
        }

        override fun onVisibilityChanged(visible: Boolean) {
            // Without a player, visibility is handled by the image engine.
            val p = player ?: return super.onVisibilityChanged(visible)
            if (visible) p.start() else p.pause()
        }

        override fun onDestroy() {
            // Releases the player before the base engine is torn down and nulls it, so later
            // callbacks see no player.
            player?.release()
            player = null
            super.onDestroy()
        }
    }
}
