// Stand-in for the vivo ad SDK, which no registry serves: only the members that VivoSupport uses.
package com.vivo.mobilead.interstitial;

import android.app.Activity;

import com.vivo.mobilead.AdPlaceholder;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoInterstitialAd {
	private final Activity activity;
	private final InterstitialAdParams params;
	private final IAdListener listener;

	public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
		this.activity = activity;
		this.params = params;
		this.listener = listener;
	}

	public void load() {
		AdPlaceholder.request(params.getPositionId(), listener::onAdReady,
				() -> listener.onAdFailed(new VivoAdError(AdPlaceholder.NO_POSITION_ID)));
	}

	public void showAd() {
		AdPlaceholder.show(activity, "interstitial", 0xFF2E7D32, listener::onAdClick, listener::onAdClosed);
		listener.onAdShow();
	}
}
