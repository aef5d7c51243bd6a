/*
 * Animates a countdown on a RectLineView: a repeating timer reports progress, and every tick
 * redraws four strips, one against each edge of the view, that grow with progress, each with a
 * line segment touching its inner edge. start begins the timer, stop halts it and clears the
 * lines, and hide or makeInvisible only change visibility.
 */
package com.comm.adview;

import android.content.Context;
import android.view.View;

import com.lib.view.draw.RectLineView;
import com.lib.view.draw.RectLineView.LineSegment;
import com.lib.view.draw.RectLineView.Rect2;
import com.lib.with.util.PercentFactory;
import com.lib.with.util.HandlerTimerFactory;
import com.lib.with.util.HandlerTimerFactory.RepeatTimer;
import com.lib.with.util.HandlerTimerFactory.RepeatTimer.RepeatListener;
import com.lib.with.vtil.DimensionHelper;
import com.mcu.game.word.remind.free.R;

import java.util.ArrayList;

public class CountdownBars {
	
	private CountdownBars(){
		
	}
	
	public static CountdownBar create(Context context, View parent, int id) {
		return new CountdownBar(context, parent, id);
	}
	
	public static class CountdownBar {
		
		private Context context;
		private RectLineView view; 
		private TickListener listener;
		private int color = 0x22000000;
		private int count = 7;
		private double ratio = 0.01;
		private int barSize = 240, padding = 60;
		RepeatTimer timer;
		private int barWidth, maxValue;
		
		private CountdownBar(Context context, View parent, int id) {
			this.context = context;
			view = parent.findViewById(id);
			barWidth = DimensionHelper.get(context).getDimensionPixelSize(R.dimen.p60);
			// 7 * 1 / 0.01 gives 700, the progress at which drawProgress draws the strips at full
			// size.
			maxValue = (int) (count*1/ratio);
		}
		
		private void addTopBar(int value, 
				int offsetFromTop, 
				int barSize, 
				int viewWidth, 
				int viewHeight, 
				ArrayList<LineSegment> lines, 
				ArrayList<Rect2> rects) {
			
			// The barSize parameter is the current strip size from drawProgress, not the field:
			// the Rect2 fills x 0..barSize at full height, and the segment at 32% of the height
			// ends at x = barSize and starts offsetFromTop pixels left of it, so its start is
			// below 0 while the strip is narrower than the offset.
			int y = (int) (viewHeight*3.2/10);
			final LineSegment line = new LineSegment(value, barWidth);
			line.setStartX(barSize-offsetFromTop);
			line.setEndX(barSize);
			line.setStartY(y);
			line.setEndY(y);
			lines.add(line);
			
			Rect2 rect = new Rect2(color);
			rect.setLeft(0);
			rect.setRight(barSize);
			rect.setTop(0);
			rect.setBottom(viewHeight);
			rects.add(rect);
		}
		
		private void addLeftBar(int value, 
				int offsetFromRight, 
				int barSize, 
				int viewWidth, 
				int viewHeight, 
				ArrayList<LineSegment> lines, 
				ArrayList<Rect2> rects) {
			
			// Segment at a quarter of the width, running down by offsetFromRight from the bottom
			// strip's top edge; the Rect2 spans the bottom barSize pixels across the full width.
			int x = viewWidth/4;
			final LineSegment line = new LineSegment(value, barWidth);
			line.setStartX(x);
			line.setEndX(x);
			line.setStartY(viewHeight-barSize);
			line.setEndY(viewHeight-barSize+offsetFromRight);
			lines.add(line);
			Rect2 rect = new Rect2(color);
			rect.setLeft(0);
			rect.setRight(viewWidth);
			rect.setTop(viewHeight-barSize);
			rect.setBottom(viewHeight);
			rects.add(rect);
		}
		
