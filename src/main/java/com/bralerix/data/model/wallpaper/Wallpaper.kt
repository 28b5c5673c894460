package com.bralerix.data.model.wallpaper

import android.os.Parcel
import android.os.Parcelable
import com.bralerix.data.model.Item

/** Stored state of a wallpaper: 0 as served, 1 unlocked / applied. */
data class State(var value: Int = 0)

fun State.set(other: State) {
    value = other.value
}

class Author(var name: String? = null)

class WallpaperContent(var imageUrl: String? = null)

/**
 * A wallpaper as the content server sends it; type 1 live, 2 4D, 3 gravity, else static.
 * Two wallpapers are equal when their keys are.
 */
class Wallpaper(
    var key: String = "",
    var title: String? = null,
    var thumbUrl: String? = null,
    var type: Int = 0,
    var content: WallpaperContent = WallpaperContent(),
    var author: Author? = null,
    var lock: Lock? = null,
    var state: State = State(),
) : Parcelable {
    fun isInternalWallpaper(): Boolean = key == INTERNAL_KEY

    override fun equals(other: Any?) = other is Wallpaper && other.key == key
    override fun hashCode() = key.hashCode()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(title)
        parcel.writeString(thumbUrl)
        parcel.writeInt(type)
        parcel.writeString(content.imageUrl)
        parcel.writeString(author?.name)
        parcel.writeInt(lock?.type ?: -1)
        parcel.writeInt(state.value)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Wallpaper> {
        /** Key of the row that stands for the phone's current wallpaper. */
        const val INTERNAL_KEY = "internal_wallpaper"

        override fun createFromParcel(parcel: Parcel) = Wallpaper(
            parcel.readString() ?: "", parcel.readString(), parcel.readString(), parcel.readInt(),
            WallpaperContent(parcel.readString()), parcel.readString()?.let { Author(it) },
            parcel.readInt().let { if (it < 0) null else Lock(it) }, State(parcel.readInt())
        )

        override fun newArray(size: Int): Array<Wallpaper?> = arrayOfNulls(size)
    }
}

/** Locked: it needs an unlock and has not been unlocked yet. A missing wallpaper is not locked. */
fun Wallpaper?.isLocked(): Boolean = this != null && (lock?.type ?: 0) != 0 && state.value != 1

class WallpaperManagerItem(val wallpaper: Wallpaper, var hasDelete: Boolean = false)

class WallpaperPreviewItem(val wallpaper: Wallpaper?) : Item

fun List<Wallpaper>.toManagerItems(): List<WallpaperManagerItem> = map { WallpaperManagerItem(it) }
