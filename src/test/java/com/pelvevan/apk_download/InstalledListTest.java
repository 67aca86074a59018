/*
 * Covers the Installed tab, the first one MainActivity shows: the package list with size, icon and
 * export state, search that ignores case, exporting an APK into APK_PUBLIC_FILES after storage
 * permission, sharing, uninstalling and opening details. setUp registers three fake packages whose
 * source is one 5 MiB temp file, starts MainActivity and waits for three rows. The helpers find a
 * row by its name text, read a row's download icon, and build the path an export should land at.
 * Permission requests are answered through onRequestPermissionsResult with code 444.
 */
package com.pelvevan.apk_download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvevan.apk_download.feature.DetailActivity;
import com.pelvevan.apk_download.feature.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.coroutine.ViewIds;
import app.installed.AppInstalledFragment;

@RunWith(RobolectricTestRunner.class)
public class InstalledListTest {
    private File alphaApk;
    private MainActivity main;
    private AppInstalledFragment fragment;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        alphaApk = File.createTempFile("alpha", ".apk");
        // 5,242,880 zero bytes, exactly 5 MiB, give a known size for the size text and allow a
        // byte-for-byte check of the export.
        Files.write(alphaApk.toPath(), new byte[5242880]);
        TestSupport.install("Alpha Notes", "com.example.alpha", "1.2", alphaApk.getPath());
        TestSupport.install("Beta Maps", "com.example.beta", "2.0", alphaApk.getPath());
        // With no version name this package is left out, so three rows means Alpha, Beta and the
        // app itself.
        TestSupport.install("Hidden", "com.example.hidden", null, alphaApk.getPath());
        main = TestSupport.startMain();
        fragment = (AppInstalledFragment) TestSupport.shown(main);
        list = TestSupport.rows(main.getWindow().getDecorView(), ViewIds.appInstalled_rvApps, 3);
    }

    private int position(String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Rows are matched by the name they display, since their order is not assumed.
            if (((TextView) TestSupport.row(list, i, ViewIds.itemInstalled_tvName)).getText().toString().equals(name)) {
                return i;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    private int downloadIcon(int position) {
        // The download icon's resource id tells whether a package has been exported.
        return shadowOf(((ImageView) TestSupport.row(list, position, ViewIds.itemInstalled_ivDownload)).getDrawable()).getCreatedFromResId();
    }

    private File exported(String name) {
        // Exports are named after the app's label, not its package, which is why a label
        // containing ../ is tested below.
        return new File(Environment.getExternalStorageDirectory(), "APK_PUBLIC_FILES/" + name + ".apk");
    }

    private void answerPermission(boolean granted) {
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(444, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        if (granted) {
            // The grant is also set on the shadow application so later permission checks agree
            // with the result delivered.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        main.onRequestPermissionsResult(444, request.requestedPermissions,
                new int[]{granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
    }

    @Test
    public void listsPackagesWithAVersionNameAndTheirSizeIconAndState() {
        int alpha = position("Alpha Notes");
        position("Beta Maps");
        position("APK Download");
        // The expected ~5.12 equals 5,242,880 / 1,024,000; dividing by 1,048,576 would read 5.00.
        assertEquals("~5.12 Mb", ((TextView) TestSupport.row(list, alpha, ViewIds.itemInstalled_tvSize)).getText().toString());
        assertNotNull(((ImageView) TestSupport.row(list, alpha, ViewIds.itemInstalled_ivIconApp)).getDrawable());
        // Not yet exported, so the row shows the plain download icon.
        assertEquals(R.drawable.ic_download, downloadIcon(alpha));
    }

    @Test
    public void searchFiltersIgnoringCaseAndTheClearIconRestoresTheList() {
        EditText search = main.findViewById(ViewIds.appInstalled_etSearch);
        View clear = main.findViewById(ViewIds.appInstalled_ivRemove);
        // Mixed case still matches Alpha Notes, and typed text makes the clear icon visible.
        search.setText("aLPHA");
        TestSupport.rows(main.getWindow().getDecorView(), ViewIds.appInstalled_rvApps, 1);
        assertEquals(View.VISIBLE, clear.getVisibility());
        search.setText("no such app");
        TestSupport.rows(main.getWindow().getDecorView(), ViewIds.appInstalled_rvApps, 0);

        clear.performClick();
        assertEquals("", search.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
        TestSupport.rows(main.getWindow().getDecorView(), ViewIds.appInstalled_rvApps, 3);
    }

    @Test
    public void searchActionHidesTheKeyboard() {
        EditText search = main.findViewById(ViewIds.appInstalled_etSearch);
        InputMethodManager imm = (InputMethodManager) main.getSystemService(Context.INPUT_METHOD_SERVICE);
        search.requestFocus();
        imm.showSoftInput(search, 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        // Only the search action hides the keyboard; the next action leaves it up.
        search.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void exportAsksForStorageCopiesTheApkThenSharesIt() throws Exception {
        int alpha = position("Alpha Notes");
        // The first tap on an unexported row asks for storage rather than sharing.
        TestSupport.row(list, alpha, ViewIds.itemInstalled_rootView).performClick();
        answerPermission(true);
        // The export runs in the background; it is done once selectedApp is cleared and the row's
        // icon has switched to the exported one.
        TestSupport.waitUntil(() -> fragment.selectedApp == null && downloadIcon(alpha) == R.drawable.ic_app_dowloaded);
        assertArrayEquals(Files.readAllBytes(alphaApk.toPath()), Files.readAllBytes(exported("Alpha Notes").toPath()));

        // A second tap on an exported row shares instead of exporting again.
        TestSupport.row(list, alpha, ViewIds.itemInstalled_rootView).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared stream is the installed source file, not the copy in APK_PUBLIC_FILES.
        assertEquals(Uri.fromFile(alphaApk), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void deniedStorageShowsAToastAndWritesNothing() {
        TestSupport.row(list, position("Beta Maps"), ViewIds.itemInstalled_rootView).performClick();
        answerPermission(false);
        assertEquals("Permission not granted", ShadowToast.getTextOfLatestToast());
        // Idling runs anything already posted, so a late write would be caught by the check below.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exported("Beta Maps").exists());
    }

    @Test
    public void aNameThatWouldLeaveTheFolderWritesNothing() {
        TestSupport.install("../escaped", "com.example.escape", "1.0", alphaApk.getPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A result with code 999 reloads the list, picking up the package installed above.
        fragment.onActivityResult(999, Activity.RESULT_OK, null);
        TestSupport.rows(main.getWindow().getDecorView(), ViewIds.appInstalled_rvApps, 4);
        int escaped = position("../escaped");
        // The permission is already granted, so the tap starts the export without asking.
        TestSupport.row(list, escaped, ViewIds.itemInstalled_rootView).performClick();
        TestSupport.waitUntil(() -> fragment.selectedApp == null);
        // The label ../escaped would resolve to escaped.apk beside the folder. Nothing may be
        // written there, and the row must stay unexported.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "escaped.apk").exists());
        assertFalse(AppInstalledFragment.Companion.getAdapter(fragment).items.get(escaped).appDownload);
    }

    @Test
    public void removeIconStartsUninstallAndTheResultReloadsTheList() {
        TestSupport.row(list, position("Beta Maps"), ViewIds.itemInstalled_ivRemove).performClick();
        ShadowActivity.IntentForResult uninstall = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_DELETE, uninstall.intent.getAction());
        assertEquals(Uri.parse("package:com.example.beta"), uninstall.intent.getData());
        // Only the low 16 bits carry the code the fragment asked with; higher bits may be set on
        // the way to the activity.
        assertEquals(999, uninstall.requestCode & 0xffff);

        shadowOf(main.getPackageManager()).deletePackage("com.example.beta");
        // Removing the package from the shadow manager first lets the reload show two rows.
        shadowOf(main).receiveResult(uninstall.intent, Activity.RESULT_OK, null);
        TestSupport.rows(main.getWindow().getDecorView(), ViewIds.appInstalled_rvApps, 2);
        // The loading bar must be hidden again once the reload is done.
        assertEquals(View.GONE, main.findViewById(ViewIds.appInstalled_loading).getVisibility());
    }

    @Test
    public void appIconOpensDetailsWhoseBackButtonClosesThem() {
        TestSupport.row(list, position("Alpha Notes"), ViewIds.itemInstalled_ivIconApp).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), next.getComponent().getClassName());

        // The details screen is built from the intent the icon tap started.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, next).setup().get();
        assertEquals("Alpha Notes", ((TextView) detail.findViewById(ViewIds.detail_tvName)).getText().toString());
        assertEquals("com.example.alpha", ((TextView) detail.findViewById(ViewIds.detail_tvPackage)).getText().toString());
        assertEquals("~5.12 Mb", ((TextView) detail.findViewById(ViewIds.detail_tvSize)).getText().toString());
        assertEquals("1.2", ((TextView) detail.findViewById(ViewIds.detail_tvVersionApp)).getText().toString());
        // No version code was given when installing, and 0 is shown.
        assertEquals("0", ((TextView) detail.findViewById(ViewIds.detail_tvVersionCode)).getText().toString());
        assertNotNull(((ImageView) detail.findViewById(ViewIds.detail_ivIcon)).getDrawable());

        detail.findViewById(ViewIds.detail_btnBack).performClick();
        assertTrue(detail.isFinishing());
        // Closing sets slide_exit_out as the entering and slide_exit_in as the exiting pending
        // transition.
        assertEquals(R.anim.slide_exit_out, shadowOf(detail).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.slide_exit_in, shadowOf(detail).getPendingTransitionExitAnimationResourceId());
    }
}
