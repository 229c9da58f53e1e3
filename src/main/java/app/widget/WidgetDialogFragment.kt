/*
 * A dialog fragment whose onDismiss and onClose slots start as shared no-op singletons and are
 * replaced by whoever shows it. It inflates its layout through data binding, wires the logo and
 * version text to click listeners, and on every resume makes the window centered, full width and
 * wrap-height.
 */
package app.widget

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.binding.IconTextBaseBinding
import app.ui.IndexedClickListener
import com.ixratec.skyclean.R

class WidgetDialogFragment : DialogFragment() {
    companion object {
        const val DEFAULT_VALUE = 0
    }
    var binding: IconTextBaseBinding? = null
    var onDismiss = { }
    var onClose = { }
    class EmptyDismissAction private constructor() : Function0<Unit> {
        override fun invoke() {}
        companion object {
            val instance = EmptyDismissAction()
        }
    }
    class EmptyCloseAction private constructor() : Function0<Unit> {
        override fun invoke() {}
        companion object {
            val instance = EmptyCloseAction()
        }
    }
    /**
     * Replaces the lambda defaults with the singleton no-ops, so invoking a callback on an unwired
     * dialog does nothing.
     */
    init {
        onDismiss = EmptyDismissAction.instance
        onClose = EmptyCloseAction.instance
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        h0(R.style.cvDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment, not the inflater, adds the returned root to
        // its container.
        binding = DataBindingUtil.inflate(inflater, R.layout.sky_dialog_widget, container, false)
        g0()
        binding?.logo?.setOnClickListener(WidgetDialogClickListener(this))
        binding?.versionText?.setOnClickListener(IndexedClickListener(this, 1))
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        // Layout params are applied here because the dialog's window exists by now. Any null in
        // the chain turns the step into a no-op.
        dialog?.setCanceledOnTouchOutside(true)
        val window = dialog?.window
        val params: WindowManager.LayoutParams? = window?.getAttributes()
        params?.gravity = Gravity.CENTER
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        window?.setAttributes(params)
    }
}
