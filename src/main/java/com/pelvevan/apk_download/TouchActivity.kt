package com.pelvevan.apk_download

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.delay

/** Holds the two slow computations that app.coroutine adds up. */
class TouchActivity : AppCompatActivity() {
    suspend fun firstNumber(): Int {
        delay(1000L)
        return 10
    }

    suspend fun secondNumber(): Int {
        delay(1000L)
        return 20
    }
}
