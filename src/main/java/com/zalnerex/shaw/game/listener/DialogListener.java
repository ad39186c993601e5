/*
 * The platform layer implements this so game code can open its dialog.
 */
package com.zalnerex.shaw.game.listener;

/**
 * Asks the platform to show its unlock-all dialog.
 */
public interface DialogListener {
	void showDialog();
}
