package authcore;

import android.content.Intent;
import android.net.Uri;

import com.ixtazo.plugins.auth.OSAuth;

/* Registers the flow with the plugin's AuthController, then opens the login page in the browser. */
public class AuthFlowTask implements Runnable {

    private final OSAuth mPlugin;
    private final String mUrl;
    private final String mRedirectUri;

    public AuthFlowTask(OSAuth plugin, String url, String redirectUri) {
        mPlugin = plugin;
        mUrl = url;
        mRedirectUri = redirectUri;
    }

    @Override
    public void run() {
        mPlugin.mAuthController.startFlow(mRedirectUri);
        mPlugin.cordova.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mUrl)));
    }
}
