// Stand-in for the vivo ad SDK, which no registry serves: only the members that VivoSupport uses.
package com.vivo.mobilead.unified.interstitial;

import android.app.Activity;

import com.vivo.mobilead.AdPlaceholder;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/** The interstitial loaded as video: plays for AdPlaceholder.PLAY_MILLIS unless it is closed first. */
public class UnifiedVivoInterstitialAd {
	private final AdParams params;
	private final UnifiedVivoInterstitialAdListener listener;
	private MediaListener mediaListener;
	private boolean closed;

	public UnifiedVivoInterstitialAd(Activity activity, AdParams params, UnifiedVivoInterstitialAdListener listener) {
		this.params = params;
		this.listener = listener;
	}

	public void setMediaListener(MediaListener mediaListener) {
		this.mediaListener = mediaListener;
	}

	public void loadVideoAd() {
		AdPlaceholder.request(params.getPositionId(), () -> {
			listener.onAdReady(true);
			mediaListener.onVideoCached();
		}, () -> listener.onAdFailed(new VivoAdError(AdPlaceholder.NO_POSITION_ID)));
	}

	public void showVideoAd(Activity activity) {
		closed = false;
		AdPlaceholder.show(activity, "interstitial video", 0xFF6A1B9A, listener::onAdClick, () -> {
			closed = true;
			listener.onAdClose();
		});
		listener.onAdShow();
		mediaListener.onVideoStart();
		AdPlaceholder.later(AdPlaceholder.PLAY_MILLIS, () -> {
			if (!closed) {
				mediaListener.onVideoCompletion();
			}
		});
	}
}
