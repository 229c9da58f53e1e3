/*
 * Holds component state between saves and restores: providers registered by key supply Bundles at
 * save time, and restoredState keeps the incoming Bundle until each key is consumed. The restored
 * and restoreCalled flags are set by StateController and checked there and here to enforce the
 * call order.
 */
package app.restore

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.lifecycle.h_2
import androidx.savedstate.Recreator
import app.strings.StringTable

/**
 * 保存与恢复组件状态的注册表：按 key 登记 BundleProvider，并提供已恢复状态的读取。
 * */
@SuppressLint("RestrictedApi")
class StateRegistry {

    companion object {
        @JvmField
        val SAVED_STATE_KEY: String = StringTable.decode("", "")
    }

    interface OnRecreateListener {
        fun onRecreate(owner: StateOwner)
    }

    /**
     * 这个接口就是负责提供需要保存的 Bundle 对象
     * */
    interface BundleProvider {
        fun saveState(): Bundle
    }

    val providers = n.b_2<String, BundleProvider>()
    /**
     * Set true by StateController.performAttach; performRestore requires it.
     */
    var restored = false
    var restoredState: Bundle? = null
    var recreatorProvider: Recreator.a_2? = null

    var restoreCalled = false
    var canRegister = true

    /**
     * Each key can be taken once: the entry is removed after reading, so a second call with the
     * same key returns null, as does any call when nothing was restored. It throws
     * IllegalStateException if performRestore has not run yet.
     */
    fun consumeRestoredState(key: String): Bundle? {
        check(restoreCalled) { StringTable.decode("", "") }

        val temp = restoredState ; if (temp != null) {
            val entry = temp.getBundle(key)
            // 在此前确保 restoredState 存在值才可以 remove
            restoredState?.remove(key)
            // 已全部取出时释放 restoredState
            if (restoredState?.isEmpty() != false) {
                restoredState = null
            }
            return entry
        }
        return null
    }

    fun registerProvider(key: String, provider: BundleProvider) {
        // require throws IllegalArgumentException when f returns a non-null value for this key.
        require(providers.f(key, provider) == null) {
            StringTable.decode("", "")
        }
    }

    fun registerRecreator() {
        check(canRegister) { StringTable.decode("", "") }

        // The Recreator.a_2 instance is created on the first call only and reused afterwards.
        recreatorProvider = recreatorProvider ?: Recreator.a_2(this)

        // make sure the recreator will be able to instantiate the class,
        // otherwise throw IllegalArgumentException immediately
        try {
            h_2.a_2::class.java.getDeclaredConstructor()
        } catch (e: NoSuchMethodException) {
            throw IllegalArgumentException(
                StringTable.decode("", "") + h_2.a_2::class.java.simpleName +
                        StringTable.decode("", ""), e
            )
        }
        recreatorProvider.let {
            it?.a?.add(h_2.a_2::class.java.name)
        }
    }

}
