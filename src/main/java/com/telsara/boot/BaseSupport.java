package com.telsara.boot;

import android.app.Activity;
import android.content.res.Configuration;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Base of a channel's support: the ad entry points it implements and the helpers they share.
 */
public abstract class BaseSupport {
	/** The names that each activity carries; an activity that is gone drops out. */
	private static final Map<Activity, Set<String>> MARKS = new WeakHashMap<>();

	public abstract void show(Activity activity, Map<String, String> params, List<AdCallBack> callBacks);

	public abstract void showSplash(Activity activity, Map<String, String> params, List<AdCallBack> callBacks);

	public abstract void showVideo(Activity activity, Map<String, String> params, List<AdCallBack> callBacks);

	public abstract void showInterstitial(Activity activity, Map<String, String> params, List<AdCallBack> callBacks);

	public abstract void showRewardVideo(Activity activity, Map<String, String> params, List<AdCallBack> callBacks);

	public abstract void showBanner(Activity activity, Map<String, String> params, List<AdCallBack> callBacks);

	/**
	 * Marks the activity with the name: true the first time, false when that activity already
	 * carries that name.
	 */
	protected boolean mark(Activity activity, String name) {
		Set<String> names = MARKS.get(activity);
		if (names == null) {
			names = new HashSet<>();
			MARKS.put(activity, names);
		}
		return names.add(name);
	}

	/** The activity's content view. */
	protected ViewGroup getRootView(Activity activity) {
		return activity.findViewById(android.R.id.content);
	}

	protected boolean isScreenLandscape(Activity activity) {
		return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}
}
