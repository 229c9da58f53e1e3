/*
 * A callback that sets the activity's skyTitle to a decoded prefix followed by the size formatted
 * by ByteSizeFormatter. It leaves the title unchanged when the activity's resultType equals one
 * decoded value or when the size is 0.
 */
package app.clean

import com.ixratec.skyclean.clean.ResultActivity
import app.picture.ByteSizeFormatter
import app.text.StringTable.StringDecoder

class ResultTotalUpdater(val activity: ResultActivity) : (Long?) -> Unit {
    override fun invoke(size: Long?) {
        val resultType = activity.resultType
        if (resultType == StringDecoder.decode("", "") || size != null && size == 0L) {
            return
        }
        activity.binding.skyTitle.text =
            "${StringDecoder.decode("", "")}${"${ByteSizeFormatter.instance.format(
                size!!
            )}"}"

    }
}
