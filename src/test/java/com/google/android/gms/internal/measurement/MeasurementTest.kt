/*
 * Runs under Robolectric so that Uri works off a device. It checks two lookups. The first builds a
 * phenotype Uri with the name percent-encoded, so a space becomes %20, and keeps it, so a repeat
 * call gives the same object. The second takes the registered FlagsConfig default and checks how
 * it answers method numbers 1 to 7 of yRj9ZH0EWGQN3tkI0bSbV.
 */
package com.google.android.gms.internal.measurement

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MeasurementTest {
    @Test
    fun phenotypeUriIsEncodedAndCached() {
        val uri = PhenotypeUris.getPhenotypeUri("a b")
        assertEquals("content://com.google.android.gms.phenotype/a%20b", uri.toString())
        assertSame(uri, PhenotypeUris.getPhenotypeUri("a b"))
    }

    @Test
    fun flagsConfigAnswersItsSevenRequests() {
        val d = W9r1HnEOvCqr.mrmNB15F79oeiqV8FtoMMOXdvKIas(FlagsConfig::class.java)
        fun ask(method: Int): Any? = d.yRj9ZH0EWGQN3tkI0bSbV(method, null, null)
        val fresh = ask(1)
        assertTrue(fresh is FlagsConfig)
        assertNotSame(d, fresh)
        assertTrue(ask(2) is FlagsConfig.Builder)
        assertSame(d, (ask(3) as W9r1HnEOvCqr.Info).defaultInstance)
        assertSame(d, ask(4))
        assertNotNull(ask(5))
        assertSame(ask(5), ask(5))
        assertEquals(1.toByte(), ask(6))
        assertNull(ask(7))
    }
}
