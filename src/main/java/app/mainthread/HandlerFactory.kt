package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import app.strings.StringTable

internal object HandlerFactory {
    @Volatile
    private var choreographer: Choreographer? = null

    private val mainDispatcher: DispatcherBase? = runCatching {
        HandlerDispatcher(createHandler(Looper.getMainLooper()), null, false)
    }.getOrNull()

    /**
     * Builds a [Handler] for [looper]: on API 28 and later through a reflective static factory,
     * before that through the hidden (Looper, Callback, boolean) constructor; a plain Handler when
     * the one looked up does not exist.
     */
    fun createHandler(looper: Looper): Handler {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val factory = try {
                Handler::class.java.getDeclaredMethod(StringTable.StringDecoder.decode("", ""), Looper::class.java)
            } catch (e: NoSuchMethodException) {
                return Handler(looper)
            }
            (factory
                .invoke(null, looper)
                ?: throw NullPointerException(StringTable.StringDecoder.decode("", ""))) as Handler
        } else {
            val ctor = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (e: NoSuchMethodException) {
                return Handler(looper)
            }
            ctor.newInstance(looper, null, true)
        }
    }

}
