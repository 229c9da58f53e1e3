/*
 * A Serializable holder for a label with progress and total counts, defaulting to an empty label
 * and zero counts.
 */
package app.widget

import java.io.Serializable

data class WidgetState(
    var label: String = "",
    var progress: Int = 0,
    var total: Int = 0
) : Serializable
