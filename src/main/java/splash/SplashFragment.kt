/*
 * Runs a splash screen that animates a progress bar while the ad SDK initializes and a splash ad
 * loads, then shows that ad and leaves for the next activity. setupViews starts progress ticks and
 * a timeout (3 s offline, 7 s online) on one main-thread handler, and the ad-initialized callback
 * registers the ad listener and either loads the ad or finishes at once. tryFinish brings the
 * ad-loaded and timeout paths into splashFinish, which fills the bar, clears the handler and
 * publishes a one-shot event. The observer shows the ad, and finish runs when the ad closes or
 * fails, or when nothing is shown. A busy TabRouter delays finishing and holds progress.
 */
package splash

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import bl.SplashActivity
import network.NetworkUtils
import com.ikeyboard.theme.black.pink.simple.R
import com.bralerix.ui.weiget.GradientTextView
import router.TabRouter
import analytics.Analytics
import base.BaseBindingFragment
import listener.AdListener
import event.Event
import event.EventObserver
import ads.AdManager
import ads.AdPlacementHolder
import pi.SplashHomeFeedAd
import pi.SplashThemeDetailAd
import remote.RemoteConfig as SplashConfig
import app.ui.binding.FragmentSplashBinding

class SplashFragment : BaseBindingFragment<FragmentSplashBinding>() {
    /**
     * Scoped to the fragment, so finishedState keeps its value while the fragment lives;
     * splashFinish reads it so that it runs only once.
     */
    val viewModel: SplashViewModel by viewModels()
    @JvmField var isAdFinish = false
    /**
     * Uptime in ms taken in setupViews; tryFinish measures the one-second minimum from here.
     */
    var startTime = 0L
    var mProgress = 0
    /**
     * Delay per progress step: 100 steps at 70 ms take about 7000 ms, which matches completeDelay,
     * and 100 steps at 30 ms take about 3000 ms; setupViews picks the pair.
     */
    var increaseProgressDelay = 30L
    var completeDelay = 3000L
    var pendingTimeout = false
    /**
     * Every timer here runs on this main-thread handler, so removeCallbacksAndMessages(null)
     * cancels all of them at once.
     */
    val mHandler = Handler(Looper.getMainLooper())
    /**
     * Called by AdManager when the ad SDK is ready; it may come more than once, and each call
     * checks the splash placement again.
     */
    val mAdListener: AdManager.AdCallback = object : AdManager.AdCallback {
        override fun onInitialized() {
            // Callbacks that arrive after the fragment is detached are ignored.
            if (!isAdded) {
                return
            }
            val placement = AdPlacementHolder.placement
            // Unregistering first keeps the listener registered once.
            placement.unregisterListener(oiSplashAdCallback)
            placement.registerListener(oiSplashAdCallback)
            // A placement that is already loaded will not report onAdLoaded again, so finishing
            // starts here instead.
            if (placement.isLoaded()) {
                if (!TabRouter.isChecking && !TabRouter.isShowing) {
                    startProgress()
                    tryFinish()
                }
            } else {
                activity?.let { placement.load(it) }
            }
            if (!TabRouter.isChecking && !TabRouter.isShowing) {
                activity?.let {
                    SplashHomeFeedAd.placement.load(it)
                    SplashThemeDetailAd.placement.load(it)
                }
            } else {
                pendingTimeout = true
            }
        }
    }

