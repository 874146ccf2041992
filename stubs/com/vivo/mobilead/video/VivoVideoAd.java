// Stand-in for the vivo ad SDK, which no registry serves: only the members that VivoSupport uses.
package com.vivo.mobilead.video;

import android.app.Activity;
import android.os.SystemClock;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.AdPlaceholder;

/** The reward video: plays for AdPlaceholder.PLAY_MILLIS unless it is closed first. */
public class VivoVideoAd {
	private final VideoAdParams params;
	private final VideoAdListener listener;
	private long startedAt;
	private boolean completed;
	private boolean closed;

	public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
		this.params = params;
		this.listener = listener;
	}

	public void loadAd() {
		AdPlaceholder.request(params.getPositionId(), () -> {
			listener.onAdLoad();
			listener.onVideoCached();
		}, () -> listener.onAdFailed("no position id"));
	}

	public void showAd(Activity activity) {
		startedAt = SystemClock.uptimeMillis();
		completed = false;
		closed = false;
		AdPlaceholder.show(activity, "reward video", 0xFFC62828, null, () -> {
			closed = true;
			if (completed) {
				listener.onVideoCloseAfterComplete();
			} else {
				listener.onVideoClose((int) ((SystemClock.uptimeMillis() - startedAt) / 1000));
			}
		});
		listener.onVideoStart();
		AdPlaceholder.later(AdPlaceholder.PLAY_MILLIS, () -> {
			if (!closed) {
				completed = true;
				listener.onVideoCompletion();
			}
		});
	}
}
