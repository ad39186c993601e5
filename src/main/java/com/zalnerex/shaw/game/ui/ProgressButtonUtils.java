/*
 * Builds two identical vertical sliders for sound and music, range 0 to 100 in steps of 0.5, from
 * the same progress textures. Each logs its value on change and applies nothing else.
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.sydavan.gdx.utils.Tools;

public class ProgressButtonUtils {

	public static Slider getSoundSlider() {
		TextureRegionDrawable knob = Tools.loadDrawable("progressNode.png");
		// Knob and background are flipped on both axes, while the fill below is flipped only
		// vertically.
		knob.getRegion().flip(true, true);

		TextureRegionDrawable background = Tools.loadDrawable("progressBG.png");
		background.getRegion().flip(true, true);

		// The first argument is the background; the knobBefore fill is set on the next line.
		Slider.SliderStyle style = new Slider.SliderStyle(background, knob);
		style.knobBefore = Tools.loadDrawable("progress.png");
		((TextureRegionDrawable) style.knobBefore).getRegion().flip(false, true);
		// true makes the slider vertical.
		final Slider slider = new Slider(0, 100, .5f, true, style);
		
		// Sized to the fill image's minimum size, so the track matches the progress art.
		slider.setSize(style.knobBefore.getMinWidth(), style.knobBefore.getMinHeight());
		slider.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				// Only logs; the value is not applied to any audio here.
				Gdx.app.log("UITest", "slider: " + slider.getValue());
			}
		});
		
		return slider;
	}

	
	/**
	 * Same construction as getSoundSlider.
	 */
	public static Slider getMusicSlider() {
		TextureRegionDrawable knob = Tools.loadDrawable("progressNode.png");
		knob.getRegion().flip(true, true);

		TextureRegionDrawable background = Tools.loadDrawable("progressBG.png");
		background.getRegion().flip(true, true);

		Slider.SliderStyle style = new Slider.SliderStyle(background, knob);
		style.knobBefore = Tools.loadDrawable("progress.png");
		((TextureRegionDrawable) style.knobBefore).getRegion().flip(false, true);
		final Slider slider = new Slider(0, 100, .5f, true, style);
		
		slider.setSize(style.knobBefore.getMinWidth(), style.knobBefore.getMinHeight());
		slider.addListener(new ChangeListener() {

			@Override
			public void changed(ChangeEvent event, Actor actor) {
				Gdx.app.log("UITest", "slider: " + slider.getValue());
			}
		});
		
		return slider;
	}
}
