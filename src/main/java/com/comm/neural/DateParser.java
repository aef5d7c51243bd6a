/*
 * Turns a free-text message into a date string, or null when no valid month and day is found.
 * getInstance lazily creates the one shared outer object, which is needed because DateText is an
 * inner class, and wraps each message in a fresh DateText. resolveDate first answers Korean
 * weekday names, then the "month 월 day 일" form, then tokens split by slash, dash or dot, leaning
 * on parseYear, parseMonth and parseDay for lenient numbers. The result uses the current year when
 * none was given, and the current hour.
 */
package com.comm.neural;

import com.lib.with.util.DateTimes;
import com.lib.with.util.ListUtil;

import java.util.ArrayList;
import java.util.Calendar;

public class DateParser {

	/**
	 * Created on the first getInstance call; it is the outer object every DateText is bound to.
	 */
	private static DateParser instance;

	private DateParser() {
	}

	private DateText newParser(String message) {
		return new DateText(message);
	}

	public static DateText getInstance(String message) {
		if (instance == null) {
			instance = new DateParser();
		}
		return instance.newParser(message);
	}

	public class DateText {

		/**
		 * The message itself; resolveDate rewrites it when it takes the month-day branch.
		 */
		private String text;

		private DateText(String text) {
			this.text = text;
		}

		/**
		 * Reads a day from leading digits: the whole value, then its first two characters, then
		 * its first one, and falls back to today's day of month. For "17일" the whole parse fails
		 * and "17" gives 17; for "5x" both "5x" attempts fail and "5" gives 5. A non-numeric value
		 * shorter than two characters makes substring throw out of this method, and the callers in
		 * resolveDate catch it.
		 */
		private int parseDay(String originValue) {
			int dayValue = 0;
			try {
				dayValue = Integer.parseInt(originValue);
			} catch (Exception e) {
				String valueTemp = originValue.substring(0, 2);
				try {
					dayValue = Integer.parseInt(valueTemp);
				} catch (Exception e1) {
					try {
						dayValue = Integer.parseInt(valueTemp.substring(0, 1));
					} catch (Exception e2) {
						dayValue = DateTimes.now().dayOfMonth();
					}

				}
			}
			return dayValue;
		}

