/*
 * Requests Android runtime permissions for an Activity and reports a single boolean to a callback.
 * request either calls the callback at once or asks the system for the permissions, tagging the
 * request with a random code. The hosting Activity must pass its onRequestPermissionsResult to
 * this object, which checks the code and evaluates the grants. Below Android M no runtime check is
 * made and the result is reported as granted.
 */
package com.lib.with.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;

public class PermissionHelper {
    private PermissionHelper() {
    }

    public static PermissionRequest create(Context context, String... permissions) {
        return new PermissionRequest(context, permissions);
    }

    public static class PermissionRequest {
        private Activity activity;
        private String[] permissions;
        private PermissionCallback callback;
        private int requestCode;

        private PermissionRequest(Context context, String... permissions) {
            // The context is cast directly, so create must be given an Activity; any other context
            // throws ClassCastException here.
            this.activity = (Activity) context;
            // The varargs are copied into a new array, so later changes to the caller's array do
            // not affect this request.
            ArrayList<String> permissionList = toList(permissions);
            this.permissions = new String[permissionList.size()];
            for (int i = 0; i < permissionList.size(); i++) {
                this.permissions[i] = permissionList.get(i);
            }
        }

        private ArrayList<String> toList(String... permissions) {
            ArrayList<String> permissionList = new ArrayList<>();
            for (String permission : permissions) {
                permissionList.add(permission);
            }
            return permissionList;
        }

        // 거부된 권한이 있으면 권한을 요청하고, 모두 승인된 상태면 바로 콜백을 수행한다
        public PermissionRequest request(PermissionCallback callback) {
            this.callback = callback;
            // The code is drawn from 0 to 99 for each call. Replies with any other code are
            // ignored, so calling request again on the same object replaces the request being
            // waited for.
            requestCode = RandomUtil.getGenerator().nextInt(100);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boolean denied = false;
                for (int i = 0; i < permissions.length; i++) {
                    // A single denied permission is enough to request the whole set again,
                    // including the permissions already granted.
                    if (androidx.core.content.ContextCompat.checkSelfPermission(activity, permissions[i]) == PackageManager.PERMISSION_DENIED) {
                        denied = true;
                        break;
                    }
                }
                if (denied) {
                    activity.requestPermissions(permissions, requestCode);
                } else {
                    if (callback != null)
                        callback.onResult(true);
                }
            } else {
                if (callback != null)
                    callback.onResult(true);
            }
            return this;
        }

        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode == this.requestCode) {
                for (int i = 0; i < this.permissions.length; i++) {
                    // Results are read in this object's own permission order, and a missing entry
                    // counts as denied. The permissions array passed back by the system is not
                    // read.
                    if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        // On versions below Android P, a denied FOREGROUND_SERVICE is reported as
                        // granted, because that permission is only defined from API 28. In either
                        // branch evaluation stops at the first entry that fails, so later
                        // permissions are not checked.
                        if (!DeviceInfoFactory.getInstance().isSdkAtLeast(Build.VERSION_CODES.P)
                                && StringUtil.isEqual(this.permissions[i], "android.permission.FOREGROUND_SERVICE")) {
                            if (callback != null)
                                callback.onResult(true);
                        } else {
                            if (callback != null)
                                callback.onResult(false);
                        }
                        // 권한이 거부된 경우
                        return;
                    }
                }
                // 모든 권한이 허용된 경우
                if (callback != null)
                    callback.onResult(true);
            }
        }

        public interface PermissionCallback {
            void onResult(boolean granted);
        }
    }
}
