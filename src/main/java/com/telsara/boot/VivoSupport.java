/*
 * Connects the vivo ad SDK to the shared BaseSupport interface. show checks the params map for an
 * app id and the mark result. showAd then starts each ad kind whose id key is present, either at
 * once or after a per-kind delay given in seconds. Each showX method creates and loads the SDK ad
 * with an inner listener and posts a one-shot check on the static TimeHandler; the listener's
 * ready callback sets the matching isLoaded flag, and the check shows the ad only if that flag is
 * set by then. Most SDK events are forwarded to the callBacks list through CallBakHelper under an
 * event name, and banner and float icon ads schedule a reload after they are closed.
 */
package com.telsara.boot;

import android.app.Activity;
import android.graphics.Point;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAd;
import com.vivo.mobilead.unified.icon.UnifiedVivoFloatIconAdListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

import java.util.List;
import java.util.Map;

public class VivoSupport extends BaseSupport {
	/**
	 * Lazily created single instance. show and the close-triggered reloads go through it, so the
	 * ad fields and flags below are shared by every path.
	 */
	private static VivoSupport vivoSupport;
	/**
	 * Zero-length array used only as the monitor for getInstance.
	 */
	private static final byte[] LOCK = new byte[0];
	/**
	 * Static, so it holds the most recent rewarded video ad; each showRewardVideo call replaces
	 * it, and that call's delayed check reads it.
	 */
	private static VivoVideoAd mVideoAD;
	private VivoInterstitialAd mVivoInterstialAd;
	private UnifiedVivoFloatIconAd unifiedVivoFloatIconAd;
	private VivoBannerAd vivoBannerAd;
	private UnifiedVivoInterstitialAd vivoInterstitialAd;
	/**
	 * Overwritten by each showVideo call; showRewardVideo declares a local of the same name that
	 * shadows this field.
	 */
	private AdParams.Builder videoBuilder;
	private AdParams adParams;
	/**
	 * Each flag is set by its listener's ready callback and cleared by a failure callback or by
	 * the delayed check when it shows the ad.
	 */
	boolean isLoadedvideo;boolean isLoadedfloaticon;boolean isLoadedBanner;boolean isLoadedreward;boolean isLoadedinterstial;
	private View bannerView;
	/**
	 * Kept with bannerView so the next showBanner can detach the old wrapper from the root view.
	 */
	private RelativeLayout bannerLayout;

	private VivoSupport() {

	}

	/**
	 * Creates the instance on first use under LOCK. The second null check inside the lock stops a
	 * thread that waited on the lock from building a second instance after another thread has
	 * already set it.
	 */
	public static VivoSupport getInstance() {
		if (vivoSupport== null) {
			synchronized (LOCK) {
				if (vivoSupport == null) {
					vivoSupport= new VivoSupport();
				}
			}
		}
		return vivoSupport;
	}


	/**
	 * Returns without any callback when vivo_ad_app_id is absent. When mark returns false, the
	 * callbacks get a show event tagged unmarkable and no ad is loaded; otherwise loading is
	 * handed to the singleton's showAd.
	 */
	@Override
	public void show(final Activity activity, final Map<String, String> params , final List<AdCallBack> callBacks) {
		Logger.log("show--------1");
		if(!params.containsKey("vivo_ad_app_id")){
			return;
		}
		/********判断是否可以标记********/
		boolean isMarked = mark(activity, this.getClass().getName());
		if(!isMarked){
			Logger.log("这个判断没进来");
			CallBakHelper.doClassMethodCallBack(callBacks, activity, params, VivoSupport.class, "show", "unmarkable");
			return;
		}

		/********实现渠道SDK广告显示********/
		VivoSupport.getInstance().showAd(activity,params,callBacks);
		Logger.log("show--------3");
	}

