package threadcontext

import kotlin.coroutines.CoroutineContext

/** A marker state, named for reading. */
internal class Symbol(private val name: String) {
    override fun toString(): String = "<$name>"
}

/** The saved [values] of [context]'s thread context elements, with [index] the next one. */
internal class ThreadState(val context: CoroutineContext, n: Int) {
    val values = arrayOfNulls<Any?>(n)
    var index = 0
}
