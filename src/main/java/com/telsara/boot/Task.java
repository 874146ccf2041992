/*
 * Defers one ad-show call so it can be posted to run later. It keeps the support, activity, params
 * and callbacks given to its constructor. When run, it picks the show method of that support that
 * matches the type string.
 */
package com.telsara.boot;

import android.app.Activity;

import java.util.List;
import java.util.Map;

/**
 * Shows one ad type through its support when it runs; posted for a delayed ad.
 */
public class Task implements Runnable {
	private final String type;
	private final BaseSupport support;
	private final Activity activity;
	private final Map<String, String> params;
	private final List<AdCallBack> callBacks;

	public Task(String type, BaseSupport support, Activity activity, Map<String, String> params, List<AdCallBack> callBacks) {
		this.type = type;
		this.support = support;
		this.activity = activity;
		this.params = params;
		this.callBacks = callBacks;
	}

	@Override
	public void run() {
		// Only these five exact strings do anything: any other type falls through and nothing is
		// shown, and a null type throws NullPointerException at the switch.
		switch (type) {
			case "type_banner":
				support.showBanner(activity, params, callBacks);
				break;
			case "type_splash":
				support.showSplash(activity, params, callBacks);
				break;
			case "type_interstitial":
				support.showInterstitial(activity, params, callBacks);
				break;
			case "type_video":
				support.showVideo(activity, params, callBacks);
				break;
			case "type_rewardvideo":
				support.showRewardVideo(activity, params, callBacks);
				break;
		}
	}
}
