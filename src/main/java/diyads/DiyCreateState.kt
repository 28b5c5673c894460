package diyads

/** The create screen preloads the DIY pages' native slot and the save screen's slot under these names. */
typealias DiyCreateState = app.diy.DiyPlacement
typealias DiyPreloadState = ads.DiySaveNativeAd
