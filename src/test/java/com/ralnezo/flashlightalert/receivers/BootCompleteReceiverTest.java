/*
 * Robolectric tests that call the boot receiver directly and read the captured log under the
 * app_name tag. A boot intent logs one message; another action logs nothing.
 */
package com.ralnezo.flashlightalert.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.ralnezo.flashlightalert.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BootCompleteReceiverTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void logsBootCompleted() {
        // onReceive is called directly, so no broadcast registration takes part.
        new BootCompleteReceiver().onReceive(context, new Intent(Intent.ACTION_BOOT_COMPLETED));

        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(context.getString(R.string.app_name));
        assertEquals(1, logs.size());
        assertEquals("Boot completed", logs.get(0).msg);
    }

    @Test
    public void otherActionLogsNothing() {
        // Screen-on is an action other than boot completed, so the receiver must log nothing for
        // it.
        new BootCompleteReceiver().onReceive(context, new Intent(Intent.ACTION_SCREEN_ON));

        assertTrue(ShadowLog.getLogsForTag(context.getString(R.string.app_name)).isEmpty());
    }
}
