/*
 * Drives the VivoSupport singleton through each ad type on a Robolectric activity. Each callback
 * is recorded as a "method=value" string. The main looper is paused, and the tests advance it by
 * chosen milliseconds to check when each event arrives. Before each test, setUp clears the
 * singleton's loaded flags and builds a new activity. Helpers build params that always carry an
 * app id, count recorded events and tap close buttons found in the view tree.
 */
package com.telsara.boot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** Each ad type as an app runs it: an Activity, an AdCallBack that records events, the stand-in SDK. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-port-mdpi")
public class VivoSupportTest {
	private final VivoSupport support = VivoSupport.getInstance();
	private final List<String> events = new ArrayList<>();
	/**
	 * String concatenation turns a null value into "=null" and an empty one into a bare "=", which
	 * is what the assertions match, as in "onRewardClose=".
	 */
	private final AdCallBack recorder = (activity, params, clazz, method, value) -> events.add(method + "=" + value);
	private Activity activity;

	@Before
	public void setUp() {
		// The singleton outlives each test; no ad is pending at a test's start.
		support.isLoadedBanner = support.isLoadedfloaticon = support.isLoadedinterstial = false;
		support.isLoadedvideo = support.isLoadedreward = false;
		// A new activity is needed per test because a second show on an already marked activity is
		// refused, as the first test checks.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	/**
	 * Arguments are read as key, value pairs after the default app id, so a later "vivo_ad_app_id"
	 * pair overrides it and an odd count throws ArrayIndexOutOfBoundsException.
	 */
	private static Map<String, String> params(String... keysAndValues) {
		Map<String, String> params = new HashMap<>();
		params.put("vivo_ad_app_id", "app");
		for (int i = 0; i < keysAndValues.length; i += 2) {
			params.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		return params;
	}

	private void show(Map<String, String> params) {
		support.show(activity, params, Collections.singletonList(recorder));
	}

	private static void idle(long millis) {
		// Runs every main-looper task that falls due within the span, including those posted with
		// a delay through AdPlaceholder.later.
		shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
	}

	private int count(String event) {
		return Collections.frequency(events, event);
	}

	/** Taps the "close" button of the one placeholder on screen. */
	private static void close(View view) {
		// Clicks any Button found depth first, not only a close button, so it relies on the
		// placeholder's button being the only one in the tree.
		if (view instanceof Button) {
			view.performClick();
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				close(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	@Test
	public void showNeedsAppIdAndMarksTheActivityOnce() {
		Map<String, String> params = params("vivo_ad_interstitial_id", "i");
		params.remove("vivo_ad_app_id");
		show(params);
		idle(2000);
		// Two seconds is far past the 200 ms AdPlaceholder request, so no event at all means show
		// did nothing without an app id.
		assertTrue(events.isEmpty());

		show(params("vivo_ad_interstitial_id", "i"));
		assertEquals("showAd=" + Activity.class.getName(), events.get(0));
		assertTrue(events.contains("showInterstitial=null"));
		events.clear();
		show(params("vivo_ad_interstitial_id", "i"));
		// The same activity a second time yields only show=unmarkable, so no ad type is started at
		// all.
		assertEquals(Collections.singletonList("show=unmarkable"), events);
	}

	@Test
	public void delayedAdStartsAfterItsDelay() {
		show(params("vivo_ad_interstitial_id", "i", "vivo_ad_interstitial_action_show_delay", "2"));
		// A delay of "2" is taken as seconds: at 1900 ms the interstitial has not started, and by
		// 2000 ms it has.
		idle(1900);
		assertFalse(events.contains("showInterstitial=null"));
		idle(100);
		assertTrue(events.contains("showInterstitial=null"));
	}

	@Test
	public void bannerLoadsOnRootViewAndReloadsAMinuteAfterClose() {
		show(params("vivo_ad_banner_id", "b"));
		ViewGroup root = support.getRootView(activity);
		RelativeLayout container = (RelativeLayout) root.getChildAt(root.getChildCount() - 1);
		int children = root.getChildCount();
		// 300 ms covers the 200 ms request, so the banner has loaded and shown.
		idle(300);
		assertTrue(events.contains("onAdBannerLoaded=null"));
		assertTrue(events.contains("onAdBannerShow=null"));

		close(container);
		assertEquals(0, container.getChildCount());
		assertTrue(events.contains("onAdBannerClosed=null"));
		// The close happened at 300 ms: by 59300 ms there is still one showBanner, and by 60600 ms
		// there are two, along with a second load.
		idle(59000);
		assertEquals(1, count("showBanner=null"));
		idle(1300);
		assertEquals(2, count("showBanner=null"));
		assertEquals(2, count("onAdBannerLoaded=null"));
		// The reload replaces the old wrapper instead of adding another one over it.
		assertEquals(children, root.getChildCount());
	}

	@Test
	public void bannerLayoutSizesAndPlaces() {
		RelativeLayout.LayoutParams lp = support.getUnifiedBannerLayoutParams(activity, params());
		// Portrait at 360x640 mdpi: the default is the full 360 width, 56 high, bottom-centred
		// with no margin.
		assertEquals(360, lp.width);
		assertEquals(56, lp.height);
		int[] rules = lp.getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_HORIZONTAL]);
		assertEquals(0, lp.bottomMargin);

		lp = support.getUnifiedBannerLayoutParams(activity, params("vivo_ad_banner_layout_horizontal_size", "50",
				"vivo_ad_banner_layout_vertical_size", "10", "vivo_ad_banner_layout_vertical_float", "top",
				"vivo_ad_banner_layout_vertical_shift", "7", "vivo_ad_banner_layout_horizontal_float", "right",
				"vivo_ad_banner_layout_horizontal_shift", "9"));
		// A horizontal size of 50 gives 50% of 360, which is 180, and a vertical size of 10 gives
		// 10% of 640, which is 64; the shifts become the top and right margins.
		assertEquals(180, lp.width);
		assertEquals(64, lp.height);
		rules = lp.getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_TOP]);
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
		assertEquals(0, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertEquals(7, lp.topMargin);
		assertEquals(9, lp.rightMargin);

		// Center takes no shift; an unknown float adds no rule.
		lp = support.getUnifiedBannerLayoutParams(activity, params("vivo_ad_banner_layout_vertical_float", "center",
				"vivo_ad_banner_layout_vertical_shift", "7", "vivo_ad_banner_layout_horizontal_float", "middle"));
		rules = lp.getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_VERTICAL]);
		assertEquals(0, lp.topMargin + lp.bottomMargin);
		assertEquals(0, rules[RelativeLayout.CENTER_HORIZONTAL] + rules[RelativeLayout.ALIGN_PARENT_LEFT]
				+ rules[RelativeLayout.ALIGN_PARENT_RIGHT]);

		// Only activities built after this call get the landscape configuration.
		RuntimeEnvironment.setQualifiers("w640dp-h360dp-land");
		Activity landscape = Robolectric.buildActivity(Activity.class).setup().get();
		lp = support.getUnifiedBannerLayoutParams(landscape, params());
		// At 640x360 the default width is 360, the screen's height, while a horizontal size of 50
		// takes half of the 640 width, which is 320.
		assertEquals(360, lp.width);
		assertEquals(56, lp.height);
		lp = support.getUnifiedBannerLayoutParams(landscape, params("vivo_ad_banner_layout_horizontal_size", "50"));
		assertEquals(320, lp.width);
	}

