// Stand-in for the vivo ad SDK, which no registry serves: only the members that VivoSupport uses.
package com.vivo.mobilead.unified.icon;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoFloatIconAdListener {
	void onAdReady();

	void onAdFailed(VivoAdError error);

	void onAdShow();

	void onAdClose();

	void onAdClick();
}
