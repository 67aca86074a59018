package threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

internal val ZERO_MARKER = Symbol("ZERO")

/**
 * Updates the [ThreadContextElement]s of this context.
 * It accepts [oldState], which represents either the number of
 * [ThreadContextElement] in a current context
 * or a context element of type [ThreadContextElement].
 *
 * If [oldState] is null, then the [ThreadContextElement]s are counted in [this].
 * Returns the state to be passed to [restoreThreadContext].
 */
@Suppress("UNCHECKED_CAST")
internal fun CoroutineContext.updateThreadContext(oldState: Any?): Any? {
    val state = oldState ?: countThreadElements()
    return when {
        // With no thread context elements, return a marker so restoreThreadContext returns early
        // without folding.
        state == 0 -> ZERO_MARKER
        // An Int state is a count of two or more; UPDATE_FOLD stores each element's old value in
        // fold order.
        state is Int -> fold(ThreadState(this, state), UPDATE_FOLD)
        else -> (state as ThreadContextElement<Any?>).updateThreadContext(this)
    }
}

@Suppress("UNCHECKED_CAST")
internal fun CoroutineContext.countThreadElements(): Any =
    fold(0, COUNT_FOLD)!!

/** Restores the thread context from the [oldState] returned by [updateThreadContext]. */
@Suppress("UNCHECKED_CAST")
internal fun CoroutineContext.restoreThreadContext(oldState: Any?) {
    if (oldState === ZERO_MARKER) return
    if (oldState is ThreadState) {
        // Reset the index so RESTORE_FOLD reads old values in the same order UPDATE_FOLD wrote
        // them.
        oldState.index = 0
        fold(oldState, RESTORE_FOLD)
    } else {
        // Exactly one element here: oldState is its own saved value, so find it again.
        val element = fold(null, ELEMENT_FOLD) as ThreadContextElement<Any?>
        element.restoreThreadContext(this, oldState)
    }
}

// Yields 0 for no elements, the element itself for a single one, and the count for more.
private val COUNT_FOLD: (Any?, CoroutineContext.Element) -> Any? = { count, element ->
    if (element is ThreadContextElement<*>) {
        ((count as? Int) ?: 1).let { if (it == 0) element else it + 1 }
    } else count
}

private val ELEMENT_FOLD: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? =
    { cur, next -> cur ?: next as? ThreadContextElement<*> }

@Suppress("UNCHECKED_CAST")
private val UPDATE_FOLD = { state: ThreadState, element: CoroutineContext.Element ->
    if (element is ThreadContextElement<*>) {
        val oldValue = (element as ThreadContextElement<Any?>).updateThreadContext(state.context)
        // The index advances once per element, so the array needs room for the full count.
        state.values[state.index++] = oldValue
    }
    state
}

@Suppress("UNCHECKED_CAST")
private val RESTORE_FOLD = { state: ThreadState, element: CoroutineContext.Element ->
    if (element is ThreadContextElement<*>) {
        val oldValue = state.values[state.index++]
        (element as ThreadContextElement<Any?>).restoreThreadContext(state.context, oldValue)
    }
    state
}
