/*
 * Callback interface that receives the AuthResult once authentication has finished.
 */
package app.plugin;

public interface AuthListener {
    void onAuthFinished(AuthResult result);
}
