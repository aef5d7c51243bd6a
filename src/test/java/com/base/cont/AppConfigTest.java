package com.base.cont;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

	@Test
	public void purchaseFlagPersistsThroughLoad() {
		Context context = RuntimeEnvironment.getApplication();
		AppConfig.purchased = false;
		AppConfig.getInstance(context).load(context, false);
		assertFalse(AppConfig.purchased);
		assertTrue(AppConfig.initDone);

		AppConfig.purchased = true;
		AppConfig.getInstance(context).load(context, true);
		AppConfig.purchased = false;
		AppConfig.getInstance(context).load(context, false);
		assertTrue(AppConfig.purchased);
		assertFalse(AppConfig.getInstance(context).isAdEnabled());
		AppConfig.purchased = false;
	}
}
