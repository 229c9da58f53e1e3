/*
 * Supplies the main coroutine dispatcher to the kotlinx.coroutines factory lookup. It fails when
 * no main Looper exists; otherwise it wraps a Handler from HandlerFactory in a non-immediate
 * HandlerDispatcher.
 */
package app.mainthread

import android.os.Looper
import app.strings.StringTable
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.internal.MainDispatcherFactory

@OptIn(InternalCoroutinesApi::class)
internal class MainLooperDispatcherFactory : MainDispatcherFactory {
    /**
     * Picks the factory with the highest value, so this one wins over lower-priority factories.
     */
    override val loadPriority: Int
        get() = Int.MAX_VALUE / 2

    override fun createDispatcher(allFactories: List<MainDispatcherFactory>): MainCoroutineDispatcher {
        val looper = Looper.getMainLooper() ?: throw IllegalStateException(StringTable.StringDecoder.decode("", ""))
        return HandlerDispatcher(HandlerFactory.createHandler(looper), null, false)
    }

    override fun hintOnError(): String? = StringTable.StringDecoder.decode("", "")
}
