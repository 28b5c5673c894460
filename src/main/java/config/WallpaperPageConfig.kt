package config

/** Settings of the wallpaper tab; it holds none of its own yet. */
object WallpaperPageConfig
