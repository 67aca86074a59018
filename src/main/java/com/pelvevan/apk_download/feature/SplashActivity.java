/*
 * Shows the splash layout, forces the resources to an English configuration, then after one second
 * opens MainActivity and finishes itself.
 */
package com.pelvevan.apk_download.feature;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;

import com.pelvevan.apk_download.R;

import app.base.BaseActivity;
import common.extensions.ActivityExtensionsKt;

import e.s.y;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class SplashActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

//  Setup language
        Resources res = this.getResources();
        Intrinsics.checkExpressionValueIsNotNull(res, "res");
        Configuration config = res.getConfiguration();
        // The configuration is copied, given the en locale and its layout direction, and written
        // back, which matches MainActivity's starting isVietnamese of false.
        config = new Configuration(config);
        config.setLayoutDirection(config.locale = new Locale("en"));
        res.updateConfiguration(config, null);

        new Handler().postDelayed(new Runnable() {
            public final void run() {
                ActivityExtensionsKt.openActivity(SplashActivity.this, MainActivity.class);
                // finish() runs after openActivity, so back from MainActivity does not return to
                // the splash.
                SplashActivity.this.finish();
            }
        }, 1000L);
    }
}
