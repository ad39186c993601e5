/*
 * Group holding one libGDX ScrollPane, sized to the group on every size change, with chainable
 * setters passing through to it. When variable-size scrolling is off, act() snaps the scroll
 * position to the nearest multiple of the pane's visible width and height whenever no touch or
 * fling is moving it. After the pane draws, draw() adds the style's left and right arrows,
 * vertically centred and tinted with the group's colour, at the ends where horizontal content
 * remains.
 */
package com.sydavan.gdx.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.sydavan.gdx.utils.Tools;

/**
 * A Group wrapping a libGDX ScrollPane, with chainable setters. With variable-size scrolling off it settles
 * on whole pages (the pane's own size); the style's arrows show while more content lies that way.
 */
public class LeScrollPane extends Group {

	final ScrollPane pane = new ScrollPane(null);
	private LeScrollPaneStyle style;
	private boolean variableSizeScroll = true;

	public LeScrollPane() {
		addActor(pane);
	}

	/** Takes the placeholder actor's bounds (in its parent); the pane goes into that same parent. */
	public LeScrollPane setBounds(Actor placeholder) {
		setBounds(placeholder.getX(), placeholder.getY(), placeholder.getWidth(), placeholder.getHeight());
		return this;
	}

	@Override
	protected void sizeChanged() {
		// Only the pane's size follows the group; the pane stays at 0, 0 inside it.
		pane.setSize(getWidth(), getHeight());
	}

	public LeScrollPane setWidget(Actor widget) {
		pane.setActor(widget);
		return this;
	}

	public Actor getWidget() {
		return pane.getActor();
	}

	public LeScrollPane setStyle(LeScrollPaneStyle style) {
		this.style = style;
		pane.setStyle(style);
		return this;
	}

	public LeScrollPane setScrollBarPositions(boolean bottom, boolean right) {
		pane.setScrollBarPositions(bottom, right);
		return this;
	}

	public LeScrollPane setScrollingDisabled(boolean x, boolean y) {
		pane.setScrollingDisabled(x, y);
		return this;
	}

	public LeScrollPane setVariableSizeKnobs(boolean variableSizeKnobs) {
		pane.setVariableSizeKnobs(variableSizeKnobs);
		return this;
	}

	/** false: after a drag or fling the pane settles on the nearest whole page. */
	public LeScrollPane setVariableSizeScroll(boolean variableSizeScroll) {
		this.variableSizeScroll = variableSizeScroll;
		return this;
	}

	/** Lays out first, as the widget may have changed size since the last layout. */
	public LeScrollPane setScrollPercentX(float percentX) {
		layout();
		// The percent runs from 0 to 1 across the scrollable range; laying out first makes that
		// range match the widget's current size.
		pane.setScrollPercentX(percentX);
		return this;
	}

	public LeScrollPane setScrollPercentY(float percentY) {
		layout();
		pane.setScrollPercentY(percentY);
		return this;
	}

	/** Jumps the shown position to the set scroll position. */
	public LeScrollPane updateVisualScroll() {
		pane.updateVisualScroll();
		return this;
	}

	/** Re-reads the widget's size; call it after the widget changes. */
	public void layout() {
		// Invalidating alone would wait for the next draw; validating right after recomputes the
		// pane's maximum scroll now.
		pane.invalidate();
		pane.validate();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// Snapping waits while a finger or fling moves the pane, so a drag is not pulled back
		// mid-gesture.
		if (!variableSizeScroll && !pane.isPanning() && !pane.isFlinging() && !pane.isDragging()) {
			// The max with 1 avoids a division by zero before the pane has a size.
			float pageX = Math.max(1, pane.getScrollWidth()), pageY = Math.max(1, pane.getScrollHeight());
			// With a 400-wide view and scroll 620, 620 / 400 = 1.55 rounds to 2, giving 800, which
			// is then clamped to getMaxX, so a short last page settles at the maximum.
			pane.setScrollX(MathUtils.clamp(Math.round(pane.getScrollX() / pageX) * pageX, 0, pane.getMaxX()));
			pane.setScrollY(MathUtils.clamp(Math.round(pane.getScrollY() / pageY) * pageY, 0, pane.getMaxY()));
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		if (style == null) return;
		Color c = getColor();
		// The arrows take the group's tint, with alpha multiplied by the parent's alpha.
		batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
		// Uses the shown position rather than the target, so the arrows change as the scroll
		// animates.
		float x = pane.getVisualScrollX();
		// Left arrow while content lies to the left (scroll above 0); right arrow until the
		// maximum is reached.
		if (style.hArrowLeft != null && x > 0) drawArrow(batch, style.hArrowLeft, getX());
		if (style.hArrowRight != null && x < pane.getMaxX())
			drawArrow(batch, style.hArrowRight, getX() + getWidth() - style.hArrowRight.getMinWidth());
	}

	private void drawArrow(Batch batch, Drawable arrow, float x) {
		// Drawn at the arrow's natural size, vertically centred in the group, in the parent's
		// coordinates.
		arrow.draw(batch, x, getY() + (getHeight() - arrow.getMinHeight()) / 2, arrow.getMinWidth(), arrow.getMinHeight());
	}

	/** Pane style from image paths (null for none), plus arrows drawn at the ends that have more content. */
	public static class LeScrollPaneStyle extends ScrollPane.ScrollPaneStyle {
		public Drawable hArrowLeft, hArrowRight;

		public LeScrollPaneStyle(String background, String hScroll, String hScrollKnob, String vScroll, String vScrollKnob) {
			super(load(background), load(hScroll), load(hScrollKnob), load(vScroll), load(vScrollKnob));
		}

		private static Drawable load(String path) {
			// A null path gives no drawable, which the style takes as no background, bar or knob.
			return path == null ? null : Tools.loadDrawable(path);
		}
	}
}