    val mProgressRunnable = Runnable { this.advanceProgress() }
    /**
     * Timeout path: ends the splash after completeDelay even if no ad has loaded.
     */
    val mCompleteRunnable = Runnable {
        pendingTimeout = true
        tryFinish()
    }
    val oiSplashAdCallback: AdListener = object : AdListener() {
        // Set once the ad opens, so a later onAdLoaded does not start a second finish.
        var adShowing: Boolean = false
        override fun onAdLoaded(oid: String) {
            if (!TabRouter.isChecking && !TabRouter.isShowing && !adShowing) {
                tryFinish()
            }
        }

        // Closing or failing the ad ends the splash; passing true skips the TabRouter wait in
        // finish.
        override fun onAdClosed(oid: String) {
            finish(true)
        }

        fun onAdImpression(oid: String) {
        }


        override fun onAdOpened(oid: String) {
            adShowing = true
        }

        override fun onAdFailed(oid: String, errorCode: String) {
            finish(true)
        }

        fun onAdClicked(oid: String) {}
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSplashBinding {
        val view = inflater.inflate(R.layout.splash_fragment, container, false)
        // missingId follows the view being checked, so the exception names the first required
        // child that is absent; with no logoIV, for example, it names logoIV, which is checked but
        // not kept in the binding.
        var missingId = R.id.loadingPB
        val loadingPB = ViewBindings.findChildViewById<ProgressBar>(view, R.id.loadingPB)
        if (loadingPB != null) {
            missingId = R.id.logoIV
            if (ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.logoIV) != null) {
                missingId = R.id.progressTV
                val progressTV = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.progressTV)
                if (progressTV != null) {
                    missingId = R.id.tvAppName
                    val tvAppName = ViewBindings.findChildViewById<GradientTextView>(view, R.id.tvAppName)
                    if (tvAppName != null) {
                        return FragmentSplashBinding(view as ConstraintLayout, loadingPB, progressTV, tvAppName)
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun observeViewModel() {
        // When the event carries true the splash ad is shown; if show returns false, finish(false)
        // leaves at once, otherwise leaving waits for the ad callbacks.
        viewModel.finishedObservable.observe(
            viewLifecycleOwner,
            EventObserver<Boolean> { finished: Boolean ->
                if (finished) {
                    val placement = AdPlacementHolder.placement
                    val activity = requireActivity()
                    if (!placement.show(activity)) {
                        finish(false)
                    }
                }
            })
    }

    override fun setupViews() {
        val startColor = ResourcesCompat.getColor(
            resources,
            com.ikeyboard.theme.black.pink.simple.R.color.splash_app_name_start_color,
            null
        )
        val endColor = ResourcesCompat.getColor(
            resources,
            com.ikeyboard.theme.black.pink.simple.R.color.splash_app_name_end_color,
            null
        )
        binding!!.tvAppName.apply {
            this.startColor = startColor
            this.endColor = endColor
            setGradientColor(startColor, endColor)
        }
        startTime = SystemClock.uptimeMillis()
        // Only a host activity that implements TabRouter.Host is attached to the router.
        val host = activity as? TabRouter.Host
        host?.let { TabRouter.attach(it, 1) }

        AdManager.addInitializedListener(mAdListener)
        val changeListener = AdManager.configChangeListener
        val listeners = SplashConfig.listeners
        // Removing before adding keeps a single copy of the change listener; if the config has
        // already loaded, notifying now runs the listener without waiting for a later load.
        listeners.removeAll { it == changeListener }
        listeners.add(changeListener)
        if (SplashConfig.isLoaded) {
            SplashConfig.notifyListeners()
        }

        // Configure timeouts based on network availability: controls how fast progress advances
        if (NetworkUtils.isAvailable(requireContext().getApplicationContext())) {
            // With network: smooth progress over ~7 seconds
            increaseProgressDelay = 70
            completeDelay = 7000L
        } else {
            // Without network: quick progress over ~3 seconds
            increaseProgressDelay = 30
            completeDelay = 3000L
            Toast.makeText(
                requireContext().getApplicationContext(),
                com.ikeyboard.theme.black.pink.simple.R.string.out_of_network,
                Toast.LENGTH_SHORT
            ).show()
        }
        startProgress()
        // Clearing first leaves only one timeout pending if setupViews runs again.
        mHandler.removeCallbacks(mCompleteRunnable)
        mHandler.postDelayed(mCompleteRunnable, completeDelay)
    }

    /**
     * Shared by onAdLoaded, the already-loaded case and the timeout; a call 400 ms after startTime
     * posts splashFinish 600 ms later.
     */
    fun tryFinish() {
        // Stop any pending timeout tasks to avoid duplicate completion
        mHandler.removeCallbacks(mCompleteRunnable)
        // Ensure at least a short visible splash duration
        val elapsed = SystemClock.uptimeMillis() - startTime
        val minDurationMs = 1000L // show loading at least 1s
        if (elapsed >= minDurationMs) {
            splashFinish()
        } else {
            mHandler.postDelayed({ splashFinish() }, minDurationMs - elapsed)
        }
    }

    fun splashFinish() {
        // Once only: a repeated onInitialized finds the ad cached and would show it a second time.
        if (viewModel.finishedState.value != null) return
        // The bar is filled at once; clearing the handler then stops ticks, the timeout and any
        // delayed splashFinish before the event is published.
        mProgress = 100
        binding!!.loadingPB.setProgress(mProgress)
        binding!!.progressTV.setVisibility(View.GONE)
        mHandler.removeCallbacksAndMessages(null)

        // Publishing the event triggers the observer in observeViewModel, which shows the ad.
        viewModel.finishedState.value = Event(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.logEvent(
            getContext(),
            "splash_normal",
            "show"
        )
    }

    fun startProgress() {
        // Removing first keeps at most one tick pending, so repeated calls do not speed the bar
        // up.
        mHandler.removeCallbacks(mProgressRunnable)
        mHandler.postDelayed(mProgressRunnable, increaseProgressDelay)
    }

    @SuppressLint("SetTextI18n")
    fun advanceProgress() {
        // At 100 no further tick is scheduled; while TabRouter is showing, the bar holds at 80 and
        // stops rescheduling itself until startProgress is called again.
        if (mProgress >= 100) return
        if (TabRouter.isShowing && mProgress >= 80) return
        mProgress++
        binding?.loadingPB?.setProgress(mProgress)
        startProgress()
    }

    override fun onDestroyView() {
        // Unregistering and clearing the handler keep ad callbacks and timers from touching the
        // view after it is gone.
        AdPlacementHolder.placement.unregisterListener(oiSplashAdCallback)
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    fun finish(onHomeIntent: Boolean) {
        // Ad callbacks pass true and leave at once; otherwise a busy TabRouter postpones leaving
        // by 500 ms.
        if (!onHomeIntent && (TabRouter.isChecking || TabRouter.isShowing)) {
            isAdFinish = true
            // Tried again later (a_2 case 23), until the router is free.
            mHandler.postDelayed(androidx.room.a_2(this, 23), 500L)
            return
        }
        val activity = requireActivity()
        val splashActivity = activity as? SplashActivity
        val data = activity.intent?.getStringExtra("data")

        // A non-blank data extra is passed on with startWithData, otherwise startMain runs; if the
        // host is not a SplashActivity, neither runs, but the activity still finishes.
        if (data == null || data.isBlank()) {
            splashActivity?.startMain()
        } else {
            splashActivity?.startWithData(data)
        }

        if (onHomeIntent) {
            // From an ad callback the activity finishes through a handler post, so it runs after
            // the current callback returns.
            mHandler.post(Runnable {
                activity.runOnUiThread(Runnable {
                    activity.finish()
                })
            })
        } else {
            activity.finish()
        }
    }
}
