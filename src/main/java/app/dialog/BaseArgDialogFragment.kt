package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import strings.StringDecoder

/**
 * Base dialog fragment that reports the clicked button index as a fragment result, keyed by the
 * tag passed in its arguments.
 */
abstract class BaseArgDialogFragment<Arg : Parcelable, Ret : Parcelable> : DialogFragment(),
    DialogInterface.OnClickListener {

    companion object {
        @JvmField
        val dialogTagKey: String = StringDecoder.decode("", "")
        @JvmField
        val argKey: String = StringDecoder.decode("", "")
        @JvmField
        val selectedIndexKey: String

        init {
            StringDecoder.decode("", "")
            selectedIndexKey = StringDecoder.decode("", "")
        }
    }

    val argument: Arg by lazy { requireArguments().getParcelable<Arg>(StringDecoder.decode("", ""))!! }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val tag = requireArguments().getString(dialogTagKey) ?: return
        val bundle = Bundle()
        bundle.putInt(selectedIndexKey, which)
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        StringDecoder.decode("", "")
        val afm = parentFragmentManager
        val fragmentState = afm.l[tag]
        if (fragmentState != null) {
            // A result listener is already registered for this tag: it gets the result.
            Lifecycle.State.STARTED
            fragmentState.onFragmentResult(tag, bundle)
        } else {
            afm.k[tag] = bundle
        }
        if (FragmentManager.isLoggingEnabled(2)) Log.v(
            FragmentManager.TAG, StringDecoder.decode("", "") + tag + StringDecoder.decode("", "") + bundle
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Dismissal is reported as a click on index 0.
        onClick(null, 0)
    }

    /**
     * Configures [builder] for the dialog; [listener] receives the button clicks.
     */
    abstract fun buildDialog(builder: AlertDialog.Builder, listener: DialogInterface.OnClickListener)

    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = this.requireContext()
        val cookieHelper = AlertDialog.Builder(activity)
        this.buildDialog(cookieHelper, this)
        val dialog = cookieHelper.create()
        StringDecoder.decode("", "")
        return dialog
    }
}
