package com.lib.with.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class PaddedNumberFactory {
    private static PaddedNumberFactory instance;
    private PaddedNumberFactory(){}
    private PaddedNumberBuilder newBuilder(int length){
        return new PaddedNumberBuilder(length);
    }
    /**빌더 생성, numberLength - 얻고자 하는 0 패딩한 글자의 길이
     * */
    public static PaddedNumberBuilder getBuilder(int numberLength) {
        if(instance == null) instance = new PaddedNumberFactory();
        return instance.newBuilder(numberLength);
    }
    public class PaddedNumberBuilder {
        int length;
        ArrayList<String> values = new ArrayList<>();
        private PaddedNumberBuilder(int length){
            this.length = length;
        }

        public PaddedNumberBuilder addValue(String value){
            values.add(value);
            return this;
        }

        /**패딩하고자 하는 순수 숫자를 입력하고 이 메서드를 사용하면 패딩한 길이에 맞게 0을 패딩해서 반환
         * */
        public String pad(int value, boolean addOne){
            if(addOne) value = value + 1;
            String prefix = "" + value;
            String tempNumber = "";
            while (true){
                tempNumber = prefix + tempNumber;
                if(tempNumber.length() >= length) return tempNumber;
                prefix = "0";
            }
        }
        /**문자열로 숫자를 입력하면 안전하게 변환 해서 출력
         * */
        public String padParsed(String value, boolean addOne){
            int num = 0;
            try {
                // A null or non-numeric string throws NumberFormatException and leaves num at 0.
                // With length 4 that gives "0000", or "0001" with addOne.
                num = Integer.parseInt(value);
            }catch (NumberFormatException e){}

            return pad(num, addOne);
        }

        /**해당 객체가 가지고 있는 값 중에서 문자열이 가장 작은 값을 패딩하여 반환
         * @param addOne - 1을 더할지 여부
         * */
        public String smallestPadded(boolean addOne){
            // With no values this returns "", not a padded zero.
            if(values.size() == 0) return "";
            // This sorts values in place, so the order of the stored list changes after the call.
            Collections.sort(values, new Comparator<String>() {
                @Override public int compare(String o1, String o2) {
                    ComparableFactory.ComparablePair pair = ComparableFactory.getStringPair(o1, o2);
                    return pair.compare();
                }
            });
            return padParsed(values.get(0), addOne);
        }
    }
}
