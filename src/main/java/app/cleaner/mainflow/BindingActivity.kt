/*
 * Base activity that inflates a data-binding layout from getLayoutId and keeps itself in
 * ActivityStack from onCreate until onDestroy. onCreate is final, so subclasses hook in by
 * overriding setupStatusBar, onInitListeners, onInitData and onInitViews, which run in that order.
 */
package app.cleaner.mainflow

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.prefs.ActivityStack
import app.prefs.setFullscreen
import app.util.StringDecoder
import java.io.Serializable

abstract class BindingActivity<BD : ViewDataBinding> : AppCompatActivity() {
    lateinit var binding: BD
    lateinit var extras: MutableMap<String, Serializable>

    /**
     * binding and extras are lateinit and are assigned before any hook runs, so every hook may use
     * them. The binding's lifecycleOwner ties its observable data to this activity.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentBinding: BD = DataBindingUtil.setContentView(this, getLayoutId())
        StringDecoder.decode("", "")
        binding = contentBinding
        binding.lifecycleOwner = this

        val map = LinkedHashMap<String, Serializable>()
        StringDecoder.decode("", "")
        extras = map

        StringDecoder.decode("", "")
        // Each activity added here is removed again in onDestroy.
        ActivityStack.activities.add(this)
        setupStatusBar()
        this.onInitListeners()
        onInitData()
        onInitViews()
    }

    override fun onDestroy() {
        super.onDestroy()
        StringDecoder.decode("", "")
        ActivityStack.activities.remove(this)
    }

    open fun onInitListeners() {}

    open fun onInitData() {}

    open fun onInitViews() {}

    /**
     * By default the window is made fullscreen; subclasses override this to change that.
     */
    open fun setupStatusBar() {
        setFullscreen(this, true)
    }

    @LayoutRes
    abstract fun getLayoutId(): Int
}
