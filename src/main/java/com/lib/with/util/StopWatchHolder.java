/*
 * Keeps one shared StopWatch for the process that logs elapsed times between checkpoints. start
 * sets both the start mark and the lap mark. logLap reports the time since the previous lap and
 * moves the lap mark, while stop reports the time since start. getLapTime returns the time since
 * the last lap without moving the mark. Every logged report goes to both Logger2.error and
 * Logger.debug.
 */
package com.lib.with.util;

import com.lib.with.test.Logger;

import java.util.GregorianCalendar;

/**
 * 시간 간격 측정 싱글톤
 */
public class StopWatchHolder {

    private static StopWatchHolder instance;
    private static StopWatch stopWatch;

    private StopWatchHolder() {
    }

    private StopWatch createStopWatch() {
        return new StopWatch();
    }

    public static StopWatch getInstance() {
        if (instance == null) {
            instance = new StopWatchHolder();
        }
        if (stopWatch == null) {
            stopWatch = instance.createStopWatch();
        }
        return stopWatch;
    }

    public class StopWatch {

        private GregorianCalendar startTime, lastTime;
        private long elapsedMillis; // 최종 측정시간 [ms]

        private StopWatch() {
        }

        /**
         * 최종 측정 시간 계산
         *
         * @param uselast -> 마지막 로그출력 시간으로 부터 측정 / false -> 최초 시작할때 부터 측정
         */
        private void updateElapsed(boolean uselast) {
            elapsedMillis = uselast ? CalendarUtil.getInstance().now().getTimeInMillis() - lastTime.getTimeInMillis() :
                    CalendarUtil.getInstance().now().getTimeInMillis() - startTime.getTimeInMillis();
        }

        private String formatElapsed() {
            // Whole seconds and the millisecond remainder joined by a dot, e.g. 12345 ms gives
            // 12.345.
            return String.valueOf((int) (elapsedMillis / 1000.0)) + "." + (int) elapsedMillis % 1000;
        }

        /**
         * Needs startTime, so start, logLap or getLapTime must run first; otherwise startTime is
         * null and this throws.
         */
        public StopWatch stop() {
            updateElapsed(false);   // 경과시간 계산
            Logger2.error("Total", formatElapsed()); // 경과시간 출력
            Logger.debug("Total", formatElapsed());

            return this;
        }

        public StopWatch start() {
            startTime = CalendarUtil.getInstance().now();
            lastTime = CalendarUtil.getInstance().now();
            return this;
        }

        public StopWatch logLap(String tag) {
            // A watch used before start begins here, so its first lap reports close to zero.
            if (startTime == null) {
                startTime = CalendarUtil.getInstance().now();
            }
            if (lastTime == null) {
                lastTime = CalendarUtil.getInstance().now();
            }
            updateElapsed(true);

            if (StringUtils.isNotEmpty(tag)) {
                Logger2.error(tag, formatElapsed());
                Logger.debug(tag, formatElapsed());
            }
            else {
                Logger2.error("Elapsed", formatElapsed());
                Logger.debug("Elapsed", formatElapsed());
            }

            // Moving the lap mark after logging makes the next lap measure from this point.
            lastTime = CalendarUtil.getInstance().now();

            return this;
        }

        public String getLapTime() {
            if (startTime == null) {
                startTime = CalendarUtil.getInstance().now();
            }
            if (lastTime == null) {
                lastTime = CalendarUtil.getInstance().now();
            }
            // Unlike logLap, this leaves lastTime unchanged, so repeated calls keep growing from
            // the same lap.
            updateElapsed(true);

            return formatElapsed();
        }
    }
}
