/*
 * Writes info-level messages to Logcat under one fixed tag.
 */
package com.telsara.boot;

import android.util.Log;

public class Logger {
	private static final String TAG = "TelsaraBoot";

	public static void log(String message) {
		Log.i(TAG, message);
	}
}
