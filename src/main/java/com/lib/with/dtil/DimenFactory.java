/*
 * Generates Android dimen resource listings by scaling a fixed ladder of 1920 third-of-a-dp steps
 * to a density, writing every line to the log. getTable lazily creates the shared factory and
 * returns a new DimenTable, whose constructor fills the step list once. printDensity emits one
 * resources block for a given density, and printAllDensities emits one block per entry of the
 * built-in density array.
 */
package com.lib.with.dtil;

import android.content.Context;

import com.lib.with.util.Logger2;
import com.lib.with.util.Statistics;
import com.lib.with.vtil.DisplayInfoProvider;

import java.util.ArrayList;

public class DimenFactory {
    /**
     * Created on the first getTable call and then reused; it holds no other state.
     */
    private static DimenFactory instance;

    public class DimenTable {

        private static final double BASE_DP = 360.0;
        private static final double BASE_HEIGHT = 1920.0;
        private static final double BASE_WIDTH = 1080.0;
        private double[] densities;
        private Context context;
        /**
         * Filled once in the constructor; entry k holds (k+1)/3, and both printers name entry k as
         * p(k+1).
         */
        private ArrayList<Double> steps;

        private DimenTable(Context context) {
            double[] densities = new double[10];
            densities[0] = 240.0;
            densities[1] = 320.0;
            densities[2] = 360.0;
            densities[3] = 384.0;
            densities[4] = 411.0;
            densities[5] = 420.0;
            densities[6] = 480.0;
            densities[7] = 560.0;
            densities[8] = 600.0;
            densities[9] = 800.0;
            this.steps = new ArrayList<>();
            this.densities = densities;
            this.context = context;
            // Logs the current device density through DisplayInfoProvider when the table is built.
            Logger2.warn("This Phone DPI: ", DisplayInfoProvider.getInstance(context).getDensity(), "복사했을 때, 1922 Line으로 개수 맞는 지 확인!!!!");
            // 1920 steps of a third of a dp each
            int i = 0;
            // Because i is incremented before the add, the list runs from 1/3 up to 1920/3 = 640
            // and has no zero entry.
            while (i < 1920.0d) {
                i++;
                this.steps.add(Double.valueOf(i * 0.3333333333333333d));
            }
        }

        public void printAllDensities() {
            int j = 0;
            while (true) {
                double[] densities = this.densities;
                if (j >= densities.length) {
                    return;
                }
                Logger2.warn("=============> ", densities[j], "dpi");
                Logger2.warn("<resources>");
                // Scaling is relative to BASE_DP: for 480 the ratio is 480/360 ≈ 1.333, so p3
                // (step 1.0) becomes about 1.333 before round(3).
                double ratio = this.densities[j] / BASE_DP;
                for (int k = 0; k < this.steps.size(); k++) {
                    double value = Statistics.of(this.steps.get(k).doubleValue() * ratio).round(3);
                    StringBuilder sb = new StringBuilder();
                    sb.append("    <dimen name=\"p");
                    int size = k + 1;
                    sb.append(size);
                    sb.append("\">");
                    sb.append(value);
                    sb.append("dp</dimen>");
                    Logger2.warn(sb.toString());
                }
                Logger2.warn("</resources>");
                j++;
            }
        }

        /**
         * Produces the same block as one pass of printAllDensities, but for any density the caller
         * passes; passing BASE_DP gives a ratio of 1, so the steps come out unscaled apart from
         * round(3).
         */
        public void printDensity(double density) {
            Logger2.warn("=============> ", density, "dpi");
            Logger2.warn("<resources>");
            double ratio = density / BASE_DP;
            for (int j = 0; j < this.steps.size(); j++) {
                double value = Statistics.of(this.steps.get(j).doubleValue() * ratio).round(3);
                StringBuilder sb = new StringBuilder();
                sb.append("    <dimen name=\"p");
                int size = j + 1;
                sb.append(size);
                sb.append("\">");
                sb.append(value);
                sb.append("dp</dimen>");
                Logger2.warn(sb.toString());
            }
            Logger2.warn("</resources>");
        }
    }

    private DimenFactory() {
    }

    private DimenTable createTable(Context context) {
        return new DimenTable(context);
    }

    /**
     * Each call builds a new DimenTable, so the 1920-entry list is rebuilt every time; only the
     * outer factory object is shared.
     */
    public static DimenTable getTable(Context context) {
        if (instance == null) {
            instance = new DimenFactory();
        }
        return instance.createTable(context);
    }
}
