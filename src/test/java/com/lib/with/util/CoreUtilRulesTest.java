package com.lib.with.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoreUtilRulesTest {

    @Test
    public void dateTextRoundTripsThroughDateTimesAndCalendarUtil() {
        String text = "2024-02-29 13:05:09";
        assertEquals(text, CalendarUtil.parse(text).toText());
        assertEquals(text, DateTimes.ofText(text).toText());
        assertEquals(text, DateTimes.ofMillis(DateTimes.ofText(text).toMillis()).toText());
        assertEquals("2024-02-29", DateTimes.ofText(text).toDateText());
        assertEquals("13:05:09", DateTimes.ofText(text).toTimeText());
        assertEquals("2024-03-01 13:05:09", DateTimes.ofText(text).addDays(1));
        assertEquals("2024-02-29 00:00:00", CalendarUtil.parse("20240229").toText());
        assertEquals("2024-02-29 13:05:00", CalendarUtil.fromText("2024-02-29 13:05").toText());
        assertNull(CalendarUtil.parse("29.02.2024").toText());

        // Thursday: the week runs from Sunday the 25th to Saturday the 2nd
        assertEquals(5, DateTimes.ofText(text).dayOfWeek());
        assertEquals("목", DateTimes.ofText(text).weekdayName());
        assertEquals("2024-02-25", DateTimes.ofText(text).weekStartDate());
        assertEquals("2024-03-02", DateTimes.ofText(text).weekEndDate());
        assertEquals(1, DateRangeFactory.getRange("2024-02-28 23:00:00", text).dayDifference());
    }

    @Test
    public void statisticsFormatsScoresWithGroupingAndDecimals() {
        assertEquals("12,000", Statistics.of(12000.0).format());
        assertEquals("1,234.5", Statistics.of(1234.5).format(1));
        assertEquals(3.1, Statistics.of(3.14159).roundTo(1), 0.0);
        assertEquals(2.72, Statistics.of(2.71828).createValue(2), 0.0);
        assertEquals(33, PercentFactory.create().roundedPercentInt(3, 1));
    }

    @Test
    public void listUtilSplitsAndJoinsText() {
        assertEquals(Arrays.asList("a", "b", "c"), ListUtil.from("a/b/c").split("/"));
        assertEquals(Arrays.asList("word", "txt"), ListUtil.from("word.txt").split("\\."));
        assertEquals(0, ListUtil.splitter("").split(" ").size());
        assertEquals("3,7,12", ListUtil.wrap("3,7,12,").dropLast(1));
        assertArrayEquals(new String[]{"가", "나"}, ListUtil.of(ListUtil.listOf(new String[]{"가", "나"}).toList()).toArray());
    }

    @Test
    public void randomUtilStaysInsideItsRanges() {
        RandomUtil.RandomGenerator random = RandomUtil.getGenerator();
        for (int i = 0; i < 200; i++) {
            int below = random.nextInt(5);
            int between = random.nextIntBetween(3, 7);
            assertTrue(below >= 0 && below < 5);
            assertTrue(between >= 3 && between < 7);
        }
        ArrayList<Integer> distinct = random.pickDistinct(12, 12);
        assertEquals(12, new HashSet<>(distinct).size());
        assertNull(random.pickDistinct(3, 4));
        ArrayList<Integer> subset = random.uniqueSubset(1, 9, 4);
        assertEquals(4, new HashSet<>(subset).size());
        for (int v : subset) assertTrue(v >= 1 && v <= 9);
        assertEquals(0, random.nextIntBelow(0));
    }

    @Test
    public void aWeeklyRuleRunsNextOnItsDayAtItsHour() {
        TimerFactory.IntervalRule rule = TimerFactory.getRule(RuntimeEnvironment.getApplication());
        assertTrue(rule.setWeekly(Calendar.MONDAY, 9, 30, 0));
        Calendar next = Calendar.getInstance();
        next.setTimeInMillis(rule.getNextRunMillis());
        assertEquals(Calendar.MONDAY, next.get(Calendar.DAY_OF_WEEK));
        assertEquals(9, next.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, next.get(Calendar.MINUTE));
    }
}
