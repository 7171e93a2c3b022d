/*
 * Runs the app's launch screen. It checks connectivity, seeds an encrypted preferences store from
 * bundled assets on first run, and waits for an app-open ad before handing off to the next screen.
 * moveToNextActivity loads ad unit ids from the stored details into Data, fetches the ad and
 * starts a ten-second countdown; startMainActivity then posts a delayed switch to
 * ControllerActivity or IntroductionScreen. getAppDetails2 and getFileDetails2 refresh the stored
 * details on background executors and write through the same preferences. setupBilling feeds
 * subscription results into the same two navigation methods, and checkingAccount keeps navigation
 * from being started twice.
 */
package com.peltatec.privatevpn.view

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.peltatec.privatevpn.R
import com.peltatec.privatevpn.databinding.ActivitySplashBinding
import com.peltatec.privatevpn.utils.AppSettings
import com.peltatec.privatevpn.utils.CheckInternetConnection
import com.peltatec.privatevpn.utils.Data
import com.peltatec.privatevpn.utils.DecodeUtils
import com.peltatec.privatevpn.utils.DownloadAndUnzipTextFile
import com.peltatec.privatevpn.utils.EncryptData
import com.peltatec.privatevpn.utils.ads.AppOpenManager
import com.peltatec.privatevpn.view.screens.ControllerActivity
import com.peltatec.privatevpn.view.screens.IntroductionScreen
import com.google.android.material.snackbar.Snackbar
import com.pixplicity.easyprefs.library.Prefs
import games.moisoni.google_iab.BillingConnector
import games.moisoni.google_iab.BillingEventListener
import games.moisoni.google_iab.enums.ErrorType
import games.moisoni.google_iab.enums.ProductType
import games.moisoni.google_iab.models.BillingResponse
import games.moisoni.google_iab.models.ProductInfo
import games.moisoni.google_iab.models.PurchaseInfo
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.Reader
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.util.concurrent.Executors
import org.json.JSONException
import org.json.JSONObject

/**
 * Shown once at launch; it finishes itself after starting the next screen, and onDestroy stops any
 * ad wait or navigation still pending.
 */
class SplashScreen : AppCompatActivity() {
    private val TAG = "YANBO"
    private var billingConnector: BillingConnector? = null
    private var connection: CheckInternetConnection? = null
    /**
     * Set to true only by startMainActivity and never reset here. Billing callbacks and onCreate
     * check it first, so once navigation has been scheduled no further path starts it again.
     */
    private var checkingAccount = false
    private var binding: ActivitySplashBinding? = null
    private var skuListSubscriptionsList: ArrayList<String?>? = null

    var sharedAppDetails: SharedPreferences? = null
    var countDownTimer: CountDownTimer? = null
    /**
     * Bound to the main looper, so the delayed navigation runs on the UI thread. onDestroy clears
     * its queue.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Written from a background executor by getAppDetails2 and read later by getFileDetails2 on
     * another executor, which stores it together with the file details.
     */
    var appDetails: String? = null
    var fileDetails: String? = null

    @SuppressLint("ResourceAsColor")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        connection = CheckInternetConnection()
        // Offline, neither navigation nor the ad starts. The indefinite snackbar's only action
        // dismisses it and finishes the activity.
        if (connection!!.isOnline(this@SplashScreen)) {
            // On a fresh instance this flag is still false, because nothing before this line sets
            // it.
            if (!checkingAccount) {
                moveToNextActivity()
            }

        } else {
            val mSnackBar = Snackbar.make(
                binding!!.mainRoot,
                ("\nNo Internet Connection Available" + ".........\n\n"),
                Snackbar.LENGTH_INDEFINITE
            )
            mSnackBar.setActionTextColor(Color.WHITE)
            mSnackBar.setBackgroundTint(resources.getColor(R.color.colorPrimary))
            mSnackBar.setAction("Exit") {
                mSnackBar.dismiss()
                finish()
            }
            mSnackBar.show()
        }
        // This runs after moveToNextActivity. On the very first launch the store is still empty
        // there, so the ad is fetched with whatever Data.GOOGLE_APPOPEN already held.
        sharedAppDetails = getSharedPreferences(
            Data.APP_VALUES,
            Context.MODE_PRIVATE
        )
        val allEntries = sharedAppDetails!!.all

