/*
 * Creates the binding, sets its root as the content view and runs the subclass hooks in a fixed
 * order inside onCreate.
 */
package base

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Base of every activity: builds the binding first, then runs the hooks in this order:
 * initWindow (before setContentView), readIntentExtras, initViews, initObservers, initData, loadAds.
 */
abstract class BindingActivity<VB : ViewBinding> : AppCompatActivity() {
    @JvmField
    protected var _binding: VB? = null

    /**
     * Throws only before onCreate builds it; this class never clears it afterwards.
     */
    val binding: VB
        get() = _binding ?: throw IllegalStateException("binding is not created")

    val realBinding: VB?
        get() = _binding

    protected abstract fun createBinding(): VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val vb = createBinding()
        _binding = vb
        // The binding exists here but is not yet the content view, so window setup can read it
        // before its views are attached.
        initWindow()
        setContentView(vb.root)
        // 0 means no title resource, so the activity keeps its default title.
        getTitleRes().takeIf { it != 0 }?.let { setTitle(it) }
        readIntentExtras()
        initViews()
        initObservers()
        initData()
        loadAds()
    }

    open fun initWindow() {}
    open fun readIntentExtras() {}
    open fun initViews() {}
    open fun initObservers() {}
    open fun initData() {}
    open fun loadAds() {}

    open fun getTitleRes(): Int = 0

    open fun getPageName(): String = javaClass.simpleName

    fun showToast(resId: Int) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
    }
}
