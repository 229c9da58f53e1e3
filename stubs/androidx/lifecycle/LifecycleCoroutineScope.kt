// Stand-in for androidx.lifecycle's lifecycleScope and LifecycleCoroutineScope (AndroidX lifecycle-runtime-ktx):
// a coroutine scope on the main thread that lives as long as its owner's Lifecycle and is cancelled when the
// owner is destroyed; launchWhenCreated/Started/Resumed run their block once the lifecycle has reached that state.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume

private val scopes = java.util.WeakHashMap<Lifecycle, LifecycleCoroutineScope>()

val LifecycleOwner.lifecycleScope: LifecycleCoroutineScope
    get() = synchronized(scopes) { scopes.getOrPut(lifecycle) { LifecycleCoroutineScope(lifecycle) } }

class LifecycleCoroutineScope(val lifecycle: Lifecycle) : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    init {
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) cancel()
        })
    }

    fun launchWhenCreated(block: suspend CoroutineScope.() -> Unit): Job = launchWhen(Lifecycle.State.CREATED, block)

    fun launchWhenStarted(block: suspend CoroutineScope.() -> Unit): Job = launchWhen(Lifecycle.State.STARTED, block)

    fun launchWhenResumed(block: suspend CoroutineScope.() -> Unit): Job = launchWhen(Lifecycle.State.RESUMED, block)

    /** launchWhenResumed under its minified name. */
    fun i(block: suspend CoroutineScope.() -> Unit): Job = launchWhenResumed(block)

    private fun launchWhen(state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit): Job = launch {
        if (!lifecycle.currentState.isAtLeast(state)) {
            suspendCancellableCoroutine { cont ->
                val observer = object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        if (lifecycle.currentState.isAtLeast(state) && cont.isActive) {
                            lifecycle.removeObserver(this)
                            cont.resume(Unit)
                        }
                    }
                }
                lifecycle.addObserver(observer)
                cont.invokeOnCancellation { lifecycle.removeObserver(observer) }
            }
        }
        block()
    }
}
