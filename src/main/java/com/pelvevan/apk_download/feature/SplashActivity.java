package com.pelvevan.apk_download.feature;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;

import com.pelvevan.apk_download.R;

import app.base.BaseActivity;

import e.s.y;

import g.j.b.d_2;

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
        d_2.f(this, "context");
        d_2.f("en", "locale");
        Resources res = this.getResources();
        d_2.b(res, "res");
        Configuration config = res.getConfiguration();
        config = new Configuration(config);
        // Forces English on every launch, which matches MainActivity's isVietnamese starting as
        // false.
        config.setLayoutDirection(config.locale = new Locale("en"));
        res.updateConfiguration(config, null);

        // After 1000 ms, opens MainActivity and finishes, so back does not return to the splash.
        new Handler().postDelayed(new Runnable() {
            public final void run() {
                y.u0(SplashActivity.this, MainActivity.class);
                SplashActivity.this.finish();
            }
        }, 1000L);
    }
}
