package app.restore

import androidx.lifecycle.r_2

interface StateOwner : r_2 {
    fun getRegistry(): StateRegistry
}
