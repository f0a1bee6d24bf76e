/*
 * One private method serves both calls and reads the whole body as UTF-8 text. A null body means
 * GET, and any other body, even an empty string, means a POST of that JSON.
 */
package adspace.moreinteraction.morehttp;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP and HTTPS for the ad library. The connections honour Java's proxy settings (http.proxyHost,
 * http.proxyPort, and https.proxyHost, https.proxyPort for https). Every call returns the response
 * body, or null on any failure.
 */
public class GlHTTPTool {
    private static final String TAG = "GlHTTPTool";
    /**
     * The limit applies separately to connecting and to each read, so a slow body can take longer
     * than 15 seconds in all.
     */
    private static final int TIMEOUT = 15 * 1000;

    public static String get(String url) {
        return request(url, null);
    }

    /**
     * Posts the JSON body.
     */
    public static String post(String url, String json) {
        return request(url, json);
    }

    private static String request(String url, String json) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            if (json != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                OutputStream out = connection.getOutputStream();
                out.write(json.getBytes("UTF-8"));
                // The body must be fully written before getResponseCode, which sends the request
                // and waits for the reply.
                out.close();
            }
            // Any status but 200 counts as failure, even another 2xx such as 204.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            // Copies the body in 4096-byte chunks until read returns -1 at the end of the stream.
            while ((count = in.read(buffer)) != -1) {
                body.write(buffer, 0, count);
            }
            in.close();
            return body.toString("UTF-8");
        } catch (Exception e) {
            Log.d(TAG, "request failed: " + e);
            return null;
        } finally {
            if (connection != null) {
                // Runs on success and on failure alike, so the connection is always released.
                connection.disconnect();
            }
        }
    }
}
