/*
 * Shows a sheet that lets the user apply the Wallpaper from its arguments to the home screen, the
 * lock screen or both, with the work done in WallpaperSetViewModel. Each click maps to a
 * WallpaperManager flag passed to applyType; the view model's applying state swaps the action
 * buttons for a progress bar, and its resultWhich event dismisses the dialog and posts a fragment
 * result. Separate view model events instead start the system live wallpaper chooser for the
 * parallax, gravity or video service, through a launcher registered when the fragment is
 * constructed.
 */
package app.wallpaper

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.room.d_2
import app.ui.binding.WallpaperSetAsBinding
import base.BaseDialogFragment
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.ikeyboard.theme.black.pink.simple.R
import com.kk.parallax.wallpaper.ParallaxWallpaperService
import com.bralerix.data.model.wallpaper.Wallpaper
import com.wallo.gwp.GravityWallpaperService
import com.wallo.videowallpaper.VideoWallpaperService
import ads.AdDisplayer
import event.EventObserver
import kotlin.reflect.KClass

class WallpaperSetDialog : BaseDialogFragment<WallpaperSetAsBinding>(),
    View.OnClickListener {
    /**
     * The actions offered for this wallpaper; filled once in setupViews and then shown or hidden
     * together while applying.
     */
    private val actionViews = ArrayList<View>()
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): WallpaperSetAsBinding {
        return WallpaperSetAsBinding.inflate(inflater, container, false)
    }

    private val viewModelLazy = viewModels<WallpaperSetViewModel>()
    override fun observeViewModel() {
        binding.setAsWallpaperText.setOnClickListener(this)
        binding.setAsLockscreenText.setOnClickListener(this)
        binding.setAsBothText.setOnClickListener(this)
        // While applying, the actions become INVISIBLE rather than GONE, so they keep their space
        // while the progress bar shows.
        getViewModel().applying.observe(viewLifecycleOwner) { applying ->
            for (view in actionViews) {
                view.visibility = if (applying) View.INVISIBLE else View.VISIBLE
            }
            binding.progressBar.visibility = if (applying) View.VISIBLE else View.GONE
        }
        getViewModel().resultWhich.observe(viewLifecycleOwner, EventObserver { result ->
            dismissWithResult(result)
        })

        getViewModel().parallaxEvent.observe(this, EventObserver {
            launchLiveWallpaper(ParallaxWallpaperService::class)
        })
        getViewModel().gravityEvent.observe(this, EventObserver {
            launchLiveWallpaper(GravityWallpaperService::class)
        })
        getViewModel().videoEvent.observe(this, EventObserver {
            launchLiveWallpaper(VideoWallpaperService::class)
        })
    }

    override fun setupViews() {
        val wallpaper = arguments?.getParcelable<Wallpaper>("wallpaper")
        getViewModel().wallpaper = wallpaper
        // Types 1 to 3 count as live here, and a missing wallpaper does not; live wallpapers and
        // devices below Android N get only the first action. E.g. type 2 on any SDK shows one
        // action, and type 0 on N or later shows all three.
        val liveWallpaper: Boolean = wallpaper?.type in 1..3
        if (liveWallpaper || Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            actionViews.add(binding.setAsWallpaperText)
        } else {
            actionViews.add(binding.setAsWallpaperText)
            actionViews.add(binding.setAsLockscreenText)
            actionViews.add(binding.setAsBothText)
        }
        for (view in actionViews) {
            view.visibility = View.VISIBLE
        }

        // Shows an ad in the sheet's frame and records a show event with the dialog's arguments.
        AdDisplayer.frameAd.show(binding.adFrame, requireActivity())
        getViewModel().trackEvent(arguments, "show", null)
    }

    /**
     * Registered as a property so registration happens during construction, before the fragment is
     * created, as the Activity Result API requires.
     */
    private val wallpaperLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ResultHandler(this, 21))

    private fun launchLiveWallpaper(serviceClass: KClass<*>) {
        val component = ComponentName(requireContext().applicationContext, serviceClass.java)
        // Asks the system to open its live wallpaper preview for the given service component; the
        // result of that screen goes to ResultHandler.
        val wallpaperIntent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER).apply {
            putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, component)
        }
        wallpaperLauncher.launch(wallpaperIntent)
    }

    private fun dismissWithResult(result: Int) {
        // Dismisses first, allowing state loss so this also works after the host has saved its
        // state, then posts the result under the wallpaper_set key with the target name, the raw
        // flag and the wallpaper.
        dismissAllowingStateLoss()
        val target: String = TargetNames.toTargetName(result)
        val wallpaper: Wallpaper? = getViewModel().wallpaper
        setFragmentResult(
            "wallpaper_set",
            bundleOf(
                "target" to target,
                "key_set_which" to result,
                "wallpaper" to wallpaper,
            )
        )
    }

    private fun getViewModel(): WallpaperSetViewModel {
        return viewModelLazy.value
    }

    override fun onClick(v: View) {
        var resultType: Int? = null
        if (v === binding.setAsWallpaperText) {
            // Below Android N the flag stays null, so there the home action reaches applyType with
            // the same null that the both action sends.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                resultType = WallpaperManager.FLAG_SYSTEM
            }
            getViewModel().applyType(resultType)
        } else if (v === binding.setAsLockscreenText) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                resultType = WallpaperManager.FLAG_LOCK
            } else resultType = null
            getViewModel().applyType(resultType)
        } else if (v === binding.setAsBothText) {
            resultType = null
            getViewModel().applyType(resultType)
        }
        // The tracked target depends only on the clicked view, not on the SDK level
        val clickedTarget = if (v === binding.setAsWallpaperText) {
            WallpaperManager.FLAG_SYSTEM
        } else if (v === binding.setAsLockscreenText) {
            WallpaperManager.FLAG_LOCK
        } else {
            -1
        }
        // E.g. the lock-screen button is tracked as screenlock on every SDK, and the both button,
        // mapped to -1, as both.
        getViewModel().trackEvent(arguments, "set_click", TargetNames.toTargetName(clickedTarget))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // getBoolean gives false for a missing key, so the navigation bar is hidden again only
        // when the flag was set to true; null arguments skip this entirely.
        arguments?.getBoolean("extra_hide_nav_bar")?.let {
            if (it) {
                ImmersionBar.with(this)
                    .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR) // 隐藏导航栏
                    .init()
            }
        }
    }

    override fun getTheme(): Int {
        return R.style.ColorNavigationBarBottomSheet
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Posting defers this work until the view is attached and this call has returned.
        view.post(d_2(this, view, 26))
    }

    companion object TargetNames {
        fun toTargetName(value: Int?): String {
            // Any value other than the system or lock flag, including null and -1, maps to both.
            return when (value) {
                WallpaperManager.FLAG_SYSTEM -> "wallpaper"
                WallpaperManager.FLAG_LOCK -> "screenlock"
                else -> "both"
            }
        }
    }
}
