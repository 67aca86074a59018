/*
 * Defines a suspending TouchActivity extension that runs firstNumber and secondNumber as lazy
 * async jobs in the caller's scope and returns their sum.
 */
package app.coroutine

import android.util.Log
import com.pelvevan.apk_download.TouchActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async

// Starts both lazy computations, logs their sum and then the elapsed time
suspend fun TouchActivity.sum3(scope: CoroutineScope) : Int{
    val start = System.currentTimeMillis()
    val result1Async = scope.async(start = CoroutineStart.LAZY) {
        firstNumber()
    }
    val result2Async =scope.async(start = CoroutineStart.LAZY) {
        secondNumber()
    }

    // Starting both jobs before the first await lets them overlap, because a lazy job that is only
    // awaited starts at that await and would run after the other.
    result1Async.start()
    result2Async.start()

    val result = result1Async.await() + result2Async.await()
    Log.d("tracer-result-" + 3, result.toString())
    Log.d("tracer-timer-" + 3, (System.currentTimeMillis() - start).toString())
    return result
}
