/*
 * Lays the children out in one row, or in one column when screenStyle is not normal, and sizes the
 * widget from the last child's size. space separates neighbours, and offest pads both ends.
 */
package com.sydavan.gdx.scene2d.layout;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.sydavan.gdx.utils.ScreenStyle;

public class ListLayoutWidgetHorizontal extends ListLayoutWidgetVertical {
	
	@Override
	public void childPositionUpdate() {
		// An empty widget keeps its current size.
		if (this.getChildren().size <= 0) {
			return;
		}
		Actor item = this.getChildren().peek();
		Array<Actor> array = this.getChildren();
		if (screenStyle == ScreenStyle.normal) {
			// For example, 3 children of width 100 with space 10 and offest 5 give width 330 and x
			// positions 5, 115 and 225.
			this.setSize((item.getWidth() + space) * getChildren().size - space + offest * 2, item.getHeight());
			for (int i = 0; i < array.size; i++) {
				Actor actor = array.get(i);
				actor.setPosition((actor.getWidth() + space) * i + offest, this.getHeight() * 0.5f - actor.getHeight() * 0.5f);
			}
		} else {
			this.setSize(item.getWidth(), (item.getHeight() + space) * getChildren().size - space + offest * 2);
			for (int i = 0; i < array.size; i++) {
				Actor actor = array.get(i);
				actor.setPosition(this.getWidth() * 0.5f - actor.getWidth() * 0.5f,
						this.getHeight() + space - (actor.getHeight() + space) * (i + 1) - offest);
			}
		}
	}

}
