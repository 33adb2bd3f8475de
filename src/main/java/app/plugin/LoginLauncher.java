/*
 * Wraps a deferred login start so it can be posted as a Runnable; run passes the captured activity
 * and payload to LoginHelper.startLogin.
 */
package app.plugin;

import android.app.Activity;

public class LoginLauncher implements Runnable {
    final LoginHelper helper;
    final Activity activity;
    final String payload;

    LoginLauncher(LoginHelper helper, Activity activity, String payload) {
        this.helper = helper;
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public void run() {
        helper.startLogin(activity, payload);
    }
}
