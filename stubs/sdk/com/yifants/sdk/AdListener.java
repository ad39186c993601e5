package com.yifants.sdk;

import com.yifants.ads.model.AdBase;

/**
 * Stand-in for the yifants ad SDK (not the real SDK): receives ad events; every callback does
 * nothing unless overridden.
 */
public class AdListener {
	public void onAdShow(AdBase adBase) {
	}

	public void onAdClosed(AdBase adBase) {
	}

	public void onAdViewEnd(AdBase adBase) {
	}

	public void onRewarded(AdBase adBase) {
	}

	public void onAdClicked(AdBase adBase) {
	}

	public void onAdLoadSucceeded(AdBase adBase) {
	}

	public void onAdNoFound(AdBase adBase) {
	}

	public void onAdError(AdBase adBase, String message, Exception e) {
	}
}
