/*
 * Shows one file's name, size text, path and modification time in a dialog, and passes its two
 * button taps on to callbacks that the caller supplies. onCreate picks the layout. onViewCreated
 * then fills the binding, formats the timestamp and wires both clicks, so onConfirm and onCancel
 * should be assigned before the user can tap.
 */
package app.clean

import android.os.Bundle
import android.view.View
import app.binding.FileDetailBinding
import app.cleaner.mainflow.BindingDialogFragment
import app.network.ViewClickBinder
import app.strings.StringTable
import com.ixratec.skyclean.R
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 文件详情弹窗
 */
class FileDetailDialog(
    var title: String?,
    var subtitle: String,
    var path: String,
    var lastModified: Long
) : BindingDialogFragment() {
    lateinit var fileBinding: FileDetailBinding
    /**
     * Both callbacks default to empty lambdas, so a tap made before the caller assigns one runs
     * nothing beyond d0.
     */
    var onConfirm: () -> Unit = {}
    var onCancel: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutRes = R.layout.dialog_file_detail
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws ClassCastException if the base class's binding is not a
        // FileDetailBinding. Each view is then set through a safe call, so a null view is skipped.
        fileBinding = binding as FileDetailBinding
        fileBinding.nameText?.text = title
        fileBinding.sizeText?.text = subtitle
        fileBinding.pathText?.text = path
        // 小于 10000000000 的时间戳按秒处理，转换为毫秒
        val millis = if (lastModified < 10000000000L) lastModified * 1000 else lastModified
        // A new SimpleDateFormat is built on every call, with the decoded pattern and the default
        // locale.
        fileBinding.modifyTimeText?.text = SimpleDateFormat(StringTable.StringDecoder.decode("", "")).format(Date(millis))
        setupDimView()
        // One listener serves both views. The when compares the clicked view by equality, and any
        // other view falls into the empty else branch.
        ViewClickBinder.setClickListeners(fileBinding.cancelText, fileBinding.deleteText) {
            when (it) {
                fileBinding.cancelText -> {
                    d0(false, false)
                    onConfirm()
                }

                fileBinding.deleteText -> {
                    d0(false, false)
                    onCancel()
                }

                else -> {

                }
            }
        }
    }
}
