// Stand-in for the vivo ad SDK, which no registry serves: only the members that VivoSupport uses.
package com.vivo.ad.video;

public interface VideoAdListener {
	void onAdLoad();

	void onRequestLimit();

	void onAdFailed(String reason);

	void onVideoCached();

	void onVideoStart();

	void onVideoCompletion();

	void onVideoClose(int seconds);

	void onVideoCloseAfterComplete();

	void onVideoError(String reason);

	void onFrequency();

	void onRewardVerify();

	void onNetError(String reason);
}
