/*
 * Sums the activity's two numbers, starting both lookups concurrently in the receiver scope, then
 * logs the total and elapsed milliseconds.
 */
package app.coroutine

import android.util.Log
import com.pelvevan.apk_download.TouchActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

suspend fun CoroutineScope.sum2(activity: TouchActivity): Int {
    val startTime = System.currentTimeMillis()
    val first = async { activity.firstNumber() }
    val second = async { activity.secondNumber() }
    // Both async calls have already started, so the timer covers their overlap.
    return first.await()
        .plus(second.await())
        .also {
            Log.d("jdoe-result-2", it.toString())
            Log.d("jdoe-timer-2", (System.currentTimeMillis() - startTime).toString())
        }
}
