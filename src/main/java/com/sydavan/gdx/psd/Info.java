/*
 * Layout node data built on Rectangle, filled by PsdUtils.read and used to size, place and look up
 * the built actors.
 */
package com.sydavan.gdx.psd;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;

/**
 * One node of a ".pson" layout: its name, bounds relative to its parent (y-up), image and children.
 */
public class Info extends Rectangle {
	public String name;
	/** Image path at the assets root; null for groups. */
	public String image;
	public boolean visible = true;
	/** Child nodes; null when the node is not a group. */
	public Array<Info> children;

	/** x of the point given by an {@link Align} value, e.g. the centre for Align.center. */
	public float getX(int align) {
		if ((align & Align.right) != 0) return x + width;
		// With neither the left nor the right bit set, the result is the horizontal centre.
		// Example with x 10 and width 40: right gives 50, center gives 30, left gives 10.
		if ((align & Align.left) == 0) return x + width / 2;
		return x;
	}

	/** y of the point given by an {@link Align} value. */
	public float getY(int align) {
		if ((align & Align.top) != 0) return y + height;
		// Top wins over bottom; with neither bit set, the result is the vertical middle.
		if ((align & Align.bottom) == 0) return y + height / 2;
		return y;
	}

	@Override
	public String toString() {
		return name + super.toString();
	}
}
