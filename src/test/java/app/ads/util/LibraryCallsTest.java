/*
 * Robolectric tests of shared helper calls: the StringCipher and DecodeUtils text codecs,
 * EncryptData, FileSize formatting and NetworkUtils' connectivity check. Each test pins concrete
 * inputs and outputs, so any change to a helper's stored format shows up here.
 */
package app.ads.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.peltatec.privatevpn.utils.DecodeUtils;
import com.peltatec.privatevpn.utils.EncryptData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class LibraryCallsTest {

    @Test
    public void stringCipherAndDecodeUtilsReadEachOthersOutput() {
        // The text mixes accented Latin, CJK and a symbol, so the codecs must handle multi-byte
        // UTF-8 characters.
        String text = "{\"city\":\"São Paulo\",\"name\":\"東京 ✓\"}";
        String encoded = StringCipher.encode(text);
        assertTrue(encoded.matches("[0-9a-f]+"));
        // Both encoders must give the same lower-case hex string, so text written by one helper
        // can be read by the other.
        assertEquals(encoded, DecodeUtils.xCode(text));
        assertEquals(text, StringCipher.decode(encoded));
        assertEquals(text, DecodeUtils.yCode(encoded));
        assertEquals(text, StringCipher.decode(DecodeUtils.xCode(text)));
    }

    @Test
    public void encryptDataRoundTripsAndGivesNullForNullOrEmpty() {
        EncryptData encryptData = new EncryptData();
        assertEquals("{\"a\":1}", encryptData.decrypt(encryptData.encrypt("{\"a\":1}")));
        assertNull(encryptData.encrypt(null));
        // Null and empty input both give null rather than an empty ciphertext.
        assertNull(encryptData.encrypt(""));
        assertNull(encryptData.decrypt(null));
        assertNull(encryptData.decrypt(""));
    }

    @Test
    public void fileSizeFormatsInBothUnitSystemsAndWholeMegabytes() {
        // Worked cases: 1500 in SI units is divided by 1000 to give 1.5 kB. 1023 in binary units
        // stays below 1024, so it is shown in bytes. 1536 / 1024 gives 1.5 KiB. 1572864 bytes is
        // 1.5 MiB, which formatMegabytes rounds up to 2.
        assertEquals("1.5 kB", FileSize.formatBytes(1500, true));
        assertEquals("1023 B", FileSize.formatBytes(1023, false));
        assertEquals("1.5 KiB", FileSize.formatBytes(1536, false));
        assertEquals("2", FileSize.formatMegabytes(1572864));
    }

    @Test
    public void networkIsAvailableOnlyWithAConnectedOrConnectingNetwork() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        assertFalse(NetworkUtils.isNetworkAvailable(context));
        // A network that is still connecting already counts as available; only a disconnected
        // network or none at all does not.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTING,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTING));
        assertTrue(NetworkUtils.isNetworkAvailable(context));
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        assertFalse(NetworkUtils.isNetworkAvailable(context));
    }
}
