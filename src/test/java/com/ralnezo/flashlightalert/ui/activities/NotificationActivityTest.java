/*
 * Fills the package manager with three launcher apps, opens the app picker and checks its list and
 * the stored choices. The list loads off the main thread, so open() and the icon wait alternate
 * short sleeps with idling the main looper until rows appear. Choices are read straight from the
 * picker's preferences file, keyed by package name. A selected app stores true and an unselected
 * one has its key removed. Reopening the screen checks that choices come back from storage, and
 * the second test checks the select-all switch.
 */
package com.ralnezo.flashlightalert.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.selectapps.AppSettings;
import app.selectapps.SelectedAppsStore;

import com.ralnezo.flashlightalert.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Read directly, without the store, so the tests see exactly which keys the screen wrote.
     */
    private final SharedPreferences selected = context.getSharedPreferences("com.backtracking.notification.app.selected", 0);

    @Before
    public void installApps() {
        // Cleared so the singletons bind to this test's application and carry nothing from the
        // previous test.
        SelectedAppsStore.instance = null;
        AppSettings.instance = null;
        // Each fake app answers this launcher query, which is how it comes to be listed.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // Mixed case checks the sort: the expected order alpha, Mango, Zebra needs
        // case-insensitive comparison, because plain string order puts Mango and Zebra before
        // alpha.
        for (String name : new String[]{"Zebra", "alpha", "Mango"}) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            // The package is the lowercased name, such as com.example.mango, which is also the key
            // checked in the preferences.
            info.activityInfo.packageName = "com.example." + name.toLowerCase();
            info.activityInfo.name = info.activityInfo.packageName + ".Main";
            info.activityInfo.applicationInfo = new ApplicationInfo();
            info.activityInfo.applicationInfo.packageName = info.activityInfo.packageName;
            // nonLocalizedLabel is what the label loads as, so rows show these names unchanged.
            info.nonLocalizedLabel = name;
            shadowOf(context.getPackageManager()).addResolveInfoForIntent(launcher, info);
        }
    }

    /** Starts the screen and lets the apps load off the main thread and the rows lay out. */
    private RecyclerView open(ActivityController<NotificationActivity> controller) throws InterruptedException {
        // setup() takes the activity through create, start and resume before the wait begins.
        RecyclerView list = controller.setup().get().findViewById(R.id.rv_notification_apps);
        // Stops once an adapter is set and at least one row is laid out, after at most 500 rounds,
        // about five seconds of real time; on timeout the list is returned anyway and the row
        // lookups fail.
        for (int i = 0; i < 500 && (list.getAdapter() == null || list.getChildCount() == 0); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return list;
    }

    private View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // Only rows currently laid out are searched, matched by their shown name.
            if (name.equals(((TextView) child.findViewById(R.id.app_name)).getText().toString())) {
                return child;
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void listsAppsByNameAndStoresEachChoice() throws InterruptedException {
        ActivityController<NotificationActivity> controller = Robolectric.buildActivity(NotificationActivity.class);
        RecyclerView list = open(controller);
        NotificationActivity activity = controller.get();
        assertEquals(View.GONE, activity.findViewById(R.id.progress_load_app).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.swSelectAll).getVisibility());

        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.app_name)).getText().toString());
        }
        // retainAll keeps the list order but drops any other launcher apps the environment
        // reports.
        names.retainAll(Arrays.asList("Zebra", "alpha", "Mango"));
        assertEquals(Arrays.asList("alpha", "Mango", "Zebra"), names);
        ImageView icon = row(list, "Mango").findViewById(R.id.app_icon);
        // Icons arrive after the rows, so this waits again, with the same 500-round limit.
        for (int i = 0; i < 500 && icon.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(icon.getDrawable());

        // A row click toggles the choice: the first stores true, the second removes the key rather
        // than storing false.
        row(list, "Mango").performClick();
        assertTrue(((CheckBox) row(list, "Mango").findViewById(R.id.app_checkbox)).isChecked());
        assertTrue(selected.getBoolean("com.example.mango", false));
        row(list, "Mango").performClick();
        assertFalse(selected.contains("com.example.mango"));
        ((CheckBox) row(list, "Zebra").findViewById(R.id.app_checkbox)).performClick();
        // Clicking the checkbox itself stores the choice as well.
        assertTrue(selected.getBoolean("com.example.zebra", false));
        // The first screen is destroyed before a second one is built.
        controller.pause().stop().destroy();

        RecyclerView reopened = open(Robolectric.buildActivity(NotificationActivity.class));
        // Zebra stays checked and Mango unchecked in the new screen, so the state comes from
        // storage and not from the old views.
        assertTrue(((CheckBox) row(reopened, "Zebra").findViewById(R.id.app_checkbox)).isChecked());
        assertFalse(((CheckBox) row(reopened, "Mango").findViewById(R.id.app_checkbox)).isChecked());
    }

    @Test
    public void selectAllChecksEveryRowAndStoresThem() throws InterruptedException {
        ActivityController<NotificationActivity> controller = Robolectric.buildActivity(NotificationActivity.class);
        RecyclerView list = open(controller);

        ((CompoundButton) controller.get().findViewById(R.id.swSelectAll)).performClick();
        // Idles so the work started by select-all reaches every row before they are checked.
        shadowOf(Looper.getMainLooper()).idle();

        // Every row must be checked and every package stored as true.
        for (String name : new String[]{"Zebra", "alpha", "Mango"}) {
            assertTrue(((CheckBox) row(list, name).findViewById(R.id.app_checkbox)).isChecked());
            assertTrue(selected.getBoolean("com.example." + name.toLowerCase(), false));
        }
        // The switch's own state is kept in APP_SETTINGS under select_all, apart from the picked
        // apps.
        assertTrue(context.getSharedPreferences("APP_SETTINGS", 0).getBoolean("select_all", false));
    }
}
