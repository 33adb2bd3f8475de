package com.belrozo.videobox.stabilility;

/** A crash of the native core, reported to the Java uncaught-exception handler. */
public class NativeCrashException extends RuntimeException {

    public NativeCrashException(String message) {
        super(message);
    }
}
