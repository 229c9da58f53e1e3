/*
 * Logs a diagnostic report on app permissions and the target SDK, only when logging is enabled.
 * checkPermissions builds a fresh list of expected permissions, removes each one that the app's
 * manifest requests, and logs whatever remains as missing. It then flags a target SDK below 23
 * and, if anything was missing, logs a closing warning. Each stage catches its own Throwable, so a
 * failed package lookup does not stop the target SDK check.
 */
package com.bytedance.sdk.openadsdk.deviceinfo;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.bytedance.sdk.component.utils.Logger2;
import com.bytedance.sdk.openadsdk.core.AdSdkManager2;

import java.util.ArrayList;
import java.util.List;

import stringtable.StringDecoder;

public class PermissionChecker {

    public static void checkPermissions() {
        Context context = AdSdkManager2.getContext();
        // The whole check is skipped without a context or when logging is off, because its only
        // output is log lines.
        if (context == null || !Logger2.isLoggable()) {
            return;
        }

        Logger2.logInfo(
                StringDecoder.decode("", ""),
                StringDecoder.decode(
                        "",
                        ""));

        String packageName = context.getPackageName();
        int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
        PackageManager packageManager = context.getPackageManager();
        // Set to false only inside the missing-permission loop. A manifest with no requested
        // permissions, or a failed package lookup, leaves it true, so the final warning is not
        // logged in those cases.
        boolean allPermissionsGranted = true;

        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
            String[] requestedPermissions = packageInfo.requestedPermissions;

            if (requestedPermissions != null && requestedPermissions.length > 0) {
                // A new list is built on each call, so removing entries here never affects later
                // runs.
                List<String> permissionsToCheck = getExpectedPermissions();

                for (String permission : requestedPermissions) {
                    if (permission != null) {
                        // ArrayList.remove drops only the first match and ignores permissions that
                        // are not in the expected list, so extra or duplicate manifest entries are
                        // harmless.
                        permissionsToCheck.remove(permission);
                    }
                }

                if (permissionsToCheck.isEmpty()) {
                    Logger2.logInfo(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                } else {
                    for (String missingPermission : permissionsToCheck) {
                        allPermissionsGranted = false;
                        Logger2.logInfo(
                                StringDecoder.decode("", ""),
                                StringDecoder.decode("", "") + missingPermission + StringDecoder.decode("", ""));
                    }
                }
            } else {
                Logger2.logInfo(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode(
                                "",
                                ""));
            }
        } catch (Throwable e) {
            Logger2.logError(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), e);
        }

        try {
            int sdkVersion = Build.VERSION.SDK_INT;
            // API level 23 is where Android introduced runtime permission grants; an app targeting
            // below it is logged with both its target level and the device's SDK level.
            if (targetSdkVersion < 23) {
                Logger2.logInfo(
                        StringDecoder.decode("", ""),
                        StringDecoder.decode(
                                "",
                                "") + targetSdkVersion + StringDecoder.decode("", "") + sdkVersion + StringDecoder.decode("", "") + "");
            }
        } catch (Throwable e) {
            Logger2.logError(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode("", ""), e);
        }

        if (!allPermissionsGranted) {
            Logger2.logInfo(
                    StringDecoder.decode("", ""),
                    StringDecoder.decode(
                            "",
                            ""));
        }

        Logger2.logInfo(
                StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
    }

    // 预期权限清单
    private static List<String> getExpectedPermissions() {
        ArrayList<String> permissions = new ArrayList<>();
        permissions.add(StringDecoder.decode("", ""));
        permissions.add(StringDecoder.decode("", ""));
        permissions.add(StringDecoder.decode("", ""));
        return permissions;
    }

}
