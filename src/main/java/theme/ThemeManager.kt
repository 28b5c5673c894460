package theme

import ai.AiTheme
import android.content.Context
import android.graphics.Color
import apk.PackageTheme
import builtin.DefaultTheme
import com.bralerix.plugin.manager.App
import com.ikeyboard.theme.black.pink.simple.R
import com.kika.kikaguide.moduleBussiness.theme.model.Theme
import data.source.remote.ContentClient
import data.source.remote.ContentRemoteDataSource
import externaltheme.ExternalTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import named.NamedTheme
import okhttp3.Request
import prefs.Prefs
import java.io.File
import java.io.IOException

/**
 * The keyboard themes the app knows (this app's own, the built-in defaults, installed packages,
 * themes downloaded from the content server, those made with the theme maker) and the current one,
 * kept in the settings.
 */
class ThemeManager private constructor(private val context: Context) {
    class Holder {
        companion object {
            @JvmField
            val INSTANCE = ThemeManager(App.getContext())
            val instance: ThemeManager get() = INSTANCE
        }
    }

    private val ownTheme = AiTheme(context, context.getString(R.string.ime_name))
    private val defaults = listOf(DefaultTheme("default_black", Color.BLACK), DefaultTheme("default_white", Color.WHITE))
    private val tasks = LinkedHashMap<String, ExternalTheme>()
    private val named = LinkedHashMap<String, NamedTheme>()

    init {
        File(context.filesDir, "diy").listFiles().orEmpty().sortedBy { it.name }.forEach { addDiyTheme(it) }
    }

    var currentTheme: ThemeDownloadTask? = null
        get() = field ?: Prefs.getString(KEY_CURRENT, null).let { find(it ?: "") ?: ownTheme }.also { field = it }
        private set

    private fun find(name: String): ThemeDownloadTask? = getPackageTheme(name) ?: getExternalTheme(name)
        ?: getLocalTheme(name) ?: getNamedTheme(name) ?: getAssetsTheme(name)

    fun getSelectedTheme(ctx: Context): ThemeDownloadTask? = currentTheme

    fun getDefaultTheme(ctx: Context): ThemeDownloadTask? = defaults.first()

    fun getDefaultThemeList(): List<DefaultTheme> = defaults

    fun getDefaultThemes(): Iterable<DefaultTheme> = defaults

    fun getAssetsTheme(name: String): DefaultTheme? = defaults.firstOrNull { it.name == name }

    /** This app's theme, or an installed theme package. */
    fun getPackageTheme(name: String): PackageTheme? = when {
        name == context.packageName -> ownTheme
        name.isNotEmpty() && runCatching { context.packageManager.getPackageInfo(name, 0) }.isSuccess ->
            PackageTheme(context, name, name)
        else -> null
    }

    /** A theme downloaded in this run. */
    fun getExternalTheme(name: String): ExternalTheme? = tasks[name]?.takeIf { it.state == ThemeDownloadTask.STATE_DONE }

    fun getDownloadedTheme(name: String): ExternalTheme? = getExternalTheme(name)

    /** A theme downloaded earlier, found by its file. */
    fun getLocalTheme(name: String): ExternalTheme? =
        fileOf(name).takeIf { name.isNotEmpty() && it.exists() }?.let { ExternalTheme(name, name, "", it) }

    fun getNamedTheme(name: String): NamedTheme? = named[name]

    /** The themes made with the theme maker. */
    fun getDiyThemes(): List<ThemeDownloadTask> = named.values.toList()

    /** The themes downloaded in this run, then those downloaded earlier (found by their files). */
    fun getDownloadedThemes(): List<ThemeDownloadTask> {
        val done = tasks.values.filter { it.state == ThemeDownloadTask.STATE_DONE }
        val earlier = File(context.filesDir, "themes").list().orEmpty().filter { it.endsWith(".png") }
            .map { it.removeSuffix(".png") }.sorted().filter { pkg -> done.none { it.packageName == pkg } }
        return done + earlier.mapNotNull { getLocalTheme(it) }
    }

    /** The themes on this phone: this app's own, the built-in ones, the downloaded and the DIY ones. */
    fun getMyThemes(): List<ThemeDownloadTask> = listOf(ownTheme) + defaults + getDownloadedThemes() + getDiyThemes()

