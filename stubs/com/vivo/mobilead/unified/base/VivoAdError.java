// Stand-in for the vivo ad SDK, which no registry serves: only the members that VivoSupport uses.
package com.vivo.mobilead.unified.base;

public class VivoAdError {
	private final int code;

	public VivoAdError(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}
}
