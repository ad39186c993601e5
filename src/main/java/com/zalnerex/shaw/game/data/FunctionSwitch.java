package com.zalnerex.shaw.game.data;

/**
 * Gameplay functions that can be switched on and off while playing.
 */
public class FunctionSwitch {
	/** The player may jump off a wall it is pressing against. */
	public static boolean wallJump = true;
}
