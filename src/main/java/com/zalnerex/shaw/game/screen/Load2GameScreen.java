/*
 * Loading screen shown before the game. It draws a background and a loading widget, shows a native
 * ad in a fixed rectangle when one is loaded, and adds a shaking "more" button when OpenGame
 * reports more content. updateAfterRender counts elapsed time and, once more than 5 seconds have
 * passed, hides the native ad and switches to GameScreen a single time. Back presses are swallowed
 * the whole time.
 */
package com.zalnerex.shaw.game.screen;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.zalnerex.shaw.game.MyGame;
import com.zalnerex.shaw.game.data.ScreenOffest;
import com.zalnerex.shaw.game.ui.widget.Loading;
import com.sydavan.gdx.LeApplicationConfiguration;
import com.sydavan.gdx.LeScreen;
import com.sydavan.gdx.graphics.g2d.G2dUtils;
import com.sydavan.gdx.scene2d.LeButton;
import com.sydavan.gdx.scene2d.LeFixedActions;

import sdk.game.shaw.OpenGame;

public class Load2GameScreen extends LeScreen {

	// 加载动画
	Loading loading;
	@Override
	public void initGame() {
		
		ScreenOffest.init(mStage);
		OpenGame.setGPlusVisibility(false);
		loading = new Loading();
		mStage.addActor( G2dUtils.createActor("background.jpg"));
		
		mStage.addActor(loading);
		
		ScalingViewport viewport = (ScalingViewport) mStage.getViewport();
		viewport.setScaling(LeApplicationConfiguration.getScaling());
		OpenGame.setOffset(viewport.getScreenX(), viewport.getScreenY());
		
		// The timer and the one-shot flag are reset here, so each new visit waits the full 5
		// seconds again.
		broken = false;
		time = 0;
		boolean nativeLoaded = OpenGame.isNativeLoaded("loading");
		if( nativeLoaded ){
			System.out.println("添加原生广告");
			OpenGame.showNative(138, 317,
					596f, 902f,"loading");
		}else{
			System.out.println("没有  原生广告");
		}
		boolean hasMore = OpenGame.hasMore("loading");
		// The loading widget is centred at x 90 when a native ad shows and at x 180 otherwise; it
		// sits at mid-height, moved 120 lower when the "more" button is placed above it.
		loading.setPosition( nativeLoaded ?90:180 , mStage.getHeight()*0.5f- (hasMore?120:0), Align.center);
		
		if( hasMore)
		{
			Group group = new Group();
			LeButton button = G2dUtils.createButton( "btnLoadMore.png" );
			final Image imgRedPoint = G2dUtils.createActor( "imgRedPoint.png" );
			imgRedPoint.setTouchable(Touchable.disabled);
			group.setSize(button.getWidth(),button.getHeight());
			// The red dot sits 10 pixels in from the button's right edge and 15 up from its
			// bottom, and it ignores touches so clicks reach the button.
			imgRedPoint .setPosition(button.getX()+button.getWidth() -10 , button.getY()+15 ,Align.center);
			group.addActor(button);
			group.addActor(imgRedPoint);
			// The group is centred horizontally on the loading widget, shifted 10 to the left, and
			// placed 10 pixels above its top edge.
			group.setPosition( loading.getX()-(button.getWidth()/2 - loading.getWidth()/2)-10 , loading.getY()+loading.getHeight() +10 );
			group.setOrigin(Align.center);
			// The shake repeats forever, with half a second of delay before each shake.
			group.addAction(Actions.forever(Actions.delay(0.5f, LeFixedActions.shake(10, 0.08f))));
			mStage.addActor(group);
			button.click(new Runnable() {
				@Override
				public void run() {
					// A click hides the red dot for the rest of the screen's life and then opens
					// the "more" page.
					imgRedPoint.setVisible(false);
					OpenGame.showMore("loading"); 
				}
			});
		}
	}
	boolean broken;
	float time;
	@Override
	public void updateAfterRender(float delta) {
		time += delta;
		// At 60 fps the switch happens around frame 301; broken keeps setScreen from being called
		// again on later frames.
		if( time > 5 )
		{
			if( broken == false){
				broken = true;
				OpenGame.hideNativeAd();
				MyGame.getInstance().setScreen(GameScreen.class);
			}
		}
		
	}
	


	@Override
	public boolean onBackKeyDown() {
		// The back key is consumed and does nothing while loading.
		return true;
	}
	@Override
	public void hide() {
		
	}

	@Override
	public void startGame() {
		
	}

	@Override
	public void updateBeforeRender(float delta) {}
	@Override
	public void cleanGame() {}

}
