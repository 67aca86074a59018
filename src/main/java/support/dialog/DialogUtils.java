/*
 * Opens a ConfirmDialog on the given activity with both messages, title, icon and cancel listener
 * in one static call.
 */
package support.dialog;

import android.app.Activity;

import app.dialog.ConfirmDialog;

public final class DialogUtils {
    public static void showDialog(Activity activity, String message, String secondaryMessage, String title, int iconRes, ConfirmDialog.CancelListener listener) {
        new ConfirmDialog(activity, message, secondaryMessage, title, iconRes, listener).show();
    }
}
