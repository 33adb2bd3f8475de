/*
 * Turns raw send-request arguments into a validated result that holds an OkHttp URL, method,
 * headers, timeout and body, or into an error message when a check fails. processParameters runs
 * its checks in a fixed order and returns at the first failure, so a caller only ever sees one
 * reason. The private factories fill every field on success. On error they leave the fields null
 * and the timeout 0, so callers should check the inherited success flag before they read the
 * getters.
 */
package com.ixtazo.plugins.oshttp.types;

import com.ixtazo.plugins.oshttp.enums.OSHttpMethod;
import com.ixtazo.plugins.oshttp.helpers.OSHeadersHelper;
import com.ixtazo.plugins.oshttp.helpers.OSStringHelper;

import java.util.Iterator;
import java.util.Locale;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class OSSendRequestParameters extends OSBaseParameters {

    private static final String METHOD_GET = "GET";
    private static final String METHOD_POST = "POST";

    private static final String HEADER_CONTENT_TYPE = "Content-Type";

    private String requestId;

    private HttpUrl url;

    private OSHttpMethod method;

    private Headers headers;

    private long timeout;

    private RequestBody body;

    private OSSendRequestParameters(boolean success, String errorMessage, String requestId, HttpUrl url, OSHttpMethod method, Headers headers, long timeout, RequestBody body) {
        super(success, errorMessage);
        this.requestId = requestId;
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.timeout = timeout;
        this.body = body;
    }

    public String getRequestId() {
        return this.requestId;
    }

    public HttpUrl getUrl() {
        return this.url;
    }

    public OSHttpMethod getMethod() {
        return this.method;
    }

    public Headers getHeaders() {
        return this.headers;
    }

    public long getTimeout() {
        return this.timeout;
    }

    public RequestBody getBody() {
        return this.body;
    }

    private static OSSendRequestParameters generateSuccessResult(String requestId, HttpUrl url, OSHttpMethod method, Headers headers, long timeout, RequestBody body) {
        boolean success = true;
        String errorMessage = null;
        return new OSSendRequestParameters(success, errorMessage, requestId, url, method, headers, timeout, body);
    }

    private static OSSendRequestParameters generateErrorResult(String errorMessage) {
        boolean success = false;
        String requestId = null;
        HttpUrl url = null;
        OSHttpMethod method = null;
        Headers headers = null;
        long timeout = 0;
        RequestBody body = null;
        return new OSSendRequestParameters(success, errorMessage, requestId, url, method, headers, timeout, body);
    }

    public static OSSendRequestParameters processParameters(String requestId, String urlString, String method, JSONObject jsonHeaders, long timeout, String bodyString, HttpUrl baseUrl) {
        requestId = OSStringHelper.trimIfNotNull(requestId);
        urlString = OSStringHelper.trimIfNotNull(urlString);
        method = OSStringHelper.trimIfNotNull(method);

        boolean invalidRequestId = OSStringHelper.isNullOrEmpty(requestId);
        boolean invalidUrl = OSStringHelper.isNullOrEmpty(urlString);
        boolean invalidMethod = OSStringHelper.isNullOrEmpty(method);

        // Timeout is named only when the three strings pass, because requestId, url and method are
        // tested first. For example, an empty url with timeout -1 reports "url". A timeout of 0 is
        // accepted.
        if (invalidRequestId || invalidUrl || invalidMethod || timeout < 0) {
            String reason = "timeout";
            if (invalidRequestId) {
                reason = "requestId";
            } else if (invalidUrl) {
                reason = "url";
            } else if (invalidMethod) {
                reason = "method";
            }
            return generateErrorResult("Missing/invalid value for parameter " + reason);
        }

        // Upper-casing with Locale.ROOT makes the match ignore case on any device locale, so
        // "post" maps to POST. Any other verb, such as "PUT", falls through to the error below.
        method = method.toUpperCase(Locale.ROOT);

        OSHttpMethod httpMethod = null;
        if (METHOD_GET.equals(method)) {
            httpMethod = OSHttpMethod.GET;
        } else if (METHOD_POST.equals(method)) {
            httpMethod = OSHttpMethod.POST;
        }

        if (httpMethod == null) {
            return generateErrorResult("HTTP method must be GET or POST");
        }

        HttpUrl url;
        if (baseUrl != null) {
            url = baseUrl.resolve(urlString);
        } else {
            url = HttpUrl.parse(urlString);
        }

        if (url == null) {
            return generateErrorResult("Resolved URL is invalid");
        }

        // A header name that isNullOrWhitespace rejects fails the whole request rather than being
        // skipped. The keys are checked before the JSON is handed to parseHeaders.
        if (jsonHeaders != null) {
            Iterator<String> jsonIterator = jsonHeaders.keys();
            while (jsonIterator.hasNext()) {
                String headerKey = jsonIterator.next();
                if (OSStringHelper.isNullOrWhitespace(headerKey)) {
                    return generateErrorResult("Invalid value for header name");
                }
            }
        }

        Headers headers = OSHeadersHelper.parseHeaders(jsonHeaders);

        RequestBody body = null;
        // Only POST gets a body, so a GET result always has a null body. A POST with no body
        // string still gets an empty body with no media type, because OkHttp refuses to build a
        // POST request without a body.
        if (httpMethod == OSHttpMethod.POST) {
            if (bodyString == null) {
                MediaType bodyMediaType = null;
                body = RequestBody.create(bodyMediaType, new byte[0]);
            } else {
                // The body's media type comes from the parsed Content-Type header. Reading headers
                // here relies on parseHeaders returning a Headers object even when jsonHeaders is
                // null.
                String headerContentType = headers.get(HEADER_CONTENT_TYPE);
                try {
                    // MediaType.get throws IllegalArgumentException for a malformed value such as
                    // "text". That exception is turned into an error result instead of
                    // propagating. Without the header, the body is created with a null type and no
                    // Content-Type is sent for it.
                    MediaType bodyMediaType = headerContentType != null ? MediaType.get(headerContentType) : null;
                    body = RequestBody.create(bodyMediaType, bodyString);
                } catch (IllegalArgumentException e) {
                    return generateErrorResult("Content-Type header has an invalid value");
                }
            }
        }

        return generateSuccessResult(requestId, url, httpMethod, headers, timeout, body);
    }
}