		private void addRightBar(int value, 
				int offsetFromRight, 
				int barSize, 
				int viewWidth, 
				int viewHeight, 
				ArrayList<LineSegment> lines, 
				ArrayList<Rect2> rects) {
			
			// Segment at 81% of the height, running right by offsetFromRight from the right
			// strip's inner edge; the Rect2 covers the rightmost barSize pixels at full height.
			int y = (int) (viewHeight*8.1/10);
			final LineSegment line = new LineSegment(value, barWidth);
			line.setStartX(viewWidth-barSize);
			line.setEndX(offsetFromRight+viewWidth-barSize);
			line.setStartY(y);
			line.setEndY(y);
			lines.add(line);
			Rect2 rect = new Rect2(color);
			rect.setLeft(viewWidth-barSize);
			rect.setRight(viewWidth);
			rect.setTop(0);
			rect.setBottom(viewHeight);
			rects.add(rect);
		}
		
		private void addBottomBar(int value, 
				int offsetFromBottom, 
				int barSize, 
				int viewWidth, 
				int viewHeight, 
				ArrayList<LineSegment> lines, 
				ArrayList<Rect2> rects) {
			
			// Segment at three quarters of the width, ending at the top strip's lower edge y =
			// barSize and starting offsetFromBottom pixels above it; the Rect2 covers the top
			// barSize pixels.
			int x = viewWidth*3/4;
			final LineSegment line = new LineSegment(value, barWidth);
			line.setStartX(x);
			line.setEndX(x);
			line.setStartY(barSize-offsetFromBottom);
			line.setEndY(barSize);
			lines.add(line);
			Rect2 rect = new Rect2(color);
			rect.setLeft(0);
			rect.setRight(viewWidth);
			rect.setTop(0);
			rect.setBottom(barSize);
			rects.add(rect);
		}
		
		private void drawProgress(int progress) {
			int viewWidth = view.getWidth();
			int viewHeight = view.getHeight();
			// offset, used as every segment's length, stays fixed while length and height scale by
			// progress / maxValue: at progress 350 of 700 they are half their full values. Before
			// layout the view reports 0 by 0, so every shape is then empty.
			int offset = PercentFactory.create().percentOfInt(viewWidth, padding);
			int length = (int) (PercentFactory.create().percentOf(viewWidth, barSize)*progress/maxValue);
			int height = (int) (PercentFactory.create().percentOf(viewHeight, barSize)*progress/maxValue);
			final ArrayList<LineSegment> lines = new ArrayList<LineSegment>();
			final ArrayList<Rect2> rects = new ArrayList<Rect2>();
			
			//Top
			addTopBar(-0x55432A10, offset, length, viewWidth, viewHeight, lines, rects);
			
			//Right
			addRightBar(-0x55120E3A, offset, length, viewWidth, viewHeight, lines, rects);
			
			//Bottom
			addBottomBar(-0x550857DD, offset, height, viewWidth, viewHeight, lines, rects);
			
			//Left
			addLeftBar(-0x55063940, offset, height, viewWidth, viewHeight, lines, rects);
			// Strips along the left and right edges take the width-based length, those along the
			// top and bottom the height-based value; both lists are rebuilt every tick and handed
			// to the view together before refresh.
			view.setItems(lines, rects).refresh();
		}
		
		public CountdownBar stop() {
			if (timer!=null) {
				timer.stopTimer();
			}
			// Runs even if start was never called; only the timer is null-checked.
			view.clearLines();
			return this;
		}
		
		public CountdownBar hide() {
			view.setVisibility(View.GONE);
			return this;
		}
		
		public CountdownBar makeInvisible() {
			view.setVisibility(View.INVISIBLE);
			return this;
		}
		
		public void start() {
			// Each tick's progress goes straight to drawProgress; onFinish does nothing, so the
			// last frame is left drawn.
			timer = HandlerTimerFactory.repeatSeconds(ratio, maxValue).start(new RepeatListener() {

				@Override
				public void onFinish() {
				}

				@Override
				public void onTick(int progress) {
					drawProgress(progress);
				}
			});
		}
		
		public void notifyTick(boolean instantlyComplete, int progress) {
			if (listener!=null) {
				listener.onTick(instantlyComplete, progress);
			}
		}
		
		public static interface TickListener {
			void onTick(boolean instantlyComplete, int progress);
		}
	}
}
