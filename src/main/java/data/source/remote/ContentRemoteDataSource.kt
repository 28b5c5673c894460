package data.source.remote

import app.sounds.TapSoundService
import com.bralerix.data.model.ResStickerItem
import com.bralerix.data.model.wallpaper.Wallpaper
import com.kika.kikaguide.moduleBussiness.sound.model.Sound
import com.kika.kikaguide.moduleBussiness.theme.model.Theme
import theme.ThemeApi

/**
 * The lists of the tabs and detail screens. Each call gives null when the server can't be reached
 * or answers with an error (the screen shows its error state); a page's offset is that of the next page.
 */
object ContentRemoteDataSource {
    private val themeApi get() = ContentClient.create(ThemeApi::class.java)
    private val soundApi get() = ContentClient.create(TapSoundService::class.java)

    /** The tabs of a list screen ("themes", "wallpapers", "stickers", "britenix/2", ...): (api key, name). */
    suspend fun getTabs(screen: String): List<Pair<String, String>>? =
        fetch { ContentClient.api.tabs(screen) }?.items?.map { it.key to (it.name ?: "") }

    suspend fun getThemes(apiKey: String, offset: Int): Page<Theme>? = fetch { ContentClient.api.themes(apiKey, offset) }

    suspend fun getTheme(key: String): Theme? = fetch { themeApi.getTheme(key)!! }?.takeIf { it.errorCode == 0 }?.data

    suspend fun getWallpapers(apiKey: String, offset: Int): Page<Wallpaper>? = fetch { ContentClient.api.wallpapers(apiKey, offset) }

    suspend fun getWallpaper(key: String): Wallpaper? = fetch { ContentClient.api.wallpaper(key) }

    suspend fun getStickers(offset: Int): Page<ResStickerItem>? = fetch { ContentClient.api.stickers(offset) }

    /** Text packs of a category and type ([OnlineItem.content] holds the entries). */
    suspend fun getBritenixList(category: String, type: Int, offset: Int): Page<OnlineItem>? =
        fetch { ContentClient.api.britenixList(category, type, offset) }

    suspend fun getCoolFonts(offset: Int): Page<CoolFontItem>? = fetch { ContentClient.api.coolFonts(offset) }

    suspend fun getTapSounds(): List<Sound>? = fetch { soundApi.loadTapSounds() }?.takeIf { it.errorCode == 0 }?.data
}
