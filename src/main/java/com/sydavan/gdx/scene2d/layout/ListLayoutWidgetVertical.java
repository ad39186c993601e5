/*
 * Group base for list layouts that holds the gap, the end padding and the screen style captured at
 * construction. addActors adds every actor and then calls childPositionUpdate once; here that
 * method does nothing, so a subclass supplies the placement.
 */
package com.sydavan.gdx.scene2d.layout;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.sydavan.gdx.LeGame;
import com.sydavan.gdx.utils.ScreenStyle;

/**
 * Group that lays equal-sized children out in a list, with a gap between them and padding at both ends;
 * ListLayoutWidgetHorizontal places them.
 */
public class ListLayoutWidgetVertical extends Group {

	/**
	 * Read once, when the widget is built.
	 */
	protected ScreenStyle screenStyle = LeGame.screenStyle;
	/** Gap between two children. */
	protected float space;
	/** Padding before the first and after the last child. */
	protected float offest;

	public ListLayoutWidgetVertical setSpace(float space) {
		this.space = space;
		return this;
	}

	public ListLayoutWidgetVertical setOffest(float offest) {
		this.offest = offest;
		return this;
	}

	/** Adds every actor, then lays the list out once. */
	public ListLayoutWidgetVertical addActors(Actor... actors) {
		for (Actor actor : actors) {
			// A plain addActor does not lay the list out; only addActors ends with
			// childPositionUpdate.
			addActor(actor);
		}
		childPositionUpdate();
		return this;
	}

	/** Lays the children out; the list's subclass (ListLayoutWidgetHorizontal) does it. */
	public void childPositionUpdate() {
	}

}
