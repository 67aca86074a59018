/*
 * Checks PermissionHelper.requestPermissions against a Robolectric-started MainActivity: the
 * listener appends each callback to calls, and each test asserts which permissions reached the
 * system request, under which request code, and which callbacks fired once the activity gets
 * permission results.
 */
package com.pelvevan.apk_download;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import com.pelvevan.apk_download.feature.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dialog.PermissionHelper;

@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {
    /**
     * Keeps callbacks in arrival order, so one assertion covers both which callbacks fired and
     * their sequence; JUnit builds a fresh instance, and so a fresh list, for each test.
     */
    private final List<String> calls = new ArrayList<>();
    private final PermissionHelper.PermissionListener listener = new PermissionHelper.PermissionListener() {
        @Override
        public void onGranted() {
            calls.add("granted");
        }

        @Override
        public void onDenied() {
            calls.add("denied");
        }
    };

    @Test
    public void asksOnlyForTheMissingOnesAndChecksAgainOnTheResult() {
        MainActivity main = TestSupport.startMain();
        String[] missing = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // CAMERA is granted beforehand, so of the two permissions passed only
        // WRITE_EXTERNAL_STORAGE should reach the request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PermissionHelper.requestPermissions(main, new ArrayList<>(Arrays.asList(Manifest.permission.CAMERA, missing[0])), listener);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertEquals(444, request.requestCode);
        assertArrayEquals(missing, request.requestedPermissions);
        assertEquals(List.of(), calls);

        // A result under a request code other than 444 must trigger neither callback.
        main.onRequestPermissionsResult(7, missing, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(List.of(), calls);
        main.onRequestPermissionsResult(444, missing, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(List.of("denied"), calls);
        // The shadow grant brings the app's real permission state in line with the granted result
        // that follows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(missing);
        main.onRequestPermissionsResult(444, missing, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(List.of("denied", "granted"), calls);
    }

    @Test
    public void nothingMissingGrantsWithoutAsking() {
        MainActivity main = TestSupport.startMain();
        // An empty list leaves nothing missing, so onGranted fires at once and no request is
        // recorded.
        PermissionHelper.requestPermissions(main, new ArrayList<>(), listener);
        assertEquals(List.of("granted"), calls);
        assertNull(shadowOf(main).getLastRequestedPermission());
    }
}
