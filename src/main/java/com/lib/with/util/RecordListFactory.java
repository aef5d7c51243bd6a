/*
 * Builds lists of description and minute pairs that can be sorted by their minute value. A shared
 * factory created on first use hands out a new RecordList on each create call. add wraps each
 * entry as a PairFactory.IntPair, and both sort methods reorder the same backing list in place and
 * return it.
 */
package com.lib.with.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class RecordListFactory {
    private static RecordListFactory instance;

    public static RecordList create(){
        if(instance == null){
            instance = new RecordListFactory();
        }
        return instance.createList();
    }

    private RecordListFactory(){}

    private RecordList createList(){
        return new RecordList();
    }

    public class RecordList {
        ArrayList<PairFactory.IntPair> records;

        private RecordList(){
            records = new ArrayList<PairFactory.IntPair>();
        }

        public void add(String description, int minutes){
            records.add(PairFactory.getInstance().createIntPair(description, minutes));
        }

        /**
         * Returns the live list, not a copy, so changes made through it show up in later sorts and
         * returns.
         */
        public ArrayList<PairFactory.IntPair> getRecords(){
            return records;
        }

        public ArrayList<PairFactory.IntPair> sortAscending(){
            // Collections.sort is stable, so records the comparator reports as equal keep their
            // insertion order.
            Collections.sort(records, new Comparator<PairFactory.IntPair>() {
                @Override
                public int compare(PairFactory.IntPair t1, PairFactory.IntPair t2) {
                    return ComparableFactory.getIntPair(t1.getValue(), t2.getValue()).compareAscending();
                }
            });
            return records;
        }

        /**
         * Reorders the same list, replacing any earlier ascending order.
         */
        public ArrayList<PairFactory.IntPair> sortDescending(){
            Collections.sort(records, new Comparator<PairFactory.IntPair>() {
                @Override
                public int compare(PairFactory.IntPair t1, PairFactory.IntPair t2) {
                    return ComparableFactory.getIntPair(t1.getValue(), t2.getValue()).compareDescending();
                }
            });
            return records;
        }
    }

}
