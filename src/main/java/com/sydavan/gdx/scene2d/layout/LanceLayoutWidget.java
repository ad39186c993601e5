/*
 * Group of cards placed from a float position that follows the selected index. A vertical drag
 * changes the position directly, one card per step (card height plus subDistance). On release the
 * index becomes the rounded position, or, on a tap, the tapped card's index. act() eases the
 * position toward the index every frame and calls layoutCards, which scales and places each card
 * by its distance from the position, brings the nearest to the front and places the dots. hit()
 * routes touches to this group except on the centred card.
 */
package com.sydavan.gdx.scene2d.layout;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.utils.Align;
import com.sydavan.gdx.utils.Tools;

/**
 * Carousel of cards: the selected card sits at the centre position at full scale and the others follow it
 * downwards (the rotated screen's right), shrinking with their distance. Dragging up or down turns the
 * cards and releasing settles on the nearest one; a tap on a side card brings it to the centre, while the
 * centred card gets its own clicks. Optional page dots mark the selected card.
 */
public class LanceLayoutWidget extends Group {

	/** portrait: cards laid out for the portrait buffer of the rotated screen. */
	public enum Style {
		portrait
	}

	/** A drag longer than this turns the cards instead of clicking one. */
	private static final float DRAG = 20;
	private final Actor[] cards;
	private Image[] points;
	private Drawable pointNormal, pointSelected;
	private float centerX, centerY, pointOffsetX, pointOffsetY;
	private float subDistance, maxScale = 1, uncheckScale = 1;
	/** Selected card, and the card position shown (moves toward index). */
	int index;
	/**
	 * Float card position: 2.5 is halfway between cards 2 and 3; the layout reads this, not index.
	 */
	float position;
	/**
	 * True once a touch has moved past DRAG; while true act stops easing, and touchUp takes the
	 * index from the position.
	 */
	private boolean dragging;

