package app.coroutine

import android.util.Log
import com.pelvevan.apk_download.TouchActivity

suspend fun TouchActivity.sum(): Int {
    // v and w run one after the other; the timer spans both.
    val startTime = System.currentTimeMillis()
    return v()
        .plus(w())
        .let {
            Log.d("jdoe-result", it.toString())
            Log.d("jdoe-timer", (System.currentTimeMillis() - startTime).toString())
        }
}
