/*
 * Shows alert dialogs holding one or two seek bars for picking whole numbers between a base and a
 * max. A bar only counts up from zero, so each builder stores offset as minus base. The bar's max
 * is set to max plus offset and its progress to value plus offset, and progress is mapped back by
 * subtracting offset. Value fields follow the bar as it moves and the labels echo them. The
 * confirm button reports the latest values to the listener passed to show.
 */
package com.lib.with.vtil;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mcu.game.word.remind.free.R;

public class SeekBarDialogs {

	private SeekBarDialogs() {}

	/**
	 * No base is given, so base and offset stay 0 and the range runs from 0 to max.
	 */
	public static SingleSeekBuilder createSeekDialog(Context context, String title, int value, int max){
		return new SingleSeekBuilder(context, title, value, max);
	}
	
	/**
	 * For example, base 10, max 50 and value 25 give a bar from 0 to 40 at progress 15; dragging
	 * to 30 reports 40.
	 */
	public static SingleSeekBuilder createSteppedSeekDialog(Context context, String title, int value, int max, int base){
		return new SingleSeekBuilder(context, title, value, max, base);
	}
	
	public static DualSeekBuilder createDualSeekDialog(Context context, 
			String title1, int value1, int max1, int base1, 
			String title2, int value2, int max2, int base2){
		return new DualSeekBuilder(context, title1, value1, max1, base1, title2, value2, max2, base2);
	}

	public static class SingleSeekBuilder {

		private Context context;

		private String title;

		private int value;
		private int max;
		private int base;
		/**
		 * Always minus base, so a value equal to base maps to progress 0.
		 */
		private int offset;

		private OnValueSetListener listener;

		public interface OnValueSetListener {
			public void onValueSet(int value);
		}

		private SingleSeekBuilder(Context context, String title, int value, int max) {
			this.context = context;

			this.title = title;

			this.value = value;
			this.max = max;
		}
		
		private SingleSeekBuilder(Context context, String title, int value, int max, int base) {
			this.context = context;

			this.title = title;

			this.value = value;
			this.max = max;
			
			this.base = base;
			this.offset = -base;
		}

		/**
		 * Every call inflates a fresh layout and dialog; because dragging overwrites value, a
		 * later show opens on the last dragged value rather than the original one.
		 */
		public SingleSeekBuilder show(OnValueSetListener listener) {
			this.listener = listener;
			LinearLayout layout = LayoutInflaterFactory.getInflater(context).inflateLinear(R.layout.single_seek_pane);
			TextView titleText = (TextView) layout.findViewById(R.id.seek_title);
			TextView leftText = (TextView) layout.findViewById(R.id.seek_min);
			final TextView valText = (TextView) layout.findViewById(R.id.seek_value);
			TextView rightText = (TextView) layout.findViewById(R.id.seek_max);
			SeekBar seekBar = (SeekBar) layout.findViewById(R.id.seek_bar);

			titleText.setText(title);
			// The end labels show base and max in caller units, not bar units.
			leftText.setText(""+base);
			valText.setText(""+value);
			rightText.setText(""+max);
			// max first, so the progress is not clamped to the old max
			seekBar.setMax(max+offset);
			// A value outside base to max is clamped by the SeekBar, but value keeps the passed
			// number until the bar moves, because the change listener is only attached below.
			seekBar.setProgress(value+offset);

			seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				@Override
				public void onStopTrackingTouch(SeekBar arg0) {}
				@Override
				public void onStartTrackingTouch(SeekBar arg0) {}
				@Override
				public void onProgressChanged(SeekBar arg0, int val, boolean arg2) {
					// Converts progress back; for example, progress 15 with base 10 gives 25.
					value = val-offset;
					valText.setText(""+value);
				}
			});

