// Stand-in for the vivo ad SDK, which no registry serves: only the members that VivoSupport uses.
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.view.View;

import com.vivo.mobilead.AdPlaceholder;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

/** Requests when it is built; its placeholder is the ad view, and it reports the show once loaded. */
public class VivoBannerAd {
	private final View adView;
	private boolean destroyed;

	public VivoBannerAd(Activity activity, BannerAdParams params, final IAdListener listener) {
		adView = AdPlaceholder.create(activity, "banner", 0xFF1565C0, listener::onAdClick, listener::onAdClosed);
		AdPlaceholder.request(params.getPositionId(), () -> {
			if (!destroyed) {
				listener.onAdReady();
				listener.onAdShow();
			}
		}, () -> {
			if (!destroyed) {
				listener.onAdFailed(new VivoAdError(AdPlaceholder.NO_POSITION_ID));
			}
		});
	}

	public View getAdView() {
		return adView;
	}

	public void destroy() {
		destroyed = true;
		AdPlaceholder.remove(adView);
	}
}
