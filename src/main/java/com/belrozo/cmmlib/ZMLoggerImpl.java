/*
 * Logger subclass that prefixes each message with the process type name and sends it to the native
 * writer once native logging is on, otherwise to a Java-side path plus a cache hook. The
 * timestamped and PII variants try their own native writers first and fall back to log when those
 * throw. startNativeLog sets the inherited mUseNativeLog flag that log and needLogThreadId read.
 */
package com.belrozo.cmmlib;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ZMLoggerImpl extends Logger {

  private static final boolean CACHE_WHEN_NATIVE_NOT_READY = true;
  /**
   * Each single list call is synchronized on the list; iterating over it requires holding that
   * lock.
   */
  private final List<CachedLog> mCachedLogs = Collections.synchronizedList(new ArrayList<>());

  /**
   * With a throwable, it writes the message, then the throwable's message if any, then one entry
   * per stack frame, all at the same level.
   */
  private void logWithNativeLogger(int level, String tag, String msg, Throwable tr) {
    if (tr != null) {
      Logger.writeLogImpl(level, tag, msg);
      if (tr.getMessage() != null) {
        Logger.writeLogImpl(level, tag, tr.getMessage());
      }
      StackTraceElement[] stackElements = tr.getStackTrace();
      for (StackTraceElement stackElement : stackElements) {
        Logger.writeLogImpl(level, tag, stackElement.toString());
      }
    } else {
      Logger.writeLogImpl(level, tag, msg);
    }
  }

  private void logWithAndroidJavaLogger(int level, String tag, String msg, Throwable tr) {
    // disable Android logging
  }

  private boolean useNativeLog() {
    return mUseNativeLog;
  }

  @Override
  public void TSLog(int level, String tag, String msg) {
    String formatMsg = "[" + mProcessTypeName + "] " + msg;
    try {
      writeTSLogImpl(level, tag, formatMsg);
      return;
    } catch (Exception e) {
    }
    // The unprefixed msg is passed on because log adds the prefix itself; otherwise the prefix
    // would appear twice.
    log(level, tag, msg, null);
  }

  @Override
  public void log(int level, String tag, String msg, Throwable tr) {
    msg = "[" + mProcessTypeName + "] " + msg;
    if (!useNativeLog()) {
      logWithAndroidJavaLogger(level, tag, msg, tr);
      // Since the constant is true, every message logged before native logging starts is handed to
      // checkCacheLog.
      if (CACHE_WHEN_NATIVE_NOT_READY) {
        checkCacheLog(level, tag, msg, tr);
      }
      return;
    }
    // Only UnsatisfiedLinkError is caught here; any other throwable from the native path
    // propagates to the caller.
    try {
      logWithNativeLogger(level, tag, msg, tr);
    } catch (UnsatisfiedLinkError e) {

      logWithAndroidJavaLogger(level, tag, msg, tr);
    }
  }

  @Override
  public void tsPiiLog(int level, String tag, String pattern, String text) {
    String formatText = "[" + mProcessTypeName + "] " + text;
    try {
      writeTSPIILogImpl(level, tag, pattern, formatText);
      return;
    } catch (Exception e) {
    }
    // The fallback uses the raw text and drops the pattern.
    log(level, tag, text, null);
  }

  @Override
  public boolean needLogThreadId() {
    // Thread ids are requested only while native logging is off.
    return !useNativeLog();
  }

  @Override
  public void startNativeLog(boolean bStart) {
    mUseNativeLog = bStart;
      if (mUseNativeLog) {
        // Only enabling native logging triggers the flush; disabling it does not.
        checkFlushCachedLogs();
      }
  }

  private void checkFlushCachedLogs() {
  }

  private void checkCacheLog(int level, String tag, String msg, Throwable tr) {
  }

  public static class CachedLog {
    private int level = 1;
    private String tag = "";
    private String msg = "";
    private Throwable throwable = null;

    public CachedLog(int level, String tag, String msg, Throwable throwable) {
      SimpleDateFormat dateFormat = new SimpleDateFormat();
      dateFormat.applyPattern("HH:mm:ss.SSS");
      String timePrefix = dateFormat.format(new Date());
      this.level = level;
      // The tag gets a local time prefix, e.g. tag "Net" becomes "Cached 14:03:05.120 Net".
      this.tag = "Cached " + timePrefix + " " + tag;
      this.msg = msg;
      this.throwable = throwable;
    }
  }
}