	public LanceLayoutWidget(Style style, Actor... cards) {
		this.cards = cards;
		for (Actor card : cards) {
			addActor(card);
			// A centred origin makes the cards shrink about their centres.
			card.setOrigin(Align.center);
		}
		setTouchable(Touchable.enabled);
		addListener(new InputListener() {
			float start, startPosition;

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Only the first finger steers the carousel.
				if (pointer != 0) return false;
				start = y;
				startPosition = position;
				dragging = false;
				return true;
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				float moved = y - start;
				if (!dragging && Math.abs(moved) > DRAG) {
					dragging = true;
					// Once the touch counts as a drag, every other listener loses it, so a card's
					// own click listener does not fire; this listener keeps it.
					getStage().cancelTouchFocusExcept(this, LanceLayoutWidget.this);
				}
				// With card height 100 and subDistance 20, a drag of 240 moves the position by 2
				// cards; the clamp keeps it between the first and last card.
				if (dragging) position = MathUtils.clamp(startPosition + moved / step(), 0, cards.length - 1);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				if (dragging) {
					dragging = false;
					// Rounds to the nearest card, e.g. 1.6 becomes 2; act then eases the position
					// to it.
					index = MathUtils.round(position);
				} else {
					Actor card = cardAt(x, y);
					// A tap on the background or a dot finds no card, so the index stays.
					if (card != null) index = indexOf(card);
				}
			}
		});
	}

	/** Distance between the centres of two neighbouring cards. */
	private float step() {
		// Every card is spaced by the first card's height.
		return cards[0].getHeight() + subDistance;
	}

	private Actor cardAt(float x, float y) {
		// touchable false finds any child under the point, even an untouchable one; the loop
		// climbs to this group's direct child.
		Actor hit = super.hit(x, y, false);
		while (hit != null && hit.getParent() != this) hit = hit.getParent();
		return indexOf(hit) < 0 ? null : hit;
	}

	private int indexOf(Actor actor) {
		for (int i = 0; i < cards.length; i++)
			if (cards[i] == actor) return i;
		return -1;
	}

	/** Side cards and the empty frame answer to the carousel; only the centred card gets its own touches. */
	@Override
	public Actor hit(float x, float y, boolean touchable) {
		if (touchable && getTouchable() == Touchable.disabled) return null;
		// Points outside the frame hit nothing, even where a scaled card sticks out.
		if (!isVisible() || x < 0 || y < 0 || x >= getWidth() || y >= getHeight()) return null;
		Actor hit = super.hit(x, y, touchable);
		Actor card = cardAt(x, y);
		// Empty spots and side cards return this group, so their touches reach the carousel
		// listener; on the centred card the deepest actor under the point is returned, so its own
		// listeners get the touch.
		return hit == null || card != null && card != cards[index] ? this : hit;
	}

	public LanceLayoutWidget setCenterPosition(float x, float y) {
		centerX = x;
		centerY = y;
		layoutCards();
		return this;
	}

	/** The frame that takes the touches, in the parent's coordinates. */
	public LanceLayoutWidget setSizePhotoFrameRectangle(float x, float y, float width, float height) {
		setBounds(x, y, width, height);
		return this;
	}

	/** Drawn behind the cards, at the frame's corner. */
	public LanceLayoutWidget setBackground(Actor background) {
		addActorAt(0, background);
		background.setTouchable(Touchable.disabled);
		return this;
	}

	/** Room between two neighbouring cards, at full size. */
	public LanceLayoutWidget setSubDistance(float subDistance) {
		this.subDistance = subDistance;
		layoutCards();
		return this;
	}

	/** Scale of the selected card. */
	public LanceLayoutWidget setMaxScale(float maxScale) {
		this.maxScale = maxScale;
		layoutCards();
		return this;
	}

	/** Scale of the cards one place or more away from the centre. */
	public LanceLayoutWidget setUncheckScale(float uncheckScale) {
		this.uncheckScale = uncheckScale;
		layoutCards();
		return this;
	}

	/** Adds one dot a card, with the selected card's dot in the second image. */
	public LanceLayoutWidget showPoint(String normalImage, String selectedImage) {
		pointNormal = Tools.loadDrawable(normalImage);
		pointSelected = Tools.loadDrawable(selectedImage);
		points = new Image[cards.length];
		for (int i = 0; i < points.length; i++) {
			addActor(points[i] = new Image(pointNormal));
			points[i].setTouchable(Touchable.disabled);
		}
		layoutCards();
		return this;
	}

	/** Where the dots are centred, from the centre position. */
	public LanceLayoutWidget setPointOffest(float x, float y) {
		pointOffsetX = x;
		pointOffsetY = y;
		layoutCards();
		return this;
	}

	/** Selects the card at once. */
	public LanceLayoutWidget setIndex(int index) {
		// Out-of-range values pick the first or last card; the position jumps with the index, so
		// there is no easing.
		this.index = MathUtils.clamp(index, 0, cards.length - 1);
		position = this.index;
		layoutCards();
		return this;
	}

	/** Selects the next card (if any): at once, or with jump false turning to it. */
	public LanceLayoutWidget setNextIndex(boolean jump) {
		// At the last card the index stays where it is.
		index = Math.min(index + 1, cards.length - 1);
		// With jump false only the index changes, and act eases the position toward it over the
		// next frames.
		if (jump) setIndex(index);
		return this;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (!dragging && position != index) {
			// Each frame covers delta × 10 of the remaining gap, capped at all of it: at 60 fps
			// about 17 %, so a gap of 1 falls below 0.01 in about 26 frames and then snaps.
			position += (index - position) * Math.min(1, delta * 10);
			if (Math.abs(index - position) < 0.01f) position = index;
		}
		// The layout runs every frame, including during a drag, so the cards follow the finger.
		layoutCards();
	}

	private void layoutCards() {
		if (cards.length == 0) return;
		float step = step();
		for (int i = 0; i < cards.length; i++) {
			float d = i - position;
			// Scale goes linearly from maxScale at distance 0 to uncheckScale at distance 1 and
			// stays there; with 1 and 0.8, a card 0.5 away gets 0.9.
			cards[i].setScale(uncheckScale + (maxScale - uncheckScale) * Math.max(0, 1 - Math.abs(d)));
			// Each card's centre sits one step below the centre position per card of distance.
			cards[i].setPosition(centerX, centerY - d * step, Align.center);
		}
		int shown = MathUtils.clamp(MathUtils.round(position), 0, cards.length - 1);
		// The nearest card draws above any neighbour it overlaps.
		cards[shown].toFront();
		if (points == null) return;
		// The dots go above all cards, including the one just brought forward.
		for (Image point : points) point.toFront();
		for (int i = 0; i < points.length; i++) {
			Image point = points[i];
			point.setDrawable(i == shown ? pointSelected : pointNormal);
			point.setSize(point.getPrefWidth(), point.getPrefHeight());
			// Dots are centred on the offset point, two dot heights apart; with 3 dots of height
			// 10 they sit at +20, 0 and −20, the first highest.
			float d = (i - (points.length - 1) / 2f) * 2 * point.getHeight();
			point.setPosition(centerX + pointOffsetX, centerY + pointOffsetY - d, Align.center);
		}
	}
}
