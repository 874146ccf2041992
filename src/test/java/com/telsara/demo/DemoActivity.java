/*
 * An example host activity. On create, it fills one params map with an app id and position ids for
 * banner, float icon, interstitial, video and reward video. It then passes that map, with a single
 * logging callback, to the VivoSupport singleton's show.
 */
package com.telsara.demo;

import android.app.Activity;
import android.os.Bundle;

import com.telsara.boot.AdCallBack;
import com.telsara.boot.Logger;
import com.telsara.boot.VivoSupport;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Example host: an app's Activity that starts VivoSupport with all five ad types and logs every
 * event it hears.
 */
public class DemoActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Map<String, String> params = new HashMap<>();
		params.put("vivo_ad_app_id", "demo-app");
		params.put("vivo_ad_banner_id", "demo-banner");
		params.put("vivo_ad_floaticon_id", "demo-floaticon");
		params.put("vivo_ad_interstitial_id", "demo-interstitial");
		params.put("vivo_ad_video_id", "demo-video");
		params.put("vivo_ad_rewardvideo_id", "demo-rewardvideo");
		// This is the only delay set here; the test file checks that an interstitial delay of "2"
		// takes 2 seconds.
		params.put("vivo_ad_rewardvideo_action_show_delay", "2");
		// Logs the reporting class's simple name, the event and its value through Logger.
		AdCallBack logEvents = (activity, adParams, clazz, method, value) ->
				Logger.log("event " + clazz.getSimpleName() + " " + method + " " + value);
		VivoSupport.getInstance().show(this, params, Collections.singletonList(logEvents));
	}
}
