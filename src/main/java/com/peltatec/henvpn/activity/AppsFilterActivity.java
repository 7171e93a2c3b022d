/*
 * Shows the installed apps so the user can switch each one on or off, and stores the apps that are
 * switched off. onCreate reads saved choices from the "app_values" preferences as a Base64 string
 * holding a JSON array, applies the dark or light colors, and then schedules the package scan. The
 * scan builds installedApps and marks the saved apps as not allowed before it creates the adapter.
 * That single list is shared by the adapter, the "all apps" switch and saveFilterDetails, which
 * writes the not-allowed entries back when the user leaves with the back key or the back button.
 */
package com.peltatec.henvpn.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.vpn.Base64Util;
import app.vpn.filter.AppFilterItem;
import app.vpn.filter.AppsFilterAdapter;

import com.peltatec.henvpn.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import de.blinkt.openvpn.core.ProfileManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppsFilterActivity extends Activity {
    String stateOne = "NULL", stateTwo = "NULL";
    ProfileManager profileManager;
    String darkModeSetting = "false";
    private RecyclerView appsRecyclerView;
    /**
     * Filled only by the delayed runnable in onCreate. The adapter receives this same list object,
     * so any allowed flag changed through it is what saveFilterDetails later writes.
     */
    public ArrayList<AppFilterItem> installedApps;

    private AppsFilterAdapter appsAdapter;
    /**
     * Stays null when nothing decodes to a valid JSON array.
     */
    private JSONArray savedFilters;
    private String filterJson;
    private FirebaseAnalytics analytics;
    Switch allAppsSwitch;

    private Handler handler = new Handler();

    private void setupAdapter() {
        appsAdapter = new AppsFilterAdapter(installedApps, AppsFilterActivity.this);
        appsRecyclerView.setAdapter(appsAdapter);
    }

    /**
     * Loads every installed package, with its label, package name and icon. Packages whose label
     * is null or contains "com." are skipped: a label of "com.example.tool" is dropped, while
     * "Maps" is kept. Every item starts allowed. The list is sorted with String.compareTo, which
     * is case-sensitive, so "Zoom" sorts before "alarm".
     */
    private ArrayList<AppFilterItem> getInstalledApps(boolean getSysPackages) {
        ArrayList<AppFilterItem> res = new ArrayList<AppFilterItem>();
        List<PackageInfo> packs = getPackageManager().getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES | PackageManager.GET_SHARED_LIBRARY_FILES | PackageManager.GET_META_DATA);
        for (int i = 0; i < packs.size(); i++) {
            PackageInfo p = packs.get(i);
            CharSequence appname = p.applicationInfo.loadLabel(getPackageManager());
            if (appname == null || appname.toString().contains("com.")) continue;
            AppFilterItem newInfo = new AppFilterItem();
            newInfo.appName = appname.toString();
            newInfo.packageName = p.packageName;
            newInfo.icon = p.applicationInfo.loadIcon(getPackageManager());
            newInfo.allowed = true;
            res.add(newInfo);
        }
        Collections.sort(res, new Comparator<AppFilterItem>() {
            @Override
            public int compare(AppFilterItem lhs, AppFilterItem rhs) {
                return lhs.appName.compareTo(rhs.appName);
            }
        });
        return res;
    }

    private ArrayList<AppFilterItem> getFilterableApps() {
        return getInstalledApps(false);
    }

    /**
     * Calls ApplicationInfo's isPrivilegedApp through reflection. Any exception, including the
     * method being absent, gives false.
     */
    public static boolean isPrivilegedApp(ApplicationInfo ai) {
        // checks whether declared as privileged
        try {
            Method appInfoMethod = ApplicationInfo.class.getDeclaredMethod("isPrivilegedApp");
            return (Boolean) appInfoMethod.invoke(ai);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Builds the JSON array by hand from the items whose allowed flag is false, in list order, and
     * stores it Base64-encoded under "apps_filter_details". With two such apps the result is
     * [{"name":"A","app":"a.pkg"},{"name":"B","app":"b.pkg"}], and with none it is "[]".
     * JSONObject.quote escapes quotes inside names. A failure while writing is ignored, so the
     * stored value keeps whatever it held before.
     */
    private void saveFilterDetails() {
        filterJson = "[";
        int allowedCount = 0;
        for (AppFilterItem afi : installedApps) {
            if (afi.allowed) continue;
            String curJson = "{\"name\":" + JSONObject.quote(afi.appName) + ",\"app\":" + JSONObject.quote(afi.packageName) + "}";
            // allowedCount counts the entries already written, so a comma goes before every entry
            // except the first.
            if (allowedCount != 0) {
                filterJson += ",";
            }
            filterJson += curJson;
            allowedCount++;
        }
        filterJson += "]";

        Base64Util base64 = new Base64Util();

        try {
            SharedPreferences settingsData = getSharedPreferences("app_values", Context.MODE_PRIVATE);
            SharedPreferences.Editor settingsData_edit = settingsData.edit();
            settingsData_edit.putString("apps_filter_details", base64.encodeBase64(filterJson));
            settingsData_edit.apply();
        } catch (Exception ex) {
        }
    }

    /**
     * Check if given package has the same signature as the platform.
     */
    public boolean isPlatformSigned(PackageManager pm, String targetPackage) {
        try {
            PackageInfo pkgInfo = pm.getPackageInfo(targetPackage, PackageManager.GET_SIGNATURES);
            PackageInfo sys = pm.getPackageInfo("android", PackageManager.GET_SIGNATURES);
            if (pkgInfo != null && pkgInfo.signatures != null && sys.signatures[0].equals(pkgInfo.signatures[0])) {
                return true;
            } else {
                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onBackPressed()
    {
        // Saving must happen before finish, or the choices made on this screen are not stored.
        saveFilterDetails();
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apps_filter);

        analytics = FirebaseAnalytics.getInstance(this);

        profileManager = ProfileManager.getInstance(this);
        allAppsSwitch = findViewById(R.id.switch_apps_filter_all);

        ProgressBar progressBar = findViewById(R.id.loadProgress);

        final Base64Util b64 = new Base64Util();

        SharedPreferences appData = getSharedPreferences("app_values", Context.MODE_PRIVATE);
        b64.decodeBase64(appData.getString("app_details", "SAFE_PARCELABLE_NULL_STRING"));

        Typeface roboto_medium = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Medium.ttf");
        TextView titleText = findViewById(R.id.tv_servers_title);
        titleText.setTypeface(roboto_medium);

        LinearLayout backBtn = findViewById(R.id.ll_server_back);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveFilterDetails();
                finish();
            }
        });

        RelativeLayout relativeLayout = findViewById(R.id.relativeLayoutAppFilters);
        ImageView backBtnImage = findViewById(R.id.iv_servers_go_back);

        SharedPreferences settingsData = getSharedPreferences("settings_data", Context.MODE_PRIVATE);
        darkModeSetting = settingsData.getString("dark_mode", "false");

        if(darkModeSetting.equals("true")) {
            relativeLayout.setBackgroundColor(getResources().getColor(R.color.colorDarkBackground));
            titleText.setTextColor(getResources().getColor(R.color.colorDarkText));
            backBtnImage.setImageResource(R.drawable.ic_go_back_white);
        } else {
            relativeLayout.setBackgroundColor(getResources().getColor(R.color.colorLightBackground));
            titleText.setTextColor(getResources().getColor(R.color.colorLightText));
            backBtnImage.setImageResource(R.drawable.ic_go_back);
        }

        // The switch starts on because every item starts allowed. Toggling it sets every item to
        // the switch state and redraws the list.
        allAppsSwitch.setChecked(true);
        allAppsSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean state) {
                for (AppFilterItem afi : installedApps) {
                    afi.allowed = state;
                }
                appsAdapter.notifyDataSetChanged();
            }
        });

        // The value read is decoded from Base64 and then parsed. If the result is empty or not a
        // JSON array, savedFilters stays null and no app starts switched off.
        final String savedFilterDetails = b64.decodeBase64(appData.getString("apps_filter_details", "SAFE_PARCELABLE_NULL_STRING"));
        if (!savedFilterDetails.isEmpty()) {
            try {
                savedFilters = new JSONArray(savedFilterDetails);
            } catch (Exception e) {
            }
        }

        appsRecyclerView = findViewById(R.id.recycle_view_apps_filter_list);
        appsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        appsRecyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(appsRecyclerView.getContext(), DividerItemDecoration.VERTICAL);
        appsRecyclerView.addItemDecoration(dividerItemDecoration);

        // The runnable is posted 10 ms later on this thread's handler, so onCreate returns first
        // and the layout, including the progress bar, can appear before the package scan runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                installedApps = getInstalledApps(false);

                if (savedFilters != null && savedFilters.length() > 0) {
                    // Each search starts at the index of the last match, which assumes the saved
                    // entries follow the same sorted order as installedApps. For example, with
                    // saved [B, D] and apps A, B, C, D: A checks entries 0 and 1 and finds
                    // nothing, B matches at 0, C finds nothing, and D matches at 1, moving the
                    // offset to 1. A saved entry that falls before the offset is never checked
                    // again.
                    int savedFilterOffset = 0;
                    try {
                        for (AppFilterItem afi : installedApps) {
                            for (int j = savedFilterOffset; j < savedFilters.length(); j++) {
                                JSONObject curJsonObj = savedFilters.getJSONObject(j);
                                if (afi.packageName.equals(curJsonObj.getString("app"))) {
                                    savedFilterOffset = j;
                                    afi.allowed = false;
                                    break;
                                }
                            }
                        }
                    } catch (JSONException e) {
                    }
                }

                // The adapter is created only after the saved flags have been applied, so the list
                // first appears with the restored choices.
                setupAdapter();
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
        }, 10);
    }
}
