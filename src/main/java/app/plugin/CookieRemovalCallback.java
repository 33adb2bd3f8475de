/*
 * Told by the CookieManager whether SystemWebViewSetup's clearing removed any session cookie.
 */
package app.plugin;

import android.util.Log;
import android.webkit.ValueCallback;

class CookieRemovalCallback implements ValueCallback<Boolean> {
    final SystemWebViewSetup setup;

    CookieRemovalCallback(SystemWebViewSetup setup) {
        this.setup = setup;
    }

    @Override
    public void onReceiveValue(Boolean removed) {
        Log.d("SystemWebViewSetup", "Session cookies removed: " + removed);
    }
}
