// Stand-in for the vivo ad SDK, which no registry serves: only the members that VivoSupport uses.
package com.vivo.mobilead.model;

public class VivoAdError {
	private final int errorCode;

	public VivoAdError(int errorCode) {
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
