/*
 * Creates AssetPackExtractionService through Robolectric so that its onCreate runs the component's
 * injection, then checks the injected fields. The Context field is the service itself. Services
 * injected by one component share the same values, while another component makes its own. The test
 * then takes the second dependency kept by the injected ZTTkwGYKbv value and expects one
 * cCsPFy2zsAePWyT5RnWdyinPON from every call.
 */
package com.google.android.play.core.assetpacks

import com.google.android.play.core.internal.xAwJy6pzJ1ptmPHpO
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AssetPackExtractionServiceTest {
    @Test
    fun createInjectsFieldsFromMemoizedGraph() {
        val service = Robolectric.buildService(AssetPackExtractionService::class.java).create().get()
        assertSame(service, service.BmZAvKDZzyKRzOi8GCn)
        assertNotNull(service.xOpMWJPkE3g7ad7Hs0ot0)
        assertNotNull(service.VvufA6gaT1ZInPspdYJGQyGva3CU)

        // A second component over a new module for the same service; the values it injects must
        // differ from those made in onCreate.
        val component = SbhnPACazwplm5pzqwABDbui4r(yuPiO2mUCYnCyTSSc(service))
        val a = AssetPackExtractionService()
        val b = AssetPackExtractionService()
        component.mrmNB15F79oeiqV8FtoMMOXdvKIas(a)
        component.mrmNB15F79oeiqV8FtoMMOXdvKIas(b)
        assertSame(a.xOpMWJPkE3g7ad7Hs0ot0, b.xOpMWJPkE3g7ad7Hs0ot0)
        assertSame(a.VvufA6gaT1ZInPspdYJGQyGva3CU, b.VvufA6gaT1ZInPspdYJGQyGva3CU)
        assertNotSame(service.xOpMWJPkE3g7ad7Hs0ot0, a.xOpMWJPkE3g7ad7Hs0ot0)

        // The first placeholder of the cycle, bound last, gives one value.
        val placeholder = a.xOpMWJPkE3g7ad7Hs0ot0.deps[1] as xAwJy6pzJ1ptmPHpO<*>
        assertTrue(placeholder.LRoF8Pzs5b3l6DO() is cCsPFy2zsAePWyT5RnWdyinPON)
        assertSame(placeholder.LRoF8Pzs5b3l6DO(), placeholder.LRoF8Pzs5b3l6DO())
    }
}
