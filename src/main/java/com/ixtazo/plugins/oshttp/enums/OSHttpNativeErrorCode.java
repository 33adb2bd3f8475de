/*
 * Native error kinds, numbered from one in declaration order.
 */
package com.ixtazo.plugins.oshttp.enums;

public enum  OSHttpNativeErrorCode {
    VALIDATION_ERROR,
    TIMEOUT_ERROR,
    UNKNOWN_ERROR;

    public int getValue() {
        return this.ordinal() + 1;
    }
}
