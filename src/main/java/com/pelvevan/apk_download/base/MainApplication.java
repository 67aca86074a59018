package com.pelvevan.apk_download.base;

import android.app.Application;

import e.p.e_2;

public final class MainApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		// Passes the application on only after the platform's own setup in super.onCreate has run.
		e_2.f(this);
	}


}
