package com.bralerix.plugin.keyboard

import android.os.Handler
import android.os.Looper
import com.bralerix.plugin.view.KeyboardPreviewView2
import theme.ThemeDownloadTask

/**
 * Drives the preview of one theme on a [KeyboardPreviewView2]. The themes here are pictures, so
 * there is no sound, video or effect to play: those controllers stay null.
 */
class KeyboardPreviewController(val view: KeyboardPreviewView2, val theme: ThemeDownloadTask) {
    interface Playback {
        fun pause()
        fun resume()
    }

    interface VideoPlayer {
        fun isPlaying(): Boolean
        fun pause()
        fun play()
    }

    val handler = Handler(Looper.getMainLooper())
    var active = false
    val audioController: Playback? = null
    val videoPlayer: VideoPlayer? = null
    val effectController: Playback? = null

    fun start() {
        active = true
        if (!view.isLoaded) view.show(theme.getDrawable(ThemeDownloadTask.KEY_BACKGROUND))
    }

    fun stop() {
        active = false
    }

    fun resumePlayback() {
        if (active) videoPlayer?.play()
    }
}
