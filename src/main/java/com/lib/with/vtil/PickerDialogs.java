/*
 * Builds date and time picker dialogs with plain callback interfaces. Each builder creates its
 * platform dialog in the constructor and stores the caller's listener in show just before
 * displaying it. Chosen values are relayed through a set-listener that ignores them when no
 * listener was given. Dates use months 1 to 12 on the caller's side, converted to and from the
 * dialog's zero-based months.
 */
package com.lib.with.vtil;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TimePicker;

import com.lib.with.util.DateTimes;
import com.lib.with.util.StringUtils;

public class PickerDialogs {

	private PickerDialogs() {
	}
	
	public static DatePickerBuilder createDatePicker(Context context, int year, int month, int day){
		return new DatePickerBuilder(context, year, month, day);
	}
	
	public static DatePickerBuilder createDatePickerFromText(Context context, String text){
		return new DatePickerBuilder(context, text);
	}
	
	public static TimePickerBuilder createTimePicker(Context context, int hour, int minute){
		return new TimePickerBuilder(context, hour, minute, null);
	}
	
	public static TimePickerBuilder createTimePickerWithTitle(Context context, int hour, int minute, String title){
		return new TimePickerBuilder(context, hour, minute, title);
	}
	
	public static class DatePickerBuilder {
		
		private OnDateChosenListener listener;
		
		private DatePickerDialog dialog;
		
		public interface OnDateChosenListener {
			public void onDateChosen(int year, int month, int day);
		}
		
		/**
		 * Adds one to the dialog's zero-based month, so picking index 2 reports month 3.
		 */
		private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
			@Override
			public void onDateSet(DatePicker view, int year, int month, int day) {
				if(listener != null){
					listener.onDateChosen(year, month+1, day);
				}
			}
		};
		
		private DatePickerBuilder(Context context, int year, int month, int day) {
			// Only the year is checked: any negative year replaces all three fields with today's
			// date, whatever month and day were passed.
			if(year < 0){
				year = DateTimes.now().year();
				month = DateTimes.now().month();
				day = DateTimes.now().dayOfMonth();
			}
			// Subtracts one for the dialog's zero-based months; for example, month 12 opens on
			// index 11.
			dialog = new DatePickerDialog(context, dateSetListener, year, month-1, day);
		}
		
		private DatePickerBuilder(Context context, String text) {
			int year, month, day;
			// The text is parsed by DateTimes.ofText, and its month goes through the same
			// minus-one conversion.
			DateTimes.DateTimeValue value = DateTimes.ofText(text);
			year = value.year();
			month = value.month();
			day = value.dayOfMonth();
			dialog = new DatePickerDialog(context, dateSetListener, year, month-1, day);
		}
		
		public DatePickerBuilder show(OnDateChosenListener listener){
			this.listener = listener;
			dialog.show();
			return this;
		}
	}
	
	public static class TimePickerBuilder {
		
		private OnTimeChosenListener listener;
		
		private TimePickerDialog dialog;
		
		public interface OnTimeChosenListener {
			public void onTimeChosen(int hour, int minute);
		}
		
		private TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
			@Override
			public void onTimeSet(TimePicker view, int hour, int minute) {
				if(listener != null){
					listener.onTimeChosen(hour, minute);
				}
			}
		};
		
		private TimePickerBuilder(Context context, int hour, int minute, String title) {
			// A negative hour selects the current time and replaces the minute as well.
			if(hour < 0){
				hour = DateTimes.now().hour();
				minute = DateTimes.now().minute();
			}
			// The final true puts the dialog in 24-hour mode.
			dialog = new TimePickerDialog(context, timeSetListener, hour, minute, true);
			// The title is set only when the string has text; otherwise the dialog keeps its
			// default title.
			if(StringUtils.hasText(title)){
				dialog.setTitle(title);
			}
		}
		
		public TimePickerBuilder show(OnTimeChosenListener listener){
			this.listener = listener;
			dialog.show();
			return this;
		}
	}
}