    /** The content server's themes that are not on this phone yet (not downloaded: [ThemeDownloadTask.STATE_WAITING]). */
    suspend fun getMoreThemes(apiKey: String): List<ThemeDownloadTask> =
        ContentRemoteDataSource.getThemes(apiKey, 0)?.items.orEmpty().mapNotNull { theme ->
            val pkg = theme.packageName ?: theme.key ?: return@mapNotNull null
            if (isInstalled(pkg) || getExternalTheme(pkg) != null) return@mapNotNull null
            ExternalTheme(pkg, theme.name ?: pkg, theme.preview ?: "", fileOf(pkg)).apply { state = ThemeDownloadTask.STATE_WAITING }
        }

    fun getDiyTheme(name: String): NamedTheme? = getNamedTheme(name)

    /** The theme maker's theme saved in [dir] (preview.png, background.png), known from now on under a readable name. */
    fun addDiyTheme(dir: File): NamedTheme =
        NamedTheme(context.getString(R.string.diy_theme_name, named.size + 1), File(dir, "preview.png"), File(dir, "background.png"))
            .also { named[it.name] = it }

    /** A keyboard colour of the theme by its name ("colorSuggested", ...), or [def] when it has none. */
    fun getColor(name: String, def: Int): Int =
        context.resources.getIdentifier(name, "color", context.packageName).let { if (it == 0) def else context.getColor(it) }

    /** 3 for a theme made with the theme maker (custom), else 0. */
    fun getThemeType(): Int = if (currentTheme is NamedTheme) 3 else 0

    fun isCurrent(name: String): Boolean = currentTheme?.packageName == name

    fun isInstalled(pkg: String): Boolean = getPackageTheme(pkg) != null || getLocalTheme(pkg) != null

    fun applyTheme(theme: ThemeDownloadTask) {
        currentTheme = theme
        Prefs.putString(KEY_CURRENT, theme.packageName)
    }

    fun findDownloadingTask(pkg: String) = tasks[pkg]?.takeIf { it.state == ThemeDownloadTask.STATE_DOWNLOADING }

    fun findWaitingTask(pkg: String) = tasks[pkg]?.takeIf { it.state == ThemeDownloadTask.STATE_WAITING }

    fun findTask(pkg: String): ExternalTheme? = tasks[pkg]

    /** Stops the task's download and forgets it. */
    fun cancel(task: ThemeDownloadTask) {
        tasks.remove(task.packageName)
        task.state = ThemeDownloadTask.STATE_FAILED
    }

    private fun fileOf(pkg: String) = File(File(context.filesDir, "themes"), "$pkg.png")

    /**
     * Downloads the theme's keyboard picture; [onProgress] gets 0..100 on the main thread.
     * Returns the theme once downloaded, null when the download failed or was cancelled.
     */
    suspend fun download(theme: Theme, onProgress: (Int) -> Unit): ExternalTheme? {
        val pkg = theme.packageName ?: theme.key ?: return null
        val url = theme.preview ?: return null
        val task = ExternalTheme(pkg, theme.name ?: pkg, url, fileOf(pkg)).apply { state = ThemeDownloadTask.STATE_WAITING }
        tasks[pkg] = task
        val ok = withContext(Dispatchers.IO) {
            try {
                ContentClient.okHttp.newCall(Request.Builder().url(url).build()).execute().use { resp ->
                    val body = resp.body()
                    if (!resp.isSuccessful || body == null) return@use false
                    task.state = ThemeDownloadTask.STATE_DOWNLOADING
                    val total = body.contentLength()
                    val part = File(task.file.path + ".part").apply { parentFile?.mkdirs() }
                    part.outputStream().use { out ->
                        val buf = ByteArray(8192)
                        var done = 0L
                        body.byteStream().use { input ->
                            while (task.state == ThemeDownloadTask.STATE_DOWNLOADING) {
                                val n = input.read(buf)
                                if (n < 0) break
                                out.write(buf, 0, n)
                                done += n
                                if (total > 0) withContext(Dispatchers.Main) { onProgress((done * 100 / total).toInt()) }
                            }
                        }
                    }
                    task.state == ThemeDownloadTask.STATE_DOWNLOADING && part.renameTo(task.file)
                }
            } catch (e: IOException) {
                false
            }
        }
        task.state = if (ok) ThemeDownloadTask.STATE_DONE else ThemeDownloadTask.STATE_FAILED
        if (!ok) tasks.remove(pkg)
        return task.takeIf { ok }
    }

    companion object {
        const val KEY_CURRENT = "current_keyboard_theme"
    }
}
