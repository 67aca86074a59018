/*
 * Exercises the coroutine helpers one at a time under Robolectric: the three ways of adding
 * TouchActivity's two delayed numbers, the Handler factory and main dispatcher, the service
 * iterators, and saving and restoring thread context. Results and timings are read back from log
 * lines. Work posted to the main looper only runs once the test idles it.
 */
package com.pelvevan.apk_download

import android.os.Handler
import android.os.Looper
import android.os.Message
import app.coroutine.ServiceIterators
import app.coroutine.sum
import app.coroutine.sum2
import app.coroutine.sum3
import handler.createHandler
import handler.main
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.MainDispatcherFactory
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import threadcontext.restoreThreadContext
import threadcontext.updateThreadContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@RunWith(RobolectricTestRunner::class)
class CoroutinePiecesTest {
    /**
     * Message of the latest log line for tag, so each check reads what the call just before it
     * logged.
     */
    private fun logged(tag: String) = ShadowLog.getLogsForTag(tag).last().msg

    @Test
    fun sumsAddBothNumbersAndLogTheTimeTaken() {
        val activity = Robolectric.buildActivity(TouchActivity::class.java).get()
        assertEquals(30, runBlocking { activity.sum() })
        assertEquals("30", logged("jdoe-result"))
        // Both numbers wait 1000 ms, so at least 2000 ms means sum awaits them one after the
        // other. The 1000..1900 ranges below mean sum2 and sum3 wait on both at once, because 1900
        // stays under the 2000 ms a sequential run needs.
        assertTrue(logged("jdoe-timer").toLong() >= 2000)
        assertEquals(30, runBlocking { sum2(activity) })
        assertEquals("30", logged("jdoe-result-2"))
        assertTrue(logged("jdoe-timer-2").toLong() in 1000..1900)
        assertEquals(30, runBlocking { activity.sum3(this) })
        assertEquals("30", logged("tracer-result-3"))
        assertTrue(logged("tracer-timer-3").toLong() in 1000..1900)
    }

    /** Runs block off the main thread, then lets the main looper run what it dispatched. */
    private fun fromBackground(block: () -> Unit) {
        val thread = Thread(block)
        thread.start()
        thread.join()
        // Joining first ensures the post has happened; idling afterwards runs whatever the
        // background thread posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun handlersAreAsyncOnRequestAndMainRunsBlocksOnTheMainThread() {
        for (async in listOf(false, true)) {
            val handler: Handler = createHandler(Looper.getMainLooper(), async)
            val message = Message.obtain(handler) {}
            handler.sendMessage(message)
            // Messages sent through a Handler built with async true are flagged asynchronous; with
            // false they are not.
            assertEquals(async, message.isAsynchronous)
        }
        var ranOn: Thread? = null
        // Dispatching from another thread must still run the runnable on the main looper's thread.
        fromBackground { main!!.dispatch(EmptyCoroutineContext, Runnable { ranOn = Thread.currentThread() }) }
        assertSame(Looper.getMainLooper().thread, ranOn)
    }

    @OptIn(InternalCoroutinesApi::class)
    @Test
    fun serviceIteratorsGiveOneHandlerAndAMainDispatcherFactory() {
        val handlers = ServiceIterators.coroutineExceptionHandlers()
        assertTrue(handlers.next() is CoroutineExceptionHandler)
        // Each service iterator yields exactly one entry.
        assertFalse(handlers.hasNext())
        val factories = ServiceIterators.mainDispatcherFactories()
        val dispatcher = (factories.next() as MainDispatcherFactory).createDispatcher(emptyList())
        assertFalse(factories.hasNext())
        var ranOn: Thread? = null
        fromBackground { dispatcher.dispatch(EmptyCoroutineContext, Runnable { ranOn = Thread.currentThread() }) }
        assertSame(Looper.getMainLooper().thread, ranOn)
    }

    private class Name(val local: ThreadLocal<String?>, val value: String) : ThreadContextElement<String?> {
        /**
         * The key object is built per instance, so two Names have different keys and both survive
         * when contexts are added with +. A shared key would let the second replace the first.
         */
        override val key = object : CoroutineContext.Key<Name> {}
        /**
         * Returns the thread's current value as the state to restore later, then installs value.
         */
        override fun updateThreadContext(context: CoroutineContext): String? = local.get().also { local.set(value) }
        override fun restoreThreadContext(context: CoroutineContext, oldState: String?) = local.set(oldState)
    }

    @Test
    fun threadContextIsSetAndRestoredForNoneOneAndSeveralElements() {
        val first = ThreadLocal<String?>().apply { set("a") }
        val second = ThreadLocal<String?>().apply { set("b") }
        val none = EmptyCoroutineContext
        // An empty context, with null passed in, must update and restore without failing.
        none.restoreThreadContext(none.updateThreadContext(null))
        val one = Name(first, "x")
        val oneState = one.updateThreadContext(null)
        assertEquals("x", first.get())
        one.restoreThreadContext(oneState)
        assertEquals("a", first.get())
        assertEquals("b", second.get())
        // Two elements take the several-elements path, where each saved value must go back to its
        // own ThreadLocal.
        val both = Name(first, "x") + Name(second, "y")
        val state = both.updateThreadContext(null)
        assertEquals("x", first.get())
        assertEquals("y", second.get())
        both.restoreThreadContext(state)
        assertEquals("a", first.get())
        assertEquals("b", second.get())
    }
}
