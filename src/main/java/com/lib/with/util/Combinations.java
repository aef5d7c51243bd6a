package com.lib.with.util;

import java.util.ArrayList;

public class Combinations {
    private int size;

    private Combinations(int size) {
        this.size = size;
    }

    public static Combinations of(int size) {
        return new Combinations(size);
    }

    // every on/off pattern of the given size, 2^size of them
    public ArrayList<boolean[]> generate() {
        ArrayList<boolean[]> out = new ArrayList<>();
        for (int mask = 0; mask < (1 << size); mask++) {
            boolean[] pattern = new boolean[size];
            for (int i = 0; i < size; i++) {
                pattern[i] = (mask & (1 << i)) != 0;
            }
            out.add(pattern);
        }
        return out;
    }
}
