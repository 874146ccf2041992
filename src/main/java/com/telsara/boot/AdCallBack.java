package com.telsara.boot;

import android.app.Activity;

import java.util.Map;

/**
 * The app's callback: hears which class reported which event (method), with which value (may be
 * null).
 */
public interface AdCallBack {
	void onCallBack(Activity activity, Map<String, String> params, Class<?> clazz, String method, String value);
}
