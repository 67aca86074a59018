/*
 * Builds a Handler that posts asynchronous messages, using the static createAsync factory on
 * Android P and later, a hidden three-argument constructor earlier, or a plain Handler as
 * fallback; the main-looper one becomes a coroutine dispatcher.
 */
package handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import java.lang.reflect.Constructor
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

/** Creates a [Handler] on [looper], an asynchronous one if [async] is set. */
internal fun createHandler(looper: Looper, async: Boolean): Handler {
    if (!async) return Handler(looper)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
        // createAsync is static, so invoke takes null as its receiver.
        return method.invoke(null, looper) as Handler
    }
    val constructor: Constructor<Handler> = try {
        Handler::class.java.getDeclaredConstructor(
            Looper::class.java,
            Handler.Callback::class.java,
            Boolean::class.java
        )
    } catch (e: NoSuchMethodException) {
        // Hidden constructor absent. Fall back to a plain Handler.
        return Handler(looper)
    }
    return constructor.newInstance(looper, null, true)
}

/**
 * Stays null if any reflective call throws, because runCatching swallows the failure.
 */
internal val main: HandlerDispatcher? = runCatching {
    createHandler(Looper.getMainLooper(), true).asCoroutineDispatcher("Main")
}.getOrNull()
