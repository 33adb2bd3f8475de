package com.ixtazo.plugins.oshttp.helpers;

import com.ixtazo.plugins.oshttp.enums.OSHttpNativeErrorCode;

import org.json.JSONException;
import org.json.JSONObject;

public class OSResultHelper {

    /**
     * Generates a json object error payload for the request
     * @param errorCode the error code
     * @param errorMessage the error message
     * @return a json object with the error payload
     */
    private static JSONObject generateErrorDetail(OSHttpNativeErrorCode errorCode, String errorMessage) throws JSONException {
        JSONObject errorDetail = new JSONObject();
        errorDetail.put("errorCode", (errorCode != null) ? errorCode.getValue() : OSHttpNativeErrorCode.UNKNOWN_ERROR.getValue());
        errorDetail.put("errorMessage", errorMessage);

        return errorDetail;
    }

    /**
     * Generates a success payload
     * @param requestId the request id
     * @param data the data payload
     * @return a json object with the success payload
     */
    public static JSONObject generateSuccessPayload(String requestId, JSONObject data) throws JSONException {
        JSONObject successPayload = new JSONObject();
        successPayload.put("requestId", requestId);
        successPayload.put("data", data);
        successPayload.put("error", null);

        return successPayload;
    }

    /**
     * Generates an error payload
     * @param requestId the request id
     * @param errorCode the error code
     * @param errorMessage the error message
     * @return a json object with the error payload
     */
    public static JSONObject generateErrorPayload(String requestId, OSHttpNativeErrorCode errorCode, String errorMessage) throws JSONException {
        JSONObject errorPayload = new JSONObject();
        errorPayload.put("requestId", requestId);
        errorPayload.put("data", null);
        JSONObject errorDetail = generateErrorDetail(errorCode, errorMessage);
        errorPayload.put("error", errorDetail);

        return errorPayload;
    }
}
