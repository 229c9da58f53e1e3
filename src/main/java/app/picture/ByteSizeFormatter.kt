package app.picture

import java.util.Locale

/** Formats a byte count with its unit (B, KB, MB, GB, TB), two decimals from KB up. */
object ByteSizeFormatter {
    @JvmStatic
    val instance: ByteSizeFormatter
        get() = this

    private val units = arrayOf("B", "KB", "MB", "GB", "TB")

    @JvmStatic
    fun format(size: Long): String {
        var value = size.toDouble()
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return if (unit == 0) "$size${units[0]}" else String.format(Locale.US, "%.2f%s", value, units[unit])
    }
}
