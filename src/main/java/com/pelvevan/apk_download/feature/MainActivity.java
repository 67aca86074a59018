/*
 * Hosts three tabs that swap AppInstalledFragment, AppDownloadedFragment and AppInfoFragment into
 * main_flContainer, starting with the installed list. onCreate calls y.M with the shared
 * InitializationListener, builds one k and a banner AdView, whose c(), d() and a() are called from
 * onPause, onResume and onDestroy. Selecting tab 1 also calls the k's e() when its a() is true. A
 * language button flips isVietnamese, rewrites the resource configuration, then re-reads tab
 * titles and the installed list's search hint. Every view lookup goes through findCachedView.
 */
package com.pelvevan.apk_download.feature;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.pelvevan.apk_download.R;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;

import app.coroutine.ViewIds;
import app.dialog.PermissionHelper;
import app.downloaded.AppDownloadedFragment;
import app.info.AppInfoFragment;
import app.installed.AppInstalledFragment;
import common.extensions.ActivityExtensionsKt;

import androidx.appcompat.app.AppCompatActivity;
import e.s.y;

import f.c.b.a.a.e_2;
import f.c.b.a.a.k;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Locale;

public final class MainActivity extends AppCompatActivity {

    /**
     * Built once per onCreate and read only by the tab listener when position 1 is selected.
     */
    public k interstitialAd;
    /**
     * Set by the first back press and cleared by a delayed Runnable; while it is true, the next
     * press calls through to super.
     */
    public boolean exitPending;
    /**
     * Flipped on each language tap, so the first tap after creation switches to vi and the next
     * one to en.
     */
    public boolean isVietnamese;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The listener's callback body is empty, so nothing in this activity reacts to the
        // reported status.
        y.M(this, InitializationListener.instance);

        interstitialAd = new k(this);
        interstitialAd.c(getString(R.string.str_id_admobfull_1));
        interstitialAd.b(new e_2.a().a());

        // isVietnamese is not stored in savedInstanceState, so a recreated activity starts again
        // from false.
        isVietnamese = false;

//  Load AdMob
        e_2 adRequest = new e_2.a().a();
        AdView adView = (AdView) findCachedView(ViewIds.main_adView);
        if (adView != null) {
            adView.b(adRequest);
        }

//  Setup icon tabLayout
        TabLayout tabLayout = (TabLayout) findCachedView(ViewIds.main_tabLayout);
        if (tabLayout != null) {
            // Positions 0, 1 and 2 stand for installed, downloaded and info throughout this class;
            // getTabAt returns null when fewer tabs exist, which skips that icon.
            TabLayout.Tab tab = tabLayout.getTabAt(0);
            if (tab != null) {
                tab.setIcon(R.drawable.ic_app_dowloaded);
            }
        }
        // Repeated lookups of main_tabLayout hit viewCache, so only the first one calls
        // findViewById.
        TabLayout tabLayout2 = (TabLayout) findCachedView(ViewIds.main_tabLayout);
        if (tabLayout2 != null) {
            TabLayout.Tab tab = tabLayout2.getTabAt(1);
            if (tab != null) {
                tab.setIcon(R.drawable.ic_download);
            }
        }
        TabLayout tabLayout3 = (TabLayout) findCachedView(ViewIds.main_tabLayout);
        if (tabLayout3 != null) {
            TabLayout.Tab tab = tabLayout3.getTabAt(2);
            if (tab != null) {
                tab.setIcon(R.drawable.ic_info_black);
            }
        }

//  Default fragment AppInstalledFragment
        ActivityExtensionsKt.replaceFragment(this, new AppInstalledFragment(), R.id.main_flContainer);

//  TabFragment listener
        TabLayout tabLayout4 = (TabLayout) findCachedView(ViewIds.main_tabLayout);
        if (tabLayout4 != null) {
            TabLayout.OnTabSelectedListener tabListener = new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // tab may be null, so the position is boxed; a null pos matches no branch and
                    // leaves the container unchanged.
                    Integer pos = tab != null ? tab.getPosition() : null;
                    if (pos != null && pos == 0) {
                        ActivityExtensionsKt.replaceFragment(MainActivity.this, new AppInstalledFragment(), R.id.main_flContainer);
                    } else if (pos != null && pos == 1) {
                        // The fragment is swapped first, so tab 1 shows the downloaded list
                        // whatever the k's state is.
                        ActivityExtensionsKt.replaceFragment(MainActivity.this, new AppDownloadedFragment(), R.id.main_flContainer);

//              Insert full screen Ads
                    // interstitialAd is assigned earlier in onCreate, before this listener exists.
                    if (interstitialAd.a()) {
                        interstitialAd.e();
                    }else {
                        // Logged under tag "TAG" when a() returns false; e() is then not called.
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }

                    } else if (pos != null && pos == 2) {
                        ActivityExtensionsKt.replaceFragment(MainActivity.this, new AppInfoFragment(), R.id.main_flContainer);
                    }
                }
            };

            // addOnTabSelectedListener skips a listener that is already registered, so it is never added twice.
            tabLayout4.addOnTabSelectedListener(tabListener);
        }

