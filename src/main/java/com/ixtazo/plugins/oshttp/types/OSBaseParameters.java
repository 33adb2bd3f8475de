/*
 * Validation outcome shared by the parameter types: the plugin checks isSuccess and, on failure,
 * sends getErrorMessage as a validation error.
 */
package com.ixtazo.plugins.oshttp.types;

public class OSBaseParameters {

    private boolean success;

    private String errorMessage;

    protected OSBaseParameters(boolean success, String errorMessage) {
        this.success = success;
        this.errorMessage = errorMessage;
    }

    public boolean isSuccess() {
        return this.success;
    }

    public String getErrorMessage() {
        return this.errorMessage;
    }
}
