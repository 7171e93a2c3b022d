/*
 * Runs the launch screen and shows the app version. With a network connection it applies the
 * bundled app and server details at once. It then replaces them on a background thread with cached
 * or freshly downloaded ones, while a countdown waits for that work and for an app-open ad. The
 * background work signals completion by setting VpnGlobals.connected, which the countdown polls to
 * leave early or to decide on one more round. saveAndApplyDetails turns the two JSON texts into
 * the app_details and connection_data preferences, and caches the texts in app_values when they
 * did not come from a cache. Without a network only an error dialog is shown.
 */
package com.peltatec.henvpn.activity;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.peltatec.henvpn.R;

import de.blinkt.openvpn.core.App;

import app.ads.util.NetworkUtils;
import app.ads.util.StringCipher;
import app.ads.util.ZipDownloader;
import app.vpn.Base64Util;
import app.vpn.VpnGlobals;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    /**
     * Counts extra countdown rounds. With the limit of one in onFinish, the splash waits at most
     * two rounds of splashDelaySeconds, that is 12 seconds, before moving on.
     */
    private int adWaitCount = 0;
    private static final long splashDelaySeconds = 6;
    private long remainingSeconds;
    String primaryServer, secondaryServer;
    /**
     * Reads the whole stream into a string in chunks of 4096 chars, using the platform default
     * charset, and stops when read returns 0 or -1; the stream is not closed here.
     */
    private static String readStream(InputStream is) throws IOException {
        char[] buf = new char[4096];
        StringBuilder bld = new StringBuilder();
        Reader reader = new InputStreamReader(is);
        for(;;){
            int r = reader.read(buf);
            if( r <= 0 ){
                break;
            }
            bld.append(buf, 0, r);
        }
        return bld.toString();
    }
    CountDownTimer timer; // 定义一个成员变量来存储 Timer 对象
    private void logMessage(String message) {
    }
    /**
     * Hold the decrypted app-details JSON and server-file JSON. The UI thread and the executor
     * threads both write them, and saveAndApplyDetails reads them.
     */
    String appDetailsJson, fileDetailsJson;
    SharedPreferences prefs;
    /**
     * Uses the copies cached in app_values if they were stored less than two hours ago. Otherwise
     * it posts the app query on a single background thread and compares the ads value in the
     * response with the cached one to decide whether the server files must be downloaded again. A
     * fresh cache that has no app_details returns without setting VpnGlobals.connected, so the
     * countdown runs its extra round.
     */
    void loadCachedOrFetch()
    {
        try {
            SharedPreferences prefs = getSharedPreferences("app_values", Context.MODE_PRIVATE);
            long updated = prefs.getLong("updated_time", 0);
            // Example: a cache written 90 minutes ago gives 5400000 < 7200000 and is used; one
            // written three hours ago falls through to the network.
            if (System.currentTimeMillis() - updated < 7200000) {
                if (prefs.getString("app_details", null) != null) {
                    Base64Util b64 = new Base64Util();
                    appDetailsJson = b64.decodeBase64(prefs.getString("app_details", null));
                    fileDetailsJson = b64.decodeBase64(prefs.getString("file_details", null));
                    // fromCache true keeps the stored timestamp, so the cache still expires two
                    // hours after it was first written.
                    saveAndApplyDetails(true);
                    VpnGlobals.connected = true;
                }
                return;
            }
            // 从内部存储读取上一次缓存的值，并且判断ads是否有更新，从而获取file detail
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    // postRequest returns null on any failure or non-200 status.
                    String response = postRequest(VpnGlobals.DETAILS_V3_URL, VpnGlobals.APP_QUERY);
                    appDetailsJson = StringCipher.decode(response);
                    SharedPreferences prefs = getSharedPreferences("app_values", Context.MODE_PRIVATE);
                    // 上次有内部存储数据，需要判断是否有更新
                    if (prefs.getString("app_details", null) != null) {
                        Base64Util b64 = new Base64Util();
                        String snapshot = b64.decodeBase64(prefs.getString("app_details", null));
                        // 1 means the ads value changed, 0 means it is the same, and a negative
                        // value means a text could not be used.
                        int updated = compareAdsVersion(snapshot);
                        if (updated == 1) {
                            Log.i("SPLASH", "File Details changed.");
                            fetchFileDetails();
                        } else if (updated == 0) {
                            Log.i("SPLASH", "File Details same.");
                            // When the ads value is unchanged, the cached file details are reused
                            // with the new app details. fromCache false then rewrites the cache
                            // and restarts its two-hour clock.
                            fileDetailsJson = b64.decodeBase64(prefs.getString("file_details", null));
                            saveAndApplyDetails(false);
                            VpnGlobals.connected = true;
                        } else if (updated < 0) {
                            Log.i("SPLASH", "invalid app detail.");
                            // An unusable response is discarded, and both cached texts are applied
                            // instead.
                            appDetailsJson = b64.decodeBase64(prefs.getString("app_details", null));
                            fileDetailsJson = b64.decodeBase64(prefs.getString("file_details", null));
                            saveAndApplyDetails(true);
                            VpnGlobals.connected = true;
                        }
                    } else {
                        // There is no earlier cache, so the server files are always downloaded in
                        // this case.
                        fetchFileDetails();
                    }
                }
            });
            // shutdown lets the submitted task finish and stops the executor from accepting new
            // work.
            executor.shutdown();
        }
        catch (Exception e)
        {
        }
    }
    /**
     * Posts postData, skipping the write when it is empty, with a 10-second connect timeout and a
     * 5-second read timeout. It returns the body only for HTTP 200; any other status, an I/O error
     * or a malformed URL yields null.
     */
    public static String postRequest(String webUrl, String postData) {
        URL url = null;
        try {
            url = new URL(webUrl);
            HttpURLConnection urlConnection = null;
            try {
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setRequestMethod("POST");
                urlConnection.setReadTimeout(5000);
                urlConnection.setConnectTimeout(10000);
                urlConnection.setDoOutput(true);
                OutputStream os = urlConnection.getOutputStream();
                // The body is encoded with the platform default charset.
                if (!postData.isEmpty()) os.write(postData.getBytes());
                os.flush();
                os.close();
                if (urlConnection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    InputStream in = new BufferedInputStream(urlConnection.getInputStream());
                    return readStream(in);
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                urlConnection.disconnect();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Downloads and reads the server file details on its own thread. On failure it falls back to
     * the cached app_values texts. When no cached app details exist, it falls back further to the
     * encrypted asset files. The fallback is applied with fromCache true, so it is never written
     * back to the cache. Either way VpnGlobals.connected ends up true.
     */
    void fetchFileDetails()
    {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                fileDetailsJson = ZipDownloader.downloadAndReadZip();
                if (fileDetailsJson != null)
                {
                    // The fresh files are applied together with the appDetailsJson already
                    // fetched, and both are cached.
                    saveAndApplyDetails(false);
                    VpnGlobals.connected = true;
                }
                else {
                    // download and read file fails, use cached, or local asset cache.
                    SharedPreferences prefs = getSharedPreferences("app_values", Context.MODE_PRIVATE);
                    Base64Util b64 = new Base64Util();
                    appDetailsJson = b64.decodeBase64(prefs.getString("app_details", null));
                    fileDetailsJson = b64.decodeBase64(prefs.getString("file_details", null));
                    if (appDetailsJson == null || appDetailsJson.isEmpty())
                    {
                        // 取assets
                        appDetailsJson = Dark_uiActivity.readAssetFile("appdetails", null);
                        appDetailsJson = StringCipher.decode(appDetailsJson);
                        fileDetailsJson = Dark_uiActivity.readAssetFile("filedetails", null);
                        fileDetailsJson = StringCipher.decode(fileDetailsJson);
                    }
                    saveAndApplyDetails(true);
                    VpnGlobals.connected = true;
                }
            }
        });
        executor.shutdown();
    }
    /**
     * Counts down secondsToWait in one-second ticks. A round that ends before the details are
     * ready restarts once. After that the app-open ad is shown if the application can provide one,
     * and the main screen opens after the ad, or at once if there is none.
     */
    private void startCountdown(long secondsToWait) {
        timer = new CountDownTimer(secondsToWait * 1000, 1000) {

            @Override
            public void onFinish() {
                // Example: if the details are still loading at 6 s, adWaitCount goes from 0 to 1
                // and the timer restarts. At 12 s the count check fails, and the splash moves on
                // regardless.
                if (!VpnGlobals.connected && adWaitCount < 1) {
                    adWaitCount++;
                    start();
                } else {
                    adWaitCount = 0;
                    remainingSeconds = 0;

                    Application application = getApplication();

                    // If the application is not an instance of App, open the next screen immediately.
                    if (!(application instanceof App)) {
                        openMainActivity();
                        return;
                    }

                    App app = (App) application;
                    // No ad ready, open the next screen immediately.
                    if (!app.isAdAvailable()) {
                        openMainActivity();
                        return;
                    }

                    // Show the app open ad.
                    app.showAdIfAvailable(
                            SplashActivity.this,
                            new App.OnShowAdCompleteListener() {
                                @Override
                                public void onShowAdComplete() {
                                    openMainActivity();
                                }
                            });
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Adding one rounds up: for example, 5400 ms left gives 5 + 1 = 6 seconds.
                remainingSeconds = (millisUntilFinished / 1000) + 1;
                Application application = getApplication();
                // Leaves early once the details are applied and an ad is ready. cancel stops
                // further ticks before onFinish is run directly.
                if (VpnGlobals.connected && ((App) application).isAdAvailable()) {
                    cancel();
                    onFinish();
                }
            }
        };
        timer.start();
    }
    /**
     * Returns 0 when the cached and fetched texts have equal ads strings and 1 when they differ.
     * It returns -1 when the fetch produced nothing or either text lacks a parsable ads field.
     */
    private int compareAdsVersion(String cachedDetails)
    {
        try {
            if (appDetailsJson == null) return -1;
            JSONObject snapshot = new JSONObject(cachedDetails);
            String adsCached = snapshot.getString("ads");
            JSONObject fetchedDetails = new JSONObject(appDetailsJson);
            String adsFetched = fetchedDetails.getString("ads");
            return adsFetched.equals(adsCached) ? 0 : 1;
        }
        catch (Exception e)
        {
            return -1;
        }
    }
    /**
     * Needs both JSON texts; if either is null, nothing is written. Each field group is parsed in
     * its own try block, so a missing or malformed group leaves only its own values at the string
     * NULL while the other groups are still stored.
     */
    private void saveAndApplyDetails(boolean fromCache)
    {
        if (appDetailsJson == null || fileDetailsJson == null)
        {
            return;
        }
        String ads = "NULL", up_version = "NULL", up_title = "NULL"
                , up_description = "NULL", up_size = "NULL"
            , con_id = "NULL", con_file_id = "NULL", con_file = "NULL"
            , con_city = "NULL", con_country = "NULL", con_image = "NULL"
            , con_ip="NULL", con_active="NULL", con_signal="NULL";
        try {
            JSONObject jsonObject = new JSONObject(appDetailsJson);
            ads = jsonObject.getString("ads");
        }
        catch (Exception e)
        {
            Bundle b = new Bundle();
            b.putString("device_id", App.device_id);
            b.putString("exception", "WA4" + e.toString());
        }
        try {
            JSONObject jsonObject = new JSONObject(appDetailsJson);
            JSONArray jsonArray = jsonObject.getJSONArray("update");
            // Only the first entry of the update array is read.
            JSONObject update = jsonArray.getJSONObject(0);
            up_version = update.getString("version");
            up_title = update.getString("title");
            up_description = update.getString("description");
            up_size = update.getString("size");
        }
        catch (Exception e)
        {
            Bundle b = new Bundle();
            b.putString("device_id", App.device_id);
            b.putString("exception", "WA5" + e.toString());
        }
        try {
            JSONObject jsonObject = new JSONObject(appDetailsJson);
            JSONArray jsonArray = jsonObject.getJSONArray("free");
            // Only the first free server is read. Its file value is an index into the ovpn_file
            // array of the file details.
            JSONObject free = jsonArray.getJSONObject(0);
            con_id = free.getString("id");
            con_file_id = free.getString("file");
            con_city = free.getString("city");
            con_country = free.getString("country");
            con_image = free.getString("image");
            con_ip = free.getString("ip");
            con_active = free.getString("active");
            con_signal = free.getString("signal");
        }
        catch (Exception e)
        {
            Bundle b = new Bundle();
            b.putString("device_id", App.device_id);
            b.putString("exception", "WA5" + e.toString());
        }
        try {
            JSONObject jsonObject = new JSONObject(fileDetailsJson);
            JSONArray jsonArray = jsonObject.getJSONArray("ovpn_file");
            // Example: free[0].file = "2" selects ovpn_file[2], and con_file_id is then replaced
            // by that entry's own id. A non-numeric file value or an out-of-range index lands in
            // the catch and keeps con_file as NULL.
            JSONObject file = jsonArray.getJSONObject(Integer.valueOf(con_file_id));
            con_file_id = file.getString("id");
            con_file = file.getString("file");
        }
        catch (Exception e)
        {
            Bundle b = new Bundle();
            b.putString("device_id", App.device_id);
            b.putString("exception", "WA6" + e.toString());
        }
        Base64Util b64 = new Base64Util();
        try {
            // The installed version is stored as cu_version next to the update version the server
            // advertises, and an empty version name is replaced by 0.0.0.
            PackageManager pm = getPackageManager();
            String pkgName = getPackageName();
            PackageInfo info = pm.getPackageInfo(pkgName, 0);
            String versionName = info.versionName;
            if (versionName.isEmpty()) versionName = "0.0.0";
            prefs = getSharedPreferences("app_details", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("ads", ads);
            editor.putString("up_title", up_title);
            editor.putString("up_description", up_description);
            editor.putString("up_size", up_size);
            editor.putString("up_version", up_version);
            editor.putString("cu_version", versionName);
            editor.apply();
        }
        catch (Exception e)
        {
            Bundle b = new Bundle();
            b.putString("device_id", App.device_id);
            b.putString("exception", "WA7" + e.toString());
        }
        try {
            prefs = getSharedPreferences("connection_data", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("id", con_id);
            editor.putString("file_id", con_file_id);
            // Only the config file text is Base64-encoded in connection_data; the other fields are
            // stored as plain strings.
            editor.putString("file", b64.encodeBase64(con_file));
            editor.putString("city", con_city);
            editor.putString("country", con_country);
            editor.putString("image", con_image);
            editor.putString("ip", con_ip);
            editor.putString("active", con_active);
            editor.putString("signal", con_signal);
            editor.apply();
        }
        catch (Exception e)
        {
            Bundle b = new Bundle();
            b.putString("device_id", App.device_id);
            b.putString("exception", "WA8" + e.toString());
        }
        // Cached or bundled data is not written back, which leaves the existing updated_time
        // untouched.
        if (!fromCache) {
            try {
                prefs = getSharedPreferences("app_values", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("app_details", b64.encodeBase64(appDetailsJson));
                editor.putString("file_details", b64.encodeBase64(fileDetailsJson));
                editor.putLong("updated_time", System.currentTimeMillis());
                editor.apply();
            } catch (Exception e) {
                Bundle b = new Bundle();
                b.putString("device_id", App.device_id);
                b.putString("exception", "WA9" + e.toString());
            }
        }
    }
    /**
     * Opens the main screen without finishing the splash, so the splash stays in the back stack.
     */
    public void openMainActivity() {
        Intent intent = new Intent(this, Dark_uiActivity.class);
        startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setStatusBarColor(getResources().getColor(R.color.main_status));
        getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        PackageManager pm = getPackageManager();
        String pkgName = getPackageName();
        PackageInfo info = null;
        try {
            info = pm.getPackageInfo(pkgName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        TextView textView = this.findViewById(R.id.Version);
        textView.setText(getString(R.string.version) + info.versionName);

        // The countdown starts first. The bundled asset details are then applied so that
        // connection data exists even if the network work never finishes, and loadCachedOrFetch
        // later overwrites them.
        if (NetworkUtils.isNetworkAvailable(SplashActivity.this)) {
            // 开始倒计时，等待广告加载并显示
            startCountdown(splashDelaySeconds);
            primaryServer = VpnGlobals.APP_DETAILS_URL;
            secondaryServer = VpnGlobals.FILE_DETAILS_URL;
            appDetailsJson = Dark_uiActivity.readAssetFile("appdetails", null);
            appDetailsJson = StringCipher.decode(appDetailsJson);
            fileDetailsJson = Dark_uiActivity.readAssetFile("filedetails", null);
            fileDetailsJson = StringCipher.decode(fileDetailsJson);
            // fromCache true keeps the bundled data out of the two-hour cache.
            saveAndApplyDetails(true);
            loadCachedOrFetch();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
            builder.setTitle(getString(R.string.network_error))
                    .setMessage(getString(R.string.network_error_message))
                    .setNegativeButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                            // Without a network no countdown runs, and the splash is left only
                            // through this dialog.
                            SplashActivity.this.onBackPressed();
                        }
                    });
            AlertDialog dialog = builder.create();
            dialog.show();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A splash that is left opens no main screen and shows no ad later.
        if (timer != null) timer.cancel();
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
}
