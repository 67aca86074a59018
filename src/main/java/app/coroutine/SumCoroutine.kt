package app.coroutine

import android.util.Log
import com.pelvevan.apk_download.TouchActivity

suspend fun TouchActivity.sum(): Int {
    // firstNumber and secondNumber run one after the other; the timer spans both.
    val startTime = System.currentTimeMillis()
    return firstNumber()
        .plus(secondNumber())
        .also {
            Log.d("jdoe-result", it.toString())
            Log.d("jdoe-timer", (System.currentTimeMillis() - startTime).toString())
        }
}
