/*
 * Application subclass whose onCreate runs MultiDex.install on itself after the superclass setup.
 */
package com.pelvevan.apk_download.base;

import android.app.Application;

import androidx.multidex.MultiDex;

public final class MainApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		MultiDex.install(this);
	}


}
