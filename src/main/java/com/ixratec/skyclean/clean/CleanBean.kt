package com.ixratec.skyclean.clean

/** One junk category of the cleaner's estimate: its icon, name, size in MB and whether it is selected. */
class CleanBean(
    var cleanIcon: Int,
    var cleanName: String,
    var cleanRubbish: Float,
    var cleanSelect: Boolean
)
