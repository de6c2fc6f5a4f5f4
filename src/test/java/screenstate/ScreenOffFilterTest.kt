/*
 * Checks that ScreenOffFilter forwards a Unit downstream for a screen-off intent and drops
 * screen-on and user-present intents.
 */
package screenstate

import android.content.Intent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScreenOffFilterTest {

    @Test
    fun passesScreenOffAndDropsOtherActions() {
        val received = mutableListOf<Unit>()
        val filter = ScreenOffFilter(FlowCollector { received.add(it) })
        runBlocking {
            filter.emit(Intent(Intent.ACTION_SCREEN_ON))
            filter.emit(Intent(Intent.ACTION_USER_PRESENT))
            // Checked inside the block, so a forward caused by either earlier intent fails before
            // the screen-off intent is emitted.
            assertEquals(0, received.size)
            filter.emit(Intent(Intent.ACTION_SCREEN_OFF))
        }
        assertEquals(1, received.size)
    }
}
