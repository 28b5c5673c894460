package sticker

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.bralerix.data.model.wallpaper.Wallpaper

/** A signal delivered only to observers registered before it was sent. */
class Signal : LiveData<Int>() {
    override fun observe(owner: LifecycleOwner, observer: Observer<in Int>) {
        val seen = value
        super.observe(owner) { if (it != seen) observer.onChanged(it) }
    }

    fun send() {
        value = (value ?: 0) + 1
    }
}

/** Shared by the wallpaper detail and its pages: the set / unlock requests and the reward-ad loading. */
class SetAsViewModel : ViewModel() {
    var wallpaper: Wallpaper? = null
    var pageName: String? = null
    var showingToUnlock = false
    val applyClicked = Signal()
    val unlockClicked = Signal()
    /** The reward was earned: the page unlocks its wallpaper. */
    val unlockRequested = Signal()
    private val loadingData = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = loadingData

    fun requestApply(w: Wallpaper, pageName: String?) {
        wallpaper = w
        this.pageName = pageName
        applyClicked.send()
    }

    fun requestUnlock(w: Wallpaper, pageName: String?) {
        wallpaper = w
        this.pageName = pageName
        showingToUnlock = true
        unlockClicked.send()
        setLoading(true)
    }

    fun setLoading(loading: Boolean) {
        loadingData.value = loading
    }

    /** The reward ad closed after it was shown. */
    fun refresh() {
        if (!showingToUnlock) return
        showingToUnlock = false
        unlockRequested.send()
    }
}
