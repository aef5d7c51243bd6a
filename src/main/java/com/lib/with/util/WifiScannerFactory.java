/*
 * Runs a Wi-Fi scan and reports the visible access points as WifiNetwork records through a
 * callback. start requests a scan, switching Wi-Fi on first if needed, then a repeating
 * HandlerTimerFactory timer polls the results on each tick. The first tick that yields a list
 * delivers it and stops the timer; otherwise onFinish delivers a final poll. Results go through
 * sortByLevel, are flagged when their BSSID matches the current connection, and are trimmed to the
 * result limit. Wi-Fi is turned back off on delivery or stop when the scanner enabled it.
 */
package com.lib.with.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;

import java.io.Serializable;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class WifiScannerFactory {

    private WifiScannerFactory() {

    }

    public static WifiScanner newScanner(Context context, int timeBetween, int repeats,
                                         boolean shutoffAfterScan, int resultLimit) {
        return new WifiScanner(context, timeBetween, repeats, shutoffAfterScan, resultLimit);
    }

    /**
     * Preset that passes 1 as the timer interval and 10 as the repeat count, and keeps at most
     * 1000 networks.
     */
    public static WifiScanner newDefaultScanner(Context context, boolean shutoffAfterScan) {
        return new WifiScanner(context, 1, 10, shutoffAfterScan, 1000);
    }

    public static WifiScanner newScannerWithDelay(Context context, boolean shutoffAfterScan, int delay) {
        return new WifiScanner(context, delay, 10, shutoffAfterScan, 1000);
    }

    /**
     * Serializable record of one scan entry. time holds the scan moment as a date string, and
     * stays empty when it could not be computed.
     */
    public static class WifiNetwork implements Serializable {
        private static final long serialVersionUID = 2312343223L;

        private String ssid;
        private String bssid;
        private String capabilities;
        private String time;
        private int frequency;
        private int level;
        private boolean connected;

        public WifiNetwork() {

        }

        public WifiNetwork(String ssid, String bssid, int level, String capabilities,
                           int frequency, boolean connected, String time) {
            this.ssid = ssid;
            this.bssid = bssid;
            this.level = level;
            this.capabilities = capabilities;
            this.frequency = frequency;
            this.connected = connected;
            this.time = time;
        }

        public String getBssid() {
            return bssid;
        }
        public String getCapabilities() {
            return capabilities;
        }
        public int getFrequency() {
            return frequency;
        }
        public int getLevel() {
            return level;
        }
        public String getSsid() {
            return ssid;
        }
        public String getTime() {
            return time;
        }
        public boolean isConnected() {
            return connected;
        }

        public void setBssid(String bssid) {
            this.bssid = bssid;
        }
        public void setCapabilities(String capabilities) {
            this.capabilities = capabilities;
        }
        public void setConnected(boolean connected) {
            this.connected = connected;
        }
        public void setFrequency(int frequency) {
            this.frequency = frequency;
        }
        public void setLevel(int level) {
            this.level = level;
        }
        public void setSsid(String ssid) {
            this.ssid = ssid;
        }
        public void setTime(String time) {
            this.time = time;
        }

        /**
         * Builds size zeros by concatenation; used to left-pad the shorter level string.
         */
        private String zeroPad(int size) {
            String value = "";
            for(int i = 0; i < size; i++) {
                value = value + "0";
            }
            return value;
        }

        private Comparator<WifiNetwork> levelComparator = new Comparator<WifiNetwork>() {
            private final Collator collator = Collator.getInstance();
            @Override
            public int compare(WifiNetwork a, WifiNetwork b) {
                return collator.compare(String.valueOf(a.getLevel()), String.valueOf(b.getLevel()));
            }
        };

        /**
         * Sorts the given list in place and returns the same list; null passes through unchanged.
         * Levels are compared as text: the shorter decimal string is left-padded with zeros to
         * equal length, then the Collator decides. For levels 7 and 12, "7" becomes "07" and is
         * compared with "12".
         */
        public ArrayList<WifiNetwork> sortByLevel(ArrayList<WifiNetwork> networks) {
            if(networks != null) {
                Collections.sort(networks, new Comparator<WifiNetwork>() {
                    private final Collator collator = Collator.getInstance();
                    @Override
                    public int compare(WifiNetwork a, WifiNetwork b) {
                        String aStr = a.getLevel()+"";
                        String bStr = b.getLevel()+"";
                        if(aStr.length() > bStr.length()) {
                            bStr = zeroPad(aStr.length()-bStr.length()) + bStr;
                        } else {
                            aStr = zeroPad(bStr.length()-aStr.length()) + aStr;
                        }
                        return collator.compare(aStr, bStr);
                    }
                });
            }
            return networks;
        }
    }

    public static class WifiScanner {
        private HandlerTimerFactory.RepeatTimer scanTask;
        private WifiManager wifiManager;
        private ScanCallback callback;
        /**
         * startDelay and limit feed the repeat timer, maxResults caps the delivered list, and
         * resultCount keeps the list's size before that cap is applied.
         */
        private int startDelay, limit, maxResults, resultCount;
        /**
         * restoreWifi is the shutoffAfterScan option. wifiEnabledByScanner records that start
         * itself turned Wi-Fi on, so only that case gets undone.
         */
        private boolean restoreWifi, wifiEnabledByScanner;

        public WifiScanner(Context context, int timeBetween, int repeats,
                           boolean shutoffAfterScan, int resultLimit) {
            this.startDelay = timeBetween;
            this.limit = repeats;
            this.restoreWifi = shutoffAfterScan;
            this.maxResults = resultLimit;
            this.wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        }

        /**
         * Turns Wi-Fi off only if the caller asked for that and the scanner switched it on. If the
         * first attempt reports failure, one more attempt runs from a delay timer of 1.
         */
        private void disableWifiIfNeeded() {
            if(restoreWifi && wifiEnabledByScanner) {
                if(!wifiManager.setWifiEnabled(false)) {
                    HandlerTimerFactory.delayTimerSecondsInt(1).start(new HandlerTimerFactory.DelayTimer.DelayCallback() {
                        @Override
                        public void onFinish() {
                            wifiManager.setWifiEnabled(false);
                        }
                    });
                }
            }
        }

        @SuppressLint("NewApi")
        private ArrayList<WifiNetwork> collectResults() {
            List<ScanResult> results = wifiManager.getScanResults();
            String bssid = wifiManager.getConnectionInfo().getBSSID();
            ArrayList<WifiNetwork> networks = null;
            if(results != null && results.size() != 0) {
                networks = new ArrayList<>();
                for(int i = 0; i < results.size(); i++) {
                    ScanResult result = results.get(i);
                    String timeStr = "";
                    try {
                        // scan timestamp is microseconds since boot; convert to wall-clock millis
                        long timestamp = (result.timestamp)/1000;
                        // This difference is the wall-clock time at boot; adding it to the
                        // boot-relative millis gives wall-clock millis. A timestamp of 5,000,000
                        // microseconds becomes 5000 ms after boot, shifted by that offset.
                        long timeDiff = System.currentTimeMillis() - SystemClock.elapsedRealtime();
                        // Any Error thrown while reading or converting the timestamp is swallowed,
                        // which leaves timeStr empty.
                        timeStr = DateTimes.ofMillis(timestamp+timeDiff).getDateString();
                    }catch(Error e) {
                    }
                    if(!result.BSSID.equals("00:00:00:00:00:00")) {
                        if(StringUtils.isNotEmpty(bssid) && bssid.equals(result.BSSID)) {
                            networks.add(new WifiNetwork(result.SSID, result.BSSID, result.level,
                                    result.capabilities, result.frequency, true, timeStr));
                        }else {
                            networks.add(new WifiNetwork(result.SSID, result.BSSID, result.level,
                                    result.capabilities, result.frequency, false, timeStr));
                        }
                    }
                }
                if(networks.size() > 0) {
                    networks = new WifiNetwork().sortByLevel(networks);
                    // Recorded after sorting but before trimming, so callbacks learn how many
                    // networks were found even when fewer are delivered.
                    resultCount = networks.size();
                    if(networks.size() > maxResults) {
                        // Removes from the end of the sorted list until size equals maxResults.
                        // With 12 networks and a limit of 10, indices 11 and 10 are removed and
                        // the loop breaks at index 9.
                        for(int i = networks.size()-1; i >= 0; i--) {
                            if(networks.size() > maxResults) {
                                networks.remove(i);
                            }else {
                                break;
                            }
                        }
                    }
                }
            }
            return networks;
        }

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
        private boolean isScanAlwaysAvailable(WifiManager wifiManager) {
            return wifiManager.isScanAlwaysAvailable();
        }

        /**
         * Clearing the callback first means a tick or finish still queued cannot deliver results
         * after stop.
         */
        public void stop() {
            this.callback = null;
            if(scanTask != null) {
                scanTask.stopTimer();
            }
            disableWifiIfNeeded();
        }

        public WifiScanner start(ScanCallback callback) {
            this.callback = callback;
            // Wi-Fi is switched on only when restoring is requested, the device cannot scan with
            // Wi-Fi off, and Wi-Fi is currently off.
            if(restoreWifi && !isScanAlwaysAvailable(wifiManager) && !wifiManager.isWifiEnabled()) {
                wifiManager.setWifiEnabled(true);
                wifiEnabledByScanner = true;
            }
            wifiManager.startScan();
            scanTask = HandlerTimerFactory.repeatSecondsInt(startDelay, this.limit).start(new HandlerTimerFactory.RepeatTimer.RepeatListener() {
                @Override
                public void onFinish() {
                    // Runs when ticks run out without an earlier stop. collectResults may still
                    // return null here, and the callback receives it as is.
                    if(WifiScanner.this.callback != null) {
                        WifiScanner.this.callback.onResults(collectResults(), resultCount);
                    }
                    disableWifiIfNeeded();
                }

                @Override
                public void onTick(int number) {
                    // Scans are requested again on ticks numbered below 2, in addition to the one
                    // requested before the timer starts.
                    if(number < 2) {
                        wifiManager.startScan();
                    }
                    ArrayList<WifiNetwork> result = collectResults();
                    // A non-null list, even an empty one, ends the scan: the results are
                    // delivered, Wi-Fi is turned off if needed, and the timer stops.
                    if(result != null) {
                        if(WifiScanner.this.callback != null) {
                            WifiScanner.this.callback.onResults(result, resultCount);
                        }
                        disableWifiIfNeeded();
                        scanTask.stopTimer();
                    }
                }
            });
            return this;
        }

        public interface ScanCallback {
            void onResults(ArrayList<WifiNetwork> networks, int resultsReceived);
        }
    }
}
