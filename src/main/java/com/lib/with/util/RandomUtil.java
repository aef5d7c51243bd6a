/*
 * Supplies one lazily created RandomGenerator, shared through a static field and returned by
 * getGenerator. It offers uniform values, clamped half-normal values and unique sets of ints. The
 * uniform methods draw from the generator's own java.util.Random, while the Gaussian ones make a
 * fresh Random on each call. Several methods call back through getGenerator, which returns this
 * same instance. The short methods at the end simply forward to the longer-named ones.
 */
package com.lib.with.util;

import com.lib.with.ctil.TextHelper;
import com.lib.with.test.Logger;

import java.util.ArrayList;
import java.util.Random;

public class RandomUtil {
    private static RandomUtil instance;

    private static RandomGenerator generator;

    private RandomUtil() {}

    private RandomGenerator createGenerator() {
        return new RandomGenerator();
    }

    /**
     * RandomGenerator is a non-static inner class, so the RandomUtil instance is created first to
     * serve as its enclosing object. Both are made once and then reused.
     */
    public static RandomGenerator getGenerator() {
        if (instance == null) {
            instance = new RandomUtil();
        }
        if (generator == null) {
            generator = instance.createGenerator();
        }
        return generator;
    }

    public class RandomGenerator {
        private Random random;

        private RandomGenerator() {
            this.random = new Random();
        }

