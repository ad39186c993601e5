/*
 * One card in the lucky draw, built from LuckyPoke.pson. initPoke loads an item's icon, value
 * image, name and value from items, and toOff and toOn play a flip that swaps visuals at its
 * midpoint. The selected card is revealed in white with a rotating glow, the others are greyed,
 * and all of them end untouchable.
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;
import com.zalnerex.shaw.utils.Constants;
import com.sydavan.gdx.psd.PsdUI;
import com.sydavan.gdx.scene2d.LeFixedActions;
import com.sydavan.gdx.utils.Tools;

public class LuckyPoke extends PsdUI  implements Constants{
	private Image imgPokeOn;
	private Image imgLuckyEle;
	private Image imgLuckyPropEle;
	private Image luckyEff;
	private Image imgLuckVal;
	private Image imgPokeOff;

	public LuckyPoke() {
		super("LuckyPoke.pson");

	}

	/**
	 * Until initPoke runs, value stays at 0, pokeName at null and itemIndex at -1.
	 */
	private int value = 0;
	private int itemIndex = -1;
	private int posIndex = -1;
	private String pokeName;

	@Override
	public void initialize() {
		setOrigin(Align.center);

		imgPokeOff = findActor("imgPokeOff");
		imgPokeOn = findActor("imgPokeOn");
		imgLuckyEle = findActor("imgLuckyEle");
		imgLuckyPropEle = findActor("imgLuckyPropEle");
		luckyEff = findActor("luckyEff");
		imgLuckVal = findActor("imgLuckVal");

		luckyEff.setOrigin(Align.center);
		luckyEff.setVisible(false);
		imgPokeOff.setVisible(false);

		LeFixedActions.forverRotate(luckyEff, 2);

	}

	public void initPoke(int i) {
		this.itemIndex = i;

		LuckItem item = items[i];
		System.out.println("icoImage-->" + item.icoImage + "     txtimage->   " + item.txtimage);
		imgLuckyEle.setDrawable(Tools.loadDrawable(item.icoImage));
		imgLuckVal.setDrawable(Tools.loadDrawable(item.txtimage));
		imgLuckVal.setScaling(Scaling.none);
		imgLuckyEle.setScaling(Scaling.none);

		// Resetting the glow and the face-down cover leaves the card face up, untouchable and
		// white, so a reused card carries nothing over from the last draw.
		luckyEff.setVisible(false);
		imgPokeOff.setVisible(false);

		pokeName = item.name;
		value = item.value;
		
		setTouchable(Touchable.disabled);
		setColor(Color.WHITE);
	}

	private void turnAction(Runnable action) {
		// Squashes the card's height to zero over 0.2s, runs the swap while it is flat, then
		// restores it over 0.2s, so each flip takes 0.4s.
		addAction(Actions.sequence(Actions.scaleTo(1, 0, 0.2f), Actions.run(action), Actions.scaleTo(1, 1, 0.2f)));
	}

	public void toOff() {

		turnAction(new Runnable() {

			@Override
			public void run() {
				imgPokeOff.setVisible(true);

			}
		});

	}

	public void toOn(final boolean getThis) {

		turnAction(new Runnable() {

			@Override
			public void run() {
				if (getThis) {
					LuckyPoke.this.setColor(Color.WHITE);
					
					luckyEff.setVisible(true);
				} else {
					LuckyPoke.this.setColor(Color.GRAY);

				}
				imgPokeOff.setVisible(false);

				setTouchable(Touchable.disabled);
			}
		});

	}

	@Override
	public void setColor(Color color) {
		super.setColor(color);
		// scene2d children take only a group's alpha, not its tint, so the white or gray is copied
		// onto each child of groupLuckyPoke; that child must exist and be a Group.
		Actor groupLuckyPoke = findActor("groupLuckyPoke");

		for (Actor a : ((Group) groupLuckyPoke).getChildren()) {
			a.setColor(color);
		}

	}

	public void setPosIndex(int posIndex) {
		this.posIndex = posIndex;
	}

	public int getValue() {
		return this.value;
	}

	public int getItemIndex() {
		return itemIndex;
	}

	public int getPosIndex() {
		return posIndex;
	}

	@Override
	public void initializeEvent() {

	}

	@Override
	public void statementUI() {

	}

	public String getPokeName() {
		return pokeName;
	}
}
