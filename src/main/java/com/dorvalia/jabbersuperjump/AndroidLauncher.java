/*
 * Android entry activity that starts the game and connects it to the payment, advertising, offer
 * and push services. statement() sets the static activity reference and creates the GooglePay
 * helper, and initialize() then hands that helper to Pay, so statement() has to run first.
 * initialize() also starts the game and registers the unlock-all-levels dialog. The lifecycle,
 * back-key and activity-result callbacks pass through to the AndroidOpenGame and GooglePay
 * instances created here. openService() restarts the push service through the static activity
 * reference, so it only works once statement() has run.
 */
package com.dorvalia.jabbersuperjump;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import com.android.lg0311.open.androidgamead;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.zalnerex.android.GameActivity;
import com.zalnerex.android.audio.GDXSoundAndroid;
import com.zalnerex.shaw.game.MessageCenter;
import com.zalnerex.shaw.game.MyGame;
import com.zalnerex.shaw.game.TiledStage;
import com.zalnerex.shaw.game.data.Bool;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.listener.DialogListener;
import com.zalnerex.shaw.game.player.PlayerController;
import com.zalnerex.shaw.game.screen.ChooseScreen;
import com.zalnerex.shaw.game.ui.ChoosePage;
import com.sydavan.gdx.audio.SoundManager;
import com.sydavan.gdx.utils.DeBug;
import com.sydavan.gdx.utils.Global;

import open.sdk.game.AndroidOpenGame;
import open.sdk.game.GooglePay;
import open.sdk.game.ShowAD;

import sdk.game.shaw.ADAgent;
import sdk.game.shaw.OpenGame;
import sdk.game.shaw.Pay;
import sdk.gplus.push.pushService;

public class AndroidLauncher extends GameActivity {
	private static AndroidLauncher mActivity;
	/**
	 * Diamond amount for the debug menu; it is used both to build one menu title and to match that
	 * title when the item is selected.
	 */
	private final int testDiamond = 1000;
	GooglePay googlePay;

	@Override
	protected void statement() {
		// Stored statically so the static openService() can reach an application context.
		mActivity = this;
		googlePay = new GooglePay(this);
		ADAgent.onCreate(new ShowAD(), new ShowAD());
	}

