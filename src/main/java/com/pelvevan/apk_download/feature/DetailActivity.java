/*
 * Shows one AppInfo's name, package, size, version name, version code and icon in activity_detail,
 * taking the item from the static sharedItem slot, and wires the back button. On about one in
 * three creations it also builds a k, passes it an id string and an e_2, and calls its e() when
 * a() is false. All view lookups go through findCachedView, which memoizes findViewById results by
 * id in viewCache.
 */
package com.pelvevan.apk_download.feature;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvevan.apk_download.R;

import app.base.BaseActivity;
import app.coroutine.ViewIds;
import app.detail.BackClickListener;
import app.info.AppInfo;

import e.s.y;

import f.c.b.a.a.e_2;
import f.c.b.a.a.k;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.random.Random;

import java.util.HashMap;

public final class DetailActivity extends BaseActivity {

    public k interstitialAd;

    /**
     * Read once in onCreate; when it is null, the six detail views keep whatever the layout gives
     * them.
     */
    public static AppInfo sharedItem = null;

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    public void onBackPressed() {
        // The exit animation pair is applied right after super.onBackPressed().
        super.onBackPressed();
        // Exit transition
        overridePendingTransition(R.anim.slide_exit_out, R.anim.slide_exit_in);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // IntRange(1, 3) includes both ends, so random is 1, 2 or 3 with equal odds; only 2 is
        // even, so the block below runs about one time in three.
        int start = 1,
                end = 3;
        IntRange range = new IntRange(start, end);
        Random randomSource = Random.Default;
        int random = RangesKt.random(range, randomSource);
        if (random % 2 == 0) {
            interstitialAd = new k(this);
            interstitialAd.c("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            e_2 adRequest = new e_2.a().a();
            interstitialAd.b(adRequest);
            if (!interstitialAd.a()) {
                interstitialAd.e();
            }
        }
        // The item is copied to a local so the whole block reads one reference, even if sharedItem
        // changes later.
        AppInfo item = sharedItem;
        if (item != null) {

            TextView textView = (TextView) findCachedView(ViewIds.detail_tvName);
            if (textView != null)
                textView.setText(item.appName);
            TextView textView2 = (TextView) findCachedView(ViewIds.detail_tvPackage);
            if (textView2 != null)
                textView2.setText(item.packageName);
            TextView textView3 = (TextView) findCachedView(ViewIds.detail_tvSize);
            if (textView3 != null)
                textView3.setText(item.formatSize());
            TextView textView4 = (TextView) findCachedView(ViewIds.detail_tvVersionApp);
            if (textView4 != null)
                textView4.setText(item.versionName);
            TextView textView5 = (TextView) findCachedView(ViewIds.detail_tvVersionCode);
            if (textView5 != null)
                textView5.setText(item.versionCode);
            ImageView imageView = (ImageView) findCachedView(ViewIds.detail_ivIcon);
            if (imageView != null)
                imageView.setImageDrawable(item.icon);
        }
        // The back button is wired whether or not an item was found.
        ImageView imageView2 = (ImageView) findCachedView(ViewIds.detail_btnBack);
        if (imageView2 != null) {
            imageView2.setOnClickListener(new BackClickListener(this));
        }
    }

    public HashMap viewCache;

    /**
     * Lazily creates the map, then returns the stored view for id; a null result is stored too,
     * but get returns null for it again, so findViewById is retried on each later call.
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
