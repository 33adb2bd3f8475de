/*
 * HTTP callback for a ping request that reports the outcome to the uploader's ping scheduler. A
 * 2xx response marks success, resets the uploader's failureCount to 0 and calls onPingSent;
 * network errors and any other status code report failure and leave failureCount as it was.
 */
package app.plugin;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class PingCallback implements Callback {

    // Dependencies
    final LogUploader pinger;

    PingCallback(LogUploader pinger) {
        this.pinger = pinger;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.e(this.getClass().getName(), "Failed requesting ping", e);
        pinger.pingScheduler.onPingFailed();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            if (response.isSuccessful()) {
                Log.i(this.getClass().getName(), "Ping sent with success");
                pinger.pingScheduler.onPingSucceeded();
                pinger.failureCount = 0;
                pinger.onPingSent();
            } else {
                Log.e(this.getClass().getName(), "Failed requesting ping with Status Code: " + response.code());
                pinger.pingScheduler.onPingFailed();
            }
        } finally {
            // Closing in finally frees the response body and connection even when one of the
            // success hooks throws.
            response.close();
        }
    }
}
