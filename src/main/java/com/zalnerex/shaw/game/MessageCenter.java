/*
 * Game-wide static state shared by the launcher, the screens and the actors: pause and game-over
 * flags, the respawn point, culling rectangles, debug triggers and the dialog hook. init() resets
 * the per-round flags, and clearData() also clears the respawn point and refills lives and bullets
 * from UserData. Spawn points are collected in a list, and activating one makes it the respawn
 * position and puts every other collected one to sleep. logic(cam) refreshes the culling
 * rectangles from the camera each time it is called and then triggers map object generation.
 */
package com.zalnerex.shaw.game;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.listener.DialogListener;
import com.zalnerex.shaw.game.manager.DynamicParseMap;
import com.zalnerex.shaw.game.manager.ScreenRect;
import com.zalnerex.shaw.game.obstacles.SpawnPointActor;

/**
 * 玩家的各种信息
 */
public class MessageCenter
{
	public static boolean isGuide;

	// 缩放时间
	public static float scaleSpeed = 1.2f;
	/**
	 * Reference values for scaleSpeed: the normal value 1.2 and the faster value 2.
	 */
	public static float scaleSpeedNormel = 1.2f;
	public static float scaleSpeedUp = 2f;

	// 掉金币时间
	public static float goldDropTime;
	/**
	 * 1/45f, about 0.0222 per step.
	 */
	public static float worldStep = 1 / 45f;

	// 复活点存一下
	public static Vector2 spawnPoint = new Vector2();
	public static int fps = 0;

	// 允许踩踏砖块
	public static boolean canPushBrick;
	//是否允许道具受重力
	public static boolean applyGravityForProps;

	public static boolean guiHasChild;
	public static boolean rebirth;
	public static boolean collisionGun;

	// 游戏暂停
	public static boolean gamePause;
	// 游戏结束
	public static boolean gameOver;
	
	//当前设备是否可以显示offer
	public static boolean isCanShowOffer=true;//默认值true

	public static ScreenRect normelScreenRect = new ScreenRect(true, true);
	public static ScreenRect objectScreenRect = new ScreenRect(true, true);
	public static ScreenRect objectDrawScreenRect = new ScreenRect(true, true);

	/**
	 * 章节内的页面滑到的位置
	 */
	public static float chooseLvScrollPercentX=1;
	
	// 记录本页所有的复活点
	private static Array<SpawnPointActor> spawnPointArray = new Array<SpawnPointActor>();

	/**
	 * Set by the Android launcher. It shows the unlock-all-levels dialog on the UI thread.
	 */
	public static DialogListener dialogListener;
	/**
	 * Raised by the launcher's debug menu to ask for the current level to be passed immediately.
	 */
	public static boolean ImmediatelyPass=false;
	public static long starttime=0;
	public static void startGame(){
		// Start time in milliseconds, taken from the system clock.
		starttime=System.currentTimeMillis();
	}

	public static void logic(Camera cam)
	{
		// The two 1.5 rectangles take in a larger area around the camera than the 0.6 drawing
		// rectangle.
		normelScreenRect.setCullingArea(cam, 1.5f);
		objectScreenRect.setCullingArea(cam, 1.5f);
		objectDrawScreenRect.setCullingArea(cam, 0.6f);
		DynamicParseMap.generateObjectWithScreen();
	}

	public static void init()
	{
		gameOver = false;
		gamePause = false;
		canPushBrick = true;
		guiHasChild = false;
	}

	public static void clearData()
	{
		init();

		// With the respawn point back at (0,0), a spawn point has to be activated again before it
		// holds a real position.
		spawnPoint.setZero();

		// 生命和子弹重置
		UserData.numLife = UserData.getInstance().getPropCurrentResult("life");
		UserData.numBulletCeiling = UserData.getInstance().getPropCurrentResult("bullet");
	}

	public static void clearSpawnPointArray()
	{
		spawnPointArray.clear();
	}

	// 可能被重复调用，已添加过的不再添加，避免数据重复
	public static void addSpawnPointArray(SpawnPointActor spawn)
	{
		// The contains check uses identity (the true argument), so only the same object is
		// skipped, not an equal copy.
		if (spawnPointArray.contains(spawn, true))
			return;
		spawnPointArray.add(spawn);
	}

	public static void activationSpawnPoint(SpawnPointActor activationSpawn)
	{
		for (SpawnPointActor spawn : spawnPointArray)
		{
			if (spawn.equals(activationSpawn))
				spawnPoint.set(activationSpawn.getX() + 50f, activationSpawn.getY());
			else
				spawn.sleep();
		}
	}

	public static boolean canShowPauseInterstitial()
	{
		return true;
	}

}
