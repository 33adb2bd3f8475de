/*
 * Converts log entries that pass the inherited JSON filter into OpenTelemetry-style LogRecord
 * objects and serializes them back to JSON through Gson. filter runs the superclass filter first
 * and keeps only INFO, WARNING, ERROR and FATAL types. toLogRecord then builds the record from the
 * entry's instant, message, attributes and trace fields. Every helper reads the inherited
 * severityIndex field, so all of them see the type chosen for the entry being filtered.
 */
package app.plugin;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.ixtazo.plugins.oslogger.enums.OSLogType;
import com.ixtazo.plugins.oslogger.helpers.otel.Attribute;
import com.ixtazo.plugins.oslogger.helpers.otel.LogRecord;
import com.ixtazo.plugins.oslogger.helpers.otel.SeverityNumber;
import com.ixtazo.plugins.oslogger.helpers.otel.Value;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class OtelLogConverter extends JsonFilter {
    private final Gson gson;
    private final SimpleDateFormat dateFormat;

    public OtelLogConverter(Gson gson) {
        this.gson = gson;
        // The quoted 'Z' is matched as a literal character, so the zone comes only from the
        // setTimeZone call below and every parsed instant is read as UTC.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public JsonObject filter(JsonObject obj) {
        JsonObject processed = super.filter(obj);

        // Already filtered out
        if (processed == null)
            return null;

        // severityIndex indexes OSLogType.values(), so it must lie within the enum's range or this
        // throws ArrayIndexOutOfBoundsException.
        OSLogType logType = OSLogType.values()[severityIndex];

        // TRACE, VERBOSE and DEBUG entries are dropped here even when the base filter kept them.
        if (logType != OSLogType.INFO && logType != OSLogType.WARNING && logType != OSLogType.ERROR && logType != OSLogType.FATAL)
            return null;

        try {
            LogRecord logRecord = toLogRecord(processed);
            return gson.toJsonTree(logRecord).getAsJsonObject();
        } catch (ParseException e) {
            // A malformed instant drops only this entry; the exception is logged as a warning
            // instead of being propagated.
            Log.w(getClass().getName(), "Could not parse log instant, dropping log", e);
            return null;
        }
    }

    LogRecord toLogRecord(JsonObject processed) throws ParseException {
        Date now = new Date();
        // Epoch milliseconds, later multiplied by 1,000,000 to get nanoseconds: for example, 1,500
        // ms becomes 1,500,000,000 ns.
        long instant = now.getTime();

        // Without an instant the current time is used; a malformed instant makes parse throw, and
        // filter then drops the entry.
        if (processed.has("instant")) {
            Date logInstant = dateFormat.parse(processed.get("instant").getAsString());
            if (logInstant != null)
                instant = logInstant.getTime();
        }

        // Milliseconds to nanoseconds
        long entryTimeUnixNano = instant * 1000000L;

        OSLogType type = OSLogType.values()[severityIndex];
        // The record carries the SeverityNumber ordinal, so the emitted number depends on that
        // enum's declaration order.
        Integer severityNumber = toSeverityNumber(type).ordinal();
        String severityText = severityText(type);

        // A message field is required: when it is absent, get returns null and the chained call
        // throws NullPointerException.
        Value body = new Value(processed.get("message").getAsString());

        JsonObject baseAttributes = buildBaseAttributes(processed);
        // Entry attributes are combined with the base set through JsonUtils.deepMerge; attributes
        // must be a JSON object, and when the field is absent the base set is used as is.
        JsonObject attributesJson = processed.has("attributes")
                ? JsonUtils.deepMerge(baseAttributes, processed.get("attributes").getAsJsonObject()) : baseAttributes;

        List<Attribute> attributes = toAttributes(attributesJson);

        Integer flags = 0;
        Integer dropAttributesCount = attributesJson.entrySet().size() - attributes.size();
        // traceId and spanId are optional and stay null when absent.
        String traceId = processed.has("traceId") ? processed.get("traceId").getAsString() : null;
        String spanId = processed.has("spanId") ? processed.get("spanId").getAsString() : null;

        return new LogRecord(
                Long.valueOf(entryTimeUnixNano),
                severityNumber,
                severityText,
                body,
                attributes,
                flags,
                dropAttributesCount,
                traceId,
                spanId
        );
    }

    /**
     * Of the types that filter lets through, only INFO reaches the default branch.
     */
    SeverityNumber toSeverityNumber(OSLogType type) {
        switch (type) {
            case TRACE: return SeverityNumber.SEVERITY_NUMBER_TRACE;
            case VERBOSE: return SeverityNumber.SEVERITY_NUMBER_TRACE2;
            case DEBUG: return SeverityNumber.SEVERITY_NUMBER_DEBUG;
            case WARNING: return SeverityNumber.SEVERITY_NUMBER_WARN;
            case ERROR: return SeverityNumber.SEVERITY_NUMBER_ERROR;
            case FATAL: return SeverityNumber.SEVERITY_NUMBER_FATAL;
            default: return SeverityNumber.SEVERITY_NUMBER_INFO;
        }
    }

    /**
     * FATAL is reported as Critical, and TRACE and VERBOSE share the text Trace.
     */
    String severityText(OSLogType type) {
        switch (type) {
            case DEBUG: return "Debug";
            case WARNING: return "Warning";
            case ERROR: return "Error";
            case FATAL: return "Critical";
            case TRACE:
            case VERBOSE: return "Trace";
            default: return "Information";
        }
    }

    JsonObject buildBaseAttributes(JsonObject processed) {
        JsonObject baseExceptionAttributes = new JsonObject();
        // The visibility attribute goes on every record, whether or not exception fields follow.
        baseExceptionAttributes.addProperty("ixtazo.otel.access.visibility", Integer.valueOf(3));

        // FATAL entries must carry a stack field, because it is read here without a has check.
        if (shouldRecordException(processed)) {
            baseExceptionAttributes.addProperty("exception.message", processed.get("message").getAsString());
            baseExceptionAttributes.addProperty("exception.stacktrace", processed.get("stack").getAsString());
        }

        return baseExceptionAttributes;
    }

    boolean shouldRecordException(JsonObject processed) {
        OSLogType type = OSLogType.values()[severityIndex];
        // ERROR records exception fields only when a stack is present; FATAL always records them.
        return type == OSLogType.FATAL || (type == OSLogType.ERROR && processed.has("stack"));
    }

    List<Attribute> toAttributes(JsonObject attributesJson) {
        // Sized to the entry count, but nested objects, arrays and nulls are skipped, so the list
        // can end up shorter.
        List<Attribute> attributes = new ArrayList<>(attributesJson.entrySet().size());
        for (Map.Entry<String, JsonElement> e : attributesJson.entrySet()) {
            JsonPrimitive p;
            try {
                p = e.getValue().getAsJsonPrimitive();
            } catch (IllegalStateException ex) {
                // Not a primitive value, skipping it
                continue;
            }

            // Each primitive keeps its JSON kind: strings, numbers and booleans each become the
            // matching Value.
            if (p.isString())
                attributes.add(new Attribute(e.getKey(), new Value(p.getAsString())));
            else if (p.isNumber())
                attributes.add(new Attribute(e.getKey(), new Value(p.getAsNumber())));
            else if (p.isBoolean())
                attributes.add(new Attribute(e.getKey(), new Value(Boolean.valueOf(p.getAsBoolean()))));
        }
        return attributes;
    }
}