	/**
	 * Checks five ad kinds in a fixed order and starts every one whose id key is present, so one
	 * params map can trigger several ads. A present delay key is parsed as whole seconds and
	 * multiplied into milliseconds: "3" posts the Task after 3000 ms. A non-numeric value makes
	 * Integer.valueOf throw NumberFormatException. new Handler() binds to the calling thread's
	 * Looper, so this must run on a thread that has one.
	 */
	public void showAd(final Activity activity, final Map<String, String> params, final List<AdCallBack> callBacks) {
		/********进入channel的show********/
		CallBakHelper.doClassMethodCallBack(callBacks, activity, params, VivoSupport.class, "showAd", activity.getClass().getName());
		if(params.containsKey("vivo_ad_banner_id")) {
			if(params.get("vivo_ad_banner_action_show_delay")!=null){
				Logger.log("------------BANNER111");
				int delay = Integer.valueOf(params.get("vivo_ad_banner_action_show_delay"));
				new Handler().postDelayed(new Task("type_banner",VivoSupport.this,activity,params, callBacks), delay*1000);
			}else {
				Logger.log("------------BANNER222");
				VivoSupport.this. showBanner(activity, params, callBacks);
			}
		}
		if(params.containsKey("vivo_ad_floaticon_id")) {
			// The float icon delay is read from the key with the double underscore, exactly as
			// written; its Task is labelled type_splash, matching showSplash.
			if(params.get("vivo_ad_floaticon__action_show_delay")!=null){
				Logger.log("------------BANNER111");
				int delay = Integer.valueOf(params.get("vivo_ad_floaticon__action_show_delay"));
				new Handler().postDelayed(new Task("type_splash",VivoSupport.this,activity,params, callBacks), delay*1000);
			}else {
				Logger.log("------------BANNER222");
				VivoSupport.this.showSplash(activity, params, callBacks);
			}
		}
		if(params.containsKey("vivo_ad_interstitial_id")) {
			if(params.get("vivo_ad_interstitial_action_show_delay")!=null){
				Logger.log("------------INTERSTITIAL111");
				int delay = Integer.valueOf(params.get("vivo_ad_interstitial_action_show_delay"));
				new Handler().postDelayed(new Task("type_interstitial",VivoSupport.this,activity,params, callBacks), delay*1000);
			}else {
				Logger.log("------------INTERSTITIAL222");
				VivoSupport.this.showInterstitial(activity, params, callBacks);
			}
		}
		if(params.containsKey("vivo_ad_video_id")) {
			if(params.get("vivo_ad_video_action_show_delay")!=null){
				Logger.log("------------VIDEO111");
				int delay = Integer.valueOf(params.get("vivo_ad_video_action_show_delay"));
				new Handler().postDelayed(new Task("type_video",VivoSupport.this,activity,params, callBacks), delay*1000);
			}else {
				Logger.log("------------VIDEO222");
				this.showVideo(activity, params, callBacks);
			}
		}
		if(params.containsKey("vivo_ad_rewardvideo_id")){
			if (params.get("vivo_ad_rewardvideo_action_show_delay")!=null){
				Logger.log("------------REWARDVIDEO111");
				int delay = Integer.valueOf(params.get("vivo_ad_rewardvideo_action_show_delay"));
				new Handler().postDelayed(new Task("type_rewardvideo",VivoSupport.this,activity,params,callBacks),delay*1000);
			}else {
				Logger.log("------------REWARDVIDEO222");
				showRewardVideo(activity,params,callBacks);
			}
		}
	}

	/**
	 * Loads the float icon ad named by vivo_ad_floaticon_id and, 2000 ms later, shows it only if
	 * ViVoFloatIconAdListener.onAdReady has set isLoadedfloaticon by then. The check runs once, so
	 * an ad that becomes ready later is not shown by this call. onAdClose calls this again 30 s
	 * after the icon closes.
	 */
	@Override
	public void showSplash(Activity activity, Map<String, String> params, List<AdCallBack> callBacks) {
		CallBakHelper.doClassMethodCallBack(callBacks, activity, params, VivoSupport.class, "showFloatIcon", null);
		adParams= new AdParams.Builder(params.get("vivo_ad_floaticon_id")).build();
		unifiedVivoFloatIconAd = new UnifiedVivoFloatIconAd(activity,adParams,new ViVoFloatIconAdListener(activity,callBacks,params));
		unifiedVivoFloatIconAd.loadAd();
		// Assigning the shared static TimeRunnable replaces the reference that other show methods
		// set, but a runnable already posted still runs, because postDelayed keeps its own
		// reference.
		TimeRunnable = new Runnable() {
			@Override
			public void run() {
				if (isLoadedfloaticon){
					Logger.log("展示banner");
					isLoadedfloaticon=false;
					// The flag is cleared before showing, so another show needs a new ready
					// callback first.
					unifiedVivoFloatIconAd.showAd(activity);
				}
			}
		};
		TimeHandler.postDelayed(TimeRunnable,2000);
	}

