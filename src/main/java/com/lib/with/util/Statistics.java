/*
 * Numeric helpers. NumericValue wraps one double for truncating, rounding, locale-aware formatting
 * and range checks. SampleStats derives a mean and sample standard deviation from an array, and
 * static methods do the same for raw arrays alongside small arithmetic helpers. Both nested types
 * are inner classes, so the static factories wrap, of and sampleOf lazily build one shared
 * Statistics object to act as their enclosing instance. The percentile methods turn a value into a
 * z-score, pass it through a polynomial approximation of the normal distribution, and round the
 * result through wrap.
 */
package com.lib.with.util;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Random;

public class Statistics {

    /**
     * Enclosing object for every NumericValue and SampleStats; created on the first factory call
     * and reused afterwards.
     */
    private static Statistics instance;

    /**
     * One generator shared by all randomInt calls.
     */
    private static final Random RANDOM = new Random();

    public class NumericValue {

        private double value;

        public NumericValue(double input) {
            this.value = input;
        }

        public double truncate(int numberOfDecimalPlaces) {
            // Math.floor moves negative values away from zero, so -1.234 truncated to 2 places
            // gives floor(-123.4) = -124, which is -1.24.
            return Math.floor( value * Math.pow(10, numberOfDecimalPlaces) ) / Math.pow(10, numberOfDecimalPlaces);
        }

        public double truncateDecimals(int numberOfDecimalPlaces) {
            return Math.floor(value * Math.pow(10, numberOfDecimalPlaces)) / Math.pow(10, numberOfDecimalPlaces);
        }

        public double round(int numberOfDecimalPlaces) {
            // Math.round rounds half up on the scaled value: 3.14159 at 2 places gives 314.159,
            // then 314, then 3.14.
            return Math.round(value * Math.pow(10, numberOfDecimalPlaces)) / Math.pow(10, numberOfDecimalPlaces);
        }

        public String formatWithGrouping() {
            // Shows no fraction digits, and grouping follows the default locale; 1234567.8 becomes
            // "1,234,568".
            DecimalFormat formatter = new DecimalFormat("#,###");
            return formatter.format(value);
        }

        public String format() {
            return formatWithGrouping();
        }

        public String format(int numberOfDecimalPlaces) {
            // Builds n zero characters by replacing the NUL chars of a fresh char array. For n = 2
            // the pattern is "#,##0.00", so 1234.5 becomes "1,234.50"; for n <= 0 no fraction part
            // is shown.
            String decimals = numberOfDecimalPlaces > 0 ? "." + new String(new char[numberOfDecimalPlaces]).replace('\0', '0') : "";
            return new DecimalFormat("#,##0" + decimals).format(value);
        }

        public double roundTo(int numberOfDecimalPlaces) {
            return round(numberOfDecimalPlaces);
        }

        public double createValue(int numberOfDecimalPlaces) {
            return round(numberOfDecimalPlaces);
        }

        public double percentOf(double percentBase, int numberOfDecimalPlaces) {
            // Divides base*100 by the wrapped value; value 200 with base 50 gives 25.0.
            return Statistics.wrap( (percentBase * 100.00) / value ).round(numberOfDecimalPlaces);
        }

        public String toIntegerString() {
            // Values below 10, negatives included, get one leading space so single digits line up
            // with two-digit ones; the cast truncates toward zero.
            return value < 10 ? " " + (int) value : (int) value + "";
        }

        public String formatCurrencyWhole() {
            // Uses the default locale's currency format; the cast below relies on that format
            // being a DecimalFormat.
            NumberFormat format = NumberFormat.getCurrencyInstance();
            String numberWithCurrency = format.format(value);

            String separator = String.valueOf(((DecimalFormat) format).getDecimalFormatSymbols().getMonetaryDecimalSeparator());
            // Everything from the monetary decimal separator onward is cut, so "$1,234.56" becomes
            // "$1,234".
            if (numberWithCurrency.contains(separator)) {
                return numberWithCurrency.substring(0, numberWithCurrency.indexOf(separator));
            }

            return numberWithCurrency;
        }

        public boolean isWithin(double upperBound, double lowerBound) {
            // True when upperBound lies strictly inside value ± lowerBound: value 10 with
            // isWithin(10.5, 1) checks 9 < 10.5 < 11.
            return upperBound > value - lowerBound && upperBound < value + lowerBound;
        }

        public double rankInRange(double low, double high) {
            // Position of value between high (0%) and low (100%), clamped to 0..100
            double leftHorizontal = low - high;

            double rightHorizontal = value - high;

            // Example: low 0, high 100, value 25 gives (-75 / -100) * 100 = 75. If low equals
            // high, the infinite result is clamped, but a NaN fails both checks and is returned.
            double percentLocation = (rightHorizontal / leftHorizontal) * 100.00;

            if (percentLocation > 100.00) {
                percentLocation = 100.00;
            }

            if (percentLocation < 0) {
                percentLocation = 0.00;
            }

            return percentLocation;
        }
    }

    public class SampleStats {

        private double[] values;
        private double mean;
        private double stdDev;

        /**
         * Negative entries are set to zero in the caller's own array, since the field holds the
         * same reference.
         */
        private SampleStats(double[] values) {
            this.values = values;

            for (int i = 0; i < values.length; i++) {
                if (values[i] < 0) {
                    values[i] = 0;
                }
            }

            // mean must be stored before stdDev runs, because stdDev reads the mean field; in the
            // reverse order it would measure deviations from 0.
            mean = mean();
            stdDev = stdDev();
        }

