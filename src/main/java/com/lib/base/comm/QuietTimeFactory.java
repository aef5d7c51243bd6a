/*
 * Stores a weekday and a weekend quiet-time range in preferences and decides whether the current
 * moment falls inside the range that applies today. Each range is a start and end hour and minute
 * plus an enabled flag. isInQuietTime reads these, fillItems shows them in a two-row list, and
 * pickTime edits them through two time pickers shown one after the other. The listener field is
 * replaced on every pickTime call and is read later by the picker callbacks.
 */
package com.lib.base.comm;

import android.content.Context;

import com.lib.base.cont.PreferenceStore;
import com.lib.frag.list.ItemSlotList;
import com.lib.with.util.DateTimes;
import com.lib.with.vtil.PickerDialogs;
import com.lib.with.vtil.PickerDialogs.TimePickerBuilder;
import com.lib.with.vtil.PickerDialogs.TimePickerBuilder.OnTimeChosenListener;
import com.mcu.game.word.remind.free.R;

import java.util.Calendar;

public class QuietTimeFactory
{
	private QuietTimeFactory()
	{
	}

	public static QuietTimeSettings create(Context context)
	{
		return new QuietTimeSettings(context);
	}
	public static class QuietTimeSettings extends PreferenceStore
	{
		private QuietTimeSettings(Context ctx)
		{
			super(ctx);
		}
		public int getMinEnd()
		{
			return getInt("minEnd", 0);
		}
		public int getMinEndWeek()
		{
			return getInt("minEndWeek", 0);
		}
		public String getMinEndWeekPadded()
		{
			return getMinEndWeek() < 10 ? "0" + getMinEndWeek()
					: getMinEndWeek() + "";
		}
		/**
		 * Pads to two digits, so 5 becomes "05" while 30 stays "30"; the three other padded
		 * getters follow the same rule.
		 */
		public String getMinEndPadded()
		{
			return getMinEnd() < 10 ? "0" + getMinEnd() : getMinEnd()
					+ "";
		}
		public int getMinStart()
		{
			return getInt("minStart", 0);
		}
		public int getMinStartWeek()
		{
			return getInt("minStartWeek", 0);
		}
		public String getMinStartWeekPadded()
		{
			return getMinStartWeek() < 10 ? "0" + getMinStartWeek()
					: getMinStartWeek() + "";
		}
		public String getMinStartPadded()
		{
			return getMinStart() < 10 ? "0" + getMinStart()
					: getMinStart() + "";
		}
		/**
		 * Both flags default to true when never stored, so quiet time starts enabled for weekdays
		 * and weekends alike.
		 */
		public boolean isActive()
		{
			return getBoolean("active", true);
		}

		public boolean isActiveWeek()
		{
			return getBoolean("activeWeek", true);
		}

		/**
		 * Saturday and Sunday use the weekend range and flag, other days the weekday ones; if the
		 * flag for today is off the answer is false at once, whatever the times.
		 */
		public boolean isInQuietTime()
		{
			int startHour = getHourStart();
			int startMinute = getMinStart();
			int endHour = getHourEnd();
			int endMinute = getMinEnd();

			// 1 and 7 are the weekend days
			final int dow = DateTimes.now().getDayOfWeek();
			if(dow == Calendar.SUNDAY || dow == Calendar.SATURDAY)
			{
				if(isActiveWeek() == false)
				{
					return false;
				}
				else
				{
					startHour = getHourStartWeek();
					startMinute = getMinStartWeek();
					endHour = getHourEndWeek();
					endMinute = getMinEndWeek();
				}
			}
			else
			{
				if(isActive() == false)
				{
					return false;
				}
			}

			int hour = DateTimes.now().getHour();
			int minute = DateTimes.now().getMinute();
			// Non-wrapping case, end not before start; the start bound is exclusive and the end
			// bound too, so for 13:00–14:30, 13:00 is not quiet, 13:01 and 14:29 are, 14:30 is
			// not, and equal start and end match nothing.
			if(endHour > startHour || (endHour == startHour && endMinute >= startMinute))
			{
				if(hour > startHour
						|| (hour == startHour && minute > startMinute))
				{
					if(hour < endHour
							|| (hour == endHour && minute < endMinute))
					{
						return true;
					}
				}
			}
			else
			{
				// range wraps past midnight
				if(hour > startHour
						|| (hour == startHour && minute > startMinute)
						|| hour < endHour
						|| (hour == endHour && minute < endMinute))
				{
					return true;
				}
			}
			return false;
		}
		/**
		 * Row 0 is weekdays and row 1 weekends; hours are not padded, so the defaults read "22 :
		 * 00  ~  9 : 00".
		 */
		public void fillItems(ItemSlotList items)
		{
			items.showLeft().setTextViewText("알림 제외시간");
			items.getItem(0).getTitleText().setTextViewText("평일 제외시간");
			items.getItem(0)
					.getIconView()
					.setTextSizeInt(R.dimen.quietTimeTextSize);
			if(isActive())
			{
				items.getItem(0)
						.getDescriptionText()
						.setTextViewText(
								"평일 해당 시간에는 알림을 하지 않습니다.");
				items.getItem(0)
						.getValueText()
						.setTextViewText(
								getHourStart() + " : " + getMinStartPadded()
										+ "  ~  " + getHourEnd() + " : "
										+ getMinEndPadded());
			}
			else
			{
				items.getItem(0).getDescriptionText().setTextViewText("평일에는 항상 알림을 제공합니다.");
				items.getItem(0).getValueText().setTextViewText("항상");
			}
			items.getItem(1).getTitleText().setTextViewText("주말 제외시간");
			items.getItem(1)
					.getIconView()
					.setTextSizeInt(R.dimen.quietTimeTextSize);
			if(isActiveWeek())
			{
				items.getItem(1)
						.getDescriptionText()
						.setTextViewText(
								"주말 해당 시간에는 알림을 하지 않습니다.");
				items.getItem(1)
						.getValueText()
						.setTextViewText(
								getHourStartWeek() + " : "
										+ getMinStartWeekPadded() + "  ~  "
										+ getHourEndWeek() + " : "
										+ getMinEndWeekPadded());
			}
			else
			{
				items.getItem(1).getDescriptionText().setTextViewText("주말에는 항상 알림을 제공합니다.");
				items.getItem(1).getValueText().setTextViewText("항상");
			}
		}
		public void toggleActive()
		{
			setActive(!isActive());
		}