	/**
	 * Plays a video through the unified interstitial API. loadVideoAd starts the request,
	 * ViVoVideoAdListener.onAdReady sets isLoadedvideo, and the check 1000 ms later calls
	 * showVideoAd only if that flag is set. ViVoVideoMediaListener reports playback events
	 * separately.
	 */
	@Override
	public void showVideo(Activity activity, Map<String, String> params, List<AdCallBack> callBacks) {
		CallBakHelper.doClassMethodCallBack(callBacks, activity, params, VivoSupport.class, "showVideo", null);
		videoBuilder=new AdParams.Builder(params.get("vivo_ad_video_id"));
		vivoInterstitialAd=new UnifiedVivoInterstitialAd(activity,videoBuilder.build(),new ViVoVideoAdListener(activity,callBacks,params));
		vivoInterstitialAd.setMediaListener(new ViVoVideoMediaListener(activity,callBacks,params));
		vivoInterstitialAd.loadVideoAd();
		TimeRunnable = new Runnable() {
			@Override
			public void run() {
				if (isLoadedvideo){
					Logger.log("展示插屏视频");
					isLoadedvideo=false;
					vivoInterstitialAd.showVideoAd(activity);
					Logger.log("InterstitialAd_show");
				}
			}
		};
		TimeHandler.postDelayed(TimeRunnable,1000);
	}

	/**
	 * Uses the older VivoInterstitialAd API with vivo_ad_interstitial_id.
	 * VivoInterstitialAdListener.onAdReady sets isLoadedinterstial, and the check 1000 ms later
	 * calls showAd only if it is set.
	 */
	@Override
	public void showInterstitial(Activity activity, Map<String, String> params, List<AdCallBack> callBacks) {
		CallBakHelper.doClassMethodCallBack(callBacks, activity, params, VivoSupport.class, "showInterstitial", null);
		InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(params.get("vivo_ad_interstitial_id"));
		mVivoInterstialAd = new VivoInterstitialAd(activity, builder.build(), new VivoInterstitialAdListener(this,callBacks,params,activity));
		mVivoInterstialAd.load();
		TimeRunnable = new Runnable() {
			@Override
			public void run() {
				if (isLoadedinterstial){
					Logger.log("展示插屏图片");
					isLoadedinterstial=false;
					mVivoInterstialAd.showAd();
					Logger.log("InterstitialAd_show");
				}

			}
		};
		TimeHandler.postDelayed(TimeRunnable,1000);

	}

	/**
	 * Loads the rewarded video named by vivo_ad_rewardvideo_id into the static mVideoAD. The check
	 * 1000 ms later shows it if onAdLoad or onVideoCached has set isLoadedreward by then.
	 */
	@Override
	public void showRewardVideo(Activity activity, Map<String, String> params, List<AdCallBack> callBacks) {
		Logger.log("RewardVideo LoadChannelAds:");
		CallBakHelper.doClassMethodCallBack(callBacks,activity,params,VivoSupport.class,"showRewardVideo",null);
		VideoAdParams.Builder videoBuilder = new VideoAdParams.Builder(params.get("vivo_ad_rewardvideo_id"));
		mVideoAD = new VivoVideoAd(activity,videoBuilder.build(), new VivoRewardVideoAdListener(activity,this,callBacks,params));
		mVideoAD.loadAd();

		TimeRunnable = new Runnable() {
			@Override
			public void run() {
				if (isLoadedreward) {
					Logger.log("展示奖励视频");
					isLoadedreward=false;
					mVideoAD.showAd(activity);
					Logger.log("RewardVideo_show");
				}
			}
		};
		TimeHandler.postDelayed(TimeRunnable, 1000);
	}