		/**
		 * Mirror of parseDay that reads trailing digits: the whole value, then the last two
		 * characters, then the last one, then the current month. For "A07" the whole parse fails
		 * and "07" gives 7.
		 */
		private int parseMonth(String originValue) {
			int monthValue;
			try {
				monthValue = Integer.parseInt(originValue);
			} catch (Exception e) {
				String valueTemp = originValue.substring(originValue.length() - 2, originValue.length());
				try {
					monthValue = Integer.parseInt(valueTemp);
				} catch (Exception e1) {
					try {
						monthValue = Integer.parseInt(valueTemp.substring(valueTemp.length() - 1, valueTemp.length()));
					} catch (Exception e2) {
						monthValue = DateTimes.now().month();
					}
					
				}
			}
			return monthValue;
		}
		/**
		 * A numeric value of one or two characters gets the current century added: with a current
		 * year in the 2000s, "13" becomes 2000 + 13 = 2013, while "2013" passes through unchanged.
		 * A non-numeric value is retried on its last four characters, then falls back to the
		 * current year.
		 */
		private int parseYear(String originValue) {
			int yearValue;
			try {
				yearValue = Integer.parseInt(originValue);
				if (originValue.trim().length() <= 2) {
					yearValue += DateTimes.now().year() / 100 * 100;
				}
			} catch (Exception e) {
				String valueTemp = originValue.substring(originValue.length() - 4, originValue.length());
				try {
					yearValue = Integer.parseInt(valueTemp);
				} catch (Exception e1) {
					yearValue = DateTimes.now().year();
				}
			}
			return yearValue;
		}
		public String resolveDate() {

		// 필요한 변수들 초기화

		int currentYear = 0;
		int currentMonth = 0;
		int currentDay = 0;
		
		// Weekday names return at once. Checking them first also keeps 월요일, which holds both 월 and
		// 일, out of the month-day branch below.
		if (text.contains("일요일")) {
			return DateTimes.now().weekdayText(Calendar.SUNDAY);
		}
		if (text.contains("월요일")) {
			return DateTimes.now().weekdayText(Calendar.MONDAY);
		}
		if (text.contains("화요일")) {
			return DateTimes.now().weekdayText(Calendar.TUESDAY);
		}
		if (text.contains("수요일")) {
			return DateTimes.now().weekdayText(Calendar.WEDNESDAY);
		}
		if (text.contains("목요일")) {
			return DateTimes.now().weekdayText(Calendar.THURSDAY);
		}
		if (text.contains("금요일")) {
			return DateTimes.now().weekdayText(Calendar.FRIDAY);
		}
		if (text.contains("토요일")) {
			return DateTimes.now().weekdayText(Calendar.SATURDAY);
		}
		if (text.contains("월") && text.contains("일")) {

			// A space after 월 makes "3월15일" split into "3월" and "15일". Each token is parsed after
			// its marker is stripped, and a failed parse keeps the value at 0 so validation
			// returns null. For example "15일에" leaves "15에", which fails.
			text = text.replace("월", "월 ");
			ArrayList<String> parts = ListUtil.splitter(text).split(" ");
			String monthValue;
			String dayValue;
			for (int i = 0; i < parts.size(); i++) {

				if (parts.get(i).contains("월")) {

					try {
						monthValue = parts.get(i);
						currentMonth = Integer.parseInt(monthValue.replace("월", ""));

					} catch (Exception e) {
					
					}
					continue;
				}
				if (parts.get(i).contains("일")) {

					try {

						dayValue = parts.get(i);
						currentDay = Integer.parseInt(dayValue.replace("일", ""));

					} catch (Exception e) {
						
					}
					continue;
				}

			}

		} else if (text.contains("/") || text.contains("-") || text.contains(".")) {

			// Each space-separated token is tried against slash, dash and dot, in that order.
			// Three pieces read year, month and day, two pieces read month and day, and a later
			// token overwrites values set by an earlier one. "2013-01-17" gives year 2013, month 1
			// and day 17; "1/17" gives month 1 and day 17.
			ArrayList<String> parts = ListUtil.splitter(text).split(" ");
			String valueTemp;
			String monthValue;
			String yearValue;
			for (int i = 0; i < parts.size(); i++) {

				if (parts.get(i).contains("/")) {

					// A failure partway through keeps the fields already assigned. For example,
					// the year from "2013/ab/17" is kept while the month and day keep their
					// earlier values.
					try {
						ArrayList<String> split = ListUtil.splitter(parts.get(i)).split("/");
						if (split.size() == 3) {
							yearValue = split.get(0);
							currentYear = parseYear(yearValue);
							monthValue = split.get(1);
							currentMonth = Integer.parseInt(monthValue);
							valueTemp = split.get(2);
							currentDay = parseDay(valueTemp);

						} else if (split.size() == 2) {
							monthValue = split.get(0);
							currentMonth =parseMonth(monthValue);
							valueTemp = split.get(1);
							currentDay = parseDay(valueTemp);

						}
					} catch (Exception e) {
					
					}
					continue;
				}
				if (parts.get(i).contains("-")) {

					try {
						ArrayList<String> split = ListUtil.splitter(parts.get(i)).split("-");
						if (split.size() == 3) {
							yearValue = split.get(0);
							currentYear = parseYear(yearValue);
							
							monthValue = split.get(1);
							currentMonth = Integer.parseInt(monthValue);
							valueTemp = split.get(2);
							currentDay = parseDay(valueTemp);
						} else if (split.size() == 2) {
							monthValue = split.get(0);
							currentMonth =parseMonth(monthValue);
							valueTemp = split.get(1);
							currentDay = parseDay(valueTemp);
				
						}
					} catch (Exception e) {

					}
					continue;
				}
				if (parts.get(i).contains(".")) {
					try {
						ArrayList<String> split = ListUtil.splitter(parts.get(i)).split("\\.");
						if (split.size() == 3) {
							yearValue = split.get(0);
							currentYear = parseYear(yearValue);
							
							monthValue = split.get(1);
							currentMonth = Integer.parseInt(monthValue);
							valueTemp = split.get(2);
							currentDay = parseDay(valueTemp);
						} else if (split.size() == 2) {
							monthValue = split.get(0);
							currentMonth =parseMonth(monthValue);
							valueTemp = split.get(1);
							currentDay = parseDay(valueTemp);
	
						}
					} catch (Exception e) {

					}
					continue;
				}

			}

		}
		// 값 검증
		if (currentMonth > 0 && currentMonth <= 12) {
			// Reached only for months 1 to 12. The day is checked only against the range 1 to 31,
			// and a missing year becomes the current year.
			if (currentDay > 0 && currentDay <= 31) {
				if (currentYear == 0) {
					currentYear = DateTimes.now().year();
				}
			} else {
				return null;
			}
		} else {
			return null;
		}
		// The current hour fills the time part that ofYmdHour needs.
		int hour = DateTimes.now().hour();
		return DateTimes.ofYmdHour(currentYear, currentMonth, currentDay, hour).toDateText();
	}
	}
}
