/*
 * Delay-timer callback that snaps the scroll controller to the nearest page, using the page width
 * and count stored in the owning ScrollTouchListener.
 */
package com.lib.with.vtil;

import com.lib.with.util.HandlerTimerFactory;

class ScrollEndCallback implements HandlerTimerFactory.DelayTimer.DelayCallback
{
	final ScrollTouchListener touchListener;
	
	ScrollEndCallback(ScrollTouchListener touchListener)
	{
		this.touchListener=touchListener;
	}
	
	@Override
	public void onFinish()
	{
		touchListener.controller.snapToPage(touchListener.pageWidth,touchListener.pageCount);
	}

}
