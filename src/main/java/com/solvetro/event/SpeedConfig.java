/*
 * Keeps one shared SpeedValues whose speed level is stored in app preferences under
 * "gameSpeedSec", with LEVEL_MEDIUM as the default. get creates it on first use and rebinds its
 * context on every call. Every getFactor method scales a fixed multiplier by the level divided by
 * ten, so all factors rise and fall together with the level. A cycler holding the five levels lets
 * useSelectedSpeed step through them.
 */
package com.solvetro.event;

import android.content.Context;

import com.comm.init.PrefsManager;
import com.lib.with.util.OptionCyclerFactory.OptionCycler;
import com.lib.with.util.OptionCyclerFactory;
import com.lib.with.util.Statistics;

public class SpeedConfig {

    private static SpeedConfig instance;
    /**
     * Static, so every later get returns this same object.
     */
    private static SpeedValues cached;

    private SpeedValues createValues(Context context) {
        return new SpeedValues(context);
    }

    public static SpeedValues get(Context context) {
        if (instance == null) {
            instance = new SpeedConfig();
        }
        if (cached == null) {
            cached = instance.createValues(context);
        }
        // The cached object keeps the most recent context passed in.
        cached.setContext(context);
        return cached;
    }

    public static final int LEVEL_HIGHEST = 15;
    public static final int LEVEL_HIGH = 13;
    public static final int LEVEL_MEDIUM = 10;
    public static final int LEVEL_LOW = 8;
    public static final int LEVEL_LOWEST = 5;

    /**
     * Non-static inner class, so each instance is created through a SpeedConfig instance.
     */
    public class SpeedValues {

        Context context;
        OptionCycler speedSelector;

        private SpeedValues(Context context) {
            this.context = context;
            speedSelector = OptionCyclerFactory.getInstance();

            speedSelector.addValue(LEVEL_HIGHEST)
                    .addValue(LEVEL_HIGH)
                    .addValue(LEVEL_MEDIUM)
                    .addValue(LEVEL_LOW)
                    .addValue(LEVEL_LOWEST);

            // The cycler is positioned on the saved level, which is read from preferences only at
            // construction.
            speedSelector.selectValue(getSpeedLevel());
        }

        private double baseUnit() {
            // The default 10 gives 1.0, 15 gives 1.5 and 5 gives 0.5. At level 15, getFactorA is
            // 1.5 × 0.24 = 0.36.
            return getSpeedLevel() / 10.0;
        }

        public SpeedValues useSelectedSpeed() {
            // Saves whatever the cycler yields next as the new stored level.
            setSpeedLevel(speedSelector.nextValue());
            return this;
        }

        public SpeedValues setDefault() {
            // Writes the same value getSpeedLevel returns when nothing is stored.
            setSpeedLevel(LEVEL_MEDIUM);
            return this;
        }

        public double getFactorA() {
            return baseUnit() * 0.24;
        }

        public double getFactorB() {
            return baseUnit() * 0.16;
        }

        public double getFactorC() {
            return baseUnit() * 0.08;
        }

        public double getFactorD() {
            return baseUnit() * 1.0;
        }

        public double getFactorE() {
            return baseUnit() * 0.1;
        }

        public double getFactorF() {
            return baseUnit() * 4.0;
        }

        public double getFactorG() {
            return baseUnit() * 0.2;
        }

        public double getFactorH() {
            return baseUnit() * 0.05;
        }

        public double getFactorI() {
            return baseUnit() * 2.4;
        }

        public double getFactorJ() {
            return baseUnit() * 0.2;
        }

        public double getFactorK() {
            return baseUnit() * 0.05;
        }

        public double getFactorL() {
            return baseUnit() * 0.6;
        }

        public double getFactorM() {
            return baseUnit() * 0.3;
        }

        public double getFactorN() {
            return baseUnit() * 1.0;
        }

        public int getSpeedLevel() {
            return PrefsManager.getPrefs(context).getInt("gameSpeedSec", LEVEL_MEDIUM);
        }

        public String formatSpeed() {
            int speed = getSpeedLevel();
            // The shown value is (20 − level) / 10: 10 gives 1.0, 15 gives 0.5 and 5 gives 1.5, so
            // higher levels show smaller multipliers.
            return "x" + Statistics.of((20 - speed) / 10.0).format(1);
        }

        public void setSpeedLevel(int speed) {
            // Uses the same key as getSpeedLevel, so the next factor call sees the new level.
            PrefsManager.getPrefs(context).putInt("gameSpeedSec", speed);
        }

        protected void setContext(Context context) {
            // get calls this on every access, so the stored context stays the latest one.
            this.context = context;
        }
    }
}
