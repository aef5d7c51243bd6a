/*
 * Touch listener for the paged scroll view: every event marks a user touch, and a release
 * schedules a snap to the nearest page after the configured delay in seconds.
 */
package com.lib.with.vtil;

import android.view.MotionEvent;
import android.view.View;

import com.lib.with.util.HandlerTimerFactory;

class ScrollTouchListener implements View.OnTouchListener
{
	final HorizontalScrollHelper.HorizontalScrollController controller;
	final double duration;
	final int pageWidth;
	final int pageCount;
	
	ScrollTouchListener(HorizontalScrollHelper.HorizontalScrollController controller, double duration,
			int pageWidth, int pageCount)
	{
		this.controller=controller;
		this.duration=duration;
		this.pageWidth=pageWidth;
		this.pageCount=pageCount;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		controller.userTouched=true;
		// Consuming every event while touch is disabled stops the scroll view from scrolling.
		if(!controller.touchEnabled)return true;
		
		if(event.getAction() == MotionEvent.ACTION_UP)
		{
			HandlerTimerFactory.delayTimerSeconds(duration).setCallback(new ScrollEndCallback(this));
			return true;
		}
		// Down and move events are not consumed, so the scroll view handles the drag itself.
		return false;
	}

}
