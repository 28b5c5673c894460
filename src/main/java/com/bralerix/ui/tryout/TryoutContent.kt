package com.bralerix.ui.tryout

import adapter.LoadState
import androidx.lifecycle.ViewModelProvider
import com.bralerix.data.model.keyboard.TryoutKeyboardAd
import network.NetworkUtils
import placement.TryoutNativeAd
import tryout.TryoutViewModel

/** Fills the try-out list (the ad row once an ad is ready) and asks for activation when needed. */
suspend fun loadTryoutContent(activity: TryoutKeyboardActivity) {
    val vm = ViewModelProvider(activity).get(TryoutViewModel::class.java)
    vm.loadState.value = LoadState.LOADING
    val items = vm.items.value ?: mutableListOf()
    if (TryoutNativeAd.isLoaded() && items.none { it is TryoutKeyboardAd }) items.add(TryoutKeyboardAd)
    vm.items.value = items
    vm.needActivate.value = NetworkUtils.needsKeyboardSetup(activity)
    vm.loadState.value = LoadState.COMPLETE
}
