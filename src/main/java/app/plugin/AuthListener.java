/*
 * Callback interface that receives the AuthResult once authentication has finished.
 */
package app.plugin;

import authcore.AuthResult;

public interface AuthListener {
    void onAuthFinished(AuthResult result);
}
