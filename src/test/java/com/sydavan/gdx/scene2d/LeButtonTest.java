/*
 * Fires hand-built input events at a 40 by 20 LeButton on a stage to check clicking and rubbing.
 * count[0] counts clicks, and count[1] and count[2] count the enter and exit events an extra
 * listener sees.
 */
package com.sydavan.gdx.scene2d;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.sydavan.gdx.psd.PsdUITest;
import com.sydavan.gdx.utils.ClickListenerSL;

public class LeButtonTest {
	private final int[] count = new int[3];
	private Stage stage;

	@Before
	public void stage() throws Exception {
		// Reuses PsdUITest's headless setup before each Stage is made.
		PsdUITest.headless();
		stage = new Stage();
	}

	/**
	 * Sets stage coordinates on the event and fires it straight at the target, so no stage hit
	 * test picks the actor.
	 */
	private void touch(Actor target, InputEvent.Type type, float x, float y) {
		InputEvent event = new InputEvent();
		event.setStage(stage);
		event.setType(type);
		event.setStageX(x);
		event.setStageY(y);
		target.fire(event);
	}

	private LeButton button() {
		LeButton button = new LeButton(new Actor());
		button.setSize(40, 20);
		button.setSoundNone();
		button.click(() -> count[0]++);
		stage.addActor(button);
		return button;
	}

	@Test
	public void clickRunsOnTouchUpOverTheButton() {
		LeButton button = button();
		Actor face = button.getChildren().first();
		face.setSize(40, 20);
		touch(face, InputEvent.Type.touchDown, 10, 10);
		assertEquals(0, count[0]);
		touch(face, InputEvent.Type.touchUp, 12, 10);
		assertEquals(1, count[0]);

		touch(face, InputEvent.Type.touchDown, 10, 10);
		// Releasing at x 200, outside the 40-wide face, gives no click even though the press began
		// on it.
		touch(face, InputEvent.Type.touchUp, 200, 10);
		assertEquals("released outside: no click", 1, count[0]);
	}

	@Test
	public void rubButtonPressesWhenAFingerSlidesOnAndResetTouchReleases() {
		LeButton button = button().setRub(true);
		button.addListener(new ClickListenerSL() {
			@Override
			public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
				count[1]++;
			}

			@Override
			public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
				count[2]++;
			}
		});
		InputEvent enter = new InputEvent();
		enter.setType(InputEvent.Type.enter);
		// Pointer -1 is how libGDX reports a mouse hover, which does not press the rub button;
		// pointer 0, a finger, does.
		enter.setPointer(-1);
		button.fire(enter);
		assertEquals("mouse hover is no press", 0, count[1]);
		enter.setPointer(0);
		button.fire(enter);
		assertEquals(1, count[0]);
		assertEquals(1, count[1]);

		// resetTouch releases the rubbed button, and the extra listener sees this as one exit.
		button.resetTouch();
		assertEquals(1, count[2]);
	}
}
