package com.ralnezo.flashlightalert;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The start command (README): launches the manifest's launcher activity in Robolectric, follows the
 * activities it hands over to, prints the activity that shows and the texts on its screen, and
 * writes a PNG of the screen (system property screen.png, default target/screen.png).
 * Not named *Test, so the normal test run skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Limiting the query to the app's own package keeps other apps' launcher activities out of
        // the result.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        if (found.isEmpty()) {
            throw new AssertionError("No MAIN/LAUNCHER activity in the manifest");
        }
        // If several activities match, only the first one is launched.
        Intent intent = new Intent(launcher).setClassName(app, found.get(0).activityInfo.name);
        Activity activity = launch(intent);
        // An activity that finishes at once and starts another hands the screen over to it.
        Intent next;
        // The loop ends at the first activity that stays, or that starts nothing.
        while (activity.isFinishing() && (next = shadowOf(activity).getNextStartedActivity()) != null) {
            System.out.println("Started " + activity.getClass().getName() + ", which opened " + next.getComponent().getClassName());
            activity = launch(next);
        }
        System.out.println("Activity shown: " + activity.getClass().getName());
        View decor = activity.getWindow().getDecorView();
        printTexts(decor);
        // The decor size comes from the layout done by visible(), so the bitmap matches the
        // screen.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("screen.png", "target/screen.png"));
        // getAbsoluteFile() gives a bare file name a parent folder; without it getParentFile()
        // returns null.
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on it.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to " + png.getAbsolutePath() + " (" + bitmap.getWidth() + "x" + bitmap.getHeight() + ")");
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // The intent needs an explicit component; an implicit one has no class to load here.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).create();
        // One that finishes in onCreate is never shown (its splash would be kept on screen for good).
        return controller.get().isFinishing() ? controller.get() : controller.start().postCreate(null).resume().visible().get();
    }

    private static void printTexts(View view) {
        // A view that is not visible is skipped along with its whole subtree, whether it is gone
        // or invisible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are not printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            CharSequence text = ((TextView) view).getText();
            System.out.println("  " + view.getClass().getSimpleName() + ": " + text);
            if (text instanceof Spanned) {
                // Each link is printed with the piece of text it covers.
                for (URLSpan link : ((Spanned) text).getSpans(0, text.length(), URLSpan.class)) {
                    Spanned spanned = (Spanned) text;
                    System.out.println("    link \"" + text.subSequence(spanned.getSpanStart(link), spanned.getSpanEnd(link)) + "\" -> " + link.getURL());
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
