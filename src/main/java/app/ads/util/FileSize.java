/*
 * Formats byte counts as readable strings, either with SI or binary unit prefixes or as a whole
 * number of mebibytes.
 */
package app.ads.util;

import java.util.Locale;

public class FileSize {


    public static String formatBytes(long bytes, boolean siUnit)
    {
        int unit = siUnit ? 1000 : 1024;
        if (bytes < unit) return bytes + " B";
        // exp selects the prefix: 1536 bytes in binary mode gives exp 1, prefix Ki and "1.5 KiB".
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String pre = (siUnit ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (siUnit ? "" : "i");
        return String.format(Locale.ENGLISH, "%.1f %sB", bytes / Math.pow(unit, exp), pre);
    }


    public static String formatMegabytes(long bytes){
        double megaBytes = bytes / 1024.0 / 1024.0;
        return String.format(Locale.getDefault(), "%.0f", megaBytes);
    }
}
