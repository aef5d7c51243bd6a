/*
 * Answers questions about the running device from android.os.Build: comparisons against the SDK
 * level, and checks of brand and model. The outer factory is created once, and each getInstance
 * call returns a new DeviceInfo. DeviceInfo holds no fields, so every answer is read fresh from
 * Build.
 */
package com.lib.with.util;

import android.os.Build;

public class DeviceInfoFactory {
    public static final String BRAND_SAMSUNG = "samsung";
    public static final String BRAND_LG = "lg";
    private static DeviceInfoFactory instance;

    private DeviceInfoFactory() {
    }

    private DeviceInfo createDeviceInfo() {
        return new DeviceInfo();
    }

    public static DeviceInfo getInstance() {
        if (instance == null)
            instance = new DeviceInfoFactory();
        return instance.createDeviceInfo();
    }

    public class DeviceInfo {
        private DeviceInfo() {
        }

        public int getSdkVersion() {
            return Build.VERSION.SDK_INT;
        }

        public boolean isSdkAtLeast(int version) {
            return Build.VERSION.SDK_INT >= version;
        }

        public boolean isSdkAbove(int version) {
            return Build.VERSION.SDK_INT > version;
        }

        public boolean isSdkVersion(int version) {
            return Build.VERSION.SDK_INT == version;
        }

        public boolean isMarshmallow() {
            return getSdkVersion() == Build.VERSION_CODES.M;
        }

        public boolean isBrand(String brand) {
            // The device brand is lowercased and searched for the argument as a substring. The
            // argument therefore needs to be lowercase, as BRAND_SAMSUNG and BRAND_LG are, and any
            // brand that contains the argument anywhere matches.
            if (Build.BRAND.toLowerCase().contains(brand))
                return true;
            return false;
        }

        public boolean isModel(String model) {
            // Model matching is an exact, case-sensitive comparison, unlike isBrand.
            if (Build.MODEL.equals(model))
                return true;
            return false;
        }

        public String getModel() {
            return Build.MODEL;
        }
    }
}
