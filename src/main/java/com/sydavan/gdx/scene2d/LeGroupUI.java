/*
 * Group base for UIs that open dialogs on the current LeScreen. The one-argument changeSecondaryUI
 * adds the dialog to the screen and, when this UI is itself a shown dialog, hides it and records
 * it as the dialog's covered UI. It then calls the two-argument form with added true, which
 * records this UI as the dialog's owner. Both records are made only for PsdUISecondaryUI dialogs.
 */
package com.sydavan.gdx.scene2d;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.sydavan.gdx.able.SecondaryUI;
import com.sydavan.gdx.psd.PsdUISecondaryUI;
import com.sydavan.gdx.utils.Global;

/**
 * A UI that opens dialogs (secondary UIs) on the current screen and is told when they close; also
 * the type of the screen's dialog container.
 */
public class LeGroupUI extends LeGroup {
	/**
	 * Opens ui over the current screen's dialogs. When this UI is itself a shown dialog it is hidden
	 * meanwhile, and ui.hiddenOwn(true) shows it again.
	 */
	public void changeSecondaryUI(SecondaryUI ui) {
		Global.getScreen().addDialog((Actor) ui, true);
		// Only a UI that is itself showing as a dialog is hidden; a screen-level UI stays visible
		// under the new dialog.
		if (this instanceof SecondaryUI && ((SecondaryUI) this).isShow() && ui instanceof PsdUISecondaryUI) {
			setVisible(false);
			((PsdUISecondaryUI) ui).covered = this;
		}
		changeSecondaryUI(ui, true);
	}

	/**
	 * Makes this UI the owner of ui, told by changeToNone when ui closes. With added false ui is
	 * also opened as by changeSecondaryUI(ui); true means the caller has added it already.
	 */
	public void changeSecondaryUI(SecondaryUI ui, boolean added) {
		// added false goes through the one-argument form, which adds the dialog and comes back
		// here with true, so the two calls never loop.
		if (!added) {
			changeSecondaryUI(ui);
			return;
		}
		if (ui instanceof PsdUISecondaryUI) ((PsdUISecondaryUI) ui).owner = this;
	}

	/** Called when the dialog this UI opened closes. */
	public void changeToNone() {
	}

	/** @return true when the back key was consumed */
	public boolean onBackKeyDown() {
		return false;
	}

	/** @return true when the menu key was consumed */
	public boolean onMenuKeyDown() {
		return false;
	}
}
