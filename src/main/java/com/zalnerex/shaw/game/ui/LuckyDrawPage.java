/*
 * Runs a pick-a-card lucky draw. show() deals item indices 0 to 3 to the cards in random order and
 * reloads the shuffle paths; the show action scales the page in and, two seconds later, flips
 * every card face down and starts the shuffle. Each shuffle round moves the cards along one unused
 * path, and when the rounds run out the cards become touchable. Clicking a card stores it in a
 * static field, reveals all cards and hides the page after two seconds. getLuckyDrawValue later
 * hands out that card's value once.
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.ParallelAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.zalnerex.shaw.utils.Constants;
import com.sydavan.gdx.graphics.g2d.LeTexture;
import com.sydavan.gdx.psd.Info;
import com.sydavan.gdx.psd.PsdUISecondaryUI;
import com.sydavan.gdx.psd.PsdUtils;
import com.sydavan.gdx.utils.DeBug;

import sdk.game.shaw.ADAgent;
import sdk.game.shaw.OpenGame;

public class LuckyDrawPage extends PsdUISecondaryUI implements Constants{
    Group groupLuckys;
    Image maskImage;

	public void showSpinePoke() {
		hidePoke();
		// number of shuffle rounds is bounded by the available paths
		time = paths.length;

		paiItem();

	}

	Array<Info> cachePos;

	Array<LuckyPoke> pokesArray;
	Array<Integer[]> pathArray;
	/**
	 * Each row sends card i to layout slot row[i]; for example {1, 0, 3, 2} swaps cards 0 and 1,
	 * and cards 2 and 3.
	 */
	private Integer[][] paths = {

			{ 1, 0, 3, 2 },

			{ 1, 3, 0, 2 },

			{ 2, 3, 1, 0 },

			{ 2, 0, 3, 1 },

			{ 3, 0, 1, 2 },

			{ 3, 2, 1, 0 } };

	public LuckyDrawPage() {
		super("LuckyDrawPage.pson");

	}

	@Override
	public void statementUI() {
		PsdUtils.ignoreActor("tempBG");
		PsdUtils.ignoreActor("tempBG2");
		PsdUtils.ignoreChildren("groupLuckys");
	}

	@Override
	public void initialize() {
		setOrigin(Align.center);

		cachePos = new Array<Info>();
		pokesArray = new Array<LuckyPoke>();
		pathArray = new Array<Integer[]>();
		maskImage = LeTexture.creatLeMask(0.8f, SCREEN_GAME_WIDTH, SCREEN_GAME_HIGHT);
		addActor(maskImage);

		maskImage.toBack();

		groupLuckys = findActor("groupLuckys");

		for (int i = 0; i < items.length; i++) {
			String name = "groupLuckyPoke" + i;
			Info info = findInfo(name);

			LuckyPoke poke = new LuckyPoke();
			poke.setName(name);

			pokesArray.add(poke);
			poke.initPoke(i);
			groupLuckys.addActor(poke);
			poke.setPosition(info.getX(), info.getY());
			cachePos.add(info);

			poke.addListener(new ClickListener() {

				@Override
				public void clicked(InputEvent event, float x, float y) {
					super.clicked(event, x, y);
					// Touch is cut at once so a second card can't be picked while the reveal and
					// the two-second close are pending.
					LuckyDrawPoke = poke;// 当前被临时获取到
					setTouchablePoke(false);
					clickPoke(poke);

					addAction(Actions.delay(2, Actions.run(new Runnable() {

						@Override
						public void run() {

							OpenGame.showBanner("main");

							if (isAD())
								ADAgent.showCacheNative();
							hiddenOwn(true);

						}
					})));
				}
			});
		}

	}

	private static LuckyPoke LuckyDrawPoke;
	private boolean isAD = false;

	public boolean isAD() {
		return isAD;
	}

	public void setAD(boolean isAD) {
		this.isAD = isAD;
	}

	@Override
	public void initializeEvent() {
	}

	@Override
	public Action initializeShowAction(Action showAction) {
		setScale(0);
		setColor(new Color(1, 1, 1, 0));
		ParallelAction showAction1 = Actions.parallel(Actions.scaleTo(1, 1, 0.2f), Actions.alpha(1, 0.2f));
		addAction(Actions.delay(2f, Actions.run(new Runnable() {

			@Override
			public void run() {
				showSpinePoke();

			}
		})));
		return showAction1;
	}

	@Override
	public Action initializeHiddenAction(Action hiddenAction) {
		return Actions.sequence(Actions.parallel(Actions.scaleTo(0, 0, 0.2f), Actions.alpha(0, 0.2f)));
	}

	public void showAllPoke() {

	}

	int time ;
	private void paiPlay() {

		// With six paths, time starts at 6 and is decremented before the test, so five shuffle
		// rounds run and the sixth call unlocks the cards.
		if (--time <= 0) {
			
			setTouchablePoke(true);
			return;
		}

		// Removing the chosen path stops a later round in the same showing from repeating that
		// arrangement.
		Integer[] path = pathArray.random();
		pathArray.removeValue(path, false);

		for (int i = 0; i < pokesArray.size; i++) {
			LuckyPoke luckyPoke = pokesArray.get(i);
			moveIndex(luckyPoke, path[i]);

		}

		// The next round starts after 0.6s while the 0.8s moves are still running, so consecutive
		// shuffles overlap.
		addAction(Actions.delay(0.6f, Actions.run(new Runnable() {

			@Override
			public void run() {
				paiPlay();
			}
		})));
	}

	private void moveIndex(LuckyPoke luckyPoke, int i) {
		// Targets come from cachePos, the layout positions in slot order, so a card's destination
		// depends only on the slot index, not on where the card sits now.
		Info info = cachePos.get(i);
		luckyPoke.addAction(Actions.moveTo(info.x, info.y, 0.8f));
	}

	public void hidePoke() {

		for (LuckyPoke poke : pokesArray) {

			poke.toOff();
		}

	}

	public void clickPoke(LuckyPoke lpoke) {
		for (LuckyPoke poke : pokesArray) {

			poke.toOn(lpoke == poke);
		}
	}

	private void paiItem() {
		addAction(Actions.delay(0.5f, Actions.run(new Runnable() {

			@Override
			public void run() {
				setTouchablePoke(false);

				paiPlay();

			}
		})));
	}

	public static int getLuckyDrawValue(String name) {

		// The stored pick is consumed only when its name matches: it is then cleared and its value
		// returned. Any other name, or no pick at all, yields 0.
		if (LuckyDrawPoke != null) {
			if(LuckyDrawPoke.getPokeName().equals(name)){
				int v = LuckyDrawPoke.getValue();
				LuckyDrawPoke = null;
				return v ;
			}
		}

		return 00;
	}

	@Override
	public void show() {
		super.show();
		OpenGame.hideBanner();
		pathArray.clear();
		pathArray.addAll(paths);

		DeBug.Log(getClass(),"显示 抽奖界面---");
		
		Integer[] temp = { 0, 1, 2, 3 };
		// Each card draws a distinct index from 0 to 3, so initPoke reloads its face art and every
		// showing gets a fresh random layout.
		Array<Integer> array = new Array<>(temp);
		
		for (int i = 0; i < pokesArray.size; i++) {
			LuckyPoke luckyPoke = pokesArray.get(i);
			int itemIndex = array.random();
			array.removeValue(itemIndex, false);
			luckyPoke.initPoke(itemIndex);
		}

	}

	public void setTouchablePoke(boolean touch) {
		for (LuckyPoke poke : pokesArray) {
			poke.setTouchable(touch ? Touchable.enabled : Touchable.disabled);
		}
	}

	@Override
	public boolean onBackKeyDown() {

		return true;
	}
}
