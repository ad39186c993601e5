/*
 * Drives a portrait LanceLayoutWidget of three 200 by 300 cards on a 768 by 1536 stage, sending
 * input through the stage and advancing time with act. A centred card sits at (384, 768) with
 * scale 1.2, and the others have scale 0.4. The tests cover turning by dragging, tapping a side
 * card to centre it versus tapping the centred card to click it, and setNextIndex.
 */
package com.sydavan.gdx.scene2d.layout;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.viewport.FitViewport;

import device.NullGL20;

public class LanceLayoutWidgetTest {
	Stage stage;
	LanceLayoutWidget widget;
	Actor[] cards = new Actor[3];
	int[] clicks = new int[3];

	@Before
	public void setUp() {
		NullGL20.headless();
		// The mock graphics report the viewport's size, so screen and stage coordinates differ
		// only by the y flip in touch.
		Gdx.graphics = new MockGraphics() {
			@Override
			public int getWidth() {
				return 768;
			}

			@Override
			public int getHeight() {
				return 1536;
			}
		};
		// A Batch proxy that answers every call with null lets the stage be built without creating
		// a SpriteBatch.
		Batch batch = (Batch) Proxy.newProxyInstance(Batch.class.getClassLoader(), new Class<?>[] { Batch.class }, (p, m, a) -> null);
		stage = new Stage(new FitViewport(768, 1536), batch);
		for (int i = 0; i < cards.length; i++) {
			final int n = i;
			cards[i] = new Actor();
			cards[i].setSize(200, 300);
			cards[i].addListener(new ClickListener() {
				@Override
				public void clicked(InputEvent event, float x, float y) {
					clicks[n]++;
				}
			});
		}
		// Cards 400 apart (300 high + 100), following one another downwards.
		widget = new LanceLayoutWidget(LanceLayoutWidget.Style.portrait, cards).setCenterPosition(384, 768)
				.setSizePhotoFrameRectangle(0, 0, 768, 1536).setSubDistance(100).setMaxScale(1.2f).setUncheckScale(0.4f);
		stage.addActor(widget);
	}

	/** Touches at stage (x, y), y up. */
	void touch(float x, float y, float toY) {
		// Stage input counts y down from the top, so 1536 - y converts the test's y-up values.
		stage.touchDown((int) x, (int) (1536 - y), 0, 0);
		stage.touchDragged((int) x, (int) (1536 - toY), 0);
		widget.act(0);
		stage.touchUp((int) x, (int) (1536 - toY), 0, 0);
		// Sixty 0.1 s steps give the cards six seconds to settle before anything is checked.
		for (int i = 0; i < 60; i++) widget.act(0.1f);
	}

	void assertCentred(Actor card) {
		assertEquals(384, card.getX() + card.getWidth() / 2, 0.5f);
		assertEquals(768, card.getY() + card.getHeight() / 2, 0.5f);
		assertEquals(1.2f, card.getScaleX(), 0.01f);
	}

	@Test
	public void draggingTurnsToTheNextCardWithoutClickingTheCentredOne() {
		// Dragging up 250 from the centre, to y 1018, turns to card 1, which lies 400 below the
		// centre.
		touch(384, 768, 1018);
		assertEquals(1, widget.index);
		assertCentred(cards[1]);
		assertEquals(0.4f, cards[0].getScaleX(), 0.01f);
		assertEquals(0, clicks[0]);

		// Dragging back past the first card stops at it.
		touch(384, 768, 0);
		assertEquals(0, widget.index);
		assertCentred(cards[0]);
	}

	@Test
	public void tapOnASideCardCentresItAndTapOnTheCentredCardClicksIt() {
		// Card 1 starts 400 below the centre, at y 368, so tapping there centres it without a
		// click; the next tap, at the centre, clicks it.
		touch(384, 368, 368);
		assertEquals(1, widget.index);
		assertCentred(cards[1]);
		assertEquals(0, clicks[1]);

		touch(384, 768, 768);
		assertEquals(1, widget.index);
		assertEquals(1, clicks[1]);
	}

	@Test
	public void nextIndexTurnsToTheFollowingCard() {
		// setIndex(1) then setNextIndex(false) moves to index 2; setNextIndex(true) on the last
		// card leaves it at 2.
		widget.setIndex(1).setNextIndex(false);
		assertEquals(2, widget.index);
		for (int i = 0; i < 60; i++) widget.act(0.1f);
		assertCentred(cards[2]);
		widget.setNextIndex(true);
		assertEquals(2, widget.index);
	}
}
