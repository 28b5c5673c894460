/*
 * The three item pages build their grids from built-in cells plus remote content and, on a tap,
 * turn the cell's value into the model the listener takes. Buttons apply at once. Effects and
 * sounds first make sure their file is on disk, downloading it when missing, and return false with
 * a toast when that fails, so DiyItemsPage keeps the old selection. Each pick that succeeds goes
 * to listener and is reported to ThemeTrackHelper with page code 1, 2 or 3.
 */
package diy.res

import android.graphics.Color
import android.widget.Toast
import com.bralerix.data.model.wallpaper.Lock
import com.bralerix.sound.ui.SoundContentViewModel
import com.ikeyboard.theme.black.pink.simple.R
import com.kika.kikaguide.moduleBussiness.sound.model.Sound
import com.quaberia.diy.theme.res.button.model.ButtonInfo
import com.quaberia.diy.theme.res.button.model.DiyButtonItem
import com.quaberia.diy.theme.res.effect.ButtonEffectItem
import com.quaberia.diy.theme.res.sound.model.DiySoundItem
import data.source.remote.Content
import data.source.remote.ContentRemoteDataSource
import data.source.remote.DatasetRemoteDataSource
import track.ThemeTrackHelper
import java.io.File

/** The first page of the remote DIY dataset [key], all sections in a row. */
private suspend fun remoteItems(key: String): List<Content> =
    DatasetRemoteDataSource.getDiyResource(key, 0).sections.orEmpty().flatMap { it.items.orEmpty() }

/** Key buttons: the built-in flat and normal ones, then the remote "diy_button" styles (new style, with their label colour). */
class DiyButtonFragment : DiyItemsPage() {
    /**
     * Remote styles get ids from 100 in list order, so the third one (i = 2) gets 102. A missing
     * textColor falls back to white, while a malformed one makes parseColor throw.
     */
    override suspend fun loadItems() = listOf(
        DiyResItem("flat", null, DiyButtonItem(ButtonInfo.getFlat(), null, Lock(0))),
        DiyResItem("normal", null, DiyButtonItem(ButtonInfo.getNormal(), null, Lock(0))),
    ) + remoteItems("diy_button").mapIndexed { i, c ->
        DiyResItem(c.title ?: "", c.thumbUrl, DiyButtonItem(ButtonInfo(100 + i, false, false, Color.parseColor(c.textColor ?: "#FFFFFF")), c.thumbUrl, c.lock))
    }

    /**
     * Buttons need no file, so this always returns true; with no listener nothing is applied, yet
     * the cell still becomes selected.
     */
    override suspend fun applyItem(item: DiyResItem): Boolean {
        listener?.onButtonSelected(item.value as DiyButtonItem)
        ThemeTrackHelper.reportItemSelect(1, "", item.title)
        return true
    }
}

/** Key-press effects: none, then the remote "diy_effect" ones, whose image is downloaded when picked. */
class DiyEffectFragment : DiyItemsPage() {
    /**
     * The "none" cell carries a ready ButtonEffectItem, while remote cells carry the raw Content;
     * applyItem tells the two apart by type.
     */
    override suspend fun loadItems() = listOf(DiyResItem("none", null, ButtonEffectItem())) +
        remoteItems("diy_effect").map { DiyResItem(it.title ?: "", it.thumbUrl, it) }

    override suspend fun applyItem(item: DiyResItem): Boolean {
        val effect = item.value as? ButtonEffectItem ?: (item.value as Content).let { c ->
            val file = File(requireContext().filesDir, "diy_effect/" + Integer.toHexString((c.resourceUrl ?: "").hashCode()))
            // A download runs only when the file is missing. After a failed one, any partial file
            // is deleted so the exists check will not take it as complete next time.
            if (!file.exists() && !DiyResDownloader.downloadFile(c.resourceUrl ?: "", file)) {
                file.delete()
                context?.let { Toast.makeText(it, R.string.diy_res_download_failed, Toast.LENGTH_SHORT).show() }
                // This returns from applyItem itself, so the listener is not called and the
                // selection stays.
                return false
            }
            // The built effect takes the remote item's type and lock and points currentImagePath
            // at the local file.
            ButtonEffectItem().apply { type = 1; effectType = c.type; currentImagePath = file.path; lock = c.lock }
        }
        listener?.onEffectSelected(effect)
        ThemeTrackHelper.reportItemSelect(2, "", item.title)
        return true
    }
}

/** Key sounds: off, then the tap sounds of the content server, whose file is downloaded when picked (keys play it). */
class DiySoundFragment : DiyItemsPage() {
    /**
     * The off entry is added locally in front, so on a first load it is the selected cell. Every
     * sound gets Lock(0).
     */
    override suspend fun loadItems() = (listOf(Sound("sound_off", "off")) + ContentRemoteDataSource.getTapSounds().orEmpty())
        .map { DiyResItem(it.name ?: "", it.icon, DiySoundItem(it, Lock(0))) }

    override suspend fun applyItem(item: DiyResItem): Boolean {
        val sound = (item.value as DiySoundItem).sound
        val file = sound?.let { SoundContentViewModel.soundFile(requireContext(), it) }
        // A sound without a url skips the file step and is applied as it is. One with a url is
        // downloaded only when its file is missing.
        if (sound?.url != null && !file!!.exists() && !DiyResDownloader.downloadFile(sound.url!!, file)) {
            file.delete()
            context?.let { Toast.makeText(it, R.string.diy_res_download_failed, Toast.LENGTH_SHORT).show() }
            return false
        }
        // The whole DiySoundItem is handed on, not just its Sound.
        listener?.onSoundSelected(item.value as DiySoundItem)
        ThemeTrackHelper.reportItemSelect(3, "", item.title)
        return true
    }
}
