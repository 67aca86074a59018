/*
 * Launches the app as the launcher would, from SplashActivity on to MainActivity built from the
 * splash's intent, waits for the installed-apps list to fill, then prints each tab title and each
 * row's name and size.
 */
package com.pelvevan.apk_download;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.pelvevan.apk_download.feature.MainActivity;
import com.pelvevan.apk_download.feature.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.coroutine.ViewIds;

/** Starts the app as Android does, from its launcher, and prints what the main screen shows. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Advances the main looper's clock by one second so splash work posted with a delay up to
        // that long runs before the next started activity is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView list = main.findViewById(ViewIds.appInstalled_rvApps);
        // Waits until the adapter has items and every item is laid out as a child view, so the row
        // loop below reads each one.
        TestSupport.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0
                && list.getChildCount() == list.getAdapter().getItemCount());
        TabLayout tabs = main.findViewById(ViewIds.main_tabLayout);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            System.out.println("Tab: " + tabs.getTabAt(i).getText());
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(ViewIds.itemInstalled_tvName);
            TextView size = list.getChildAt(i).findViewById(ViewIds.itemInstalled_tvSize);
            System.out.println("App: " + name.getText() + "  " + size.getText());
        }
    }
}
