package app.dialog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A background task: onPreExecute and onPostExecute run on the main thread, doInBackground off it.
 */
interface ApkLoader {
    fun onPreExecute()

    suspend fun doInBackground(): Any?

    fun onPostExecute(result: Any?)

    fun execute() {
        CoroutineScope(Dispatchers.Main).launch {
            onPreExecute()
            val result = withContext(Dispatchers.IO) { doInBackground() }
            onPostExecute(result)
        }
    }
}
