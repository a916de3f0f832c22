/*
 * Each call creates a new Handler bound to the main thread's looper.
 */
package app.drawable2

import android.os.Handler
import android.os.Looper

val MainHandlerFactory = { Handler(Looper.getMainLooper()) }
