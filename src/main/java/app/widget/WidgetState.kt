package app.widget

import java.io.Serializable

data class WidgetState(
    var label: String = "",
    val progress: Int = 0,
    val total: Int = 0
) : Serializable
