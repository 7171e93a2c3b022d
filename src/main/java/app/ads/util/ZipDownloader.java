package app.ads.util;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipDownloader {

    private static final String DOWNLOAD_URL = "https://downloads.example/filedetails_vpnfree_gate.zip";


    /**
     * Returns the UTF-8 text of the last file entry in the archive. Returns null when the status
     * is not 200 or no file entry was read. After an IOException it returns whatever was read
     * before the failure; after any other failure it returns null.
     */
    public static String downloadAndReadZip() {
        String zipFileContent = null;
        ZipInputStream zipInputStream = null;
        InputStream inputStream = null;
        HttpURLConnection conn = null;
        try {
            URL obj = new URL(DOWNLOAD_URL);
            conn = (HttpURLConnection) obj.openConnection();
            conn.connect();
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                inputStream = conn.getInputStream();
                // The whole response is held in memory before it is unzipped.
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] data = new byte[1024];
                int count;
                while ((count = inputStream.read(data)) != -1) {
                    buffer.write(data, 0, count);
                }
                byte[] zipData = buffer.toByteArray();
                zipInputStream = new ZipInputStream(new BufferedInputStream(new ByteArrayInputStream(zipData)));
                ZipEntry entry;
                // Each file entry overwrites zipFileContent, so only the last one survives.
                while ((entry = zipInputStream.getNextEntry()) != null) {
                    if (!entry.isDirectory()) {
                        Log.i("ZipReader","reading  zipInputStream");
                        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                        byte[] bufferOut = new byte[1024];
                        int len;
                        // At the end of the current entry, read returns -1, which moves the loop
                        // on to the next entry.
                        while ((len = zipInputStream.read(bufferOut, 0, 1024)) != -1) {
                            outStream.write(bufferOut, 0, len);
                        }
                        outStream.flush();
                        outStream.close();
                        zipFileContent = outStream.toString("UTF-8");
                        Log.i("ZipReader",zipFileContent);
                    }
                }
            } else {
                Log.d("downloadZipFile", "Server ResponseCode=" + conn.getResponseCode() + " ResponseMessage=" + conn.getResponseMessage());
                // The finally block still runs after this return.
                return null;
            }
        } catch (IOException e) {
            System.err.println("An IOException occurred: " + e.getMessage());
        } catch (Throwable e) {
            // any other failure leaves no content to trust
            zipFileContent = null;
        } finally {
            // Closing the zip stream also closes the in-memory streams it wraps. The network
            // stream is closed separately, and the connection is released.
            try {
                if (zipInputStream != null) {
                    zipInputStream.close();
                }
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                System.err.println("An error occurred while closing the file: " + e.getMessage());
            }
            if (conn != null) conn.disconnect();
        }
        return zipFileContent;
    }

}
