package com.bralerix.data.model

import com.bralerix.data.model.wallpaper.Wallpaper

/** Rows of the wallpaper lists. */
class TitleItem(val title: String, val dark: Boolean = false) : Item

class WallpaperItem(val wallpaper: Wallpaper) : Item

/** The row of the phone's current wallpaper. */
object InternalWallpaperItem : Item

/** The "loading more" footer. */
object LoadingItem : Item

class ApplySucceedItem(val onClick: () -> Unit) : Item
