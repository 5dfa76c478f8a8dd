/*
 * Sends analytics events and reported non-fatal errors to the Android log: events at info level,
 * and errors at warning level with their stack trace.
 */
package app.launcher

import android.os.Bundle
import android.util.Log

/** Stand-in for an analytics service: events go to the log. */
class Analytics {
    fun logEvent(name: String, params: Bundle? = null) {
        Log.i("Analytics", if (params == null) name else "$name $params")
    }

    companion object {
        /**
         * Bit 2 of mask replaces params with null; marker is ignored.
         */
        @JvmStatic
        fun logEventWithDefaults(analytics: Analytics, name: String, params: Bundle?, mask: Int, marker: Any?) =
            analytics.logEvent(name, if (mask and 2 != 0) null else params)
    }
}

/** Reports an error that the app goes on after. */
fun Throwable.report() {
    Log.w("Launcher", this)
}
