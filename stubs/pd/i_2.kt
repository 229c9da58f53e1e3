// Stand-in for AndroidX lifecycle-runtime-ktx's lifecycleScope (minified name): a coroutine scope on the main thread
// bound to a LifecycleOwner, cancelled when the owner is destroyed.
package pd

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

object i_2 {
    /** The owner's lifecycle scope. */
    @JvmStatic
    fun d(owner: LifecycleOwner): Scope = Scope(owner.lifecycle)

    class Scope(lifecycle: Lifecycle) : CoroutineScope {
        override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

        init {
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                cancel()
            } else {
                lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) cancel()
                })
            }
        }

        /** Launches block in this scope. */
        fun i(block: suspend CoroutineScope.() -> Unit): Job = launch(block = block)
    }
}
