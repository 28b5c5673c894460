/*
 * Keeps the one-shot splash finish event, written by the fragment and read through
 * finishedObservable.
 */
package splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import event.Event

class SplashViewModel : ViewModel() {
    val finishedState = MutableLiveData<Event<Boolean>>()
    val finishedObservable: LiveData<Event<Boolean>> = finishedState
}
