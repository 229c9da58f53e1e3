/*
 * Base dialog fragment that inflates the layout id in layoutRes through data binding and then
 * passes the root view to onBindingCreated. Each onResume fixes the window as a centered box that
 * is full width, as tall as its content, and does not close on an outside tap. showDialogSafely
 * returns early when y() is true. Otherwise it sets two private DialogFragment fields by
 * reflection and then adds the fragment in its own transaction.
 */
package app.cleaner.mainflow

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.util.StringDecoder
import com.ixratec.skyclean.R
import java.lang.reflect.Field

open class BindingDialogFragment : DialogFragment() {
    /**
     * Must be set before the view is created, because onCreateView inflates whatever id this holds
     * at that moment.
     */
    var layoutRes: Int = 0
    var binding: ViewDataBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        h0(R.style.skyDialogTheme)
    }

    /**
     * Final, so every subclass gets its view only through layoutRes and then onBindingCreated.
     */
    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, layoutRes, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBindingCreated(view)
    }

    // Called once the layout is inflated and bound: subclasses take their binding and views here
    open fun onBindingCreated(view: View) {}

    // The dialog's own window is see-through and the screen behind it dims
    fun setupDimView() {
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setDimAmount(0.6f)
        }
    }

    /**
     * Runs on every resume, so these window settings are applied again each time the dialog comes
     * back.
     */
    final override fun onResume() {
        super.onResume()
        dialog?.setCanceledOnTouchOutside(false)
        val window = dialog?.window
        val layoutParams = window?.attributes
        layoutParams?.gravity = Gravity.CENTER
        // -2 and -1 are the WindowManager.LayoutParams values WRAP_CONTENT and MATCH_PARENT, so
        // the dialog spans the full width and is as tall as its content.
        layoutParams?.height = -2
        layoutParams?.width = -1
        window?.attributes = layoutParams
    }

    fun showDialogSafely(fragmentManager: FragmentManager, fragmentTag: String) {

        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        if (y()) {
            return
        }
        try {
            // The field found first is set to false and the second to true before the add. A
            // failure in either step is only printed, so the transaction still runs.
            val field: Field = DialogFragment::class.java.getDeclaredField(StringDecoder.decode("", ""))
            field.isAccessible = true
            field[this] = false
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            val field: Field = DialogFragment::class.java.getDeclaredField(StringDecoder.decode("", ""))
            field.isAccessible = true
            field[this] = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The fragment is added under fragmentTag in a transaction built here, rather than through
        // DialogFragment.show.
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        StringDecoder.decode("", "")
        fragmentTransaction.add(this, fragmentTag)
        fragmentTransaction.e()
    }
}
