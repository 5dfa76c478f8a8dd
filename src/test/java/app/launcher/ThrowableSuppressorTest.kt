/*
 * Checks that ThrowableSuppressor attaches the second throwable to the first one's suppressed list
 * exactly once, and that createInstance gives a DefaultInstance.
 */
package app.launcher

import org.junit.Assert.*
import org.junit.Test

class ThrowableSuppressorTest {
    @Test
    fun addsSuppressedAndMakesDefaultInstance() {
        val cause = RuntimeException("cause")
        val extra = IllegalStateException("extra")
        ThrowableSuppressor().addSuppressed(cause, extra)
        assertEquals(listOf(extra), cause.suppressed.toList())
        assertTrue(ThrowableSuppressor().createInstance() is DefaultInstance)
    }
}
