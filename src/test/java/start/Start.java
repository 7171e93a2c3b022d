/*
 * Walks each chosen activity through the screens it opens. run() gathers the class names and
 * brackets all walks with the backend's start and stop. follow() builds each started activity and
 * advances time one second per round. printTexts() reads the view tree depth-first. A walk ends
 * after QUIET_SECONDS rounds in which no new activity was started, and the count starts again
 * whenever one is.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.DetailsBackend;
import support.Wait;

/**
 * The start command (README): runs the activities named in -Dstart.activity (comma-separated;
 * by default each launcher in turn) under Robolectric with the details backend stand-in running,
 * follows the screens they open while time passes on the paused main looper, and prints each screen
 * reached with its visible text, and any dialog shown. -Doffline=true starts with no network.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    /**
     * Each round that builds a screen sets quiet back to 0 before the loop adds one, so 15 rounds
     * pass after the last new screen, that screen's own round included.
     */
    private static final int QUIET_SECONDS = 15;

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Boolean.getBoolean is true only when the system property holds "true" (in any case);
        // clearing the active network info here means the ConnectivityManager reports no network
        // before any activity is built.
        if (Boolean.getBoolean("offline")) {
            shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        }
        List<String> names = new ArrayList<>();
        String given = System.getProperty("start.activity", "");
        // An empty property means every activity that MAIN/LAUNCHER resolves to in this package;
        // otherwise names are used as given, so a class that doesn't exist fails in Class.forName.
        if (given.isEmpty()) {
            Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
            for (ResolveInfo info : context.getPackageManager().queryIntentActivities(launcher, 0)) names.add(info.activityInfo.name);
        } else {
            for (String name : given.split(",")) names.add(name.trim());
        }
        DetailsBackend backend = new DetailsBackend();
        backend.start();
        // The finally stops the server even when a walk throws, freeing its port before the test
        // reports.
        try {
            for (String name : names) follow(new Intent().setClassName(context, name));
        } finally {
            backend.stop();
        }
    }

    /**
     * At the top of each round a non-null intent means a new screen to build; at the end the
     * intent is replaced by whatever the current activity started, or null when it started
     * nothing.
     */
    private static void follow(Intent intent) throws Exception {
        Activity activity = null;
        // Taking the latest dialog before the walk keeps a dialog left over from an earlier walk
        // from being printed again; later a dialog is printed once, when it first shows up as the
        // latest showing one.
        Dialog shownDialog = ShadowDialog.getLatestDialog();
        for (int quiet = 0; quiet < QUIET_SECONDS; quiet++) {
            if (intent != null) {
                // Only explicit intents can be followed: the class is loaded from the intent's
                // component name.
                Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(screen, intent).setup().get();
                quiet = 0;
            }
            // time passes: background work runs for real, the main looper by one second
            Thread.sleep(100);
            // One looper second runs the main-looper tasks that fall due, such as posts from the
            // screen or from the stub handlers, so their effects show before anything is printed.
            Wait.seconds(1);
            // Printing only in the round that built the screen gives each screen's texts once, as
            // they stand one second after setup.
            if (intent != null) {
                System.out.println("== screen " + activity.getClass().getName());
                printTexts(activity.getWindow().getDecorView());
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog != shownDialog && dialog.isShowing()) {
                shownDialog = dialog;
                System.out.println("== dialog");
                printTexts(dialog.getWindow().getDecorView());
            }
            // Reading the shadow consumes the started intent; when nothing was started, activity
            // stays the same and the next round only waits.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    /**
     * A view that isShown() rejects is skipped together with its whole subtree; TextViews with
     * empty text are left out and the rest are trimmed, in child order.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