	@Test
	public void floatIconShowsAfterTwoSecondsAndReloadsHalfAMinuteAfterClose() {
		show(params("vivo_ad_floaticon_id", "f"));
		// The load arrives after the 200 ms request, but the icon only shows at the two-second
		// mark.
		idle(1900);
		assertTrue(events.contains("onAdFloatIconLoaded=null"));
		assertFalse(events.contains("onAdFloatIconshow=null"));
		idle(100);
		assertTrue(events.contains("onAdFloatIconshow=null"));

		close(activity.findViewById(android.R.id.content));
		assertTrue(events.contains("onFloatIconClose=null"));
		// The close happened at 2000 ms; a second load arrives between 29.9 s and 30.2 s after it.
		idle(29900);
		assertEquals(1, count("onAdFloatIconLoaded=null"));
		idle(300);
		assertEquals(2, count("onAdFloatIconLoaded=null"));
	}

	@Test
	public void interstitialShowsASecondAfterLoadAndNotAfterAFailure() {
		show(params("vivo_ad_interstitial_id", "i"));
		// Ready comes at 200 ms, but the show waits until between 900 and 1000 ms.
		idle(900);
		assertTrue(events.contains("onInterstialAdReady=null"));
		assertFalse(events.contains("onInterstialAdShow=null"));
		idle(100);
		assertTrue(events.contains("onInterstialAdShow=null"));

		events.clear();
		// A new activity, because the first one is now marked and would refuse the show.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		show(params("vivo_ad_interstitial_id", ""));
		idle(2000);
		// An empty position id fails with AdPlaceholder.NO_POSITION_ID, 402, and no show follows.
		assertTrue(events.contains("onInterstialAdFailed=402"));
		assertFalse(events.contains("onInterstialAdShow=null"));
	}

	@Test
	public void interstitialVideoLoadsShowsAndForwardsMediaEvents() {
		show(params("vivo_ad_video_id", "v"));
		idle(1000);
		// The exact order matters here: the ready flag arrives as value true, and start follows
		// show within the first second.
		assertEquals(Arrays.asList("showAd=" + Activity.class.getName(), "showVideo=null", "onAdVideoLoaded=true",
				"onVideoAdCached=null", "onAdVideoShow=null", "onAdVideoStart=null"), events);
		idle(5000);
		// Completion comes once AdPlaceholder.PLAY_MILLIS, 5000 ms, of play has passed without a
		// close.
		assertTrue(events.contains("onVideoCompletion=null"));
	}

	@Test
	public void rewardVideoRewardsCompletedPlaybackAndToastsAFailedLoad() {
		show(params("vivo_ad_rewardvideo_id", "r"));
		idle(1000);
		assertTrue(events.contains("onRewardAdLoad=null"));
		// Loaded by 1000 ms, but no reward until the 5000 ms of play completes.
		assertFalse(events.contains("onReward=null"));
		idle(5000);
		assertTrue(events.contains("onReward=null"));
		close(activity.findViewById(android.R.id.content));
		assertTrue(events.contains("onRewardClose="));

		activity = Robolectric.buildActivity(Activity.class).setup().get();
		show(params("vivo_ad_rewardvideo_id", ""));
		idle(1000);
		// An empty id fails with the message as the value, and a toast with the asserted text
		// appears.
		assertTrue(events.contains("onRewardAdFailed=no position id"));
		assertEquals("广告正在加载中，请稍后再试.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void everyCallbackHearsEveryEvent() {
		List<String> second = new ArrayList<>();
		List<AdCallBack> callBacks = Arrays.asList(recorder,
				(activity, params, clazz, method, value) -> second.add(method + "=" + value));
		support.show(activity, params("vivo_ad_interstitial_id", "i"), callBacks);
		idle(1000);
		// Four events are showAd, showInterstitial, ready and show within 1000 ms; the second
		// callback gets the same list in the same order.
		assertEquals(4, events.size());
		assertEquals(events, second);
	}
}
