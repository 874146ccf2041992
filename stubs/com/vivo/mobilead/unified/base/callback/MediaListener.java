// Stand-in for the vivo ad SDK, which no registry serves: only the members that VivoSupport uses.
package com.vivo.mobilead.unified.base.callback;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface MediaListener {
	void onVideoStart();

	void onVideoError(VivoAdError error);

	void onVideoPause();

	void onVideoCompletion();

	void onVideoPlay();

	void onVideoCached();
}
