/*
 * Classifies Bluetooth into three states using the default adapter: disabled, enabled with nothing
 * connected, or connected. Connected means the headset, health or A2DP profile reports a
 * connection. One status object is created on first request and shared afterwards. The context
 * argument is not stored.
 */
package com.lib.with.util;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

public class BluetoothHelper {
    public static final String BLUETOOTH_LABEL = "Bluetooth";
    public static final int STATE_DISABLED = 0;
    public static final int STATE_DISCONNECTED = 1;
    public static final int STATE_CONNECTED = 2;
    private static BluetoothStatus instance;

    private BluetoothHelper() {
    }

    public static synchronized BluetoothStatus getInstance(Context context) {
        if (instance == null)
            instance = new BluetoothStatus(context);
        return instance;
    }

    public static class BluetoothStatus {
        private BluetoothAdapter adapter;

        private BluetoothStatus(Context context) {
            adapter = BluetoothAdapter.getDefaultAdapter();
        }

        public int getState() {
            // The enabled check comes first, so a disabled adapter reports STATE_DISABLED without
            // any profile state being queried.
            if (!isEnabled())
                return STATE_DISABLED;
            if (!isConnected())
                return STATE_DISCONNECTED;
            return STATE_CONNECTED;
        }

        public boolean isConnected() {
            // The result is true as soon as one of these three profiles reports connected. No
            // other profile is checked.
            return adapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_CONNECTED
                    || adapter.getProfileConnectionState(BluetoothProfile.HEALTH) == BluetoothProfile.STATE_CONNECTED
                    || adapter.getProfileConnectionState(BluetoothProfile.A2DP) == BluetoothProfile.STATE_CONNECTED;
        }

        public boolean isEnabled() {
            return adapter.isEnabled();
        }
    }
}
