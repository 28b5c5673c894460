package viewmodel

import android.app.Activity
import android.app.Application
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/** The factory of the DIY screens' view models: an (Application) constructor if the class has one, else the no-arg one. */
object ViewModelFactories {
    @JvmStatic
    fun create(owner: Any): ViewModelProvider.Factory {
        val app = when (owner) {
            is Activity -> owner.application
            is Fragment -> owner.requireActivity().application
            else -> null
        }
        return object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                modelClass.constructors.firstOrNull { it.parameterTypes.contentEquals(arrayOf(Application::class.java)) }
                    ?.let { modelClass.cast(it.newInstance(app)) } ?: modelClass.newInstance()
        }
    }
}
