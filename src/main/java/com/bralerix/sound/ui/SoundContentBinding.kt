/*
 * Finds the views of activity_sound_content by id once, at creation. The progress bar and its text
 * stay private and change only through the setters. inflate builds the binding from a fresh layout
 * with no parent.
 */
package com.bralerix.sound.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.ikeyboard.theme.black.pink.simple.R

/** The views of activity_sound_content and its three bound values (progress, its text, offline). */
class SoundContentBinding(val root: View) {
    val previewImage: ImageView = root.findViewById(R.id.previewImage)
    val titleText: TextView = root.findViewById(R.id.titleText)
    val enableView: View = root.findViewById(R.id.enableView)
    val doneView: View = root.findViewById(R.id.doneView)
    val successView: View = root.findViewById(R.id.successView)
    val loadingView: View = root.findViewById(R.id.loadingView)
    val errorView: View = root.findViewById(R.id.errorView)
    val offlineView: View = root.findViewById(R.id.offlineView)
    private val progressBar: ProgressBar = root.findViewById(R.id.progressBar)
    private val progressText: TextView = root.findViewById(R.id.progressText)

    fun setProgress(progress: Int) {
        progressBar.progress = progress
    }

    fun setProgressText(text: String?) {
        progressText.text = text
    }

    fun setOffline(offline: Boolean) {
        // GONE rather than INVISIBLE, so a hidden offline view takes no space.
        offlineView.visibility = if (offline) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * With a null parent the root's own layout attributes are not applied; setContentView
         * gives it new ones.
         */
        fun inflate(inflater: LayoutInflater) = SoundContentBinding(inflater.inflate(R.layout.activity_sound_content, null))
    }
}
