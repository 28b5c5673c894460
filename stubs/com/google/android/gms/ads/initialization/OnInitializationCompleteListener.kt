// Stand-in for com.google.android.gms.ads.initialization (the start-up callback and its status).
package com.google.android.gms.ads.initialization

fun interface OnInitializationCompleteListener {
    fun onInitializationComplete(status: InitializationStatus)
}

class InitializationStatus
