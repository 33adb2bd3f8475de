/*
 * Logger subclass that keeps messages in a shared static buffer until native logging is on, then
 * sends that buffer as one debug entry before the next native write. Until then, only warn and
 * error messages also reach the Android system log, through Log.wtf. TSLog and tsPiiLog do nothing
 * here.
 */
package com.belrozo.cmmlib;

import android.util.Log;

public class ZRLoggerImpl extends Logger {

  private static final String TAG = "Logger";
  /**
   * It is static, so all instances share it. It starts with the TAG line and, in the shown code,
   * grows without limit while native logging is off.
   */
  private static StringBuffer stringBuffer = new StringBuffer(TAG).append("\n");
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
    // only the two highest levels reach the Android system logger
    if (level == Log.WARN || level == Log.ERROR) {
      Log.wtf(tag, msg, tr);
    }
  }

  private boolean useNativeLog() {
    return mUseNativeLog;
  }

  @Override
  public int getLevel() {
    if (mLevel == -1) {
      // if level not set, use 2 as default
      return Log.VERBOSE;
    }
    return mLevel;
  }

  @Override
  public void TSLog(int level, String tag, String msg) {
  }

  @Override
  public void log(int level, String tag, String msg, Throwable tr) {
    if (!useNativeLog()) {
      // This append runs without the explicit lock; each StringBuffer method is synchronized on
      // its own, and each entry becomes tag---msg plus a newline.
      stringBuffer.append(tag).append("---").append(msg).append("\n");
      logWithAndroidJavaLogger(level, tag, msg, tr);
      return;
    }
    try {
      // flush what was buffered before the native logger was ready
      synchronized (stringBuffer) {
        // After the first flush the buffer stays empty, so later calls skip this step; if native
        // logging is switched off again, buffering restarts from empty without the TAG line.
        if (stringBuffer.length() > 0) {
          // The whole backlog is sent as one message at DEBUG under TAG.
          logWithNativeLogger(Log.DEBUG, TAG, stringBuffer.toString(), null);
          stringBuffer.setLength(0);
        }
      }
      logWithNativeLogger(level, tag, msg, tr);
    } catch (UnsatisfiedLinkError e) {
      logWithAndroidJavaLogger(level, tag, msg, tr);
    }
  }

  @Override
  public void tsPiiLog(int level, String tag, String pattern, String text) {
  }

  @Override
  public boolean needLogThreadId() {
    return !useNativeLog();
  }

  @Override
  public void startNativeLog(boolean bStart) {
    mUseNativeLog = bStart;
  }
}
