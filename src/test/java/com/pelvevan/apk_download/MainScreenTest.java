/*
 * Checks the app's entry flow and MainActivity's own behaviour: the splash screen, the three tabs
 * and the banner lifecycle, interstitials shown on tab switches, the language flag, and the double
 * back press to exit. Ad activity is read back from log lines under the Ads tag, collected in
 * order by adLog. Time-based cases advance the main looper clock by exact amounts.
 */
package com.pelvevan.apk_download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.material.tabs.TabLayout;
import com.pelvevan.apk_download.base.MainApplication;
import com.pelvevan.apk_download.feature.MainActivity;
import com.pelvevan.apk_download.feature.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.coroutine.ViewIds;
import app.downloaded.AppDownloadedFragment;
import app.info.AppInfoFragment;
import app.installed.AppInstalledFragment;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Messages come in the order they were logged, so tests read the last entries as the most
     * recent.
     */
    private static List<String> adLog() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void splashSetsEnglishAndOpensMainAfterOneSecond() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("en", splash.getResources().getConfiguration().locale.getLanguage());
        // Advancing 900 ms and then 100 more shows that the switch to MainActivity happens at one
        // second and not before, with the splash finishing itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainScreenShowsTabsInstalledListAndBannerLifecycle() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        TabLayout tabs = main.findViewById(ViewIds.main_tabLayout);
        // Three tabs in this order, each with its own title and icon, with Installed shown first.
        assertEquals(3, tabs.getTabCount());
        String[] titles = {"Installed", "Downloaded", "Info"};
        int[] icons = {R.drawable.ic_app_dowloaded, R.drawable.ic_download, R.drawable.ic_info_black};
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText());
            assertEquals(icons[i], shadowOf(tabs.getTabAt(i).getIcon()).getCreatedFromResId());
        }
        assertTrue(TestSupport.shown(main) instanceof AppInstalledFragment);
        // Pausing, stopping and destroying the activity must leave the banner's request, resume,
        // pause and destroy as the last four Ads lines.
        controller.pause().stop().destroy();
        assertEquals(List.of("Banner requested: no ad to load.", "Banner resumed.", "Banner paused.", "Banner destroyed."),
                adLog().subList(adLog().size() - 4, adLog().size()));
    }

    @Test
    public void tabsSwapTheFragmentAndShowALoadedInterstitial() {
        MainActivity main = TestSupport.startMain();
        TabLayout tabs = main.findViewById(ViewIds.main_tabLayout);
        tabs.getTabAt(1).select();
        assertTrue(TestSupport.shown(main) instanceof AppDownloadedFragment);
        // Without a loaded interstitial, switching tabs shows none.
        assertFalse(adLog().toString().contains("shown"));

        tabs.getTabAt(2).select();
        assertTrue(TestSupport.shown(main) instanceof AppInfoFragment);
        // Once the interstitial is marked loaded, the next tab switch shows it and the last Ads
        // line ends in shown.
        main.interstitialAd.loaded = true;
        tabs.getTabAt(1).select();
        assertTrue(TestSupport.shown(main) instanceof AppDownloadedFragment);
        assertTrue(adLog().get(adLog().size() - 1).endsWith("shown."));

        tabs.getTabAt(0).select();
        assertTrue(TestSupport.shown(main) instanceof AppInstalledFragment);
    }

    @Test
    public void flagSwitchesLanguageOfIconTabsAndSearchHint() {
        MainActivity main = TestSupport.startMain();
        ImageView flag = main.findViewById(ViewIds.main_ivLanguage);
        TabLayout tabs = main.findViewById(ViewIds.main_tabLayout);
        EditText search = main.findViewById(ViewIds.appInstalled_etSearch);

        // Each flag tap toggles between Vietnamese and English, changing the flag icon, the tab
        // titles and the search hint.
        flag.performClick();
        assertEquals(R.drawable.ic_vi, shadowOf(flag.getDrawable()).getCreatedFromResId());
        assertEquals("Đã cài đặt", tabs.getTabAt(0).getText());
        assertEquals("Đã tải về", tabs.getTabAt(1).getText());
        assertEquals("Thông tin", tabs.getTabAt(2).getText());
        assertEquals("Tìm ứng dụng", search.getHint());

        flag.performClick();
        assertEquals(R.drawable.ic_en, shadowOf(flag.getDrawable()).getCreatedFromResId());
        assertEquals("Installed", tabs.getTabAt(0).getText());
        assertEquals("Search apps", search.getHint());
    }

    @Test
    public void backWarnsFirstAndClosesOnASecondPressWithinTheWindow() {
        MainActivity main = TestSupport.startMain();
        // The first press only warns with a toast and keeps the activity open.
        main.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // After 1300 ms the warning has expired, so this press warns again instead of closing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        // Resetting makes the next check see a fresh toast rather than the one from the first
        // press.
        ShadowToast.reset();
        main.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        // 1000 ms after the last warning is still inside the window, so this press finishes the
        // activity. The window is therefore over 1000 ms and no more than 1300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
