package android.app.wallpaper;

/** Test shim: Robolectric 4.18's ShadowWallpaperManager has fields of this API 36 type, missing from the SDK 35 jar. */
public final class WallpaperDescription {}