//  Setup language
        ImageView imageView = (ImageView) findCachedView(ViewIds.main_ivLanguage);
        if (imageView != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    final MainActivity activity = MainActivity.this;
                    // The flip happens before the branch, so the branch reads the new state.
                    activity.isVietnamese = !activity.isVietnamese;
                    if (isVietnamese) {
                        Resources res = activity.getResources();
                        Intrinsics.checkExpressionValueIsNotNull(res, "res");
                        Configuration config = res.getConfiguration();
                        // The current configuration is copied and the change made on the copy,
                        // which is then passed to updateConfiguration with null metrics.
                        config = new Configuration(config);
                        // The assignment sets config.locale and hands the same Locale to
                        // setLayoutDirection, which derives the direction from it.
                        config.setLayoutDirection(config.locale = new Locale("vi"));
                        res.updateConfiguration(config, null);
                        ImageView imageView = (ImageView) findCachedView(ViewIds.main_ivLanguage);
                        if (imageView != null) {
                            imageView.setImageResource(R.drawable.ic_vi);
                        }
                    } else {
                        Resources res = activity.getResources();
                        Intrinsics.checkExpressionValueIsNotNull(res, "res");
                        Configuration config = res.getConfiguration();
                        config = new Configuration(config);
                        config.setLayoutDirection(config.locale = new Locale("en"));
                        res.updateConfiguration(config, null);
                        ImageView imageView2 = (ImageView) findCachedView(ViewIds.main_ivLanguage);
                        if (imageView2 != null) {
                            imageView2.setImageResource(R.drawable.ic_en);
                        }
                    }

//                  Setup title tabLayout by language
                    TabLayout tabLayout = (TabLayout) findCachedView(ViewIds.main_tabLayout);
                    if (tabLayout != null) {
                        TabLayout.Tab tab = tabLayout.getTabAt(0);
                        if (tab != null) {
                            tab.setText(getString(R.string.str_installed));
                        }
                    }
                    TabLayout tabLayout2 = (TabLayout) findCachedView(ViewIds.main_tabLayout);
                    if (tabLayout2 != null) {
                        TabLayout.Tab tab = tabLayout2.getTabAt(1);
                        if (tab != null) {
                            tab.setText(getString(R.string.str_downloaded));
                        }
                    }
                    TabLayout tabLayout3 = (TabLayout) findCachedView(ViewIds.main_tabLayout);
                    if (tabLayout3 != null) {
                        TabLayout.Tab tab = tabLayout3.getTabAt(2);
                        if (tab != null) {
                            tab.setText(getString(R.string.str_info));
                        }
                    }

//                  Setup search hint at AppInstalledFragment
                    Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.main_flContainer);
                    AppInstalledFragment fragment = currentFragment instanceof AppInstalledFragment ?
                            (AppInstalledFragment) currentFragment : null;
                    if (fragment != null) {
                        // The fragment's own findCachedView is used because the EditText lives in
                        // the fragment's view.
                        EditText search = (EditText) fragment.findCachedView(ViewIds.appInstalled_etSearch);
                        if (search != null) {
                            search.setHint(fragment.getString(R.string.str_search));
                        }
                    }

                }
            });
        }

    }

    @Override
    public void onBackPressed() {
        // The first press warns and arms a 1300 ms window; a second press inside it calls super.onBackPressed().
        // Presses at 0 and 1000 ms reach super.onBackPressed(); presses at 0 and 1500 ms each show the toast.
        if (!exitPending) {
            // The toast is centred vertically and uses the long duration.
            Toast toast = Toast.makeText(this, getString(R.string.str_back_content), Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
            toast.show();
            exitPending = true;
            (new Handler()).postDelayed(new Runnable() {
                public final void run() {
                    MainActivity.this.exitPending = false;
                }
            }, 1300L);
        } else {
            super.onBackPressed();
        }

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both arrays must be non-null, or these checks throw before super runs.
        Intrinsics.checkParameterIsNotNull(permissions, "permissions");
        Intrinsics.checkParameterIsNotNull(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 444 is handled; grantResults is not read here and
        // PermissionHelper.checkAndRequest is called again with true.
        if (requestCode == 444) {
            PermissionHelper.checkAndRequest(this, true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each lifecycle hook reaches the banner after the super call, through the same cached
        // AdView found in onCreate.
        AdView adView = (AdView) findCachedView(ViewIds.main_adView);
        if (adView != null) {
            adView.a();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AdView adView = (AdView) findCachedView(ViewIds.main_adView);
        if (adView != null) {
            adView.c();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AdView adView = (AdView) findCachedView(ViewIds.main_adView);
        if (adView != null) {
            adView.d();
        }
    }

    public HashMap viewCache;

    /**
     * Same memo as in DetailActivity: the map is created on first use, and ids whose findViewById
     * gave null are looked up again on every call.
     */
    public View findCachedView(int id) {
        if (viewCache == null)
            viewCache = new HashMap<>();
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
