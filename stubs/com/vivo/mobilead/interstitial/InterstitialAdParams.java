// Stand-in for the vivo ad SDK, which no registry serves: only the members that VivoSupport uses.
package com.vivo.mobilead.interstitial;

public class InterstitialAdParams {
	private final String posId;

	private InterstitialAdParams(String posId) {
		this.posId = posId;
	}

	public String getPositionId() {
		return posId;
	}

	public static class Builder {
		private final String posId;

		public Builder(String posId) {
			this.posId = posId;
		}

		public InterstitialAdParams build() {
			return new InterstitialAdParams(posId);
		}
	}
}
