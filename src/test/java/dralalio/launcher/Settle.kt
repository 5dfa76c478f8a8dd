package dralalio.launcher

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/** Runs the main looper, with short pauses for background work, until done() or about two seconds pass. */
fun settle(done: () -> Boolean = { false }) {
    repeat(40) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(50)
    }
    shadowOf(Looper.getMainLooper()).idle()
}
