/*
 * Static entry point around one shared InitParams. initialize() takes the parameters from an
 * InAppMessageManager, and the public calls then forward to them. Most calls go through
 * ensureInitialized() first and throw NotInitializedException until parameters are set.
 */
package app.plugin;

import android.util.Log;

import java.util.concurrent.Executor;

public class InAppMessaging {

  /**
   * Shared by all the static methods; it is null until initialize() or setDelegate() sets it.
   */
  private static InitParams delegate;
  private final static String TAG = "Puree";

  /**
   * Initializes {@link InAppMessaging} with the parameters of the given {@link InAppMessageManager}.
   * A repeated call logs a warning and replaces the previous parameters.
   */
  public synchronized static void initialize(InAppMessageManager inAppMessageManager) {
    {
      if (delegate != null) {
        Log.w(TAG, "Puree has already been initialized; re-initialize it with the configuration");
      }

      setDelegate(inAppMessageManager.getParams());
    }
  }

  /**
   * Overrides the {@code delegate} field.
   *
   * @param inAppMessageDelegate the new delegate, possibly null
   */
  public static void setDelegate(InitParams inAppMessageDelegate) {
    // Unlike initialize(), this is not synchronized and logs no warning when it replaces existing
    // parameters.
    delegate = inAppMessageDelegate;
  }

  /**
   * Track the user taking some particular action.
   * @param actionName the action taken.
   */
  public static void dispatch(EventMarker actionName) {
    ensureInitialized();
    delegate.dispatch(actionName);
  }

  public static void displayMessage() {
    ensureInitialized();
    delegate.display();
  }

  public static void handleMessages() {
    // getManager() runs the initialization check before the handler gets the status.
    MessageHandler.handle(getManager());
  }

  public static MessageStatus getManager() {
    ensureInitialized();
    return delegate.getStatus();
  }

  public static void dismissMessage() {
    ensureInitialized();
    delegate.flushStore();
  }

  public static void logButtonClick(int campaignId) {
    ensureInitialized();
    delegate.trimStore(campaignId);
  }

  public static Executor getExecutor() {
    return delegate.getExecutor();
  }

  private static void ensureInitialized() {
    // The check runs on every call because setDelegate() can reset delegate to null at any time.
    if (delegate == null) {
      throw new NotInitializedException();
    }
  }
}
