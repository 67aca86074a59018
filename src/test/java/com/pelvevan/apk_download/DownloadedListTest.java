/*
 * Drives the Downloaded tab. After storage permission, both files placed in APK_PUBLIC_FILES under
 * external storage appear as rows: the archive with details read from it, the other file with
 * blank details. Tests seed the folder, open tab 1 of MainActivity and answer the permission
 * request with code 444. They then check the rows, the items behind them and what each row's views
 * start.
 */
package com.pelvevan.apk_download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pelvevan.apk_download.feature.DetailActivity;
import com.pelvevan.apk_download.feature.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import app.coroutine.ViewIds;
import app.downloaded.AppDownloadedFragment;
import app.info.AppInfo;

@RunWith(RobolectricTestRunner.class)
public class DownloadedListTest {
    /**
     * The folder the tab lists; a test that never calls putFiles leaves it absent.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), "APK_PUBLIC_FILES");
    private MainActivity main;

    /** An exported APK (the app's own archive) and a file that is no archive. */
    private void putFiles() throws Exception {
        folder.mkdirs();
        // The test app's own installed archive, so its name, package and version are known.
        String ownApk = RuntimeEnvironment.getApplication().getApplicationInfo().publicSourceDir;
        Files.copy(Paths.get(ownApk), new File(folder, "own.apk").toPath());
        // Three arbitrary bytes, so the scan meets a file that cannot be read as a package.
        Files.write(new File(folder, "notes.txt").toPath(), new byte[]{1, 2, 3});
    }

    private AppDownloadedFragment openTab() {
        main = TestSupport.startMain();
        ((TabLayout) main.findViewById(ViewIds.main_tabLayout)).getTabAt(1).select();
        return (AppDownloadedFragment) TestSupport.shown(main);
    }

    private AppInfo item(AppDownloadedFragment fragment, String fileName) {
        // Matches on the path suffix because publicSourceDir holds the full path to each file.
        for (AppInfo info : fragment.adapter.items) {
            if (info.publicSourceDir.endsWith("/" + fileName)) {
                return info;
            }
        }
        throw new AssertionError(fileName + " not listed");
    }

    private void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void asksForStorageThenListsEveryFileWithWhatTheArchiveSays() throws Exception {
        putFiles();
        AppDownloadedFragment fragment = openTab();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Opening the tab without the permission granted makes it ask for storage under request
        // code 444.
        assertEquals(444, request.requestCode);
        grant();
        // The shadow grant comes first so any later permission check also sees it granted.
        main.onRequestPermissionsResult(444, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        // Two rows, one per file, show the listing is not limited to archives.
        TestSupport.rows(fragment.getView(), ViewIds.appDownloaded_rvApps, 2);

        AppInfo apk = item(fragment, "own.apk");
        assertEquals("APK Download", apk.appName);
        assertEquals("com.pelvevan.apk_download", apk.packageName);
        assertEquals("1.0.0", apk.versionName);
        assertEquals("1", apk.versionCode);
        assertTrue(apk.appDownload);
        AppInfo other = item(fragment, "notes.txt");
        // A file that is not an archive gets empty text fields, yet its version code is the
        // four-letter text null rather than an empty string.
        assertEquals("", other.appName);
        assertEquals("", other.packageName);
        assertEquals("", other.versionName);
        assertEquals("null", other.versionCode);
    }

    @Test
    public void deniedStorageShowsAToastAndNoList() {
        AppDownloadedFragment fragment = openTab();
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        main.onRequestPermissionsResult(444, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Permission not granted", ShadowToast.getTextOfLatestToast());
        // Denial leaves the list with no adapter at all, not an empty one.
        assertNull(((RecyclerView) fragment.getView().findViewById(ViewIds.appDownloaded_rvApps)).getAdapter());
    }

    @Test
    public void noFolderGivesAnEmptyList() {
        AppDownloadedFragment fragment = openTab();
        grant();
        main.onRequestPermissionsResult(444, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_GRANTED});
        // Holding this reference lets the wait below tell a finished empty scan from the list that
        // was there before it.
        List<AppInfo> before = fragment.adapter.items;
        // The scan's result replaces the adapter's list; a scan that finds no folder is over in one
        // main-thread task, so the loading bar may never be seen.
        TestSupport.waitUntil(() -> fragment.adapter.items != before);
        TestSupport.rows(fragment.getView(), ViewIds.appDownloaded_rvApps, 0);
    }

    @Test
    public void rowsShareUninstallAndOpenDetails() throws Exception {
        putFiles();
        grant();
        // With the permission granted before the tab opens, no request is made and the rows load
        // straight away.
        AppDownloadedFragment fragment = openTab();
        RecyclerView list = TestSupport.rows(fragment.getView(), ViewIds.appDownloaded_rvApps, 2);
        int apk = fragment.adapter.items.indexOf(item(fragment, "own.apk"));

        TestSupport.row(list, apk, ViewIds.itemInstalled_rootView).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // Sharing sends the listed file itself as the stream.
        assertEquals(Uri.fromFile(new File(folder, "own.apk")), share.getParcelableExtra(Intent.EXTRA_STREAM));

        TestSupport.row(list, apk, ViewIds.itemInstalled_ivIconApp).performClick();
        assertEquals(DetailActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The chosen item is handed to the details screen through the static
        // DetailActivity.sharedItem.
        assertEquals("com.pelvevan.apk_download", DetailActivity.sharedItem.packageName);

        TestSupport.row(list, apk, ViewIds.itemInstalled_ivRemove).performClick();
        ShadowActivity.IntentForResult uninstall = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_DELETE, uninstall.intent.getAction());
        assertEquals(Uri.parse("package:com.pelvevan.apk_download"), uninstall.intent.getData());
        // Only the low 16 bits are compared, so any high bits added on the way from a fragment to
        // the activity don't matter.
        assertEquals(999, uninstall.requestCode & 0xffff);
        new File(folder, "notes.txt").delete();
        // Deleting notes.txt and then delivering a cancelled result shows that even a cancelled
        // uninstall rescans the folder, leaving one row.
        shadowOf(main).receiveResult(uninstall.intent, Activity.RESULT_CANCELED, null);
        TestSupport.rows(fragment.getView(), ViewIds.appDownloaded_rvApps, 1);
    }
}
