/*
 * Lifecycle owner that also exposes the StateRegistry holding its state.
 */
package app.restore

import androidx.lifecycle.LifecycleOwner

interface StateOwner : LifecycleOwner {
    fun getRegistry(): StateRegistry
}
