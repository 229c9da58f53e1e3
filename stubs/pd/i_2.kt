// Stands in for androidx.lifecycle's lifecycle-scope helper under its shrunk name (lifecycle-runtime, an AAR Maven
// can't put on the class path): d(owner) takes the owner's lifecycleScope, i(block) runs block in it while the owner
// is at least resumed.
package pd

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class i_2(private val scope: LifecycleCoroutineScope) {
    fun i(block: suspend CoroutineScope.() -> Unit): Job = scope.launchWhenResumed(block)

    companion object {
        @JvmStatic
        fun d(owner: LifecycleOwner): i_2 = i_2(owner.lifecycleScope)
    }
}
