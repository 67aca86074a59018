/*
 * Helpers shared by the Robolectric tests: start MainActivity, run the main looper until a
 * condition holds, reach into RecyclerView rows, and register fake installed packages. rows builds
 * on waitUntil, and row expects such a wait to have laid out its position.
 */
package com.pelvevan.apk_download;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvevan.apk_download.feature.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/** Drives the app as a user would: starts the main screen and waits for the loaders on the main looper. */
final class TestSupport {
    private TestSupport() {
    }

    static MainActivity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static Fragment shown(MainActivity activity) {
        // Idling first commits pending fragment transactions before the container is searched.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_flContainer);
    }

    static void waitUntil(BooleanSupplier done) {
        // Up to 1500 passes of idling the main looper then sleeping 10 ms, about 15 seconds plus
        // idle time, so background loaders can post results.
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Waits until the list shows count rows. */
    static RecyclerView rows(View root, int listId, int count) {
        RecyclerView list = root.findViewById(listId);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() == count);
        return list;
    }

    static View row(RecyclerView list, int position, int viewId) {
        // findViewHolderForAdapterPosition returns null for a position not laid out, so call this
        // after rows.
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId);
    }

    static void install(String name, String packageName, String versionName, String sourceDir) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = versionName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = name;
        info.applicationInfo.publicSourceDir = sourceDir;
        // The app's PackageManager then lists this package, with nonLocalizedLabel as its label.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }
}
