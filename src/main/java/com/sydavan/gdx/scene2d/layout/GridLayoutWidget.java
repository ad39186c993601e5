/*
 * Group that repositions every child after each addActor, using the last-added child's size as the
 * size of every cell. The number of pages is the child count divided by cells per page, rounded
 * up, and it sets the group's size. Each child's index is split into page, row and column and
 * placed measured from the top edge.
 */
package com.sydavan.gdx.scene2d.layout;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.sydavan.gdx.LeGame;
import com.sydavan.gdx.utils.ScreenStyle;

/**
 * Group that lays its children out in pages of columns x rows cells, in reading order, and resizes itself
 * to whole pages on every addActor. In normal style pages follow each other to the right; in special style
 * (the rotated screen) reading order runs down the device, so the first row is at the right edge and
 * columns run top-down.
 */
public class GridLayoutWidget extends Group {

	private final int columns, rows;
	/**
	 * Captured at construction; a later change to LeGame.screenStyle does not affect this widget.
	 */
	private final ScreenStyle screenStyle = LeGame.screenStyle;

	public GridLayoutWidget(int columns, int rows) {
		this.columns = columns;
		this.rows = rows;
	}

	@Override
	public void addActor(Actor actor) {
		super.addActor(actor);
		childPositionUpdate();
	}

	private void childPositionUpdate() {
		Array<Actor> array = getChildren();
		Actor item = array.peek();
		float w = item.getWidth(), h = item.getHeight();
		int perPage = columns * rows;
		// With 3 columns, 2 rows and 7 children: perPage is 6 and pages is (7 + 5) / 6 = 2, so in
		// normal style the group is 6w by 2h.
		int pages = (array.size + perPage - 1) / perPage;
		if (screenStyle == ScreenStyle.special) {
			setSize(pages * rows * w, columns * h);
		} else {
			setSize(pages * columns * w, rows * h);
		}
		for (int i = 0; i < array.size; i++) {
			int page = i / perPage, row = i % perPage / columns, column = i % columns;
			if (screenStyle == ScreenStyle.special) {
				// In special style with 3 columns and 2 rows, i = 7 is page 1, row 0, column 1: x
				// = width − 3w and y = height − 2h, so page 1 lies left of page 0.
				array.get(i).setPosition(getWidth() - (page * rows + row + 1) * w, getHeight() - (column + 1) * h);
			} else {
				array.get(i).setPosition((page * columns + column) * w, getHeight() - (row + 1) * h);
			}
		}
	}
}
