package com.ixtazo.plugins.auth;

/* How a browser login flow ended. */
public enum AuthResultStatus {
    SUCCESS,
    ERROR
}
