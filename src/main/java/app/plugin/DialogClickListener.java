/*
 * Forwards every button click on a dialog to DialogActions.handleClick with the activity captured
 * at construction, whichever button was pressed.
 */
package app.plugin;

import android.app.Activity;
import android.content.DialogInterface;

public class DialogClickListener implements DialogInterface.OnClickListener {

    final DialogOwner controller;
    final Activity activity;

    DialogClickListener(DialogOwner controller, Activity activity) {
        this.controller = controller;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DialogActions.handleClick(this.activity);
    }
}
