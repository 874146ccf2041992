package com.telsara.demo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.TimeUnit;

/**
 * Runs the example host under Robolectric, which stands in for the phone: starts DemoActivity,
 * prints Logcat and lets the ads' timeline run for ten seconds. An example, not a test:
 * mvn -q test -Dtest=DemoRun
 */
@RunWith(RobolectricTestRunner.class)
public class DemoRun {
	@Test
	public void run() {
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(DemoActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.SECONDS);
	}
}
