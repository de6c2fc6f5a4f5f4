/*
 * Robolectric tests of the flash pattern dialog opened from Home. The stored on and off times
 * decide which pattern is checked, and choosing a pattern or moving a slider changes the timing
 * that FlashWorker reads. Cancel or Save then decides whether the times are stored. Before each
 * test a WorkManager is installed over a new database with synchronous executors so the preview
 * work can be read by state, and it is removed after the test.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkQuery;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkManagerImplExtKt;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import app.selectapps.AppSettings;

import com.google.android.material.slider.Slider;
import com.ralnezo.flashlightalert.R;
import com.ralnezo.flashlightalert.ui.activities.HomeActivity;
import com.ralnezo.flashlightalert.workers.FlashWorker;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlashPatternDialogTest {
    private SharedPreferences prefs;
    private HomeActivity home;

    @Before
    public void setUp() {
        // Reset so the settings singleton reads the times that open commits.
        AppSettings.instance = null;
        Context context = RuntimeEnvironment.getApplication();
        prefs = context.getSharedPreferences("APP_SETTINGS", 0);
        // A WorkManager without schedulers: the preview request stays enqueued until cancelled.
        Configuration configuration = new Configuration.Builder()
                .setExecutor(Runnable::run).setTaskExecutor(Runnable::run).build();
        // Runs the WorkManager's background tasks inline on the calling thread, through the
        // synchronous task executor built above.
        WorkManagerTaskExecutor executor = new WorkManagerTaskExecutor(configuration.getTaskExecutor());
        // The last argument asks for a test database, so each test starts with no work stored.
        WorkDatabase db = WorkDatabase.create(context, executor.getSerialTaskExecutor(), configuration.getClock(), true);
        // With the delegate set, WorkManager.getInstance returns this instance both to the app
        // code and to previews().
        WorkManagerImpl.setDelegate(WorkManagerImplExtKt.createWorkManager(context, configuration, executor, db,
                new Trackers(context, executor), new Processor(context, configuration, executor, db),
                WorkManagerImplExtKt.schedulers()));
    }

    @After
    public void tearDown() {
        // Cleared so this WorkManager does not carry over into later tests.
        WorkManagerImpl.setDelegate(null);
    }

    /**
     * Commits the times synchronously before Home is built, clicks the flash setting row, and
     * idles the looper so the dialog fragment is attached. It then returns the dialog, found by
     * its class-name tag.
     */
    private FlashPatternDialog open(int on, int off) {
        prefs.edit().putInt("flash_on_time", on).putInt("flash_off_time", off).commit();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rl_flash_setting).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (FlashPatternDialog) home.getSupportFragmentManager().findFragmentByTag(FlashPatternDialog.class.getName());
    }

    /**
     * Queries every state so that a cancelled preview is still listed.
     */
    private static List<WorkInfo> previews() throws Exception {
        return WorkManager.getInstance(RuntimeEnvironment.getApplication())
                .getWorkInfos(WorkQuery.fromStates(WorkInfo.State.values())).get();
    }

    /**
     * FlashWorker.flashTiming is static state shared with the dialog, so this reads the timing a
     * preview flashes with.
     */
    private static void assertTiming(long on, long off) {
        assertEquals(on, FlashWorker.flashTiming.getOnMillis());
        assertEquals(off, FlashWorker.flashTiming.getOffMillis());
    }

    @Test
    public void presetIsCheckedAndPreviewedAndCancelStoresNothing() throws Exception {
        FlashPatternDialog dialog = open(60, 400);
        View view = dialog.requireView();
        // 60 on and 400 off match the flashy preset, so that button is checked and the custom
        // sliders are hidden.
        assertEquals(R.id.pattern_flashy, ((RadioGroup) view.findViewById(R.id.rgFlashPattern)).getCheckedRadioButtonId());
        assertEquals(View.GONE, view.findViewById(R.id.sliderFlashOnTime).getVisibility());
        assertTiming(60, 400);
        // Opening the dialog enqueued exactly one preview request; with no schedulers it stays
        // ENQUEUED.
        assertEquals(1, previews().size());
        assertEquals(WorkInfo.State.ENQUEUED, previews().get(0).getState());

        // Choosing rapid changes the preview timing to 150/150 at once but stores nothing.
        view.findViewById(R.id.pattern_rapid).performClick();
        assertTiming(150, 150);
        view.findViewById(R.id.btnCancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(home.getSupportFragmentManager().findFragmentByTag(FlashPatternDialog.class.getName()));
        // Cancel keeps the stored 60/400 and cancels the preview request.
        assertEquals(60, prefs.getInt("flash_on_time", 0));
        assertEquals(400, prefs.getInt("flash_off_time", 0));
        assertEquals(WorkInfo.State.CANCELLED, previews().get(0).getState());
    }

    @Test
    public void customShowsSlidersWhichPreviewAndSave() {
        // 60/410 matches no preset, so custom is checked and both sliders are shown.
        FlashPatternDialog dialog = open(60, 410);
        View view = dialog.requireView();
        assertEquals(R.id.pattern_custom, ((RadioGroup) view.findViewById(R.id.rgFlashPattern)).getCheckedRadioButtonId());
        Slider on = view.findViewById(R.id.sliderFlashOnTime);
        assertEquals(View.VISIBLE, on.getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.sliderFlashOffTime).getVisibility());
        assertTiming(60, 410);

        // Moving the on slider updates its label and the preview timing at once; the off time
        // stays 410.
        on.setValue(500);
        assertEquals("500 ms", ((TextView) view.findViewById(R.id.tv_flash_on_time)).getText().toString());
        assertTiming(500, 410);
        view.findViewById(R.id.btnSave).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(500, prefs.getInt("flash_on_time", 0));
        assertEquals(410, prefs.getInt("flash_off_time", 0));
        // Home's pattern text is rebuilt from the saved on and off times.
        assertEquals("On 500 ms, Off 410 ms", ((TextView) home.findViewById(R.id.tv_flash_pattern)).getText().toString());
        assertNull(home.getSupportFragmentManager().findFragmentByTag(FlashPatternDialog.class.getName()));
    }
}
