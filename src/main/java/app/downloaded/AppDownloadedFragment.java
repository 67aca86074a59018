/*
 * Lists the files in an APK_PUBLIC_FILES folder under external storage as app rows that can open
 * details, be shared or have their package uninstalled. onViewCreated builds the adapter once and
 * requests write-storage permission; on grant DownloadedPermissionListener attaches the adapter
 * and calls scanCallback.execute(). The scan hooks show a spinner, turn each file into an AppInfo
 * through the package manager, then hide the spinner and pass the list to the adapter. An
 * uninstall result with request code 999 triggers a rescan. Views come from findCachedView, whose
 * cache is emptied when the view is destroyed.
 */
package app.downloaded;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.coroutine.ViewIds;
import app.base.BaseFragment;
import app.dialog.ApkLoader;
import app.dialog.ItemCallback;
import app.dialog.PermissionHelper;
import app.info.AppInfo;
import app.installed.AppListAdapter;

import com.pelvevan.apk_download.R;
import com.pelvevan.apk_download.feature.DetailActivity;
import common.extensions.ActivityExtensionsKt;

import e.s.y;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.coroutines.Continuation;

public final class AppDownloadedFragment extends BaseFragment {

    /**
     * Kept across view re-creation because onViewCreated only builds it while null; onPostExecute
     * and the permission listener both read it.
     */
    public AppListAdapter adapter;
    /**
     * Started from the permission grant and again after an uninstall screen returns.
     */
    public final ApkScanCallback scanCallback = new ApkScanCallback();
    public final ApkItemActions itemActions = new ApkItemActions();

    // region ========== Class ==========
    public final class ApkItemActions implements ItemCallback<AppInfo> {

        @Override
        public void onItemDetails(AppInfo data, int position) {
            // The item is handed to the detail screen through a static field, not the intent, and
            // is set before the activity is started.
            DetailActivity.sharedItem = data;
            FragmentActivity activity = getActivity();
            // Once the fragment is detached getActivity() is null, so nothing opens, but the
            // static field keeps the item.
            if (activity != null) {
                ActivityExtensionsKt.openActivity(activity, DetailActivity.class);
            }
        }

        @Override
        public void onItemClick(AppInfo data, int position) {
            // publicSourceDir holds the path the scan stored, so the file offered is the archive
            // in the folder itself.
            File fileShare = new File(data.publicSourceDir);
            try {
                // Lets a file:// Uri be handed to other apps
                StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
                Intent share = new Intent(Intent.ACTION_SEND);
                // The Android package archive MIME type lets the chooser list apps that accept APK
                // files.
                share.setType("application/vnd.android.package-archive");
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(fileShare));
                // Any exception here, including from building the Uri, is dropped by the empty
                // catch and the tap has no visible effect.
                startActivity(Intent.createChooser(share, getString(R.string.str_shared)));
            } catch (Exception ignored) {
            }
        }

