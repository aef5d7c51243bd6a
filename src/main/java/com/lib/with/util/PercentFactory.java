package com.lib.with.util;

public class PercentFactory {

    private static PercentFactory instance;

    private PercentFactory() {
        super();
    }

    private PercentCalculator createCalculator() {
        return new PercentCalculator();
    }

    public static PercentCalculator create() {
        if (instance == null) instance = new PercentFactory();
        return instance.createCalculator();
    }


    /**
     * Every method divides by whole or base. A zero there gives Infinity or NaN for doubles.
     * Casting to int turns these into Integer.MAX_VALUE, Integer.MIN_VALUE or 0.
     */
    public class PercentCalculator {

        private PercentCalculator() {
            super();
        }

        // ===== double 기반 =====

        /** 백분율 계산: (base / whole) * 100 */
        public double percentOf(double whole, double base) {

            return (base * 100) / whole;
        }


        // ===== int 기반 =====

        /** 백분율 계산: (base / whole) * 100 (정수 반환) */
        public int percentOfInt(int whole, int base) {

            // Multiplying by 100.0 keeps base * 100 from overflowing int. The cast truncates, e.g.
            // 2 of 3 gives 66.
            return (int) ((base * 100.0) / whole);
        }


        // ===== 정밀 연산 (소수점 유지) =====

        /** 백분율 계산: 정밀 소수점 유지 */
        public double percentOfRaw(int whole, int base) {
            return ((base * 100.0) / (double)whole);
        }


        // ===== 통계적 반올림 지원 =====

        /** 반올림된 백분율 반환: Statistics로 정밀도 제어 */
        public double roundedPercent(int whole, int base) {

            return Statistics.of((base * 100.0) / whole).createValue(1);
        }

        public int roundedPercentInt(int whole, int base) {

            return (int) Statistics.of((base * 100.0) / whole).createValue(0);
        }


        // ===== 역산 기능 (백분율 → 원래 값) =====

        /** 백분율로부터 원래 값 계산 */
        public double valueFromPercent(double total, double percent) {

            return (total * percent) / 100.0;
        }

        public int valueFromPercentInt(int total, int percent) {

            // Widening total before multiplying avoids int overflow. The result truncates, e.g. 7
            // percent of 50 gives 3.
            return (int) (((double) total * percent) / 100.0);
        }


        // ===== 비율 계산 =====

        /** 비율(%) 계산 */
        public double percentRatio(double value, double base) {

            // Same formula as percentOf with the arguments in the opposite order.
            return (value * 100) / base;
        }

        public int percentRatioInt(int value, int base) {

            return (int) ((value * 100.0) / base);
        }
    }
}
