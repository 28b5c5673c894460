package player

/** A wallpaper view that plays (a live wallpaper). */
interface PlayableView {
    fun start()
    fun stop()
    fun release()
}