        // Seeding happens only when the preferences file has no entries at all. Each asset is
        // decoded with DecodeUtils.yCode and then encrypted, so the stored values are always in
        // encrypted form.
        if (allEntries.isEmpty()) {
            val encryptData = EncryptData()
            val editor = sharedAppDetails!!.edit()
            editor.putString(
                "app_details",
                encryptData.encrypt(DecodeUtils.yCode(readAssets2String("appdetails")))
            )
            editor.putString(
                "file_details",
                encryptData.encrypt(DecodeUtils.yCode(readAssets2String("filedetails")))
            )
            editor.putLong("updated_time", 0)
            editor.apply()
        } else {
            Log.i(TAG, "app_value has data")
        }

        // Runs after seeding, so getAppDetails2 always finds a stored "app_details" to compare the
        // server's "date" against.
        if (connection!!.isOnline(this@SplashScreen)) {
            getAppDetails2()
        }
    }

    private fun moveToNextActivity() {

        sharedAppDetails = getSharedPreferences(
            Data.APP_VALUES,
            Context.MODE_PRIVATE
        )
        val allEntries = sharedAppDetails!!.all

        // Only the ad unit ids come from the stored details. They are taken from the first object
        // of the "admob" array. If parsing fails, the Data fields keep their earlier values.
        if (!allEntries.isEmpty()) {
            // This local shadows the appDetails field, so the field is left untouched here.
            var appDetails = sharedAppDetails!!.getString("app_details", "SAFE_PARCELABLE_NULL_STRING")
            if (appDetails !== "SAFE_PARCELABLE_NULL_STRING"){
                // The stored value is encrypted and must be decrypted before it can be parsed as
                // JSON.
                val encryptData = EncryptData()
                appDetails = encryptData.decrypt(appDetails)

                try {
                    val obj = JSONObject(appDetails)
                    val arr = obj.getJSONArray("admob")
                    val admob: JSONObject = arr.getJSONObject(0)
                    Data.GOOGLE_BANNER = admob.getString("banner")
                    Data.GOOGLE_INTERSTITIAL = admob.getString("int")
                    Data.GOOGLE_APPOPEN = admob.getString("appopen")
                    Data.GOOGLE_PREMIUM = admob.getString("int_premium")
                    Data.GOOGLE_MEDIUM = admob.getString("int_medium")
                } catch (e: JSONException) {

                }
            }
        }

        val appOpenManager = AppOpenManager(this@SplashScreen)
        appOpenManager.fetchAd(Data.GOOGLE_APPOPEN)

        // Total 10000 ms with a 1000 ms interval, giving about ten polls. For example, if the ad
        // finishes loading at 3.5 s, the tick near 4 s shows it and cancels the timer, so onFinish
        // never runs.
        countDownTimer =
            object : CountDownTimer(10000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    if(AppOpenManager.isAdLoaded()){
                        appOpenManager.showAdIfAvailable()
                        countDownTimer!!.cancel()
                        Log.d("mmmm", "ads is show")
                    }
                }
                override fun onFinish() {
                    // Navigates only if no ad had loaded by the end of the ten seconds. In the
                    // no-ad case the user waits about 13 s in total, including the 3 s delay in
                    // startMainActivity.
                    if(!AppOpenManager.isAdLoaded()){
                        startMainActivity()
                    }
                }
            }.start()
        }

    /**
     * Sets checkingAccount before posting, so billing callbacks that arrive during the 3000 ms
     * delay do not schedule a second navigation. If the "firsttime" key is present, the user goes
     * to ControllerActivity, otherwise to IntroductionScreen. Both branches finish the splash
     * screen.
     */
    fun startMainActivity() {

        checkingAccount = true
        handler.postDelayed(Runnable {
            if (Prefs.contains("firsttime")) {
                startActivity(Intent(this@SplashScreen, ControllerActivity::class.java))
                finish()
            } else {
                val mainIntent = Intent(this@SplashScreen, IntroductionScreen::class.java)
                this@SplashScreen.startActivity(mainIntent)
                this@SplashScreen.finish()
            }
        }, 3000)
    }


    /**
     * Call this only after moveToNextActivity has created the timer. Otherwise the non-null
     * assertion throws.
     */
    fun stopCountdown(){
        this.countDownTimer!!.cancel()
        Log.d("mmmm", "stop countdown")
    }

    /**
     * Builds a connector from the license key that acknowledges and consumes purchases
     * automatically. The listener below turns the subscription results and errors into calls to
     * startMainActivity or moveToNextActivity.
     */
    fun setupBilling(){


        billingConnector = BillingConnector(
            this, AppSettings.LICENSE_KEY
        )
            .setSubscriptionIds(skuListSubscriptionsList)
            .autoAcknowledge() //if you skip this method, you have to acknowledge the purchases by yourself !!!
            .autoConsume() //if you skip this method, you have to consume the purchases by yourself !!!
            .enableLogging() //enable logging for debug
            .connect() //establish connection to Google Play

        billingConnector!!.setBillingEventListener(object : BillingEventListener {
            override fun onProductsFetched(productDetails: List<ProductInfo>) {
                for (productInfo in productDetails) {
                    Log.e("SKU=====>", "$productInfo".trimIndent())
                }
            }

            override fun onProductsPurchased(purchases: List<PurchaseInfo>) {

            }

            override fun onPurchasedProductsFetched(
                productType: ProductType,
                purchases: List<PurchaseInfo>
            ) {
                //Get purchase(s) details

                when (productType) {
                    // Any purchase whose product matches one of the three subscription ids marks
                    // the user as paid and starts navigation. Because startMainActivity sets
                    // checkingAccount, a second match in the same list schedules nothing more.
                    // Purchases matching none of the ids change nothing.
                    ProductType.SUBS -> {
                        if (purchases.isNotEmpty()) {
                            for (purchaseDetails in purchases) {
                                if (purchaseDetails.product.equals(AppSettings.one_month_subscription_id)) {
                                    AppSettings.userPaid = true
                                    if (!checkingAccount) {
                                        startMainActivity()
                                    }
                                } else if (purchaseDetails.product.equals(
                                        AppSettings.three_month_subscription_id
                                    )
                                ) {
                                    AppSettings.userPaid = true
                                    if (!checkingAccount) {
                                        startMainActivity()
                                    }
                                } else if (purchaseDetails.product.equals(
                                        AppSettings.one_year_subscription_id
                                    )
                                ) {
                                    AppSettings.userPaid = true
                                    if (!checkingAccount) {
                                        startMainActivity()
                                    }
                                }
                            }

                        } else {
                            // With no subscriptions, the user is treated as unpaid and goes
                            // through the ad path.
                            AppSettings.userPaid = false
                            if (!checkingAccount) {
                                moveToNextActivity()
                            }
                        }

                    }
                    else -> {}
                }
            }

            override fun onPurchaseAcknowledged(purchase: PurchaseInfo) {

            }

            override fun onPurchaseConsumed(purchase: PurchaseInfo) {

            }

            override fun onBillingError(
                billingConnector: BillingConnector,
                response: BillingResponse
            ) {

                // Each error type only logs its name. The fallback below runs for every error.
                when (response.errorType) {
                    ErrorType.CLIENT_NOT_READY -> Log.e(
                        "Error Code====>",
                        "CLIENT_NOT_READY"
                    )
                    ErrorType.CLIENT_DISCONNECTED -> Log.e(
                        "Error Code====>",
                        "CLIENT_DISCONNECTED"
                    )
                    ErrorType.PRODUCT_NOT_EXIST -> Log.e(
                        "Error Code====>",
                        "PRODUCT_NOT_EXIST"
                    )
                    ErrorType.CONSUME_ERROR -> Log.e(
                        "Error Code====>",
                        "CONSUME_ERROR"
                    )
                    ErrorType.CONSUME_WARNING -> Log.e(
                        "Error Code====>",
                        "CONSUME_WARNING"
                    )
                    ErrorType.ACKNOWLEDGE_ERROR -> Log.e(
                        "Error Code====>",
                        "ACKNOWLEDGE_ERROR"
                    )
                    ErrorType.ACKNOWLEDGE_WARNING -> Log.e(
                        "Error Code====>",
                        "ACKNOWLEDGE_WARNING"
                    )
                    ErrorType.FETCH_PURCHASED_PRODUCTS_ERROR -> Log.e(
                        "Error Code====>",
                        "FETCH_PURCHASED_PRODUCTS_ERROR"
                    )
                    ErrorType.BILLING_ERROR -> Log.e(
                        "Error Code====>",
                        "BILLING_ERROR"
                    )
                    ErrorType.USER_CANCELED -> Log.e(
                        "Error Code====>",
                        "USER_CANCELED"
                    )
                    ErrorType.SERVICE_UNAVAILABLE -> Log.e(
                        "Error Code====>",
                        "SERVICE_UNAVAILABLE"
                    )
                    ErrorType.BILLING_UNAVAILABLE -> Log.e(
                        "Error Code====>",
                        "BILLING_UNAVAILABLE"
                    )
                    ErrorType.ITEM_UNAVAILABLE -> Log.e(
                        "Error Code====>",
                        "ITEM_UNAVAILABLE"
                    )
                    ErrorType.DEVELOPER_ERROR -> Log.e(
                        "Error Code====>",
                        "DEVELOPER_ERROR"
                    )
                    ErrorType.ERROR -> Log.e("Error Code====>", "ERROR")
                    ErrorType.ITEM_ALREADY_OWNED -> Log.e(
                        "Error Code====>",
                        "ITEM_ALREADY_OWNED"
                    )
                    ErrorType.ITEM_NOT_OWNED -> Log.e(
                        "Error Code====>",
                        "ITEM_NOT_OWNED"
                    )
                    else -> {}
                }

                // Any billing error falls back to the ad path unless navigation has already been
                // scheduled.
                if (!checkingAccount) {
                    moveToNextActivity()
                }
            }
        })

    }

    /**
     * Releases the billing connection. The countdown and any posted navigation are cancelled, so
     * neither can fire after the screen is gone.
     */
    override fun onDestroy() {
        binding = null
        super.onDestroy()
        if (billingConnector != null) billingConnector!!.release()
        // A screen that is left opens no next screen later.
        countDownTimer?.cancel()
        handler.removeCallbacksAndMessages(null)
    }

    private fun showToast(text: String) {

    }



    /**
     * Returns the whole asset as text, decoded by Kotlin's String(ByteArray) as UTF-8. It returns
     * null if the asset cannot be opened or read. A null path throws at the assertion.
     */
    fun readAssets2String(assetsFilePath: String?): String? {
        val `is`: InputStream? = try {
            applicationContext.assets.open(assetsFilePath!!)
        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }
        val bytes: ByteArray = is2Bytes(`is`) ?: return null
        return String(bytes)
    }


    /**
     * True for null, for an empty string, or for a string made only of whitespace characters.
     */
    private fun isSpace(s: String?): Boolean {
        if (s == null) {
            return true
        }
        for (i in s.indices) {
            if (!Character.isWhitespace(s[i])) {
                return false
            }
        }
        return true
    }

    /**
     * Copies the stream in 8192-byte chunks until read returns -1. It returns null for a null
     * stream or an IOException. Both streams are closed in finally either way.
     */
    private fun is2Bytes(`in`: InputStream?): ByteArray? {
        if (`in` == null) {
            return null
        }
        val os = ByteArrayOutputStream()
        return try {
            val b = ByteArray(8192)
            var len: Int
            while (`in`.read(b, 0, b.size).also { len = it } != -1) {
                os.write(b, 0, len)
            }
            os.toByteArray()
        } catch (e: IOException) {
            e.printStackTrace()
            null
        } finally {
            try {
                `in`.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            try {
                os.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    fun getAppDetails2() {
        try {
            // refresh the stored details at most every two hours
            val savedTime = sharedAppDetails!!.getLong("updated_time", 0);
            // For example, a save one hour ago gives 3600000, which is below 7200000, so no
            // request is made.
            if (System.currentTimeMillis() - savedTime < 7200000) return

            // The network call must stay off the main thread. Each call creates its own
            // single-thread executor, shut down once its task is done.
            val executor = Executors.newSingleThreadExecutor()
            executor.execute {

                appDetails = doPost(Data.HENVPN_DETAILS_URL, Data.HENVPN_APP_DETAILS_PARAM)
                appDetails = DecodeUtils.yCode(appDetails)
                try {
                    val obj = JSONObject(appDetails)
                    val newDate = obj.getString("date")
                    val arr = obj.getJSONArray("free")
                    val encryptData = EncryptData()
                    // The stored details are decrypted so that their "date" can be compared with
                    // the server's.
                    val oldAppDetails = sharedAppDetails!!.getString("app_details", null)
                    val oldData: JSONObject = JSONObject(encryptData.decrypt(oldAppDetails))
                    val oldDate: String = oldData.getString("date")

                    val editor = sharedAppDetails!!.edit()
                    // The timestamp is saved whatever the date comparison gives, so the next
                    // request waits another two hours.
                    editor.putLong("updated_time", System.currentTimeMillis())
                    // With the same date, the freshly fetched details replace the stored ones
                    // directly, since their file details need no download.
                    if (oldDate.equals(newDate)) editor.putString("app_details", encryptData.encrypt(appDetails))
                    editor.apply()

                    Log.i(TAG, "old date: $oldDate, new date: $newDate")
                    // The file details are refetched only when the server "date" differs from the
                    // stored one. The timestamp is already saved; app details with a new date are
                    // saved only together with their file details, so a failed download is retried.
                    if (!oldDate.equals(newDate)) {
                        getFileDetails2()
                    }
                } catch (e:Exception){
                    Log.i(TAG, "parse appdetail failed: $e")
                }

            }
            // shutdown() lets the queued task finish and returns at once, so onCreate is not
            // blocked.
            executor.shutdown()
        } catch (e: Exception) {}
    }

    fun getFileDetails2() {

        val executor = Executors.newSingleThreadExecutor()
        executor.execute {

            // If this returns null, nothing is stored, and the old dates stay equal in preferences
            // until a later refresh.
            fileDetails = DownloadAndUnzipTextFile.downloadAndUnzipFile()
            if (fileDetails !== null) {
                try {
                    // Builds the object only to check that the text is valid JSON. Text that fails
                    // the check is skipped with a log line.
                    JSONObject(fileDetails)
                    // File and app details go into one editor, so they are applied together.
                    val editor = sharedAppDetails!!.edit()
                    val encryptData = EncryptData()
                    editor.putString("file_details", encryptData.encrypt(fileDetails))
                    editor.putString("app_details", encryptData.encrypt(appDetails))
                    editor.apply()
                } catch (e :Exception){
                    Log.i(TAG, "parse appdetail failed: $e")
                }

            }
        }
        executor.shutdown()
    }

    /**
     * Sends params as a UTF-8 POST body with a 10 s connect timeout and a 5 s read timeout. It
     * returns the response text only on HTTP 200. Any other status, a malformed URL, or an I/O
     * error once the connection exists gives null.
     */
    fun doPost(urlString: String?, params: String): String? {
        try {
            val url = URL(urlString)
            var urlConnection: HttpURLConnection? = null
            try {
                urlConnection = url.openConnection() as HttpURLConnection
                urlConnection.requestMethod = "POST"
                urlConnection.readTimeout = 5000
                urlConnection.connectTimeout = 10000
                urlConnection.doOutput = true
                val out: OutputStream = urlConnection.outputStream
                // With empty params the output stream is still opened and closed, so the request
                // goes out with no body.
                if (!params.isEmpty()) {
                    val bytes = params.toByteArray(Charsets.UTF_8)
                    out.write(bytes)
                }
                out.flush()
                out.close()
                if (urlConnection.responseCode != HttpURLConnection.HTTP_OK) {
                    return null
                }
                return readStream(BufferedInputStream(urlConnection.inputStream))
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                urlConnection!!.disconnect()
            }
        } catch (e: MalformedURLException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Reads 4096-char chunks until read reports no more characters. It uses InputStreamReader's
     * default charset and returns everything read as one string.
     */
    @Throws(IOException::class)
    private fun readStream(inputStream: InputStream): String {
        val reader: Reader = InputStreamReader(inputStream)
        var count = 0
        val buffer = CharArray(4096)
        val result = StringBuilder()
        while (reader.read(buffer).also { count = it } > 0) {
            result.append(buffer, 0, count)
        }
        return result.toString()
    }

}
