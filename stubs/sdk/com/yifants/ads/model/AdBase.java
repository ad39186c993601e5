package com.yifants.ads.model;

/**
 * Stand-in for the yifants ad SDK (not the real SDK): the ad an AdListener callback is about.
 */
public class AdBase {
	/** "video", "interstitial", "banner", "native", ... */
	public String type;

	public AdBase(String type) {
		this.type = type;
	}
}
