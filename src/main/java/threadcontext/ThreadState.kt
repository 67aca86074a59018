package threadcontext

import kotlin.coroutines.CoroutineContext

/** A marker state, named for reading. */
internal class n(private val name: String) {
    override fun toString(): String = "<$name>"
}

/** The saved values [a] of [c]'s thread context elements, with [b] the next index. */
internal class r(val c: CoroutineContext, n: Int) {
    val a = arrayOfNulls<Any?>(n)
    var b = 0
}
