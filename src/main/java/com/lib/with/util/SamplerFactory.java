package com.lib.with.util;

public class SamplerFactory {
    private static SamplerFactory instance;
    private SamplerFactory(){}
    private Sampler newSampler(){ return new Sampler(); }
    public static Sampler getSampler(){
        if(instance == null) instance = new SamplerFactory();
        return instance.newSampler();
    }
    public class Sampler {
        private double reserved;
        private double minValue;
        private double maxValue;
        private double step;
        private double span;
        private Sampler(){}
        /**
         * This maps a count out of totalCount onto whole steps from 1 to minCount.
         */
        public Sampler configure(int minCount, int totalCount){
            minValue = 1;
            maxValue = minCount;
            step = 1;
            span = totalCount;
            return this;
        }
        /** 요청한 값 이하의 개수를 추출
         * 특정값 보다 낮은 숫자의 개수를 얻어야 하는 경우
         * 해당 메서드를 사용
         * @param inputValue - 추출량
         * @return int - 추출한 값 이하의 모든 숫자(개수)
         * */
        public int countFor(double inputValue){
            // 추출한 값의 전체 대비 비율을 구하고 최대 최소 사이값을 구함
            inputValue = ( (maxValue) * (inputValue / span) );
            // The +1 shifts the rounded value up, so the lower clamp applies only to negative
            // input.
            inputValue = (int) Statistics.of(inputValue).round(0) + 1;

            if(inputValue < minValue) inputValue = (int) minValue;

            if(inputValue > maxValue) inputValue = (int) maxValue;

            return (int) inputValue;
        }
    }
}
