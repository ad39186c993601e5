/*
 * Group that acts as a button through one ClickListener attached in the constructor. A press plays
 * a sound and, for click type 0, scales the button to 0.9 over 0.05 s; the release scales it back
 * to 1. Click runnables run from clicked() normally, or from enter() in rub mode, so each touch
 * takes only one of the two paths. The origin is recentred on every size change so the shrink
 * stays centred.
 */
package com.sydavan.gdx.scene2d;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.sydavan.gdx.audio.SoundManager;

/**
 * A group that works as a button: on press it plays its sound and (click type 0) shrinks a little,
 * and a click runs the runnables given to click().
 */
public class LeButton extends LeGroup {
	/**
	 * Shared by every button; read at each press, so a change applies to later presses of existing
	 * buttons too.
	 */
	private static String defaultSound;
	private final Array<Runnable> clicks = new Array<Runnable>();
	/** null plays the default sound, "" none. */
	private String sound;
	private int clickType;
	private boolean rub;

	public LeButton() {
		addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// When ClickListener declines the touch, such as a second pointer while already
				// pressed, no sound plays and no shrink starts, and false lets the event go
				// elsewhere.
				if (!super.touchDown(event, x, y, pointer, button)) return false;
				press(true);
				return true;
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				// touchUp reaches only listeners whose touchDown returned true, so each shrink is
				// matched by a scale back to 1.
				press(false);
			}

			@Override
			public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
				super.enter(event, x, y, pointer, fromActor);
				// pointer >= 0 skips mouse hover, which comes with pointer -1; the fromActor check
				// skips moves between the button's own children, so one slide onto the button runs
				// the clicks once.
				if (rub && pointer >= 0 && (fromActor == null || !fromActor.isDescendantOf(LeButton.this))) runClicks();
			}

			@Override
			public void clicked(InputEvent event, float x, float y) {
				// In rub mode the clicks already ran on enter, so a release over the button must
				// not run them a second time.
				if (!rub) runClicks();
			}
		});
	}

	/** A button showing face, sized to it. */
	public LeButton(Actor face) {
		this();
		setSize(face.getWidth(), face.getHeight());
		face.setPosition(0, 0);
		addActor(face);
	}

	/** The sound every button plays on press unless it has its own, e.g. "sounds/btn". */
	public static void setDefaultSound(String path) {
		defaultSound = path;
	}

	/** Adds a runnable run on every click (or, with rub, when a touching finger slides on). */
	public void click(Runnable runnable) {
		clicks.add(runnable);
	}

	/** 0 (default) shrinks the button while pressed; 1 leaves its scale alone. */
	public LeButton setClickType(int type) {
		clickType = type;
		return this;
	}

	/** true: the click runnables run when a touching finger slides onto the button, not on release. */
	public LeButton setRub(boolean rub) {
		this.rub = rub;
		return this;
	}

	public LeButton setSoundNone() {
		sound = "";
		return this;
	}

	public LeButton setSoundType(String path) {
		sound = path;
		return this;
	}

	/** Drops the touches held on the button and sends its listeners an exit, as a finger lifted off. */
	public void resetTouch() {
		Stage stage = getStage();
		// Cancelling touch focus sends the listener a touchUp, so press(false) runs and the shrink
		// is undone.
		if (stage != null) stage.cancelTouchFocus(this);
		InputEvent event = new InputEvent();
		// An exit with no related actor tells the ClickListener the pointer has left the button.
		event.setType(InputEvent.Type.exit);
		event.setStage(stage);
		fire(event);
	}

	private void press(boolean down) {
		if (down) {
			// Own sound first, then the default; the empty string from setSoundNone and a null
			// default both play nothing.
			String s = sound != null ? sound : defaultSound;
			if (s != null && !s.isEmpty()) SoundManager.playSound(s);
		}
		// Any click type other than 0 leaves the scale untouched on both press and release.
		if (clickType == 0) addAction(Actions.scaleTo(down ? 0.9f : 1, down ? 0.9f : 1, 0.05f));
	}

	private void runClicks() {
		for (Runnable r : clicks) r.run();
	}

	@Override
	protected void sizeChanged() {
		super.sizeChanged();
		// The default origin is the lower-left corner; centring it makes the 0.9 shrink pull in
		// evenly on all sides.
		setOrigin(Align.center);
	}
}
