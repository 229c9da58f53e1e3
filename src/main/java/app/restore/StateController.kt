/*
 * Drives a StateRegistry through a fixed order tied to the owner's lifecycle: attach while the
 * lifecycle is still INITIALIZED, restore before it reaches STARTED, then save into an outgoing
 * Bundle. All saved data lives in one nested Bundle under StateRegistry.SAVED_STATE_KEY. That
 * Bundle combines state that was restored but never consumed with fresh output from each
 * registered provider.
 */
package app.restore

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.savedstate.Recreator
import app.strings.StringTable

class StateController(
    val owner: StateOwner
) {

    val registry: StateRegistry = StateRegistry()
    var attached = false

    companion object {
        fun create(owner: StateOwner): StateController {
            return StateController(owner)
        }
    }

    /**
     * A second call fails, because the registry's restored flag is already true and the lifecycle
     * has usually moved past INITIALIZED.
     */
    fun performAttach() {
        val lifecycle = owner.lifecycle
        check(lifecycle.currentState == Lifecycle.State.INITIALIZED) { StringTable.decode("", "") }
        lifecycle.addObserver(Recreator(owner))
        registry.let {
            check(!it.restored) { StringTable.decode("", "") }
            lifecycle.addObserver(BundleObserver(it))
            it.restored = true
        }
        attached = true
    }

    /**
     * 从传入的 bundle 中取出已保存的状态交给 registry
     * */
    fun performRestore(bundle: Bundle?) {
        // Attaching lazily lets performRestore run without a prior performAttach, as long as the
        // lifecycle is still INITIALIZED; calling restore twice fails on the restoreCalled check.
        if (!attached) {
            performAttach()
        }
        val lifecycle = owner.lifecycle
        check(!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            StringTable.decode("", "") + lifecycle.currentState
        }
        registry.let {
            check(it.restored) { StringTable.decode("", "") }
            check(!it.restoreCalled) { StringTable.decode("", "") }
            // 在上次 Activity 销毁数据的时候 , 我们可以获取到这里的 bundle
            it.restoredState = bundle?.getBundle(StateRegistry.SAVED_STATE_KEY);
            it.restoreCalled = true
        }
    }

    /**
     * 将尚未取出的 restoredState 与 registry.providers 提供的数据写入 bundle
     * */
    fun performSave(bundle: Bundle) {
        registry.let { reg ->
            val bundlableState = Bundle()
            reg.restoredState?.let {
                bundlableState.putAll(it)
            }
            val mIt = reg.providers.d()
            while (mIt.hasNext()) {
                val entry = mIt.next()
                // Entries written here come after putAll, so a provider's bundle replaces any
                // unconsumed restored entry with the same key; leftover keys a and b plus a
                // provider for b yield a and the new b.
                bundlableState.putBundle(entry.key, entry.value.saveState())
            }
            if (!bundlableState.isEmpty) {
                bundle.putBundle(StateRegistry.SAVED_STATE_KEY, bundlableState)
            }
        }
    }

}
