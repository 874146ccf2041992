// Stand-in for the vivo ad SDK, which no registry serves: only the members that VivoSupport uses.
package com.vivo.mobilead.banner;

public class BannerAdParams {
	private final String posId;

	private BannerAdParams(String posId) {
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

		/** The stand-in shows one placeholder and does not refresh it. */
		public Builder setRefreshIntervalSeconds(int seconds) {
			return this;
		}

		public BannerAdParams build() {
			return new BannerAdParams(posId);
		}
	}
}