			// Exceptions while building or showing the dialog are swallowed, so a failure leaves
			// neither a dialog nor a log entry.
			try {



				// Only a confirm button is offered, so closing the dialog any other way reports
				// nothing.
				new AlertDialog.Builder(context)
				.setTitle("알림")
				.setView(layout)
				.setPositiveButton("확인", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						if(SingleSeekBuilder.this.listener != null){
							SingleSeekBuilder.this.listener.onValueSet(value);
						}
					}
				})
				.show();



			} catch (Exception e) {
			}
			return this;
		}
	}
	
	/**
	 * Two independent bars in one dialog, each with its own base, offset and live value;
	 * confirming reports both values together.
	 */
	public static class DualSeekBuilder {

		private Context context;

		private String title;

		private int value1;
		private int max1;
		private int base1;
		private int offset1;
		
		/**
		 * Title for the second bar; the first bar's title is kept in title.
		 */
		private String label2;
		private int value2;
		private int max2;
		private int base2;
		private int offset2;

		private OnValuesSetListener listener;

		public interface OnValuesSetListener {
			public void onValuesSet(int value1, int value2);
		}

		private DualSeekBuilder(Context context, String title, int value1, int max1, int base1, String label2, int value2, int max2, int base2) {
			this.context = context;

			this.title = title;

			this.value1 = value1;
			this.max1 = max1;
			this.base1 = base1;
			// Same mapping as the single dialog; for example, base1 of -5 gives offset1 of 5, so
			// value1 of -5 sits at progress 0.
			this.offset1 = -base1;

			this.label2 = label2;
			this.value2 = value2;
			this.max2 = max2;
			this.base2 = base2;
			this.offset2 = -base2;
		}

		public DualSeekBuilder show(OnValuesSetListener listener) {
			this.listener = listener;
			// The layout must contain both sets of ids, with the second set ending in 2.
			LinearLayout layout = LayoutInflaterFactory.getInflater(context).inflateLinear(R.layout.double_seek_pane);
			TextView titleText1 = (TextView) layout.findViewById(R.id.seek_title);
			TextView leftText1 = (TextView) layout.findViewById(R.id.seek_min);
			final TextView valText1 = (TextView) layout.findViewById(R.id.seek_value);
			TextView rightText1 = (TextView) layout.findViewById(R.id.seek_max);
			SeekBar seekBar1 = (SeekBar) layout.findViewById(R.id.seek_bar);

			titleText1.setText(title);
			leftText1.setText(""+base1);
			valText1.setText(""+value1);
			rightText1.setText(""+max1);
			// max first, so the progress is not clamped to the old max
			seekBar1.setMax(max1+offset1);
			seekBar1.setProgress(value1+offset1);

			seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				@Override
				public void onStopTrackingTouch(SeekBar arg0) {}
				@Override
				public void onStartTrackingTouch(SeekBar arg0) {}
				@Override
				public void onProgressChanged(SeekBar arg0, int val, boolean arg2) {
					// Subtracting offset1 adds the base back; for example, progress 0 with base1
					// of -5 gives -5.
					value1 = val-offset1;
					valText1.setText(""+value1);
				}
			});

			TextView titleText2 = (TextView) layout.findViewById(R.id.seek_title2);
			TextView leftText2 = (TextView) layout.findViewById(R.id.seek_min2);
			final TextView valText2 = (TextView) layout.findViewById(R.id.seek_value2);
			TextView rightText2 = (TextView) layout.findViewById(R.id.seek_max2);
			SeekBar seekBar2 = (SeekBar) layout.findViewById(R.id.seek_bar2);

			titleText2.setText(label2);
			leftText2.setText(""+base2);
			valText2.setText(""+value2);
			rightText2.setText(""+max2);
			// Same order as the first bar: max before progress.
			seekBar2.setMax(max2+offset2);
			seekBar2.setProgress(value2+offset2);

			seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				@Override
				public void onStopTrackingTouch(SeekBar arg0) {}
				@Override
				public void onStartTrackingTouch(SeekBar arg0) {}
				@Override
				public void onProgressChanged(SeekBar arg0, int val, boolean arg2) {
					// value2 is updated only from the second bar, independently of value1.
					value2 = val-offset2;
					valText2.setText(""+value2);
				}
			});

			// Exceptions here are swallowed as well, so a failure leaves neither a dialog nor a
			// log entry.
			try {



				new AlertDialog.Builder(context)
				.setTitle("알림")
				.setView(layout)
				.setPositiveButton("확인", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						if(DualSeekBuilder.this.listener != null){
							// Reports whatever the bars last held, or the values passed in for any
							// bar that never moved.
							DualSeekBuilder.this.listener.onValuesSet(value1,value2);
						}
					}
				})
				.show();



			} catch (Exception e) {
			}
			return this;
		}
	}
}
