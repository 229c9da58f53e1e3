package app.restore

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

// Lets the registry take new recreation entries only while its owner is started.
class BundleObserver(private val registry: StateRegistry) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) registry.canRegister = true
        else if (event == Lifecycle.Event.ON_STOP) registry.canRegister = false
    }
}
