package com.telsara.boot;

import android.app.Activity;

import java.util.List;
import java.util.Map;

public class CallBakHelper {
	/**
	 * Hands the event to every callback in the list, in order.
	 */
	public static void doClassMethodCallBack(List<AdCallBack> callBacks, Activity activity, Map<String, String> params, Class<?> clazz, String method, String value) {
		for (AdCallBack callBack : callBacks) {
			callBack.onCallBack(activity, params, clazz, method, value);
		}
	}
}
