/*
 * Actor whose setAlign turns an Align constant into the origin, the point that scaling and
 * rotation use, computed from the current size.
 */
package com.sydavan.gdx.scene2d;

import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * An Actor whose alignment sets the point it scales and rotates around.
 */
public class LeActor extends Actor {

	/** Sets the origin to the point given by an Align value of the current size. */
	public void setAlign(int align) {
		setOrigin(align);
	}
}
