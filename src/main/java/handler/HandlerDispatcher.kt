package handler

import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/** A main dispatcher that runs its blocks on a [Handler]. */
abstract class c : MainCoroutineDispatcher()

/**
 * Dispatches to [handler]; with [invokeImmediately], a block already on the handler's thread runs
 * at once.
 */
class b(private val handler: Handler, private val name: String?, private val invokeImmediately: Boolean) : c() {
    override val immediate: c
        get() = if (invokeImmediately) this else b(handler, name, true)

    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        !invokeImmediately || Looper.myLooper() != handler.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }

    override fun toString(): String = name ?: handler.toString()
}
