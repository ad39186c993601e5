/*
 * Dialog base that tracks whether it is shown and runs the show and hide actions its subclass
 * supplies. On close it restores any UI it covered and tells its owner.
 */
package com.sydavan.gdx.psd;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.sydavan.gdx.able.SecondaryUI;
import com.sydavan.gdx.scene2d.LeGroupUI;

/**
 * A dialog built from a ".pson" layout, shown in the screen's dialogs with its own show and hide
 * animations.
 */
public abstract class PsdUISecondaryUI extends PsdUI implements SecondaryUI {
	/** The UI that opened this dialog; told by changeToNone when it closes. */
	public LeGroupUI owner;
	/** The UI hidden when this dialog opened; hiddenOwn(true) shows it again. */
	public Actor covered;
	private boolean isShow;
	private Action hiding;

	public PsdUISecondaryUI(String psonPath) {
		super(psonPath);
	}

	/** The layouts are authored in the stage's own frame, so onlyHorizontalScreen changes nothing. */
	public PsdUISecondaryUI(String psonPath, boolean onlyHorizontalScreen) {
		this(psonPath);
	}

	/** @return the animation run on show, or null for none */
	public abstract Action initializeShowAction(Action action);

	/** @return the animation run before the dialog leaves its parent, or null for none */
	public abstract Action initializeHiddenAction(Action action);

	@Override
	public void show() {
		// A hide animation that is still running would remove the dialog when it ends, so it is
		// cancelled before the dialog shows again.
		if (hiding != null) removeAction(hiding);
		hiding = null;
		isShow = true;
		setVisible(true);
		Action a = initializeShowAction(null);
		if (a != null) addAction(a);
	}

	/** Hides and removes the dialog, tells its owner, and with showCovered true shows again the UI it covered. */
	@Override
	public void hiddenOwn(boolean showCovered) {
		// isShow turns false at once, while the hide animation may still be playing.
		isShow = false;
		Action a = initializeHiddenAction(null);
		// Without a stage no actions run, so the dialog is removed at once instead of waiting for
		// the animation.
		if (a == null || getStage() == null) remove();
		else addAction(hiding = Actions.sequence(a, Actions.removeActor()));
		if (showCovered && covered != null) covered.setVisible(true);
		covered = null;
		LeGroupUI o = owner;
		// owner is cleared before changeToNone runs, so if that call closes this dialog again, the
		// owner is not told twice.
		owner = null;
		if (o != null) o.changeToNone();
	}

	@Override
	public boolean isShow() {
		return isShow;
	}

	/** Closes the dialog as its close button does. */
	@Override
	public boolean onBackKeyDown() {
		hiddenOwn(true);
		return true;
	}
}
