/*
 * Stand-in for the permission-utils library (not served by the registries; see README).
 * ask() answers at once when every permission is granted; otherwise it requests them from the
 * activity, and the activity's onRequestPermissionsResult hands the answer on through
 * handleResult to the waiting callback. Without an activity nothing can be asked: refused.
 */
package rebus.permissionutils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import java.util.HashMap;
import java.util.Map;

public class PermissionManager {

    private static final Map<Integer, PermissionManager> waiting = new HashMap<>();

    private static int nextRequestCode = 1;

    private final Context context;

    private PermissionEnum[] permissions = new PermissionEnum[0];

    private SimpleCallback callback;

    private PermissionManager(Context context) {
        this.context = context;
    }

    public static PermissionManager with(Context context) {
        return new PermissionManager(context);
    }

    public PermissionManager permission(PermissionEnum... permissions) {
        this.permissions = permissions;
        return this;
    }

    public PermissionManager callback(SimpleCallback callback) {
        this.callback = callback;
        return this;
    }

    public void ask() {
        boolean granted = true;
        String[] names = new String[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            names[i] = permissions[i].toString();
            granted &= PermissionUtils.isGranted(context, permissions[i]);
        }
        if (granted || !(context instanceof Activity)) {
            callback.result(granted);
            return;
        }
        int requestCode = nextRequestCode++ & 0xff;
        waiting.put(requestCode, this);
        ActivityCompat.requestPermissions((Activity) context, names, requestCode);
    }

    public static void handleResult(int requestCode, String[] permissions, int[] grantResults) {
        PermissionManager manager = waiting.remove(requestCode);
        if (manager == null) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        manager.callback.result(granted);
    }
}
