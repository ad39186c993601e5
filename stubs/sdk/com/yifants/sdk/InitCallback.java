package com.yifants.sdk;

/**
 * Stand-in for the yifants ad SDK (not the real SDK): told when SDKAgent.onCreate starts and ends.
 */
public interface InitCallback {
	void onStart();

	void onEnd();
}
