package com.kk.parallax.wallpaper

import wallpaper.LiveImageWallpaperService

/** Live wallpaper of a 4D wallpaper: the image moves against the home-screen scroll. */
class ParallaxWallpaperService : LiveImageWallpaperService() {
    override fun onOffsets(engine: ImageEngine, xOffset: Float) = engine.shift(xOffset, engine.shiftY)
}
