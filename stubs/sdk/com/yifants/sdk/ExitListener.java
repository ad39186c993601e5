package com.yifants.sdk;

/**
 * Stand-in for the yifants ad SDK (not the real SDK): the answer to the exit dialog.
 */
public interface ExitListener {
	void onExit();

	void onNo();
}
