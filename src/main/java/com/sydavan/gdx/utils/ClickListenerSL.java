/*
 * ClickListener that drops enter and exit events with pointer -1, which scene2d gives for mouse
 * movement without a touch, so the over state changes only for touching pointers; every other
 * event goes to ClickListener.handle.
 */
package com.sydavan.gdx.utils;

import com.badlogic.gdx.scenes.scene2d.Event;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputEvent.Type;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/**
 * A ClickListener for controls pressed by sliding a finger on and off: its enter and exit come
 * from touching pointers only, never from a mouse hovering over them.
 */
public class ClickListenerSL extends ClickListener {

	@Override
	public boolean handle(Event e) {
		if (e instanceof InputEvent) {
			InputEvent event = (InputEvent) e;
			// false marks the event as not handled by this listener.
			if (event.getPointer() == -1 && (event.getType() == Type.enter || event.getType() == Type.exit)) return false;
		}
		return super.handle(e);
	}
}
