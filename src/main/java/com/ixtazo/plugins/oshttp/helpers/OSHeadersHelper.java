package com.ixtazo.plugins.oshttp.helpers;

import java.util.Iterator;

import okhttp3.Headers;

import org.json.JSONObject;

public class OSHeadersHelper {

    /**
     * Builds the request headers from a json object of header names and values
     * @param jsonHeaders the headers, or null for none
     * @return the headers
     */
    public static Headers parseHeaders(JSONObject jsonHeaders) {
        Headers.Builder builder = new Headers.Builder();
        if (jsonHeaders != null) {
            Iterator<String> jsonIterator = jsonHeaders.keys();
            while (jsonIterator.hasNext()) {
                String headerKey = jsonIterator.next();
                builder.add(headerKey, jsonHeaders.optString(headerKey));
            }
        }
        return builder.build();
    }
}
