/*
 * Keeps one process-wide logger that getInstance creates on first use and returns on every later
 * call, along with an enabled flag and a level held for subclasses; the abstract methods leave
 * each kind of log call to the subclass.
 */
package com.belrozo.cmmlib;

/**
 * Base of the SDK's loggers (ZMLoggerImpl, ZRLoggerImpl). Levels are android.util.Log's; the write
 * methods are the native cmmlib log writers.
 */
public abstract class Logger {
    private static Logger instance;

    protected boolean mUseNativeLog = false;
    protected String mProcessTypeName = "zVideoApp";
    /**
     * Stays -1 until setLevel is called; this class only stores it and hands it back through
     * getLevel.
     */
    protected int mLevel = -1;
    /**
     * Starts true, and setEnabled is its only writer.
     */
    private boolean mEnabled = true;

    /**
     * Being synchronized keeps two threads from each building an instance; the one created is a
     * ZMLoggerImpl, and nothing here replaces it.
     */
    public static synchronized Logger getInstance() {
        if (instance == null) {
            instance = new ZMLoggerImpl();
        }
        return instance;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public void setLevel(int level) {
        mLevel = level;
    }

    public int getLevel() {
        return mLevel;
    }

    public abstract void startNativeLog(boolean bStart);

    public abstract void log(int level, String tag, String msg, Throwable tr);

    public abstract void TSLog(int level, String tag, String msg);

    public abstract void tsPiiLog(int level, String tag, String pattern, String text);

    public abstract boolean needLogThreadId();

    public static native void writeLogImpl(int level, String tag, String msg);

    protected static native void writeTSLogImpl(int level, String tag, String msg);

    protected static native void writeTSPIILogImpl(int level, String tag, String pattern, String text);
}
