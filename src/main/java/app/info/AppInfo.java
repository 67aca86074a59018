/*
 * Holds descriptive fields for an app: names, version strings, icon, source path, size text and a
 * download flag. The no-argument constructor passes mask 255, which sets every string field to ""
 * and the flag to false. formatSize derives a size label from the file at publicSourceDir. equals,
 * hashCode and toString cover all eight fields.
 */
package app.info;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class AppInfo {
    public String appName;
    public String packageName;
    public String versionName;
    public String versionCode;
    public Drawable icon;
    public String publicSourceDir;
    public String size;
    public boolean appDownload;


    public AppInfo() {
        this(null, null, null, null, null, null, null, false, 255);
    }

    /**
     * Mask bits are 1 appName, 2 packageName, 4 versionName, 8 versionCode, 0x20 publicSourceDir,
     * 0x40 size and 0x80 appDownload. A set bit gives "" and a clear bit gives null, so mask 3
     * leaves only appName and packageName as "". A clear 0x80 keeps the passed appDownload.
     */
    public AppInfo(String appName, String packageName, String versionApp, String versionCode, Drawable icon, String publicSrcDir, String size, boolean appDownload, int defaults) {
        // Only the defaults selected by the mask are applied; the passed strings and icon are not stored.
        this.appName = (defaults & 1) != 0 ? "" : null;
        this.packageName = (defaults & 2) != 0 ? "" : null;
        this.versionName = (defaults & 4) != 0 ? "" : null;
        this.versionCode = (defaults & 8) != 0 ? "" : null;
        this.icon = null;
        this.publicSourceDir = (defaults & 0x20) != 0 ? "" : null;
        this.size = (defaults & 0x40) != 0 ? "" : null;
        this.appDownload = (defaults & 0x80) != 0 ? false : appDownload;
    }



    /**
     * Integer-divides the byte length by 1024, then divides by 1000: a 5,242,880-byte file gives
     * 5120 KB and "~5.12 Mb". A missing file or null path has length 0 and gives "~0.00 Mb". The
     * default locale may print a comma as the decimal separator.
     */
    public final String formatSize() {
        File file = new File(publicSourceDir!=null ? publicSourceDir:"");
        long fileSizeInKB = file.length() / 1024;

        return "~" + String.format("%.2f", fileSizeInKB / 1000.0) + " Mb";
    }


    @Override
    public String toString() {
        return "AppInfo(appname=" + appName + ", pName=" + packageName + ", versionApp=" + versionName + ", versionCode=" + versionCode + ", icon=" + icon + ", publicSrcDir=" + publicSourceDir + ", size=" + size + ", isAppDownload=" + appDownload + ")";
    }

    @Override
    public boolean equals(final Object other) {//other: đối tượng sẽ so sánh với đối tượng gọi phương thức này.
        if (this == other) {
            return true;
        }
        if (!((other instanceof AppInfo))) {
            return false;
        }
        AppInfo appInfo = (AppInfo)other;
        return Intrinsics.areEqual(this.appName, appInfo.appName) && Intrinsics.areEqual(this.packageName, appInfo.packageName) && Intrinsics.areEqual(this.versionName, appInfo.versionName) && Intrinsics.areEqual(this.versionCode, appInfo.versionCode) && Intrinsics.areEqual(this.icon, appInfo.icon) && Intrinsics.areEqual(this.publicSourceDir, appInfo.publicSourceDir) && Intrinsics.areEqual(this.size, appInfo.size) && this.appDownload == appInfo.appDownload;
    }

    @Override
    public int hashCode() {
        // Folds in each field with multiplier 31, counting null as 0, over the same fields that
        // equals compares.
        int result = (appName != null ? appName.hashCode() : 0) * 31;
        result = (result + (packageName != null ? packageName.hashCode() : 0)) * 31;
        result = (result + (versionName != null ? versionName.hashCode() : 0)) * 31;
        result = (result + (versionCode != null ? versionCode.hashCode() : 0)) * 31;
        result = (result + (icon != null ? icon.hashCode() : 0)) * 31;
        result = (result + (publicSourceDir != null ? publicSourceDir.hashCode() : 0)) * 31;
        result = (result + (size != null ? size.hashCode() : 0)) * 31;

        return result + (appDownload ? 1 : 0);
    }


}
