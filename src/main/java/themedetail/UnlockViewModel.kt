/*
 * Holds the LiveData streams shared by a parent fragment and its unlock dialog, plus an optional
 * ad displayer. Each public property is the same MutableLiveData object as its private source. The
 * post methods write through setValue, so they must run on the main thread.
 */
package themedetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ads.AdDisplayer
import event.Event

class UnlockViewModel : ViewModel() {

    private val progressSource = MutableLiveData<Int>()

    val progress: MutableLiveData<Int> = progressSource

    private val unlockedSource = MutableLiveData<Boolean>()

    val unlocked: MutableLiveData<Boolean> = unlockedSource

    private val completedSource = MutableLiveData<Unit>()

    val completed: MutableLiveData<Unit> = completedSource

    private val actionSource = MutableLiveData<Event<Int>>()

    val action: MutableLiveData<Event<Int>> = actionSource

    private val adSource = MutableLiveData<Event<Unit>>()

    val ad: MutableLiveData<Event<Unit>> = adSource

    private val adUnlockSource = MutableLiveData<Event<Boolean>>()

    val adUnlock: MutableLiveData<Event<Boolean>> = adUnlockSource

    private val downloadSource = MutableLiveData<Event<Boolean>>()

    val download: MutableLiveData<Event<Boolean>> = downloadSource

    private val messageSource = MutableLiveData<String>()

    val message: MutableLiveData<String> = messageSource

    var adManager: AdDisplayer? = null

    fun postAction(actionId: Int) {
        // A new Event wraps each id, so posting the same id twice gives two separate events.
        actionSource.value = Event(actionId)
    }

    fun postAdUnlock(value: Boolean) {
        adUnlockSource.value = Event(value)
    }

    fun postCompleted() {
        // Unit carries no data, but each call still notifies active observers, because LiveData
        // dispatches on every set.
        completedSource.value = Unit
    }

    fun postProgress(progressValue: Int) {
        progressSource.value = progressValue
    }
}
