/*
 * Handles the storage permission result for the downloaded-APK screen: on grant it attaches the
 * fragment's adapter to the list view and starts the folder scan, on denial it shows a long toast.
 */
package app.downloaded;

import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.coroutine.ViewIds;
import app.dialog.PermissionHelper;
import app.installed.AppListAdapter;

import com.pelvevan.apk_download.R;

public final class DownloadedPermissionListener implements PermissionHelper.PermissionListener {

    public final AppDownloadedFragment fragment;

    public DownloadedPermissionListener(AppDownloadedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGranted() {
        final RecyclerView rvApps = (RecyclerView) fragment.findCachedView(ViewIds.appDownloaded_rvApps);
        if (rvApps != null) {
            AppListAdapter mAdapter = fragment.adapter;
            rvApps.setAdapter(mAdapter);
        }
        // The scan runs even when the list view was not found, so the adapter still receives the
        // results.
        fragment.scanCallback.execute();
    }

    @Override
    public void onDenied() {
        Toast.makeText(fragment.getActivity(),
                fragment.getString(R.string.str_not_permission),
                Toast.LENGTH_LONG).show();
    }

}
