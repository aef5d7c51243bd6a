package com.lib.with.util;

/**
    comparable pair factory
    
    <p><strong>항목</strong></p>
    <li> ｛getDoublePair(a, b)｝ = 더블 페어를 구하기 위한 빌더 매니저 메소드
    <li> ｛getIntPair(a, b)｝ = 인티저 페어를 구하기 위한 빌더 매니저 메소드
    <li> ｛getStringPair(a, b)｝ = 스트링 페어를 구하기 위한 빌더 매니저 메소드
    <li> ｛ComparablePair｝ - 두개의 비교값을 가진 클래스
    <li> ｛compareAscending()｝ = 오름차순 비교를 수행하는 메소드
    <li> ｛compareDescending()｝ = 내림차순 비교를 수행하는 메소드
    
*/
public class ComparableFactory {
    private static ComparableFactory instance;
    private ComparableFactory() {}
    
    private ComparablePair newDoublePair(double a, double b) {
        return new ComparablePair(a, b);
    }
    private ComparablePair newIntPair(int a, int b) {
        return new ComparablePair(a, b);
    }
    private ComparablePair newStringPair(String a, String b) {
        return new ComparablePair(a, b);
    }
    
    /**
        comparable pair
        <br> - 두개의 비교값을 가진 페어
    */
    public class ComparablePair {
        /**
         * Only the fields that match kind are meaningful. The others keep their default values.
         */
        private final static int KIND_STRING = 0, KIND_INT = 1, KIND_DOUBLE = 2;
        private String stringFirst, stringSecond;
        private int intFirst, intSecond, kind;
        private double doubleFirst, doubleSecond;
        private ComparablePair(double a, double b) {
            this.doubleFirst = a;
            this.doubleSecond = b;
            this.kind = KIND_DOUBLE;
        }
        private ComparablePair(int a, int b) {
            this.intFirst = a;
            this.intSecond = b;
            this.kind = KIND_INT;
        }
        private ComparablePair(String a, String b) {
            this.stringFirst = a;
            this.stringSecond = b;
            this.kind = KIND_STRING;
        }
        /**
            오름차순 비교를 수행한다.
            @return int
        */
        public int compareAscending() {
            int y = 0;
            if (kind == KIND_INT) {
                y = Integer.valueOf(intFirst).compareTo(intSecond);
            }
            else if (kind == KIND_DOUBLE) {
                // Double.compareTo orders NaN above every value and -0.0 below 0.0, which differs
                // from the < and > operators.
                y = Double.valueOf(doubleFirst).compareTo(doubleSecond);
            }
            else {
                // Case is ignored, so "abc" and "ABC" compare as 0. A null string throws
                // NullPointerException.
                y = stringFirst.compareToIgnoreCase(stringSecond);
            }
            return y;
        }
        /**
            내림차순 비교를 수행한다.
            @return int
        */
        public int compareDescending() {
            int y = 0;
            if (kind == KIND_INT) {
                // Descending swaps the operands instead of negating the ascending result, so no
                // value such as Integer.MIN_VALUE can overflow on negation.
                y = Integer.valueOf(intSecond).compareTo(intFirst);
            }
            else if (kind == KIND_DOUBLE) {
                y = Double.valueOf(doubleSecond).compareTo(doubleFirst);
            }
            else {
                y = stringSecond.compareToIgnoreCase(stringFirst);
            }
            return y;
        }
        public int compare() {
            // compare and ascending are aliases of compareAscending. descending is an alias of
            // compareDescending.
            return compareAscending();
        }
        public int ascending() {
            return compareAscending();
        }
        public int descending() {
            return compareDescending();
        }
    }
    /**
        double pair 빌더를 구한다.
        @return ComparablePair
    */
    public static ComparablePair getDoublePair(double a, double b) {
        if (instance == null) {
            instance = new ComparableFactory();
        }
        return instance.newDoublePair(a, b);
    }
    /**
        integer pair 빌더를 구한다.
        @return ComparablePair
    */
    public static ComparablePair getIntPair(int a, int b) {
        if (instance == null) {
            instance = new ComparableFactory();
        }
        return instance.newIntPair(a, b);
    }
    /**
        string pair 빌더를 구한다.
        @return ComparablePair
    */
    public static ComparablePair getStringPair(String a, String b) {
        if (instance == null) {
            instance = new ComparableFactory();
        }
        return instance.newStringPair(a, b);
    }
}