        public double mean() {
            double result = 0;
            for (int i = 0; i < values.length; i++) {
                result += values[i];
            }

            // An empty array gives 0/0, which is NaN.
            return result / values.length;
        }

        public double stdDev() {

            if (values.length < 2) {
                return Double.NaN;
            }

            double result = 0;

            for (int i = 0; i < values.length; i++) {
                double dev = values[i] - mean;

                result += (dev * dev);
            }

            return Math.sqrt(result / (values.length - 1));
        }

        public double percentileBelow(double value) {
            double zScore = zScore(mean, stdDev, value);
            double cdf = standardNormalCdf(zScore);

            // With cdf = Φ(z) - 0.5, this is 100 * (1 - Φ(z)), the share of the curve above the
            // value. A value equal to the mean gives z = 0 and 50.00. A NaN z rounds to 0 because
            // Math.round(NaN) is 0.
            return Statistics.wrap((0.5 - cdf) * 100.0).round(2);

        }

        public int complementPercentile(double value) {
            // The cast truncates the fraction, so 100 - 15.87 yields 84.
            return (int) (100 - percentileBelow(value));
        }

        private double zScore(double mean, double std, double x) {
            return (x - mean) / std;
        }
    }


    // Returns the standard normal cumulative distribution at x, minus 0.5
    private static double standardNormalCdf(double x) {
        // Save the sign of x
        int sign = 0;
        if (x < 0) {
            sign = 1;
        } else {
            sign = 0;
        }
        // The polynomial is evaluated on |x|; for negative x the result is reflected as 1 - y
        // below.
        if (sign == 1) {
            x = x * -1.0;
        }
        // Constants
        double b1 = 0.31938153;
        double b2 = -0.356563782;
        double b3 = 1.781477937;
        double b4 = -1.821255978;
        double b5 = 1.330274429;
        double p = 0.2316419;
        double t = 1.0 / (1.0 + p * x);
        // Horner evaluation of a fifth-degree polynomial in t with the coefficients above and no
        // constant term.
        double poly = ((((b5 * t + b4) * t + b3) * t + b2) * t + b1) * t;
        double y = 1.0 - Math.exp(-0.5 * x * x) * 0.398942280401 * poly;
        // sign is 0 or 1, so this picks y for non-negative x and 1 - y for negative x.
        return (1.0 - sign) * y + sign * (1.0 - y) - 0.5;
    }

    private static double zScore(double mean, double std, double x) {
        return (x - mean) / std;
    }


    public static double mean(double[] values) {
        double result = 0;
        for (int i = 0; i < values.length; i++) {
            result += values[i];
        }

        return result / values.length;
    }

    public static double sampleStdDev(double[] values) {

        // Sample standard deviation divides by n - 1, so it needs at least two values.
        if (values.length < 2) {
            return Double.NaN;
        }

        double result = 0;
        double mean = mean(values);

        for (int i = 0; i < values.length; i++) {
            double dev = values[i] - mean;

            result += (dev * dev);
        }

        return Math.sqrt(result / (values.length - 1));
    }

    public static double percentileBelow(double mean, double std, double value) {
        double zScore = zScore(mean, std, value);
        double cdf = standardNormalCdf(zScore);

        return Statistics.wrap((0.5 - cdf) * 100.0).round(2);

    }

    public static double percentileSymmetric(double mean, double std, double value) {
        double zScore = zScore(mean, std, value);
        double cdf = standardNormalCdf(zScore);

        double percentile = (0.5 - cdf) * 100.0;

        // Results above 50 are mapped to the negative distance from 100; for example, 84.13
        // becomes -15.87.
        return percentile <= 50 ? Statistics.wrap(percentile).round(2) : Statistics.wrap( -(100 - percentile) ).round(2);
    }

    public static double maxDouble(double value1, double value2) {
        // If either argument is NaN the comparison is false and value1 is returned.
        if ( value1 < value2 )
            return value2;

        return value1;
    }

    public static int maxInt(int value1, int value2) {
        if ( value1 < value2 )
            return value2;

        return value1;
    }

    public static int randomInt() {
        return RANDOM.nextInt();
    }

    public static double divideByPercentProduct(double percentBase, double dividend) {
        // Evaluates left to right as percentBase squared divided by 10000; base 50 gives 0.25, so
        // the dividend is multiplied by 4.
        return (dividend / (percentBase / 100.00 * percentBase / 100.00));
    }

    public static double divide(double divisor, double dividend) {
        // Note the argument order: the second argument is divided by the first; a zero divisor
        // yields infinity or NaN.
        return dividend / divisor;
    }

    public static int divideInt(int divisor, int dividend) {
        // Integer division truncates toward zero and throws ArithmeticException when divisor is 0.
        return dividend / divisor;
    }

    public static NumericValue wrap(double value) {
        if (instance == null) {
            instance = new Statistics();
        }

        return instance.createValue(value);
    }

    private NumericValue createValue(double value) {
        return new NumericValue(value);
    }

    public static SampleStats sampleOf(double[] data) {
        if (instance == null) {
            instance = new Statistics();
        }

        return instance.createSample(data);
    }

    private SampleStats createSample(double[] data) {
        return new SampleStats(data);
    }

    public static NumericValue of(double value) {
        if (instance == null) {
            instance = new Statistics();
        }

        return instance.createValue(value);
    }
}
