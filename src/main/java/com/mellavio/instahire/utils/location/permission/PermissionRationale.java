/*
 * Holds a title and message, turns them into an AlertDialog on demand, and reports through two
 * Runnables whether the user accepted. Its constructor is package-private, so code outside this
 * package gets an instance only through RationaleDialogFactory.create.
 */
package com.mellavio.instahire.utils.location.permission;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * What the user is told when location was refused before or is switched off: a dialog with this
 * title and message, made by RationaleDialogFactory.
 */
public class PermissionRationale {
    private final String title;
    private final String message;

    /**
     * Package-private, so callers outside the permission package cannot build one directly.
     */
    PermissionRationale(String title, String message) {
        this.title = title;
        this.message = message;
    }

    /**
     * OK runs onAccept; Cancel, back or a touch outside runs onDecline. Returns the dialog shown.
     */
    public AlertDialog show(Activity activity, Runnable onAccept, Runnable onDecline) {
        // A one-element array, because the click lambda must change it and lambdas capture only
        // effectively final locals; it starts false, so any close other than OK counts as a
        // decline.
        boolean[] accepted = {false};
        // OK, Cancel, back and a touch outside all end in dismissal, so the dismiss listener runs
        // once for each showing and picks exactly one Runnable; OK's click handler runs first and
        // sets the flag that the listener reads.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (d, which) -> accepted[0] = true)
                .setNegativeButton(android.R.string.cancel, null)
                .setOnDismissListener(d -> (accepted[0] ? onAccept : onDecline).run())
                .create();
        dialog.show();
        return dialog;
    }
}
