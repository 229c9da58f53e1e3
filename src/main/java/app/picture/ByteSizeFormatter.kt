package app.picture

import java.util.Locale

// A size in bytes as the screens show it: the number with one decimal and its unit (B, KB, MB, GB, TB).
object ByteSizeFormatter {
    private val units = arrayOf("B", "KB", "MB", "GB", "TB")

    fun format(size: Long): String {
        var value = size.toDouble()
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return if (unit == 0) "$size${units[0]}" else String.format(Locale.US, "%.1f%s", value, units[unit])
    }
}
