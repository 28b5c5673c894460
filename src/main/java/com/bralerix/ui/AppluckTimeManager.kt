/*
 * Runs a pausable reward countdown for the partner web page and reports completion through
 * LiveData. start converts the reward seconds to milliseconds and launches a TickCountDown. Its
 * onTick writes the time left back into the manager and refreshes the countdown text. Its onFinish
 * posts true to rewardResult and zeroes the time left. Pausing, through ON_PAUSE or
 * setStopped(true), cancels and drops the timer but keeps remainingMillis, so a later resume
 * builds a fresh timer for only the time still left. The stopped flag stops ON_RESUME from
 * restarting a countdown that setStopped has halted.
 */
package com.bralerix.ui

import android.os.CountDownTimer
import android.util.Log
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ui.binding.PartnerWebPageBinding
import com.google.gson.internal.g_2
import com.ikeyboard.theme.black.pink.simple.R

class AppluckTimeManager(private val binding: PartnerWebPageBinding) : LifecycleEventObserver {
    private val TAG = "AppluckTimeManager"
    /**
     * Set only by TickCountDown.onFinish, and only ever to true, so observers get a value only
     * once the full time has run out.
     */
    private val rewardResult = MutableLiveData<Boolean>()
    val rewardResultData: LiveData<Boolean>
        get() = rewardResult
    private var countDownTimer: TickCountDown? = null
    private val tickInterval = 1000L
    /**
     * Last value reported by onTick. It is zero before start, after finish, or when rewardTime was
     * not positive, and in those cases claimExitPrompt returns false.
     */
    private var remainingMillis = 0L
    private var timerRunning = false

    private var stopped = false

    private var exitShown = false
    private var rewardTimeMillis = 0L
    var requestCode = 0

    class TickCountDown(
        millisInFuture: Long,
        private val manager: AppluckTimeManager,
        countDownInterval: Long
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onFinish() {
            g_2.setGone(manager.binding.tvCountDown)
            g_2.setVisible(manager.binding.llAppluckFinish)
            manager.rewardResult.value = true
            manager.remainingMillis = 0
            manager.timerRunning = false
        }

        override fun onTick(millisUntilFinished: Long) {
            val context = manager.binding.tvCountDown.context
            manager.remainingMillis = millisUntilFinished
            manager.binding.tvCountDown.text =
                String.format(context.getString(R.string.appluck_count_down), (millisUntilFinished / 1000).toInt())
            if (manager.binding.tvCountDown.visibility == View.GONE)
                g_2.setVisible(manager.binding.tvCountDown)
        }
    }

    fun start(requestCode: Int, rewardTime: Int) {
        this.requestCode = requestCode
        // Seconds become milliseconds, so 30 becomes 30000. A rewardTime of 0 makes startCountDown
        // return without creating a timer.
        rewardTimeMillis = rewardTime * 1000L
        if (g_2.debugLog) {
            Log.d(
                TAG,
                "requestCode=$requestCode, rewardTime=$rewardTime"
            )
        }
        startCountDown(rewardTimeMillis)
    }

    fun setStopped(stopped: Boolean) {
        this.stopped = stopped
        if (stopped) {
            countDownTimer?.cancel()
            countDownTimer = null
            timerRunning = false
        } else if (!timerRunning && remainingMillis > 0) {
            // Resumes from remainingMillis only when a countdown was started and has not finished.
            startCountDown(remainingMillis)
        }
    }

    private fun startCountDown(millis: Long) {
        // Rejects zero or negative durations, so a finished countdown with remainingMillis 0 is
        // never restarted.
        if (millis <= 0) return

        // A timer is kept only while running. Every pause path nulls it, so the next start builds
        // one with the reduced duration rather than the original length.
        if (countDownTimer == null) {
            countDownTimer = TickCountDown(millis, this, tickInterval)
        }
        countDownTimer?.start()
        timerRunning = true
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Also skipped while stopped, so a timer halted by setStopped(true) stays halted
                // across pause and resume until setStopped(false) is called.
                if (!stopped && !timerRunning && remainingMillis > 0) {
                    startCountDown(remainingMillis)
                }
            }

            Lifecycle.Event.ON_PAUSE -> {
                // remainingMillis is left untouched here, which is what the ON_RESUME branch
                // resumes from.
                countDownTimer?.cancel()
                countDownTimer = null
                timerRunning = false
            }

            else -> {}
        }
    }

    // True only the first time it is asked while time is still left.
    fun claimExitPrompt(): Boolean {
        val shouldShow = remainingMillis > 0 && !exitShown
        if (shouldShow) {
            exitShown = true
        }
        return shouldShow
    }
}
