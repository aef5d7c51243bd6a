/*
 * Hosts the puzzle editor screen. onCreate sets the layout, paints the stage background and places
 * a new MakeFragment's view into the body frame. The later lifecycle callbacks hand load, pause
 * and resume on to that fragment.
 */
package com.brivodor.make;

import android.content.Context;
import android.os.Bundle;

import com.brivodor.sound.SoundManager;
import com.lib.frag.parent.StatefulFragment;
import com.lib.with.vtil.ColorPalettes;
import com.mcu.game.word.remind.free.R;

public class MakeAct extends StatefulFragment
{
	public static int sStartMode = 1;

	private MakeFragment fragment;

	@Override
	public Context resolveContext()
	{
		return this;
	}

	@Override
	public void onInit()
	{
		// Sounds are loaded once, in the init callback, before any editor button can play them.
		SoundManager.getInstance(this).loadSounds();
	}

	@Override
	public void onResult(int action)
	{
	}

	@Override
	public void onLoad()
	{
		// fragment is only assigned in onCreate, so this callback depends on onCreate having
		// already run.
		fragment.refreshContent();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.a_act_body_adview);

		navigator.setBackgroundColor2(appContext, R.id.layAct,
				ColorPalettes.colorResolver().getColor(appContext, R.color.game_back_stage));

		// The fragment is created before navigator.replace asks it for its view, and onPause,
		// onResume and onLoad all dereference it.
		fragment = new MakeFragment(appContext);

		navigator.replace(R.id.frameBody, fragment.createView());
	}

	@Override
	protected void onPause()
	{
		super.onPause();

		fragment.pauseContent();
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		fragment.resumeContent();
	}
}
