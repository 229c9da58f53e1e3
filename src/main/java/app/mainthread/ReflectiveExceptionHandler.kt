/*
 * Acts as a coroutine exception handler that does work only on API 26 and 27. There it looks up a
 * public static no-argument method on Thread and caches the result. It then passes the exception
 * to the UncaughtExceptionHandler that method returns.
 */
package app.mainthread

import android.os.Build
import app.strings.StringTable
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import java.lang.reflect.Method
import java.lang.reflect.Modifier

internal class ReflectiveExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    // Holds itself until the reflective lookup has run, then the found method or null.
    @Volatile
    private var _preHandler: Any? = this

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if(Build.VERSION.SDK_INT in 26 until 28) {
            val cached = _preHandler
            // Uses the sentinel this to tell "not looked up yet" apart from a lookup that found
            // nothing, which caches null so it is not retried.
            val method = if (cached !== this) {
                cached as Method?
            } else {
                runCatching {
                    val m = Thread::class.java.getDeclaredMethod(StringTable.StringDecoder.decode("", ""))
                    val publicStatic = Modifier.isPublic(m.modifiers) && Modifier.isStatic(m.modifiers)
                    if (publicStatic) m else null
                }.getOrElse { null }.also { _preHandler = it }
            }
            (method?.invoke(null) as? Thread.UncaughtExceptionHandler)?.uncaughtException(Thread.currentThread(), exception)
        }
    }
}
