/*
 * Checks the rows of the Info tab. Rate, store and mail each start an outside activity, while
 * security and version open a ConfirmDialog whose single button closes it. setUp opens
 * MainActivity on tab 2. tap clicks one row and returns the intent it started, and text gives a
 * dialog field's text, or null when that field is hidden.
 */
package com.pelvevan.apk_download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.pelvevan.apk_download.feature.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import app.coroutine.ViewIds;
import app.dialog.ConfirmDialog;
import app.info.AppInfoFragment;

@RunWith(RobolectricTestRunner.class)
public class InfoScreenTest {
    private MainActivity main;
    private AppInfoFragment fragment;

    @Before
    public void setUp() {
        main = TestSupport.startMain();
        ((TabLayout) main.findViewById(ViewIds.main_tabLayout)).getTabAt(2).select();
        fragment = (AppInfoFragment) TestSupport.shown(main);
    }

    private Intent tap(int rowId) {
        fragment.getView().findViewById(rowId).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    private static String text(Dialog dialog, int id) {
        TextView view = dialog.findViewById(id);
        // Hidden fields map to null so tests can tell a dialog that leaves a line out from one
        // that shows empty text.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    @Test
    public void rateOpensTheStoreAppOrElseTheWebPage() {
        // While activities are not checked, the first attempt, a market link, is started as is.
        assertEquals(Uri.parse("market://details?id=com.example.apk_download"), tap(ViewIds.rlRate).getData());

        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=com.example.apk_download");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        // From here on, an intent that no activity resolves fails to start, so the market link
        // fails and the row falls back to the web page registered just above.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        assertEquals(web, tap(ViewIds.rlRate).getData());
    }

    @Test
    public void storeAndMailRowsOpenTheirPages() {
        assertEquals(Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer"), tap(ViewIds.rlStore).getData());

        // Mail goes through a chooser wrapping a send-multiple intent with HTML type, one
        // recipient and a fixed subject.
        Intent chooser = tap(ViewIds.rlMail);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
        assertEquals("text/html", mail.getType());
        assertArrayEquals(new String[]{"developer@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void securityAndVersionShowTheDialogWhoseButtonCallsTheInterstitialAndCloses() {
        tap(ViewIds.rlSecurity);
        Dialog security = ShadowDialog.getLatestDialog();
        assertTrue(security instanceof ConfirmDialog);
        assertEquals("Security", text(security, ViewIds.dialog_tvTitle));
        // The security dialog hides its first content line and uses only the second.
        assertEquals(null, text(security, ViewIds.dialog_tvContent));
        assertEquals("The app needs this permission:\nstorage, to save and read the exported APK files.",
                text(security, ViewIds.dialog_tvContent2));
        assertEquals(R.drawable.ic_security,
                shadowOf(((ImageView) security.findViewById(ViewIds.dialog_ivIcon)).getDrawable()).getCreatedFromResId());
        security.findViewById(ViewIds.btnCancel).performClick();
        assertFalse(security.isShowing());

        tap(ViewIds.rlInfo);
        Dialog version = ShadowDialog.getLatestDialog();
        assertEquals("Version", text(version, ViewIds.dialog_tvTitle));
        // The version dialog puts v before the app's version name 1.0.0 and hides the second line.
        assertEquals("v1.0.0", text(version, ViewIds.dialog_tvContent));
        assertEquals(null, text(version, ViewIds.dialog_tvContent2));
        // Marking the interstitial loaded makes the button show it while closing, which the final
        // Ads log line ending in shown. confirms.
        fragment.interstitialAd.loaded = true;
        version.findViewById(ViewIds.btnCancel).performClick();
        assertFalse(version.isShowing());
        assertFalse(fragment.interstitialAd.a());
        assertTrue(ShadowLog.getLogsForTag("Ads").get(ShadowLog.getLogsForTag("Ads").size() - 1).msg.endsWith("shown."));
    }
}