	/**
	 * Builds a banner with a 30-second SDK refresh interval and wraps its view in a new
	 * full-screen RelativeLayout added to getRootView(activity). Both are brought to the front so
	 * they draw above existing content. Unlike the other kinds, the view is attached at once; the
	 * 2000 ms check only sets the wrapper VISIBLE and clears isLoadedBanner.
	 * ViVoBannerAdListener.onAdClosed calls this again after 60 s.
	 */
	@Override
	public void showBanner(Activity activity, Map<String, String> params, List<AdCallBack> callBacks) {
		CallBakHelper.doClassMethodCallBack(callBacks,activity,params,VivoSupport.class,"showBanner",null);
		Logger.log("banner LoadChannelAds:");
		// Destroys the previous banner ad and removes its wrapper before building a new one, so
		// only one banner is alive and on screen at a time.
		if (vivoBannerAd != null) {
			vivoBannerAd.destroy();
			// bannerLayout is assigned in the same call that assigns vivoBannerAd, so it is
			// non-null here. The parent check skips removal when the wrapper is already detached.
			if (bannerLayout.getParent() != null) {
				((ViewGroup) bannerLayout.getParent()).removeView(bannerLayout);
			}
		}
		BannerAdParams.Builder builder = new BannerAdParams.Builder(params.get("vivo_ad_banner_id"));
		builder.setRefreshIntervalSeconds(30);
		vivoBannerAd=new VivoBannerAd(activity, builder.build(), new ViVoBannerAdListener(callBacks,params,activity));
		bannerView=vivoBannerAd.getAdView();
		RelativeLayout relativeLayout=new RelativeLayout(activity);
		bannerLayout=relativeLayout;
		// Inside the full-screen wrapper, the banner view gets the size and alignment computed
		// from the params map.
		relativeLayout.addView(bannerView,getUnifiedBannerLayoutParams(activity,params));
		getRootView(activity).addView(relativeLayout,getBannerContainer(activity));
		relativeLayout.bringToFront();
		bannerView.bringToFront();
		TimeRunnable = new Runnable() {
			@Override
			public void run() {
				if (isLoadedBanner){
					Logger.log("展示插屏banner");
					isLoadedBanner=false;
					relativeLayout.setVisibility(View.VISIBLE);
				}
			}
		};
		TimeHandler.postDelayed(TimeRunnable,2000);

	}
	/**
	 * Makes the wrapper fill its parent, so the banner's alignment rules apply relative to the
	 * whole root view.
	 */
	public RelativeLayout.LayoutParams getBannerContainer(Activity activity) {
		return new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
	}

