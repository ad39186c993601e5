/*
 * Lays out a SlideButton whose strip is centered horizontally on the background and raised by 20%
 * of its height; the on and off strips share that spot. The three knob positions are all derived
 * from the strip position.
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.math.Vector2;
import com.sydavan.gdx.scene2d.SlideButton;
import com.sydavan.gdx.utils.ScreenStyle;

public class ProgressButton extends SlideButton{

	public ProgressButton(String bg, String stripOn, String point, String stripOff, ScreenStyle screenStyle) {
		super(bg, stripOn, point, stripOff, screenStyle);
	}
	
	@Override
	public Vector2 stripOffPosition() {
		// Example: background 200 wide, strip 100 by 50, gives (50, 10).
		return new Vector2(bg.getWidth() / 2-stripOff.getWidth()/2, stripOff.getHeight() *0.2f);
	}
	@Override
	public Vector2 stripOnPosition() {
		return stripOffPosition();
	}
	@Override
	public float pointOffPosition() {
		// Off position: the knob's top ends 10% of its own height above the strip's top.
		return stripOffPosition().y + stripOn.getHeight() - point.getHeight() * 0.9f;
	}
	@Override
	public float pointOnPosition() {
		// On position: the knob's bottom sits 10% of its own height below the strip's bottom.
		return stripOffPosition().y - point.getHeight() * 0.1f;
	}
	@Override
	public float pointFixPosition() {
		// Centers the knob horizontally on the strip.
		return stripOffPosition().x + stripOn.getWidth() * 0.5f - point.getWidth() * 0.5f;
	}

}
