/*
 * Application start-up: saves the display metrics in Screen first, then runs the alarm check only
 * while AppConfig.alarmEnabled is true; only Error is caught there, so exceptions still propagate.
 */
package com.base.main;

import android.app.Application;

import com.base.cont.AppConfig;
import com.comm.receiver.ReceiverAlarm;

import display.Screen;

public class AppMain extends Application
{
	/*****************************************************************************************/
	@Override
	public void onCreate ()
	{
		super.onCreate();
		Screen.setMetrics(getResources().getDisplayMetrics());

		try
		{
			if (AppConfig.alarmEnabled == true)
			{
				ReceiverAlarm.checkAlarm(getApplicationContext());
			};

		} catch (Error e) {
			e.printStackTrace();
		};
	};
};
