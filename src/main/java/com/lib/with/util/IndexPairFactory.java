package com.lib.with.util;

public class IndexPairFactory {

    private final Integer first;
    private final Integer second;

    private IndexPairFactory(Integer first, Integer second) {
        this.first = first;
        this.second = second;
    }

    public static IndexPairFactory create(Integer first, Integer second) {
        return new IndexPairFactory(first, second);
    }

    public IndexPair toPair() {
        return new IndexPair(first, second);
    }

    // two cell indexes, first to second
    public static class IndexPair {

        private final Integer first;
        private final Integer second;

        private IndexPair(Integer first, Integer second) {
            this.first = first;
            this.second = second;
        }
    }
}
