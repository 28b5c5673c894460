package com.bralerix.ui.result

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bumptech.glide.Glide
import com.ikeyboard.theme.black.pink.simple.R

/** Shown once a wallpaper is set: the wallpaper and "applied". */
class WallpaperResultActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val wallpaper = intent.getParcelableExtra<Wallpaper>(EXTRA_WALLPAPER)
        val image = ImageView(this)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { id = R.id.resultTV; setText(R.string.wallpaper_applied) })
            addView(image, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        Glide.with(image).load(wallpaper?.thumbUrl).into(image)
    }

    companion object {
        private const val EXTRA_WALLPAPER = "wallpaper"

        fun start(activity: Activity, wallpaper: Wallpaper?) {
            activity.startActivity(Intent(activity, WallpaperResultActivity::class.java).putExtra(EXTRA_WALLPAPER, wallpaper))
        }
    }
}
