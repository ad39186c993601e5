package com.yifants.sdk;

import android.content.Context;

/**
 * Stand-in for the yifants ad SDK (not the real SDK): paid when an offer-wall task is done.
 */
public interface TaskActiveListener {
	void onReward(Context context, int coins);
}
