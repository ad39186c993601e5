/*
 * A UI stage layered over the game screen. It holds the GameUI and a start screen chosen from the
 * free-gift conditions. With the debug flag on, keyboard keys drive the player's buttons and
 * various cheat and render toggles. The player actor is kept in a static field shared with other
 * code, and is cleared again in dispose.
 */
package com.zalnerex.shaw.game.player;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.zalnerex.shaw.box2d.utils.LeBox2DWorld;
import com.zalnerex.shaw.game.MessageCenter;
import com.zalnerex.shaw.game.TiledStage;
import com.zalnerex.shaw.game.UpdateCamera;
import com.zalnerex.shaw.game.data.Bool;
import com.zalnerex.shaw.game.data.FunctionSwitch;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.screen.GameScreen;
import com.zalnerex.shaw.game.ui.ADWin;
import com.zalnerex.shaw.game.ui.GameUI;
import com.zalnerex.shaw.game.ui.StartUI;
import com.zalnerex.shaw.game.ui.StartUI2;
import com.zalnerex.shaw.game.ui.WinWindow;
import com.zalnerex.shaw.utils.Constants;
import com.sydavan.gdx.LeApplicationConfiguration;
import com.sydavan.gdx.audio.SoundManager;
import com.sydavan.gdx.psd.PsdUI;
import com.sydavan.gdx.utils.DeBug;
import com.sydavan.gdx.utils.UIUtils;

import sdk.game.shaw.OpenGame;

public class PlayerController extends Stage implements InputProcessor, Constants {

	/**
	 * Static, so it is reachable without this stage; it is set from the GameScreen in the
	 * constructor and nulled in dispose.
	 */
	public static PlayerActor playerActor;
	public GameUI gameUI;

	public PlayerController(final GameScreen gameScreen) {
		super(new ScalingViewport(LeApplicationConfiguration.getScaling(), LeApplicationConfiguration.screenwidth, LeApplicationConfiguration.screenhight));
		playerActor = gameScreen.playerActor;
		addActor(gameUI = new GameUI(playerActor));
		// The game UI starts fully transparent and ignores touches while the start screen is
		// shown.
		gameUI.setColor(1, 1, 1, 0);
		gameUI.setTouchable(Touchable.disabled);

		boolean isGiftAdAvailable = OpenGame.isGiftAdAvailable();
		boolean canGetGift = canGetGift();
		boolean hasGameFreeGiftTime = UserData.getInstance().hasGameFreeGifts();
		DeBug.Log(this.getClass(), "场景id== " + UserData.sceneID + "  关卡----" + UserData.lvID + "   是否有礼物"
				+ isGiftAdAvailable + "   满足关卡条件：" + canGetGift + "  礼物次数有没有到上限：" + hasGameFreeGiftTime);

		PsdUI startUI;
		// StartUI2 is used only when all three conditions hold, and choosing it spends the
		// free-gift allowance by clearing it in UserData.
		if (hasGameFreeGiftTime && isGiftAdAvailable && canGetGift) {
			UserData.getInstance().setGameFreeGiftTime(false);
			startUI = new StartUI2();
		} else {
			startUI = new StartUI();
		}

		addActor(startUI);
	}

	/**
	 * Any scene above 1 qualifies. In scene 1 or below, the level must be at least 4: sceneID 1
	 * with lvID 3 gives false, and lvID 4 gives true.
	 */
	private boolean canGetGift() {
		if (UserData.sceneID > 1)
			return true;
		else {
			if (UserData.lvID < 4)
				return false;
		}
		return true;
	}

	@Override
	public boolean keyDown(int keycode) {
		// Debug shortcuts are active only when DeBug.DeBug is set; otherwise keys go straight to
		// the default Stage handling.
		if (!DeBug.DeBug)
			return super.keyDown(keycode);

		// Cases that return true consume the key. Cases that break still fall through to
		// super.keyDown at the end.
		switch (keycode) {
		case Keys.D:
		case Keys.RIGHT:
			playerActor.rightBtnState.btnDown();
			return true;
		case Keys.A:
		case Keys.LEFT:
			playerActor.leftBtnState.btnDown();
			return true;
		case Keys.W:
		case Keys.UP:
			// Jumping by key is skipped while isSecondLead is set.
			if (!playerActor.isSecondLead) {
				playerActor.isPressJumpBtn.btnDown();
				playerActor.jumpTime();
			}
			break;
		case Keys.U:
			playerActor.gameUI.changeSecondaryUI(UIUtils.obtain(WinWindow.class));
			break;
		case Keys.F:
			ADWin.getInstance().test();
			break;
		case Keys.T:
			 Bool.renderTiledMapTile = !Bool.renderTiledMapTile;
			 break;
		case Keys.SPACE:
			if (UserData.numBullet > 0) {
				// The bullet is created and the count decremented inside the same runnable handed
				// to LeBox2DWorld.run, so both happen together when that runnable executes.
				LeBox2DWorld.run(new Runnable() {
					public void run() {
						SoundManager.playSound("sounds/biu");
						playerActor.getStage().addActor(new PlayerBullet(playerActor));
						UserData.numBullet--;
					}
				});
			}

			break;
		case Keys.M:
			playerActor.gameUI.changeLifeNum(true);
			break;
		case Keys.N:
			playerActor.gameUI.changeLifeNum(false);
			break;
		case Keys.Q:
			MessageCenter.ImmediatelyPass = true;
			break;

		case Keys.G:
			playerActor.setAwakeGarvity();
			break;
		case Keys.X:
			playerActor.addBuff("niubility");
			break;
		case Keys.P:
			Bool.renderContactPoints = !Bool.renderContactPoints;
			break;
		}

		return super.keyDown(keycode);
	}

	@Override
	public boolean keyUp(int keycode) {
		// As in keyDown, without the debug flag every key goes straight to the default Stage handling.
		if (!DeBug.DeBug)
			return super.keyUp(keycode);

		// Movement and jump keys release the matching button state so the held-key input pairs
		// with keyDown.
		switch (keycode) {
		case Keys.D:
		case Keys.RIGHT:
			playerActor.rightBtnState.btnUp();
			return true;
		case Keys.A:
		case Keys.LEFT:
			playerActor.leftBtnState.btnUp();
			return true;
		case Keys.W:
		case Keys.UP:
			playerActor.isPressJumpBtn.btnUp();
			return true;
		// DOWN and S are consumed here with no other effect.
		case Keys.DOWN:
			return true;
		case Keys.J:
			FunctionSwitch.wallJump = !FunctionSwitch.wallJump;
			break;
		case Keys.Z:
			UpdateCamera.beChange = !UpdateCamera.beChange;
			return true;

		case Keys.E:
			playerActor.getBody().setAwake(true);
			break;
		case Keys.R:
			TiledStage.debugBox2dRender = !TiledStage.debugBox2dRender;
			break;
			
		case Keys.S:
			return true;
		}

		return super.keyUp(keycode);
	}

	@Override
	public void dispose() {
		// Clearing the static reference stops later code from reaching a disposed player through
		// this class.
		playerActor = null;
		gameUI = null;
		super.dispose();
	}
}
