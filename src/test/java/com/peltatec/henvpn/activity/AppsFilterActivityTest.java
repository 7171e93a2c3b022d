/*
 * Robolectric tests of the app filter screen. Before each test two fake packages are installed;
 * the test then opens the activity, measures and lays out its RecyclerView by hand so the rows
 * exist, and clicks toggles. Choices are saved when the screen is left, and the tests read them
 * back as Base64 JSON from the app_values preferences. Opening the activity again in the same test
 * shows that saved exclusions are restored.
 */
package com.peltatec.henvpn.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peltatec.henvpn.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.vpn.Base64Util;
import support.Wait;

@RunWith(RobolectricTestRunner.class)
public class AppsFilterActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void installApps() {
        install("org.mail", "Mail");
        install("org.camera", "Camera");
    }

    /**
     * Only the package name and a non-localized label are set; that label is the name the row
     * shows.
     */
    private void install(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    private static AppsFilterActivity open() {
        AppsFilterActivity activity = Robolectric.buildActivity(AppsFilterActivity.class).setup().get();
        // Rows are read only after this wait, which gives the list time to fill.
        Wait.seconds(1);
        return activity;
    }

    private static View row(AppsFilterActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.recycle_view_apps_filter_list);
        // Measuring and laying out at 480 by 800 makes the RecyclerView create its child views.
        // getChildAt matches the adapter position only because the list is never scrolled.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getChildAt(position);
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(R.id.tv_app_name)).getText().toString();
    }

    private static Switch toggle(View row) {
        return row.findViewById(R.id.switch_app_allowed);
    }

    private String savedFilter() {
        // Gives null when nothing has been saved, because decodeBase64 returns null for null.
        return new Base64Util().decodeBase64(context.getSharedPreferences("app_values", 0).getString("apps_filter_details", null));
    }

    @Test
    public void listsAppsByLabelAndBackSavesExclusionsForTheNextOpen() {
        AppsFilterActivity activity = open();
        // the app itself has no label: its entry shows the application class name, sorted last
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.recycle_view_apps_filter_list)).getAdapter().getItemCount());
        assertEquals("Camera", name(row(activity, 0)));
        assertEquals("Mail", name(row(activity, 1)));
        assertNotNull(((ImageView) row(activity, 0).findViewById(R.id.iv_app_icon)).getDrawable());
        // A checked toggle means the app is allowed, and every app starts out allowed.
        assertTrue(toggle(row(activity, 0)).isChecked());

        // Unchecking Mail excludes it; pressing back then saves the choice and finishes the
        // activity.
        toggle(row(activity, 1)).performClick();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Only excluded apps are saved, each as a name and package pair.
        assertEquals("[{\"name\":\"Mail\",\"app\":\"org.mail\"}]", savedFilter());

        AppsFilterActivity again = open();
        // Row 0 is Camera and row 1 is Mail, so the saved exclusion comes back as an unchecked
        // Mail toggle.
        assertTrue(toggle(row(again, 0)).isChecked());
        assertEquals(false, toggle(row(again, 1)).isChecked());
    }

    @Test
    public void allAppsSwitchExcludesEveryAppAndBackButtonSaves() {
        AppsFilterActivity activity = open();
        ((Switch) activity.findViewById(R.id.switch_apps_filter_all)).performClick();
        // One click of the all-apps switch has unchecked every row.
        assertEquals(false, toggle(row(activity, 0)).isChecked());
        assertEquals(false, toggle(row(activity, 1)).isChecked());

        activity.findViewById(R.id.ll_server_back).performClick();
        assertTrue(activity.isFinishing());
        // The expected order is Camera, Mail, then the app's own entry, which is labelled with its
        // lower-case class name.
        assertEquals("[{\"name\":\"Camera\",\"app\":\"org.camera\"},{\"name\":\"Mail\",\"app\":\"org.mail\"},"
                + "{\"name\":\"de.blinkt.openvpn.core.App\",\"app\":\"com.peltatec.henvpn\"}]", savedFilter());
    }

    @Test
    public void darkModeSettingPicksDarkColoursAndWhiteBackImage() {
        assertLook(open(), R.color.colorLightBackground, R.color.colorLightText, R.drawable.ic_go_back);
        // The dark setting is the string "true" in settings_data. commit writes it synchronously,
        // so the second open picks it up.
        context.getSharedPreferences("settings_data", 0).edit().putString("dark_mode", "true").commit();
        assertLook(open(), R.color.colorDarkBackground, R.color.colorDarkText, R.drawable.ic_go_back_white);
    }

    private void assertLook(AppsFilterActivity activity, int background, int text, int backImage) {
        View root = activity.findViewById(R.id.relativeLayoutAppFilters);
        // The root background must be a plain ColorDrawable for this cast to work.
        assertEquals(context.getColor(background), ((ColorDrawable) root.getBackground()).getColor());
        assertEquals(context.getColor(text), ((TextView) activity.findViewById(R.id.tv_servers_title)).getCurrentTextColor());
        ImageView back = activity.findViewById(R.id.iv_servers_go_back);
        // The shadow reports which resource the back image was created from, which tells the two
        // arrow images apart.
        assertEquals(backImage, shadowOf(back.getDrawable()).getCreatedFromResId());
    }
}
