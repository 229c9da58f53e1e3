package com.ixratec.skyclean.clean

import java.io.Serializable

/** One group of the junk list: its name, the size of its files, whether it is selected as a whole, and its files. */
class ExpandableMode(
    var name: String = "",
    var groupSize: Long = 0L,
    var groupSelect: Boolean = false,
    var childData: ArrayList<ChildItem> = ArrayList()
) : Serializable {

    /** One file of a group. A locked file is shown but can be neither selected nor deleted. */
    class ChildItem : Serializable {
        var label: String = ""
        var name: String? = ""
        var size: Long = 0L
        var selected: Boolean = false
        var path: String = ""
        var time: Long = 0L
        var isSystemFile: Boolean = false
        @JvmField
        var locked: Boolean = false
    }
}
