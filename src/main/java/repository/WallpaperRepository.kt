package repository

import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.plugin.manager.App
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.File

/** The wallpapers kept on the phone ("my wallpapers") with their state, newest first, in a JSON file. */
object WallpaperRepository {
    private val gson = Gson()
    private val listType = object : TypeToken<List<Wallpaper>>() {}.type
    private val lock = Mutex()
    private val file get() = File(App.getContext().filesDir, "wallpapers.json")

    suspend fun loadWallpapers(): List<Wallpaper> = io { read() }

    suspend fun fetchAll(): List<Wallpaper> = io { read() }

    /** Keeps [wallpaper] (replacing a stored one of the same key) at the front. */
    suspend fun saveWallpaper(wallpaper: Wallpaper) = io { write(listOf(wallpaper) + read().filter { it != wallpaper }) }

    suspend fun removeWallpaper(wallpaper: Wallpaper) = io { write(read().filter { it != wallpaper }) }

    private suspend fun <T> io(block: () -> T): T = withContext(Dispatchers.IO) { lock.withLock { block() } }

    private fun read(): List<Wallpaper> =
        if (file.exists()) gson.fromJson<List<Wallpaper>>(file.readText(), listType) ?: emptyList() else emptyList()

    private fun write(list: List<Wallpaper>) = file.writeText(gson.toJson(list))
}
