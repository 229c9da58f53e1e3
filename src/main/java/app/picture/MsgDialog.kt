/*
 * Shows a message in a dialog that closes itself. The layout is chosen in onCreate, the text is
 * bound once the view exists, and a main-thread coroutine dismisses the dialog after one second
 * before running the callback from setOnDismissCallback.
 */
package app.picture

import android.os.Bundle
import android.view.View
import app.binding.ContentTextLayoutBinding
import app.cleaner.mainflow.BindingDialogFragment
import com.ixratec.skyclean.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MsgDialog(private var message: String) : BindingDialogFragment() {

    private var msgBinding: ContentTextLayoutBinding? = null

    private var onDismissCallback: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutRes = R.layout.dialog_msg

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        msgBinding = binding as ContentTextLayoutBinding
        setupDimView()
        msgBinding?.contentText?.text = message
        // Dismiss the message automatically after one second
        CoroutineScope(Dispatchers.Main).launch {
            delay(1000L)
            // cancel() only marks this coroutine's job cancelled; with no suspension point after
            // it, dismiss and the callback still run.
            cancel()
            dismiss()
            onDismissCallback()
        }
    }

    fun setOnDismissCallback(callback: () -> Unit) {
        onDismissCallback = callback
    }
}