	@Override
	protected void initialize() {
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		// Keeps the screen awake while the game runs.
		config.useWakelock = true;
		// The Android audio backend is installed before the game object is created and started on
		// the next line.
		SoundManager.initGDXAudio(new GDXSoundAndroid(this));
		initialize(new MyGame(), config);

		// Created here, and the lifecycle overrides below call it without a null check, so they
		// rely on initialize() having completed.
		androidOpenGame = new AndroidOpenGame();
		androidOpenGame.onCreate(this);
		OpenGame.onCreate(androidOpenGame);

		Pay.onCreate(googlePay);
		new androidgamead(this);
		androidgamead.setKey("xaOLTuh2wXtOAi5+gJ7p1jTckoVvhtmoBjXXwSz/3f1=", "YOUR_AD_KEY_PASSWORD");
		// The game side calls showDialog(). runOnUiThread makes sure the AlertDialog is built on
		// the Android UI thread.
		MessageCenter.dialogListener = new DialogListener() {

			@Override
			public void showDialog() {
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						dialog();
					}
				});
			}
		};
		// With the options-menu flag off, onCreateOptionsMenu adds no items, so
		// onOptionsItemSelected has nothing to handle.
		DeBug.DeBugOptionsMenu = false;
		DeBug.DeBug = false;
	}

	/**
	 * Asks the player to confirm unlocking all levels. Confirming only sets Bool.openAllLevel, and
	 * cancelling closes the dialog with nothing else changed.
	 */
	protected void dialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("解锁全部关卡");
		builder.setTitle("提示");
		builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				Bool.openAllLevel = true;
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	AndroidOpenGame androidOpenGame;

	@Override
	public void onBackPressed() {
		// super is not called, so the back key does only what AndroidOpenGame.onBackPressed does
		// here.
		System.out.println("onBackPressed");
		androidOpenGame.onBackPressed();

	}

	@Override
	protected void onResume() {
		super.onResume();

		androidOpenGame.onResume();
	}

	@Override
	protected void onPause() {

		// The SDK is paused before the activity's own pause, and it is resumed only after
		// super.onResume().
		androidOpenGame.onPause();
		super.onPause();
	}

	@Override
	protected void onStop() {

		super.onStop();
	}

	@Override
	protected void onDestroy() {
		// Both helpers are released before the activity is destroyed.
		googlePay.onDestroy();
		androidOpenGame.onDestroy();

		super.onDestroy();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// GooglePay sees every activity result first, whatever the request code.
		googlePay.onActivityResult(requestCode, resultCode, data);
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returning true with no items added gives an empty menu.
		if (!DeBug.DeBugOptionsMenu) {
			return true;
		}

		menu.add("无敌");
		menu.add("立即过关");
		menu.add("增加" + testDiamond + "钻石");
		menu.add("增加20生命");
		menu.add("增加1分钟");
		menu.add("显示/隐藏FPS");
		menu.add("解锁所有关卡");
		menu.add("log输出");
		menu.add("去广告");
		menu.add("显示/隐藏Box2D调试");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Items are matched by title text, so each check has to build exactly the same string that
		// onCreateOptionsMenu added. For example, "增加" + 1000 + "钻石" becomes "增加1000钻石" on both
		// sides.
		final CharSequence title = item.getTitle();
		if (title.equals("无敌")) {
			PlayerController.playerActor.addBuff("niubility");
		}
		if (title.equals("log输出")) {
			DeBug.DeBug = !DeBug.DeBug;
		}
		if (title.equals("解锁所有关卡")) {
			Bool.openAllLevel = true;
			// unlockNewScene() is only called when the current screen is a ChooseScreen. On other
			// screens only the flag is set.
			if (Global.game.getScreen() instanceof ChooseScreen)
				((ChooseScreen) Global.game.getScreen(ChooseScreen.class)).choosePage.unlockNewScene();
		}
		if (title.equals("增加" + testDiamond + "钻石")) {
			UserData.getInstance().addDiamond(testDiamond);
		}
		if (title.equals("显示/隐藏FPS")) {
			MyGame.getInstance().showFps = !MyGame.getInstance().showFps;
		}
		if (title.equals("显示/隐藏Box2D调试")) {
			TiledStage.debugBox2dRender = !TiledStage.debugBox2dRender;
		}
		if (title.equals("增加20生命")) {
			UserData.numLife += 20;
		}
		if (title.equals("增加1分钟")) {
			UserData.gameTime += 60;
		}

		if (title.equals("去广告")) {
			UserData.getInstance().setNoAD();
			OpenGame.dontShowAD();
		}
		if (title.equals("立即过关")) {

			MessageCenter.ImmediatelyPass = true;

		}
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Stops the push service, then starts it again with fresh extras for the remaining time and
	 * the award count.
	 */
	public static void openService() {
		System.out.println("推送服务：openService");
		// 停止
		Intent intentService = new Intent(mActivity.getApplicationContext(), pushService.class);
		mActivity.getApplicationContext().stopService(intentService);

		int remaining = 0;
		// remaining is only computed while fewer than 4 awards have been received, and otherwise
		// it stays 0. For example, needTime 300 and doingTime 120 give 180, while doingTime 400
		// gives -100, which is clamped to 0.
		if (UserData.getInstance().ReceiveAwardNum < 4) {
			remaining = ChoosePage.needTime() - ChoosePage.doingTime();
			if (remaining <= 0)
				remaining = 0;
		}
		intentService.putExtra("remaining", remaining);

		System.out.println("今日领奖次数" + UserData.getInstance().ReceiveAwardNum + "     " + remaining);

		intentService.putExtra("ReceiveAwardNum", UserData.getInstance().ReceiveAwardNum);
		// 开启
		mActivity.getApplicationContext().startService(intentService);

	}

}
