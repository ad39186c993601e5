package com.sydavan.gdx.scene2d.layout;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.sydavan.gdx.LeGame;
import com.sydavan.gdx.utils.ScreenStyle;

/**
 * Group that lays equal-sized children out in a list: top-down in normal style, left to right in special
 * style (the axis-swapped mirror of ListLayoutWidgetHorizontal). It resizes itself to fit them.
 */
public class ListLayoutWidgetVertical extends Group {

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
			addActor(actor);
		}
		childPositionUpdate();
		return this;
	}

	public void childPositionUpdate() {
		if (this.getChildren().size <= 0) {
			return;
		}
		// Sized from the last child, like ListLayoutWidgetHorizontal.
		Actor item = this.getChildren().peek();
		Array<Actor> array = this.getChildren();
		if (screenStyle == ScreenStyle.special) {
			this.setSize((item.getWidth() + space) * array.size - space + offest * 2, item.getHeight());
			for (int i = 0; i < array.size; i++) {
				Actor actor = array.get(i);
				actor.setPosition((actor.getWidth() + space) * i + offest, this.getHeight() * 0.5f - actor.getHeight() * 0.5f);
			}
		} else {
			this.setSize(item.getWidth(), (item.getHeight() + space) * array.size - space + offest * 2);
			for (int i = 0; i < array.size; i++) {
				Actor actor = array.get(i);
				actor.setPosition(this.getWidth() * 0.5f - actor.getWidth() * 0.5f,
						this.getHeight() + space - (actor.getHeight() + space) * (i + 1) - offest);
			}
		}
	}

}
