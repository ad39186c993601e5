package com.gameload.scene.util;

/** Set-up of the game's file access. Assets ship plain and load through Gdx.files, so nothing is decrypted. */
public class FileManage {

	/** The key is not used and no decoder is installed. */
	public static void init(String encipherCode, boolean isAndroid) {
	}
}
