/*
 * Label that, in ScreenStyle.special, lays its text out and draws it turned 270° within its own
 * bounds. The sideways flag swaps the width and height the Label reads, so layout() wraps text to
 * the swapped box, and draw() sets the flag only while the superclass draws under a rotated batch
 * transform, then restores the batch's matrix.
 */
package com.sydavan.gdx.scene2d;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.sydavan.gdx.LeGame;
import com.sydavan.gdx.utils.ScreenStyle;

/**
 * A label drawn with the BitmapFont of its style. In ScreenStyle.special the game is drawn turned
 * for a device held sideways, so the text is laid out in a (height × width) box and drawn turned
 * 270°, reading from the top of its bounds downwards.
 */
public class LeLabel extends Label {
	private final Matrix4 old = new Matrix4(), turned = new Matrix4();
	private boolean sideways;

	public LeLabel(CharSequence text, LabelStyle style) {
		super(text, style);
	}

	@Override
	public float getWidth() {
		return sideways ? super.getHeight() : super.getWidth();
	}

	@Override
	public float getHeight() {
		return sideways ? super.getWidth() : super.getHeight();
	}

	@Override
	public void layout() {
		boolean was = sideways;
		// The flag holds only for super.layout() and is restored after, so outside layout and draw
		// the label reports its normal size.
		sideways = LeGame.screenStyle == ScreenStyle.special;
		super.layout();
		sideways = was;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		if (LeGame.screenStyle != ScreenStyle.special) {
			super.draw(batch, parentAlpha);
			return;
		}
		validate();
		old.set(batch.getTransformMatrix());
		float x = getX(), y = getY();
		// A point a units right of (x, y) ends at (x, y + height − a), so lines of text run
		// downward from the label's top-left corner.
		batch.setTransformMatrix(turned.set(old).translate(x, y + getHeight(), 0).rotate(0, 0, 1, 270).translate(-x, -y, 0));
		sideways = true;
		super.draw(batch, parentAlpha);
		sideways = false;
		// Restores the saved matrix so the actors drawn after the label are not turned.
		batch.setTransformMatrix(old);
	}
}
