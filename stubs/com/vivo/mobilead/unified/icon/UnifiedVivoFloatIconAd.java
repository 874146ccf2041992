// Stand-in for the vivo ad SDK, which no registry serves: only the members that VivoSupport uses.
package com.vivo.mobilead.unified.icon;

import android.app.Activity;

import com.vivo.mobilead.AdPlaceholder;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;

public class UnifiedVivoFloatIconAd {
	private final AdParams params;
	private final UnifiedVivoFloatIconAdListener listener;

	public UnifiedVivoFloatIconAd(Activity activity, AdParams params, UnifiedVivoFloatIconAdListener listener) {
		this.params = params;
		this.listener = listener;
	}

	public void loadAd() {
		AdPlaceholder.request(params.getPositionId(), listener::onAdReady,
				() -> listener.onAdFailed(new VivoAdError(AdPlaceholder.NO_POSITION_ID)));
	}

	public void showAd(Activity activity) {
		AdPlaceholder.show(activity, "float icon", 0xFFEF6C00, listener::onAdClick, listener::onAdClose);
		listener.onAdShow();
	}
}
