/*
 * Contract for dialogs that can be shown, hidden and asked to handle the back key while open over
 * a screen.
 */
package com.sydavan.gdx.able;

/**
 * A dialog opened over a screen (see LeGroupUI.changeSecondaryUI and LeScreen.addDialog).
 */
public interface SecondaryUI {
	/** Shows the dialog and runs its show animation. */
	void show();

	/** Hides the dialog; true also re-shows the UI it covered when it opened. */
	void hiddenOwn(boolean showCovered);

	boolean isShow();

	/** @return true when the back key was consumed */
	boolean onBackKeyDown();
}
