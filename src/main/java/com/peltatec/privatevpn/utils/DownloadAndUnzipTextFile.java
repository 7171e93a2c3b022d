/*
 * Fetches one zip archive over HTTP and returns the text of a file inside it. The whole response
 * is buffered in memory, then read as a zip; each file entry is decoded as UTF-8 and replaces the
 * previous result, so the last file entry wins. It blocks the calling thread on network I/O and
 * returns null on a non-200 response or when no file entry was read.
 */
package com.peltatec.privatevpn.utils;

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

public class DownloadAndUnzipTextFile {
    private static final String DOWNLOAD_URL = "https://vpn-backend.example/filedetails_tunnelvpn.zip";

    public static String downloadAndUnzipFile() {
        InputStream is = null;
        ZipInputStream zis = null;
        String data = null;
        HttpURLConnection connection = null;
        try {
            URL url = new URL(DOWNLOAD_URL);
            connection = (HttpURLConnection) url.openConnection();

            // connect can throw IOException, which the catch below absorbs.
            connection.connect();
            // Any status other than 200, including redirects not followed, ends with null; the
            // finally block still runs and returns data, which is null at this point.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.d("downloadZipFile", "Server ResponseCode=" + connection.getResponseCode() + " ResponseMessage=" + connection.getResponseMessage());
                return null;
            }

            // download the file
            is = connection.getInputStream();

            // Reads the full body into memory before unzipping, so the archive size is bounded by
            // available heap.
            ByteArrayOutputStream byteBuff = new ByteArrayOutputStream();
            byte[] buff= new byte[1024];
            int len = 0;
            while((len = is.read(buff)) != -1){
                byteBuff.write(buff, 0, len);
            }
            byte[] zipData = byteBuff.toByteArray();
            zis = new ZipInputStream(new BufferedInputStream(new ByteArrayInputStream(zipData)));

            ZipEntry zipEntry;

            // Entries are walked in archive order; directory entries are skipped.
            while ((zipEntry = zis.getNextEntry()) != null) {
                if (zipEntry.isDirectory()) {
                    // Directories carry no content
                } else {
                    // Handle entry for a file (read the file content as text)
                    Log.i("YANBO","reading  zipInputStream");
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    int bytesRead;
                    // zis.read returns -1 at the end of the current entry, not the whole archive,
                    // so each entry is read separately.
                    while ((bytesRead = zis.read(buffer, 0, 1024)) != -1) {
                        baos.write(buffer, 0, bytesRead);
                    }
                    baos.flush();
                    baos.close();
                    // Overwrites any text from an earlier entry, which is why only the last file's
                    // content is returned.
                    data = baos.toString("UTF-8");
                    Log.i("YANBO",data);
                }
            }

        }catch (IOException e) {
            System.err.println("An IOException occurred: " + e.getMessage());

        } finally {
            // Closing zis also closes the byte streams it wraps; is, the network stream, is closed
            // on its own.
            try {
                if (zis != null) {
                    zis.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                System.err.println("An error occurred while closing the file: " + e.getMessage());
            }
            if (connection != null) connection.disconnect();

            // Returning from finally discards any exception still propagating, including unchecked
            // ones, so callers never see a throw; after an IOException they get whatever data
            // held, null or text from an earlier entry.
            return data;
        }

    }


}
