/*
 * Drives a vertical progress bar that has no stage. Setting a value, or firing touches straight at
 * the bar, must move the fill and the node and report the value to the listener. A loading step
 * wrapped around a Runnable must run it only once.
 */
package com.zalnerex.shaw.game.ui.widget;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.sydavan.gdx.psd.Info;

import device.NullGL20;

public class ProgressBarTest {

	@BeforeClass
	public static void headless() {
		NullGL20.headless();
	}

	static Info info(String image, float x, float y, float w, float h) {
		Info info = new Info();
		info.image = image;
		info.set(x, y, w, h);
		return info;
	}

	static void fire(Actor target, InputEvent.Type type, float x, float y) {
		InputEvent event = new InputEvent();
		event.setType(type);
		event.setStageX(x);
		event.setStageY(y);
		// Touch focus is off because the bar has no stage, and after a handled touchDown scene2d's
		// InputListener asks the event's stage to take the focus.
		event.setTouchFocus(false);
		target.fire(event);
	}

	@Test
	public void draggingSetsTheValueAlongTheBarAndTellsTheListener() {
		// A bar taller than wide runs top-down: its fill spans y 20..400 of the bar.
		ProgressBar bar = new ProgressBar(info("progressBG.png", 20, 20, 40, 400), info("progressNode.png", 10, 380, 60, 60),
				info("progress.png", 20, 40, 40, 380));
		bar.setValue(0.5f);
		Actor fill = bar.getChildren().get(1), node = bar.getChildren().get(2);
		assertEquals(190, fill.getHeight(), 0.01f);
		// Half of 380 is 190. The fill hangs from the top edge at 400, so its bottom is at 400 -
		// 190 = 210, and the 60-high node is centred there at 210 - 30 = 180.
		assertEquals(210, fill.getY(), 0.01f);
		assertEquals(180, node.getY(), 0.01f);

		// A one-element array lets the anonymous listener write the value; -1 means it was never
		// called.
		final float[] told = { -1 };
		bar.setOnProgressbarListener(new ProgressBar.OnProgressbarListener() {
			@Override
			public void onValueChange(ProgressBar progressBar, float progress) {
				told[0] = progress;
			}
		});
		// The touch is 95 below the top of a 380 span: 95 / 380 = 0.25.
		fire(bar, InputEvent.Type.touchDown, 30, 400 - 95);
		assertEquals(0.25f, told[0], 0.001f);
		assertEquals(95, fill.getHeight(), 0.01f);
		// The drag ends far below the bar, so the value stops at 1 and the fill reaches its lowest
		// y, 20.
		fire(bar, InputEvent.Type.touchDragged, 30, -50);
		assertEquals(1, told[0], 0.001f);
		assertEquals(20, fill.getY(), 0.01f);
	}

	@Test
	public void aLoadingStepRunsOnlyOnce() {
		final int[] runs = { 0 };
		Loading.LoadingListener step = new Loading.LoadingListener(new Runnable() {
			@Override
			public void run() {
				runs[0]++;
			}
		});
		step.load();
		step.load();
		assertEquals(1, runs[0]);
	}
}
