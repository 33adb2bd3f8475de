/*
 * Supplies a tag id, reading it from private shared preferences when one is stored and otherwise
 * fetching it from a server settings endpoint. requestTagId holds lock while it checks the stored
 * value, queues the receiver in pendingCallbacks and sets requestPending, so callers that arrive
 * before the response share one HTTP GET built by fetchSettings and buildSettingsUrl. The enqueued
 * callbacks are given this provider, which gives them the package-visible gson, saveTagId,
 * pendingCallbacks, requestPending and lock. A stored id is handed over on a single-thread
 * executor, not on the caller's thread.
 */
package app.plugin;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Requests server generated tag id.
 */
public class SettingsProvider implements TagIdProvider {

    // Constants
    private static final String prefsName = "com.ixtazo.plugins.oslogger.preferences";
    private static final String tagIdKey = "com.ixtazo.plugins.oslogger.key.tagid";
    private static final String acceptHeaderName = "Accept";
    private static final String jsonMediaType = "application/json";

    // Dependencies
    private final SharedPreferences prefs;
    private final OkHttpClient httpClient;
    final Gson gson;
    private final String host;
    private final String projectId;

    // State
    volatile boolean requestPending;
    final List<TagIdReceiver> pendingCallbacks;
    final Object lock;

    public SettingsProvider(Context ctx, OkHttpClient httpClient, Gson gson, String host, String projectId) {
        this.prefs = ctx.getSharedPreferences(SettingsProvider.prefsName, Context.MODE_PRIVATE);
        // lock is a SyncLock built around this provider; clearTagId and requestTagId both
        // synchronize on it, so clearing and checking the stored id never overlap.
        this.lock = new SyncLock(this);
        this.httpClient = httpClient;
        this.gson = gson;
        this.host = host;
        this.projectId = projectId;
        this.requestPending = false;
        this.pendingCallbacks = new ArrayList<>();
    }

    private String getTagId() {
        return prefs.getString(tagIdKey, null);
    }

    final void saveTagId(String tagId) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(tagIdKey, tagId);
        // apply writes to disk in the background, but a following getString on the same
        // preferences already sees the new value.
        editor.apply();
    }

    void fetchSettings(TagIdReceiver receiver) {
        Request settingsRequest = new Request.Builder()
                .addHeader(acceptHeaderName, jsonMediaType)
                .url(buildSettingsUrl())
                .get()
                .build();

        // enqueue runs the request on the HTTP client's own threads, so this returns at once and
        // the outcome arrives later in TagIdCallback.
        httpClient.newCall(settingsRequest).enqueue(new TagIdCallback(this, receiver));
    }

    String buildSettingsUrl() {
        StringBuilder url = new StringBuilder();
        url.append("https://");
        url.append(this.host);
        url.append("/");
        url.append(this.projectId);
        // For host h and projectId p the result is the https scheme followed by
        // h/p/moduleservices/clientsettingsinfo; neither value is escaped.
        url.append("/moduleservices/clientsettingsinfo");
        return url.toString();
    }

    @Override
    public void clearTagId() {
        synchronized (lock) {
            // Putting null for a key removes it, so the next requestTagId finds no stored id and
            // starts a network fetch.
            saveTagId(null);
        }
    }

    final ExecutorService executor = Executors.newFixedThreadPool(1);

    @Override
    public void requestTagId(TagIdReceiver receiver) {
        synchronized (lock) {
            String tagId = getTagId();
            if (tagId != null) {
                // The stored id goes to the receiver on the executor thread with false as the
                // second argument, never inline on the calling thread.
                executor.execute(() -> receiver.onTagIdReceived(tagId, false));
            } else {
                pendingCallbacks.add(receiver);
                // A fetch is already in flight, so this receiver only waits in the queue; two
                // calls before the response give one request and two queued receivers.
                if (requestPending) {
                    return;
                }
                requestPending = true;
                fetchSettings(new SettingsFetchCallback(this));
            }
        }
    }
}
