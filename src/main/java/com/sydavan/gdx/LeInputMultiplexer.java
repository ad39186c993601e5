/*
 * Intercepts back, Escape and menu key presses for screen-level handlers, and passes all other
 * keys on to the added processors.
 */
package com.sydavan.gdx;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputMultiplexer;

/** An InputMultiplexer that hands the back key (Escape on desktop) and the menu key to runnables. */
public class LeInputMultiplexer extends InputMultiplexer {
	private Runnable keyBackRunnable, keyMenuRunnable;

	public void setKeyBackRunnable(Runnable runnable) {
		keyBackRunnable = runnable;
	}

	public void setKeyMenuRunnable(Runnable runnable) {
		keyMenuRunnable = runnable;
	}

	/** Removes every processor. */
	public void reset() {
		clear();
	}

	@Override
	public boolean keyDown(int keycode) {
		// A key is consumed here only when its runnable is set; with none set, it falls through to
		// the processors like any other key.
		if ((keycode == Keys.BACK || keycode == Keys.ESCAPE) && keyBackRunnable != null) {
			keyBackRunnable.run();
			return true;
		}
		if (keycode == Keys.MENU && keyMenuRunnable != null) {
			keyMenuRunnable.run();
			return true;
		}
		return super.keyDown(keycode);
	}
}