        /**
         * Linear search comparing unboxed values, used by the unique-set builders to reject
         * repeated draws.
         */
        private boolean contains(ArrayList<Integer> list, int i) {
            for (int j = 0; j < list.size(); j++) {
                if (list.get(j).intValue() == i) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Runs max*1000 draws of nextWeightedInt(0, max, weight) and tallies them in max+1 slots,
         * because max itself can be returned. Each slot's count is then logged, along with that
         * count divided by 100 shown as a percentage.
         */
        public void printDistribution(int max,int weight) {
            int min = 0;
            int range = max + 0;
            int increments = range+1;
            int[] resultArray = new int[increments];
            for ( int i = 0; i < range*1000; i ++) {
                int value = RandomUtil.getGenerator().nextWeightedInt(min,max,weight);
                resultArray[value] +=1;
            }
            for (int i =0; i<increments; i++) {
                Logger2.error("weight: "+weight,"int: "+i, "count: "+ Statistics.of(resultArray[i]).format(),Statistics.of(resultArray[i]/100.00).format(2)+"%");
                Logger.debug("weight: "+weight,"int: "+i, "count: "+ Statistics.of(resultArray[i]).format(),Statistics.of(resultArray[i]/100.00).format(2)+"%");
            }
        }

        public double nextDoubleInRange(double From, double To) {
            // Scales a uniform value in [0,1) onto [From, To). For example, From 2, To 6 and a
            // draw of 0.25 gives 3.
            return From + random.nextDouble() * (To - From);
        }

        public float nextFloat() {
            return random.nextFloat();
        }

        public float nextFloatInRange(float From, float To) {
            return From + random.nextFloat() * (To - From);
        }

        public int nextMirroredInt(int min, int max) {
            // Reflects a nextGaussianInt result so values cluster near max instead of min. With
            // min 0 and max 10, a draw of 2 becomes 8.
            return max -  nextGaussianInt(min, max) + min;
        }

        /**
         * Produces a half-normal value starting at min. The absolute Gaussian draw is divided by a
         * width divider that grows with the span, scaled by max-min and truncated; with min 0, max
         * 10 and a draw of 0.8, 0.8/1.6*10 gives 5. A result below max is returned at once, raised
         * to min if needed. Otherwise one more draw is made and clamped into [min, max].
         */
        public int nextGaussianInt(int min, int max) {
            int result = 0;
            Random rand = new Random();
            int size = max-min;
            double widthDivider = 1.6;
            // Spans over 10 use 2 and spans over 20 use 3, which narrows the spread so fewer draws
            // reach max.
            if(size>10)  widthDivider = 2;
            if(size>20)  widthDivider = 3;
            result = (int) (Math.abs(rand.nextGaussian() / widthDivider)*size)+min;
            if (result < max) {
                return result > min ? result :min;
            }
            result = (int) (Math.abs(rand.nextGaussian() / widthDivider)*size)+min;
            if (result > max)
                result = max;
            return result > min ? result :min;
        }

        /**
         * Uses the same scheme as nextGaussianInt, but the caller supplies the divider as weight,
         * so a larger weight packs results closer to minimum.
         */
        public int nextWeightedInt(int minimum, int maximum, int weight) {
            int result = 0;
            Random rand = new Random();
            result = (int) (Math.abs(rand.nextGaussian() / weight)*(maximum-minimum))+minimum;
            if (result < maximum) {
                return result > minimum ? result :minimum;
            }
            result = (int) (Math.abs(rand.nextGaussian() / weight)*(maximum-minimum))+minimum;
            if (result > maximum)
                result = maximum;
            return result > minimum ? result :minimum;
        }

        public int nextInt() {
            return random.nextInt();
        }

        public int nextIntBelow(int NormalMax) {
            // A bound of 0 returns 0 here because Random.nextInt would throw for it. Negative
            // bounds still throw.
            if (NormalMax == 0)
                return 0;
            return random.nextInt(NormalMax);
        }

        public int nextIntInRange(int NormalMin, int NormalMax) {
            // The upper bound is exclusive, so (1, 7) gives 1 to 6. Only the pair (0, 0) is
            // short-circuited; any other range where NormalMax is not above NormalMin makes
            // nextInt throw.
            if ((NormalMin == 0) && (NormalMax == 0))
                return 0;
            return random.nextInt(NormalMax-NormalMin) + NormalMin;
        }

        public ArrayList<Integer> shuffledRange(int RangeMaxOrMin) {
            ArrayList<Integer> result = new ArrayList<>();
            // Builds 0 to RangeMaxOrMin-1 in order and hands the list to the ListUtils shuffle
            // helper. A non-positive argument gives an empty list.
            for (int i = 0; i<RangeMaxOrMin; i++)
                result.add(i);
            return ListUtils.getListHelper(result).shuffle();
        }


        /**
         * Returns Count distinct values from 0 to RangeMaxOrMin-1 by redrawing duplicates, kept in
         * draw order. Returns null when Count exceeds the range.
         */
        public ArrayList<Integer> pickDistinct(int RangeMaxOrMin, int Count) {
            ArrayList<Integer> mResult = new ArrayList<>();
            if (Count > RangeMaxOrMin)
                return null;
            while (mResult.size() < Count) {
                int mInt = RandomUtil.getGenerator().nextIntBelow(RangeMaxOrMin);
                boolean onList = false;
                for (int i = 0; i<mResult.size(); i++) {
                    // The Integer is unboxed here, so this compares values rather than object
                    // identity.
                    if (mResult.get(i)==mInt) {
                        onList = true;
                        break;
                    }
                }
                if (onList == false)
                    mResult.add(mInt);
            }
            return mResult;
        }

        public String randomNumberWithDigits(int i) {
            // The bounds derive from the digit count. For i = 3, 10^3/10 = 100, so the range is
            // 101 to 899 with an exclusive upper bound, and the result has 3 digits.
            return String.valueOf(nextIntInRange((int)Math.pow(10,i)/10+1, ((int)Math.pow(10,i)/10)*9));
        }

        public ArrayList<Integer> uniqueInRange(int NormalMin, int NormalMax) {
            ArrayList<Integer> result = new ArrayList<Integer>();
            // Keeps drawing from the inclusive range until every value in it has been taken. The
            // result is therefore a random ordering of all NormalMax-NormalMin+1 values; for 3 to
            // 5 that is three values.
            while (result.size() != (NormalMax-NormalMin)+1) {
                int newInt = random.nextInt((NormalMax-NormalMin)+1)+NormalMin;
                if (contains(result, newInt) == false) {
                    result.add(newInt);
                }
            }
            return result;
        }

        public ArrayList<Integer> uniqueSubset(int NormalMin, int NormalMax, int WantedCount) {
            ArrayList<Integer> result = new ArrayList<Integer>();
            while (result.size() != (NormalMax-NormalMin)+1) {
                int newInt = random.nextInt((NormalMax-NormalMin)+1)+NormalMin;
                if (contains(result, newInt) == false) {
                    result.add(newInt);
                }
            }
            // Starts from a full random ordering of the range, then removes random positions until
            // WantedCount remain. A WantedCount at or above the range size keeps every value.
            while (result.size() > WantedCount) {
                result.remove(nextIntBelow(result.size()));
            }
            return result;
        }

        public int randomIndex(ArrayList<Integer> mList) {
            // A null or empty list gives -1; otherwise the result is a uniform index. randomIndex2
            // and randomIndex3 do the same for other list types.
            if(mList == null||mList.size()<=0) return -1;
            return nextIntBelow(mList.size());
        }

        public int randomIndex2(ArrayList mList) {
            if(mList == null||mList.size()<=0) return -1;
            return nextIntBelow(mList.size());
        }

        public int randomIndex3(ArrayList<String> mList) {
            if(mList == null||mList.size()<=0) return -1;
            return nextIntBelow(mList.size());
        }

        public int randomIntElement(ArrayList<Integer> mList) {
            if(mList == null||mList.size()<=0) return -1;
            return mList.get(nextIntBelow(mList.size()));
        }

        public String randomStringElement(ArrayList<String> mList) {
            // A null or empty list gives "" here, where randomIntElement gives -1.
            if(mList == null||mList.size()<=0) return "";
            return mList.get(nextIntBelow(mList.size()));
        }

        public String randomNumericString(int length) {
            String result = "";
            // The first digit comes from 1 to 9, so the number never has a leading zero, and the
            // remaining digits are 0 to 9. A length of 0 or 1 still yields one digit. The digits
            // are then parsed to a long and formatted by Statistics.
            result = result+RandomUtil.getGenerator().nextIntInRange(1,10);
            for (int i = 1; i<length; i++) {
                result = result+RandomUtil.getGenerator().nextIntBelow(10);
            }
            return  Statistics.of(Long.parseLong(result)).format();
        }
        public String randomWordOf(String text) {
            return randomStringElement(TextHelper.getTextOps(text).split());
        }
        public boolean randomMatch(int n) {
            if (n == 0){
                return false;
            }
            // True when the draw from 0 to n-1 lands on its last value, a 1-in-n chance. An n of 0
            // gives false.
            return (n-1) == (nextIntBelow(n));
        }
        public boolean rollPercent(int percent) {
            // Draws 1 to 100, so percent 30 is true on 30 of the 100 values. A percent of 0 or
            // less never passes, and 100 or more always does.
            return nextIntInRange(1,101) <=percent;
        }
        public int nextInt(int max) {
            return nextIntBelow(max);
        }
        public int nextIntBetween(int min, int max) {
            return nextIntInRange(min, max);
        }
        public int nextWeighted(int minimum, int maximum, int weight) {
            return nextWeightedInt(minimum, maximum, weight);
        }
        public double nextDouble(double from, double to) {
            return nextDoubleInRange(from, to);
        }
        public boolean oneIn(int n) {
            return randomMatch(n);
        }
        public int nextIndex(ArrayList<Integer> indexes) {
            return randomIntElement(indexes);
        }
        public String randomString(int length) {
            return randomNumericString(length);
        }

    }
}
