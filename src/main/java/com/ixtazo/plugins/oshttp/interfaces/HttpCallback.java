package com.ixtazo.plugins.oshttp.interfaces;

import org.json.JSONObject;

public interface HttpCallback {

    /**
     * Called when a request completes
     * @param success true if successful, false otherwise
     * @param data the result payload
     * @param abort the abort flag of the request
     */
    void onCompletion(boolean success, JSONObject data, boolean abort);
}