        @Override
        public void onItemUninstall(AppInfo data, int position) {
            Intent uninstall = new Intent(Intent.ACTION_DELETE);
            // A package: scheme Uri names the installed app the system uninstall screen should act
            // on.
            uninstall.setData(Uri.parse("package:" + data.packageName));
            // Request code 999 is the value onActivityResult checks before rescanning the folder.
            startActivityForResult(uninstall, 999);
        }

    }

    public final class ApkScanCallback implements ApkLoader {

        /**
         * Returns null, not an empty list, when listFiles() gives null because the folder is
         * missing or unreadable; onPostExecute turns that null into an empty list. The
         * continuation is not used.
         */
        @Override
        public Object doInBackground(Continuation continuation) {
            Fragment fragment = AppDownloadedFragment.this;
            ArrayList<AppInfo> list = null;
            // Reads every APK kept in the public download folder
            String dirPath = Environment.getExternalStorageDirectory().toString() + "/APK_PUBLIC_FILES";
            // Every file in the folder is tried, not only ones ending in .apk.
            File[] files = new File(dirPath).listFiles();
            if (files != null) {
                list = new ArrayList<>();
                for (File file : files) {
                    String path = file.getPath();
                    Activity activity;
                    AppInfo appInfo;
                    // An entry is skipped when its path is empty or getActivity() returns null.
                    if (!TextUtils.isEmpty(path) && (activity = fragment.getActivity()) != null) {
                        // Flag 0 asks for basic package fields only; for a file that cannot be
                        // parsed as a package the result is null, and the fields below fall back
                        // to empty values, so such a file still becomes a row with a blank name.
                        PackageInfo packageArchiveInfo = activity.getPackageManager().getPackageArchiveInfo(path, 0);
                        // Starts blank; each field read from the archive is filled in below.
                        appInfo = new AppInfo(null, null, null, null, null, null, null, false, 255);
                        String versionName = "";
                        ApplicationInfo applicationInfo;
                        CharSequence label;
                        String appName;
                        // Any null link in this chain gives an empty name instead of an exception.
                        if (packageArchiveInfo == null || (applicationInfo = packageArchiveInfo.applicationInfo) == null
                                || (label = applicationInfo.loadLabel(activity.getPackageManager())) == null
                                || (appName = label.toString()) == null) {
                            appName = "";
                        }
                        appInfo.appName = appName;
                        String packageName;
                        if (packageArchiveInfo == null || (packageName = packageArchiveInfo.packageName) == null) {
                            packageName = "";
                        }
                        appInfo.packageName = packageName;
                        if (packageArchiveInfo != null) {
                            String archiveVersionName = packageArchiveInfo.versionName;
                            if (archiveVersionName != null) {
                                versionName = archiveVersionName;
                            }
                        }
                        appInfo.versionName = versionName;
                        // String.valueOf receives an Integer here, so a version code of 42 gives
                        // "42" and a missing archive gives the four-letter text "null".
                        appInfo.versionCode = String.valueOf(packageArchiveInfo != null
                                ? Integer.valueOf(packageArchiveInfo.versionCode) : null);
                        ApplicationInfo archiveApplicationInfo;
                        Drawable icon;
                        if (packageArchiveInfo != null
                                && (archiveApplicationInfo = packageArchiveInfo.applicationInfo) != null) {
                            // The icon comes from the archive's own ApplicationInfo, loaded with
                            // the hosting activity's package manager.
                            icon = archiveApplicationInfo.loadIcon(activity.getPackageManager());
                        } else {
                            icon = null;
                        }
                        appInfo.icon = icon;
                        // The path is what sharing later reads back.
                        appInfo.publicSourceDir = path;
                        // True makes the adapter show the downloaded image for this row.
                        appInfo.appDownload = true;
                    } else {
                        appInfo = null;
                    }
                    // Null only when the entry was skipped above.
                    if (appInfo != null) {
                        list.add(appInfo);
                    }
                }
            }
            return list;
        }

        @Override
        public void onPostExecute(Object result) {
            // Unchecked cast: the value is whatever doInBackground returned, a list of AppInfo or
            // null.
            List list = (List) result;
            // Looked up through the cache, so the spinner is left alone when the view is already
            // gone.
            ContentLoadingProgressBar loading = (ContentLoadingProgressBar) findCachedView(ViewIds.appDownloaded_loading);
            if (loading != null) {
                loading.setVisibility(View.GONE);
            }
            // Not null-checked; onViewCreated creates it before the permission request that leads
            // to a scan.
            AppListAdapter appListAdapter = adapter;
            if (list == null) {
                // An empty list clears rows left by an earlier scan instead of keeping them.
                list = new ArrayList<>();
            }
            // The adapter keeps this list by reference.
            appListAdapter.setItems(list);
        }

        @Override
        public void onPreExecute() {
            // The spinner is shown only if the view still exists.
            ContentLoadingProgressBar loading = (ContentLoadingProgressBar) findCachedView(ViewIds.appDownloaded_loading);
            if (loading != null) {
                loading.setVisibility(View.VISIBLE);
            }
        }
    }
    // endregion

    // region ========== Life Cycle ==========
    @Override
    public int getLayoutId() {
        return R.layout.fragment_app_downloaded;
    }

    @Override
    public void clearViews() {
        // Runs from the base onDestroyView; cached views belong to the destroyed hierarchy and
        // must not be served to a new one.
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Reusing the adapter keeps the rows from the last scan when the view is rebuilt.
        if (adapter == null) {
            adapter = new AppListAdapter(itemActions);
        }

        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Only permissions not yet granted are put in the request list.
            ArrayList<String> needRequests = new ArrayList<>();
            if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                needRequests.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            // Attaching the adapter and scanning wait for the listener's grant callback.
            PermissionHelper.requestPermissions(activity, needRequests, new DownloadedPermissionListener(this));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the cache a second time after the base class's clearViews call has already done
        // so.
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the uninstall request is handled; the result code is not checked, so the folder is
        // rescanned even when the user backs out.
        if (requestCode == 999) {
            scanCallback.execute();
        }
    }

    // endregion

    // region ========= Views ==========
    public HashMap viewCache;

    /**
     * Returns null and caches nothing while getView() is null. A null lookup is stored, but it is looked
     * up again next time because a stored null reads as a miss.
     */
    public View findCachedView(int viewId) {
        View view;
        if (viewCache == null)
            viewCache = new HashMap();
        view = (View) viewCache.get(viewId);
        if (view == null) {
            View mView = getView();
            if (mView == null) {
                return null;
            }
            view = mView.findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }
    // endregion
}
