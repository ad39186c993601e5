package com.zalnerex.shaw.game.data;

/**
 * Global switches shared by the screens, the level and the debug keys.
 */
public class Bool {
	/** Maps are read from the local file system (debug), which also opens the first 20 levels. */
	public static boolean loadMapFormLocal;
	/** Every level is open (debug menu or the unlock dialog). */
	public static boolean openAllLevel;
	/** Box2D contact points are drawn with the debug render. */
	public static boolean renderContactPoints;
	/** Map property "砖块是否闪烁" absent or empty: the level gets a background and a foreground. */
	public static boolean brickFlashing;
	/** The tile grid is drawn over the level (debug). */
	public static boolean renderTiledMapTile;
	/** The level window opens without its animation (set after a win). */
	public static boolean showLvChooseWindow;
}
