/*
 * Sends batches of log records as OTLP-style JSON over HTTP. The constructor builds one payload
 * tree with a single resource, which carries device and app attributes plus the app, environment
 * and tenant keys, and a single instrumentation scope. sendBatch swaps a batch in as that scope's
 * logRecords, serializes the tree and hands the string to the executor as a SendTask. postLogs
 * does the POST through the OkHttp client, and HttpCallback receives the response. The one tree is
 * reused for every batch, so each swap and its serialization must happen together under the object
 * lock.
 */
package app.plugin;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixtazo.plugins.oslogger.helpers.otel.Attribute;
import com.ixtazo.plugins.oslogger.helpers.otel.InstrumentationScope;
import com.ixtazo.plugins.oslogger.helpers.otel.LogRecord;
import com.ixtazo.plugins.oslogger.helpers.otel.Payload;
import com.ixtazo.plugins.oslogger.helpers.otel.Resource;
import com.ixtazo.plugins.oslogger.helpers.otel.ResourceLog;
import com.ixtazo.plugins.oslogger.helpers.otel.ScopeLog;
import com.ixtazo.plugins.oslogger.helpers.otel.Value;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public class OtlpLogExporter extends BaseUploader {
    private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json");
    private static final int CONNECT_TIMEOUT_MS = 15 * 1000;
    private static final int BATCH_SIZE = 100;
    private static final int MAX_ATTEMPTS = 2;
    private static final String TAG_HEADER = "tag-id";
    private static final String TYPE_NAME = "otlp";

    private final Gson gson;
    final TaskExecutor executor;
    private final JsonObject payload;

    public OtlpLogExporter(TaskExecutor executor, OkHttpClient client, LocalBroadcastManager lbm, Gson gson, String host, String account, String appKey, String envKey, String tenantKey, String userAgent) {
        // Delegates with the AppInfo from ClockProvider.getAppInfo().
        this(executor, client, lbm, gson, host, account, appKey, envKey, tenantKey, userAgent, ClockProvider.getAppInfo());
    }

    public OtlpLogExporter(TaskExecutor executor, OkHttpClient client, LocalBroadcastManager lbm, Gson gson, String host, String account, String appKey, String envKey, String tenantKey, String userAgent, AppInfo appInfo) {
        super(client, lbm, host, account);
        connectTimeout = CONNECT_TIMEOUT_MS;
        retryCount = BATCH_SIZE;
        delay = MAX_ATTEMPTS;
        this.executor = executor;
        this.gson = gson;
        DeviceInfo deviceInfo = DeviceInfo.getInstance();
        List<Attribute> attributes = new ArrayList<>();
        attributes.add(new Attribute("service.name", new Value("NativeShell")));
        attributes.add(new Attribute("service.version", new Value(appInfo.getName() + " (" + appInfo.getBuildNumber() + ")")));
        attributes.add(new Attribute("http.user_agent", new Value(userAgent)));
        attributes.add(new Attribute("device.id", new Value(deviceInfo.getDeviceId())));
        attributes.add(new Attribute("device.model.identifier", new Value(deviceInfo.getModelIdentifier())));
        attributes.add(new Attribute("ixtazo.client.native.version", new Value(appInfo.getNativeVersion())));
        attributes.add(new Attribute("ixtazo.otel.access.type", new Value(3)));
        attributes.add(new Attribute("ixtazo.app.key", new Value(appKey)));
        attributes.add(new Attribute("ixtazo.env.key", new Value(envKey)));
        attributes.add(new Attribute("ixtazo.tenant.key", new Value(tenantKey)));
        attributes.add(new Attribute("os.name", new Value(deviceInfo.getOsName())));
        attributes.add(new Attribute("os.version", new Value(deviceInfo.getOsVersion())));
        // The app version attribute is added only when it is non-null, so the resource ends up
        // with twelve or thirteen attributes.
        if (appInfo.getAppVersion() != null) {
            attributes.add(new Attribute("ixtazo.app.version", new Value(appInfo.getAppVersion())));
        }
        // Builds exactly one ResourceLog holding exactly one ScopeLog whose record list starts as
        // null; replaceLogRecords relies on that shape and fills the slot later.
        List<ResourceLog> resourceLogs = wrapResourceLogs(new Resource(attributes, Integer.valueOf(0)), wrapScopeLogs(new InstrumentationScope("cordova-ixtazo-logger", SdkUtils.getVersion()), null));
        // The tree is converted once here, so each batch edits it in place instead of rebuilding
        // the attribute objects.
        payload = gson.toJsonTree(new Payload(resourceLogs)).getAsJsonObject();
    }

    @Override
    public String getTypeName() {
        return TYPE_NAME;
    }

    @Override
    public void sendBatch(JsonArray batch, ExportCallback callback) {
        String json;
        // The lock covers both the swap and toString, so a concurrent sendBatch cannot replace the
        // records before this batch's JSON string is captured.
        synchronized (this) {
            replaceLogRecords(batch);
            json = payload.toString();
        }
        // The string is sent outside the lock, with MAX_ATTEMPTS (2) passed as the attempt count
        // for the SendTask.
        enqueueSend(json, MAX_ATTEMPTS, callback);
    }

    final void enqueueSend(String payload, int attempts, ExportCallback callback) {
        executor.execute(new SendTask(this, payload, callback, attempts));
    }

    final void sendIfOnline(ExportCallback callback) {
        // The callback is completed only while isRunning() is true; otherwise a warning is logged
        // and the callback is not called.
        if (isRunning()) {
            callback.onComplete();
        } else {
            DebugLog.logWarning();
        }
    }

    void postLogs(String payload, String tag, ResponseCallback callback) {
        // The body is the UTF-8 bytes of the JSON string, labeled application/json.
        RequestBody body = RequestBody.create(JSON_MEDIA_TYPE, payload.getBytes(StandardCharsets.UTF_8));
        // The tag travels in the tag-id header. The call is enqueued asynchronously, with an
        // HttpCallback built from this exporter and the caller's callback.
        Request request = new Request.Builder().url(buildEndpointUrl()).addHeader(TAG_HEADER, tag).post(body).build();
        client.newCall(request).enqueue(new HttpCallback(this, callback));
    }

    String buildEndpointUrl() {
        // The URL is always HTTPS: the host, then apiKey as the first path segment, then v2/logs.
        return "https://" + host + "/" + apiKey + "/v2/logs";
    }

    private List<ResourceLog> wrapResourceLogs(Resource resource, List<ScopeLog> scopeLogs) {
        List<ResourceLog> logs = new ArrayList<>();
        logs.add(new ResourceLog(resource, scopeLogs));
        return logs;
    }

    private List<ScopeLog> wrapScopeLogs(InstrumentationScope scope, List<LogRecord> records) {
        List<ScopeLog> scopes = new ArrayList<>();
        scopes.add(new ScopeLog(scope, records));
        return scopes;
    }

    private synchronized void replaceLogRecords(JsonArray batch) {
        // This walks the fixed path resourceLogs[0].scopeLogs[0], which the constructor always
        // creates. The batch array itself becomes logRecords, not a copy, so the caller's array is
        // edited by normalizeRecords and stays in the tree until the next swap.
        JsonObject payloadObj = payload.getAsJsonArray("resourceLogs").get(0).getAsJsonObject().getAsJsonArray("scopeLogs").get(0).getAsJsonObject();
        payloadObj.remove("logRecords");
        normalizeRecords(batch);
        payloadObj.add("logRecords", batch);
    }

    /**
     * Edits each object record in place. Any name field is dropped, and timeUnixNano is copied
     * into observedTimeUnixNano when the latter is missing. Non-object elements, and records that
     * have neither timestamp, pass through unchanged.
     */
    private synchronized void normalizeRecords(JsonArray batch) {
        for (JsonElement element : batch) {
            if (element.isJsonObject()) {
                JsonObject obj = element.getAsJsonObject();
                if (obj.has("name")) {
                    obj.remove("name");
                }
                if (!obj.has("observedTimeUnixNano")) {
                    JsonElement timestamp = obj.get("timeUnixNano");
                    if (timestamp != null) {
                        // deepCopy keeps the two timestamp fields from sharing one JsonElement
                        // instance inside the tree.
                        obj.add("observedTimeUnixNano", timestamp.deepCopy());
                    }
                }
            }
        }
    }

    /**
     * Returns the shared tree itself; only the synchronized paths above change its logRecords.
     */
    JsonObject getPayload() {
        return payload;
    }
}