		public void toggleActiveWeek()
		{
			setActiveWeek(!isActiveWeek());
		}
		public void setActive(boolean enabled)
		{
			putBoolean("active", enabled);
		}
		public void setActiveWeek(boolean enabled)
		{
			putBoolean("activeWeek", enabled);
		}

		public void setHourEnd(int hr)
		{
			putInt("hourEnd", hr);
		}
		public void setHourEndWeek(int hr)
		{
			putInt("hourEndWeek", hr);
		}
		public void setHourStart(int hr)
		{
			putInt("hourStart", hr);
		}
		public void setHourStartWeek(int hr)
		{
			putInt("hourStartWeek", hr);
		}
		public void setMinEnd(int min)
		{
			putInt("minEnd", min);
		}

		public void setMinEndWeek(int min)
		{
			putInt("minEndWeek", min);
		}

		public void setMinStart(int min)
		{
			putInt("minStart", min);
		}

		public void setMinStartWeek(int min)
		{
			putInt("minStartWeek", min);
		}
		/**
		 * pos 0 edits the weekday range, 1 the weekend range, and any other value does nothing. If
		 * the range is on, a tap only turns it off. Otherwise the start picker opens with the
		 * stored start, choosing a start opens the end picker, and only once an end is chosen are
		 * all four values saved and the flag turned on, so nothing is stored part way.
		 */
		public QuietTimeSettings pickTime(int pos, final QuietTimeListener l)
		{
			listener = l;
			TimePickerBuilder builder = null;
			// This local shadows the field of the same name, which is why the callbacks reach the
			// field through this or QuietTimeSettings.this.
			OnTimeChosenListener listener = null;
			switch(pos)
			{
			case 0:
				if(isActive())
				{
					toggleActive();
					if(this.listener != null)
					{
						this.listener.onResume();
					}
					return this;
				}
				builder = PickerDialogs.createTimePickerWithTitle(context,
						getHourStart(), getMinStart(), "평일 제외시간 시작");
				listener = new OnTimeChosenListener()
				{
					@Override
					public void onTimeChosen(final int hStart, final int mStart)
					{
						PickerDialogs
								.createTimePickerWithTitle(context,
										getHourEnd(), getMinEnd(), "평일 제외시간 종료")
								.show(new OnTimeChosenListener()
								{
									@Override
									public void onTimeChosen(int hEnd, int mEnd)
									{
										setHourStart(hStart);
										setMinStart(mStart);
										setHourEnd(hEnd);
										setMinEnd(mEnd);
										// Reached only when the flag was off as the dialogs
										// opened, so this toggle turns it on.
										toggleActive();
										if(QuietTimeSettings.this.listener != null)
										{
											QuietTimeSettings.this.listener.onResume();
										}
									}
								});
					}
				};
				break;
			case 1:
				if(isActiveWeek())
				{
					toggleActiveWeek();
					if(this.listener != null)
					{
						this.listener.onResume();
					}
					return this;
				}
				builder = PickerDialogs.createTimePickerWithTitle(context,
						getHourStartWeek(), getMinStartWeek(), "주말 제외시간 시작");
				listener = new OnTimeChosenListener()
				{
					@Override
					public void onTimeChosen(int hStart, int mStart)
					{
						PickerDialogs
								.createTimePickerWithTitle(context,
										getHourEndWeek(), getMinEndWeek(),
										"주말 제외시간 종료")
								.show(new OnTimeChosenListener()
								{
									@Override
									public void onTimeChosen(int hEnd, int mEnd)
									{
										setHourStartWeek(hStart);
										setMinStartWeek(mStart);
										setHourEndWeek(hEnd);
										setMinEndWeek(mEnd);
										toggleActiveWeek();

										if(QuietTimeSettings.this.listener != null)
										{
											QuietTimeSettings.this.listener.onResume();
										}
									}
								});
					}
				};
				break;
			default:
				return this;
			} // end of switch
			// Both cases that break have set builder and listener, so neither is null here.
			builder.show(listener);
			return this;
		}
		private QuietTimeListener listener;

		/**
		 * Stored hours default to 9 for the weekday end, 10 for the weekend end and 22 for both
		 * starts, with minutes defaulting to 0.
		 */
		public int getHourEnd()
		{
			return getInt("hourEnd", 9);
		}
		public int getHourEndWeek()
		{
			return getInt("hourEndWeek", 10);
		}
		public int getHourStart()
		{
			return getInt("hourStart", 22);
		}
		public int getHourStartWeek()
		{
			return getInt("hourStartWeek", 22);
		}
		public interface QuietTimeListener
		{
			void onResume();
		}
	} // end of inner class
} // end of main class