	/**
	 * Sizes are percentages of the display size reported by getSize, shifts are pixel margins, and
	 * the float values choose alignment rules. A missing key keeps the default: 0 for sizes and
	 * shifts, center horizontally and bottom vertically. A non-numeric size or shift throws
	 * NumberFormatException.
	 */
	public RelativeLayout.LayoutParams getUnifiedBannerLayoutParams(Activity activity,Map<String, String> params) {
		int horizontalSize = 0;
		if(params.get("vivo_ad_banner_layout_horizontal_size")!=null)
			horizontalSize=Integer.valueOf(params.get("vivo_ad_banner_layout_horizontal_size"));
		String horizontalFloat = "center";
		if(params.get("vivo_ad_banner_layout_horizontal_float") != null)
			horizontalFloat=params.get("vivo_ad_banner_layout_horizontal_float");
		int horizontalShift = 0;
		if(params.get("vivo_ad_banner_layout_horizontal_shift") != null)
			horizontalShift=Integer.valueOf(params.get("vivo_ad_banner_layout_horizontal_shift"));

		int verticalSize = 0;
		if(params.get("vivo_ad_banner_layout_vertical_size")!=null)
			verticalSize=Integer.valueOf(params.get("vivo_ad_banner_layout_vertical_size"));
		String verticalFloat = "bottom";
		if(params.get("vivo_ad_banner_layout_vertical_float") != null)
			verticalFloat=params.get("vivo_ad_banner_layout_vertical_float");
		int verticalShift = 0;
		if(params.get("vivo_ad_banner_layout_vertical_shift") != null)
			verticalShift=Integer.valueOf(params.get("vivo_ad_banner_layout_vertical_shift"));

		Point point = new Point();
		Display display = activity.getWindowManager().getDefaultDisplay();
		display.getSize(point);
		int layoutWidth;

		int layoutHeight;
		// In landscape with default sizes, the width is the short side, point.y. For example, a
		// 1920x1080 display gives width 1080 and height round(1080/6.4) = 169, while a horizontal
		// size of 50 gives 1920*50/100 = 960.
		if (isScreenLandscape(activity)) {
			if (horizontalSize == 0) {
				layoutWidth = point.y;
			} else {
				layoutWidth = point.x * horizontalSize / 100;
			}
			if (verticalSize == 0) {
				layoutHeight = Math.round(point.y / 6.4f);
			} else {
				layoutHeight = point.y * verticalSize / 100;
			}
		} else {
			// In portrait, a 1080x1920 display with defaults gives width 1080 and height
			// round(1080/6.4) = 169, and a vertical size of 10 gives 1920*10/100 = 192. Integer
			// division truncates, so a horizontal size of 33 gives 35640/100 = 356.
			if (horizontalSize == 0) {
				layoutWidth = point.x;
			} else {
				layoutWidth = point.x * horizontalSize / 100;
			}
			if (verticalSize == 0) {
				layoutHeight = Math.round(point.x / 6.4f);
			} else {
				layoutHeight = point.y * verticalSize / 100;
			}
		}
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				layoutWidth, layoutHeight);
		// A shift is applied only with top, bottom, left or right. center adds the centering rule
		// and ignores the shift. An unrecognized float adds no rule for that axis, so
		// RelativeLayout's default top or left placement applies.
		if ("bottom".equals(verticalFloat)) {
			lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			if (verticalShift != 0) {
				lp.bottomMargin = verticalShift;
			}
		} else if ("top".equals(verticalFloat)) {
			lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			if (verticalShift != 0) {
				lp.topMargin = verticalShift;
			}
		} else if ("center".equals(verticalFloat)) {
			lp.addRule(RelativeLayout.CENTER_VERTICAL);
		}
		if ("left".equals(horizontalFloat)) {
			lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			if (horizontalShift != 0) {
				lp.leftMargin = horizontalShift;
			}
		} else if ("right".equals(horizontalFloat)) {
			lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			if (horizontalShift != 0) {
				lp.rightMargin = horizontalShift;
			}
		} else if ("center".equals(horizontalFloat)) {
			lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
		}
		return lp;
	}


	/**
	 * Forwards each interstitial event to the callbacks under an onInterstial name. As an inner
	 * class, onAdReady sets the enclosing instance's isLoadedinterstial flag for the delayed
	 * check, and onAdFailed clears it and passes the SDK error code as text.
	 */
	class VivoInterstitialAdListener implements IAdListener {
		VivoSupport vivoSupport;
		List<AdCallBack> callBacks;
		Map<String,String> params;
		Activity activity;
		VivoInterstitialAdListener(VivoSupport vivoSupport,List<AdCallBack> callBacks,Map<String,String> params,Activity activity){
			this.vivoSupport=vivoSupport;
			this.callBacks=callBacks;
			this.params=params;
			this.activity=activity;

		}
		@Override
		public void onAdReady() {
			CallBakHelper.doClassMethodCallBack(callBacks,activity,params,VivoInterstitialAdListener.class,"onInterstialAdReady",null);
			isLoadedinterstial=true;

		}

		@Override
		public void onAdShow() {
			CallBakHelper.doClassMethodCallBack(callBacks,activity,params,VivoInterstitialAdListener.class,"onInterstialAdShow",null);

		}

		@Override
		public void onAdFailed(VivoAdError vivoAdError) {
			CallBakHelper.doClassMethodCallBack(callBacks,activity,params,VivoInterstitialAdListener.class,"onInterstialAdFailed",String.valueOf(vivoAdError.getErrorCode()));
			isLoadedinterstial=false;

		}

		@Override
		public void onAdClick() {
			CallBakHelper.doClassMethodCallBack(callBacks,activity,params,VivoInterstitialAdListener.class,"onInterstialAdClick",null);

		}

		@Override
		public void onAdClosed() {
			CallBakHelper.doClassMethodCallBack(callBacks,activity,params,VivoInterstitialAdListener.class,"onInterstialAdClose",null);

		}
	}
	/**
	 * Either onAdLoad or onVideoCached sets isLoadedreward, so the check in showRewardVideo can
	 * show the ad after either event. Completion is reported as onReward. onVideoError,
	 * onFrequency and onNetError all report onRewardError, with an empty string for onFrequency.
	 * onRequestLimit, onVideoStart and onRewardVerify forward nothing.
	 */
	class VivoRewardVideoAdListener implements VideoAdListener{
		Activity activity;
		VivoSupport vivoSupport;
		List<AdCallBack> callBacks;
		Map<String ,String> params;
		VivoRewardVideoAdListener(Activity activity,VivoSupport vivoSupport,List<AdCallBack> callBacks,Map<String ,String> params){
			this.activity=activity;
			this.vivoSupport=vivoSupport;
			this.callBacks=callBacks;
			this.params=params;
		}
		@Override
		public void onAdLoad() {
			CallBakHelper.doClassMethodCallBack(callBacks,activity,params,VivoRewardVideoAdListener.class,"onRewardAdLoad",null);
			isLoadedreward=true;
		}

		@Override
		public void onRequestLimit() {

		}

		@Override
		public void onAdFailed(String s) {
			CallBakHelper.doClassMethodCallBack(callBacks,activity,params,VivoRewardVideoAdListener.class,"onRewardAdFailed",s);
			isLoadedreward=false;
			// Besides clearing the flag, a failure shows a short toast on the stored activity.
			Toast.makeText(activity, "广告正在加载中，请稍后再试.", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onVideoCached() {
			isLoadedreward=true;
		}

		@Override
		public void onVideoStart() {

		}

		@Override
		public void onVideoCompletion() {
			CallBakHelper.doClassMethodCallBack(callBacks,activity,params,VivoRewardVideoAdListener.class,"onReward",null);
		}

		@Override
		public void onVideoClose(int i) {
			// The close code is passed to the callbacks as decimal text, so 5 becomes "5".
			CallBakHelper.doClassMethodCallBack(callBacks,activity,params,VivoRewardVideoAdListener.class,"onRewardPlayClose",i+"");

		}

		@Override
		public void onVideoCloseAfterComplete() {
			CallBakHelper.doClassMethodCallBack(callBacks,activity,params,VivoRewardVideoAdListener.class,"onRewardClose","");

		}

		@Override
		public void onVideoError(String s) {
			CallBakHelper.doClassMethodCallBack(callBacks,activity,params,VivoRewardVideoAdListener.class,"onRewardError",s);

		}

		@Override
		public void onFrequency() {
			CallBakHelper.doClassMethodCallBack(callBacks,activity,params,VivoRewardVideoAdListener.class,"onRewardError","");
		}

		@Override
		public void onRewardVerify() {

		}

		@Override
		public void onNetError(String s) {
			CallBakHelper.doClassMethodCallBack(callBacks,activity,params,VivoRewardVideoAdListener.class,"onRewardError",s);

		}
	}
	/**
	 * Banner events go to the callbacks under onAdBanner names. onAdReady and onAdFailed set and
	 * clear isLoadedBanner, which controls whether the wrapper is set VISIBLE.
	 */
	class ViVoBannerAdListener implements IAdListener {
		 List<AdCallBack> callBacks;
		 Map<String,String> params;
		 Activity activity;
		ViVoBannerAdListener(List<AdCallBack> callBacks,Map<String,String> params,Activity activity){
			this.callBacks=callBacks;
			this.params=params;
			this.activity=activity;
		}
		@Override
		public void onAdReady() {
			isLoadedBanner=true;
			CallBakHelper.doClassMethodCallBack(callBacks,activity,params,ViVoBannerAdListener.class,"onAdBannerLoaded",null);

		}

		@Override
		public void onAdShow() {
			CallBakHelper.doClassMethodCallBack(callBacks,activity,params,ViVoBannerAdListener.class,"onAdBannerShow",null);
		}

		@Override
		public void onAdFailed(VivoAdError vivoAdError) {
			isLoadedBanner=false;
			CallBakHelper.doClassMethodCallBack(callBacks,activity,params,ViVoBannerAdListener.class,"onAdBannerFailed",String.valueOf(vivoAdError.getErrorCode()));
		}

		@Override
		public void onAdClick() {
			CallBakHelper.doClassMethodCallBack(callBacks,activity,params,ViVoBannerAdListener.class,"onAdBannerClicked",null);
		}

		/**
		 * Reposts showBanner on the singleton 60000 ms after the close. That call destroys this
		 * banner and builds a new one. This also overwrites the shared TimeRunnable field.
		 */
		@Override
		public void onAdClosed() {
			CallBakHelper.doClassMethodCallBack(callBacks,activity,params,ViVoBannerAdListener.class,"onAdBannerClosed",null);
			TimeRunnable=new Runnable() {
				@Override
				public void run() {
					Logger.log("展示banner");
					getInstance().showBanner(activity,params,callBacks);
				}
			};
			TimeHandler.postDelayed(TimeRunnable,60000);
		}
	}
	/**
	 * Reports load and show events for the showVideo ad. onAdReady sets isLoadedvideo and passes
	 * its boolean argument through as text. The error type is written fully qualified because the
	 * imported VivoAdError is the model class used by the IAdListener classes.
	 */
	class ViVoVideoAdListener implements UnifiedVivoInterstitialAdListener{
		Activity activity;
		 List<AdCallBack> callBacks;
		 Map<String,String> params;
		ViVoVideoAdListener(Activity activity,List<AdCallBack> callBacks,Map<String,String> params){
			this.activity=activity;
			this.callBacks=callBacks;
			this.params=params;
		}

		@Override
		public void onAdReady(boolean b) {
			isLoadedvideo=true;
			CallBakHelper.doClassMethodCallBack(callBacks,activity,params,ViVoVideoAdListener.class,"onAdVideoLoaded",String.valueOf(b));

		}

		@Override
		public void onAdFailed(com.vivo.mobilead.unified.base.VivoAdError vivoAdError) {
			isLoadedvideo=false;
			CallBakHelper.doClassMethodCallBack(callBacks,activity,params,ViVoVideoAdListener.class,"onAdVideoFailed",String.valueOf(vivoAdError.getCode()));

		}

		@Override
		public void onAdShow() {
			CallBakHelper.doClassMethodCallBack(callBacks,activity,params,ViVoVideoAdListener.class,"onAdVideoShow",null);

		}

		@Override
		public void onAdClose() {
			CallBakHelper.doClassMethodCallBack(callBacks,activity,params,ViVoVideoAdListener.class,"onVideoClose",null);


		}

		@Override
		public void onAdClick() {
			CallBakHelper.doClassMethodCallBack(callBacks,activity,params,ViVoVideoAdListener.class,"onVideoAdClick",null);

		}
	}
	/**
	 * Reports playback events only. It touches no load flag, so it has no effect on whether the
	 * delayed check shows the video.
	 */
	class ViVoVideoMediaListener implements MediaListener{
		Activity activity;
		List<AdCallBack> callBacks;
		Map<String,String> params;
		ViVoVideoMediaListener(Activity activity,List<AdCallBack> callBacks,Map<String,String> params){
			this.activity=activity;
			this.callBacks=callBacks;
			this.params=params;
		}
		@Override
		public void onVideoStart() {
			CallBakHelper.doClassMethodCallBack(callBacks,activity,params,ViVoVideoMediaListener.class,"onAdVideoStart",null);

		}
		@Override
		public void onVideoError(com.vivo.mobilead.unified.base.VivoAdError vivoAdError) {
			CallBakHelper.doClassMethodCallBack(callBacks,activity,params,ViVoVideoMediaListener.class,"onAdVideoError",String.valueOf(vivoAdError.getCode()));

		}

		@Override
		public void onVideoPause() {
			CallBakHelper.doClassMethodCallBack(callBacks,activity,params,ViVoVideoMediaListener.class,"onAdVideoPause",null);

		}

		@Override
		public void onVideoCompletion() {
			CallBakHelper.doClassMethodCallBack(callBacks,activity,params,ViVoVideoMediaListener.class,"onVideoCompletion",null);
		}

		@Override
		public void onVideoPlay() {
			CallBakHelper.doClassMethodCallBack(callBacks,activity,params,ViVoVideoMediaListener.class,"onVideoAdPlay",null);

		}

		@Override
		public void onVideoCached() {
			CallBakHelper.doClassMethodCallBack(callBacks,activity,params,ViVoVideoMediaListener.class,"onVideoAdCached",null);
		}
	}
	/**
	 * onAdReady and onAdFailed set and clear isLoadedfloaticon for the check in showSplash,
	 * passing the unified error code as text on failure.
	 */
	class ViVoFloatIconAdListener implements UnifiedVivoFloatIconAdListener{
		Activity activity;
		List<AdCallBack> callBacks;
		Map<String,String> params;
		ViVoFloatIconAdListener(Activity activity,List<AdCallBack> callBacks,Map<String,String> params){
			this.activity=activity;
			this.callBacks=callBacks;
			this.params=params;
		}
		@Override
		public void onAdReady() {
			isLoadedfloaticon=true;
			CallBakHelper.doClassMethodCallBack(callBacks,activity,params,ViVoFloatIconAdListener.class,"onAdFloatIconLoaded",null);
		}
		@Override
		public void onAdFailed(com.vivo.mobilead.unified.base.VivoAdError vivoAdError) {
			isLoadedfloaticon=false;
			CallBakHelper.doClassMethodCallBack(callBacks,activity,params,ViVoFloatIconAdListener.class,"onAdFloatIconFailed",String.valueOf(vivoAdError.getCode()));

		}

		@Override
		public void onAdShow() {
			CallBakHelper.doClassMethodCallBack(callBacks,activity,params,ViVoFloatIconAdListener.class,"onAdFloatIconshow",null);

		}

		/**
		 * After the icon closes, calls showSplash on the singleton 30000 ms later, which creates a
		 * new icon ad and a new 2000 ms check.
		 */
		@Override
		public void onAdClose() {
			CallBakHelper.doClassMethodCallBack(callBacks,activity,params,ViVoFloatIconAdListener.class,"onFloatIconClose",null);
			TimeRunnable=new Runnable() {
				@Override
				public void run() {
					Logger.log("展示floaticon");
					getInstance().showSplash(activity,params,callBacks);
				}
			};
			TimeHandler.postDelayed(TimeRunnable,30000);
		}

		@Override
		public void onAdClick() {
			CallBakHelper.doClassMethodCallBack(callBacks,activity,params,ViVoFloatIconAdListener.class,"onFloatIconAdClick",null);

		}
	}
	/**
	 * Created during class initialization, so it binds to the Looper of the thread that first
	 * loads the class. Every delayed check and reload in this class is posted on it.
	 */
	static Handler TimeHandler = new Handler();
	/**
	 * Holds the most recently assigned check or reload; posted runnables run independently of
	 * later assignments.
	 */
	static Runnable TimeRunnable;
}
