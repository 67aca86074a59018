/*
 * Permission result handler for exporting one app from the installed list. On grant, if the app
 * has a source path, it stores the position and the app on the fragment and runs its exporter; on
 * denial it shows a long toast.
 */
package app.installed;

import android.text.TextUtils;
import android.widget.Toast;

import app.dialog.PermissionHelper;
import app.info.AppInfo;

import com.pelvevan.apk_download.R;

public final class PendingAppCallback implements PermissionHelper.PermissionListener {

    public final AppInfo appInfo;
    public final int position;
    public final AppInstalledFragment fragment;

    public PendingAppCallback(AppInstalledFragment fragment, AppInfo appInfo, int position) {
        this.fragment = fragment;
        this.appInfo = appInfo;
        this.position = position;
    }

    @Override
    public void onGranted() {
        // An app with an empty or null source path is skipped with no message.
        if (!TextUtils.isEmpty(appInfo.publicSourceDir)) {
            // Both selection fields are set before execute() is called.
            fragment.selectedPosition = position;
            fragment.selectedApp = appInfo;
            fragment.apkExporter.execute();
        }
    }

    @Override
    public void onDenied() {
        Toast.makeText(fragment.getActivity(),
                fragment.getString(R.string.str_not_permission),
                Toast.LENGTH_LONG).show();
    }

}
