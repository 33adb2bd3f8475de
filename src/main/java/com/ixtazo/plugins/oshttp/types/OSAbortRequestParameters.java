/*
 * Validates the identifier for an abort request and wraps the outcome in a result object that
 * carries either the id or an error message. processParameters is the only public entry point. The
 * two private factories keep the rule that a success result has a null error message and a failed
 * result has a null id.
 */
package com.ixtazo.plugins.oshttp.types;

import com.ixtazo.plugins.oshttp.helpers.OSStringHelper;

public class OSAbortRequestParameters extends OSBaseParameters {

    private String requestId;

    private OSAbortRequestParameters(boolean success, String errorMessage, String requestId) {
        super(success, errorMessage);
        this.requestId = requestId;
    }

    public String getRequestId() {
        return this.requestId;
    }

    private static OSAbortRequestParameters generateSuccessResult(String requestId) {
        boolean success = true;
        String errorMessage = null;
        return new OSAbortRequestParameters(success, errorMessage, requestId);
    }

    private static OSAbortRequestParameters generateErrorResult(String errorMessage) {
        boolean success = false;
        String requestId = null;
        return new OSAbortRequestParameters(success, errorMessage, requestId);
    }

    public static OSAbortRequestParameters processParameters(String requestId) {
        // The trimmed value is both what gets checked and what gets stored, so the success result
        // never holds the caller's untrimmed string.
        requestId = OSStringHelper.trimIfNotNull(requestId);

        if (OSStringHelper.isNullOrEmpty(requestId)) {
            return generateErrorResult("Missing/invalid value for parameter requestId");
        }

        return generateSuccessResult(requestId);
    }
}
