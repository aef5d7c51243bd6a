package com.lib.with.util;

import android.content.Context;
import android.net.ConnectivityManager;

public class NetworkHelper {
    private static NetworkState instance;

    public static final int TYPE_NONE = 0;
    public static final int TYPE_MOBILE = 1;
    public static final int TYPE_WIFI = 2;
    public static final int TYPE_OTHER = 3;
    public static final String NETWORK_NAME = "Network";

    private NetworkHelper() {
    }

    public static synchronized NetworkState getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkState(context);
        }
        return instance;
    }

    public static class NetworkState {

        private ConnectivityManager connectivityManager;

        private NetworkState(Context context) {
            connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        }

        public int getActiveType() {

            try {
                if( connectivityManager.getActiveNetworkInfo() != null &&
                        connectivityManager.getActiveNetworkInfo().isAvailable() &&
                        connectivityManager.getActiveNetworkInfo().isConnected() )
                {
                    return connectivityManager.getActiveNetworkInfo().getType();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return -1;
        }

        public int getNetworkType() {

                if (!isConnected()) return TYPE_NONE;
                if (getActiveType() == ConnectivityManager.TYPE_MOBILE) return TYPE_MOBILE;
                if (getActiveType() == ConnectivityManager.TYPE_WIFI) return TYPE_WIFI;
                return TYPE_OTHER;

        }

        public String getNetworkName() {
            int type = getNetworkType();
            if (type == TYPE_MOBILE) {
                return "Mobile";
            } else if (type == TYPE_WIFI) {
                return "Wifi";
            } else if (type == TYPE_OTHER) {
                return "Etc";
            } else {
                return "Off";
            }
        }


        public boolean isConnected() {

            try {
                if( connectivityManager.getActiveNetworkInfo() != null &&
                        connectivityManager.getActiveNetworkInfo().isAvailable() &&
                        connectivityManager.getActiveNetworkInfo().isConnected() )
                {
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;

        }


        public boolean isWifi() { return (getNetworkType() == NetworkHelper.TYPE_WIFI); }


    }

}
