/*
 * Checks a list of runtime permissions and reports the outcome to a listener, keeping both in
 * static fields. A new call replaces any earlier pending list and listener. requestPermissions
 * stores them, then checkAndRequest asks the system for any missing permissions with request code
 * 444. Calling checkAndRequest again with isPermissionFromListener set re-checks the stored list
 * and reports denial instead of asking again. Before Android M, or when nothing is missing,
 * onGranted fires at once.
 */
package app.dialog;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PermissionHelper {
    public static ArrayList<String> pendingPermissions;
    public static PermissionListener pendingListener;


    public static final void requestPermissions(Activity activity, ArrayList<String> requests, PermissionListener listener) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        Intrinsics.checkParameterIsNotNull(requests, "requests");
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        pendingPermissions = requests;
        pendingListener = listener;
        checkAndRequest(activity, false);
    }

    /**
     * requestPermissions must run first, because with no stored list this throws a
     * NullPointerException. An empty list counts as all granted.
     */
    public static final void checkAndRequest(Activity activity, boolean isPermissionFromListener) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList neededPermissions = new ArrayList();
            ArrayList<String> permissions = pendingPermissions;
            if (permissions == null) {
                Intrinsics.throwNpe();
                throw null;
            }


            // Duyệt qua tất cả các quyền cần
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    neededPermissions.add(permission);
                }
            }

            if (neededPermissions.size() != 0) {
                // Nếu  chưa có chấp nhận quyền thì xin quyền

                if (!isPermissionFromListener) {
                    String[] permissionArray = new String[neededPermissions.size()];
                    int count = neededPermissions.size();

                    // Copies the missing names into an array; duplicates in the input list are
                    // kept, since each entry is checked separately.
                    for(int index = 0; index < count; ++index) {
                        permissionArray[index] = (String)neededPermissions.get(index);
                    }

                    activity.requestPermissions(permissionArray, 444);
                } else {
                    // Still missing after the request result
                    PermissionListener listener = pendingListener;
                    if (listener == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }

                    listener.onDenied();

                }
                return;
            }
        }
        // The stored list and listener are not cleared after either callback, so a later
        // checkAndRequest reuses them.
        PermissionListener listener = pendingListener;
        if (listener != null) {
            listener.onGranted();

        } else {
            Intrinsics.throwNpe();
            throw null;
        }

    }


    public interface PermissionListener {
        void onGranted();
        void onDenied();
    }
}
