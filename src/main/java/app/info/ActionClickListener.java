/*
 * Handles clicks on the app info screen's buttons, choosing the behaviour by an integer action
 * code fixed at construction. The owner is held as an untyped object and cast to AppInfoFragment
 * in each branch. Codes 0 and 1 open store pages, 2 opens an email chooser, 3 and 4 show dialogs
 * through DialogUtils, and any other code throws.
 */
package app.info;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.pelvevan.apk_download.R;

import support.dialog.DialogUtils;

// Handles the buttons of the app info screen, selected by action code.
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Only codes 0 through 4 are handled, matching the cases of the switch in onClick.
     */
    public final int action;
    /**
     * Held as Object and cast on every click, so it must be an AppInfoFragment or the cast fails.
     */
    public final Object fragment;

    public ActionClickListener(int action, Object fragment) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                AppInfoFragment appInfoFragment = (AppInfoFragment) this.fragment;
                try {
                    // The market scheme needs an installed store app. When no activity resolves
                    // it, startActivity throws ActivityNotFoundException and the catch below opens
                    // the https listing instead.
                    appInfoFragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.apk_download")));
                    return;
                } catch (ActivityNotFoundException e) {
                    // No store app available, open the web listing instead
                    ((AppInfoFragment) this.fragment).startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.apk_download")));
                    return;
                }
            case 1:
                ((AppInfoFragment) this.fragment).startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer")));
                return;
            case 2:
                Fragment fragment = (AppInfoFragment) this.fragment;
                if (fragment != null) {
                    Uri mailUri = Uri.fromParts("mailto", "developer@mail.example", (String) null);
                    Intent emailIntent = new Intent("android.intent.action.SEND_MULTIPLE", mailUri);
                    emailIntent.setType("text/html");
                    // setType clears the mailto data, so the address goes in as EXTRA_EMAIL.
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{mailUri.getSchemeSpecificPart()});
                    emailIntent.putExtra("android.intent.extra.SUBJECT", fragment.getString(R.string.str_send_email));
                    emailIntent.putExtra("android.intent.extra.TEXT", "");
                    // Wrapping the intent in a chooser makes the user pick a mail app rather than
                    // going straight to a default handler.
                    fragment.startActivity(Intent.createChooser(emailIntent, "Send Email"));
                    return;
                }
                throw null;
            case 3:
                FragmentActivity securityActivity = ((AppInfoFragment) this.fragment).getActivity();
                // getActivity is null when the fragment is not attached, and in that case the
                // click does nothing because the dialog needs an activity.
                if (securityActivity != null) {
                    // The two strings are joined directly, with no separator added between them.
                    String message = ((AppInfoFragment) this.fragment).getString(R.string.str_need_permission) + ((AppInfoFragment) this.fragment).getString(R.string.str_readstorage_permission);
                    String title = ((AppInfoFragment) this.fragment).getString(R.string.str_security);
                    int iconRes = R.drawable.ic_security;
                    DialogUtils.showDialog(securityActivity, "", message, title, iconRes, ((AppInfoFragment) this.fragment).adCallback);
                    return;
                }
                return;
            case 4:
                FragmentActivity versionActivity = ((AppInfoFragment) this.fragment).getActivity();
                if (versionActivity != null) {
                    AppInfoFragment versionFragment = (AppInfoFragment) this.fragment;
                    int versionTitleRes = R.string.str_version;
                    // This branch uses the same helper as the security dialog, but passes the
                    // version text where that dialog passes an empty string, and passes an empty
                    // message.
                    DialogUtils.showDialog(versionActivity, "v1.0.0", "", versionFragment.getString(versionTitleRes), R.drawable.ic_info_black, ((AppInfoFragment) this.fragment).adCallback);
                    return;
                }
                return;
            default:
                throw null;
        }
    }
}
