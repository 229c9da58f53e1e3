package app.model2

import android.widget.TextView

// Reads the text a view shows, for SensitiveViewDetector's field checks.
object ViewTextReader {
    @JvmStatic
    fun textOf(view: TextView): String = view.text?.toString() ?: ""
}
