/*
 * Fixes the start-up order of an Android libGDX host: subclasses build their services in statement
 * and only then launch the game in initialize, both from onCreate.
 */
package com.zalnerex.android;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;

/**
 * libGDX host activity of the game: onCreate sets up the platform services (statement) and then
 * starts the game (initialize).
 */
public abstract class GameActivity extends AndroidApplication {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run first; the Android activity lifecycle requires the superclass onCreate before
		// anything else.
		super.onCreate(savedInstanceState);
		statement();
		initialize();
	}

	/** Builds the services the game needs before it starts (billing, ads). */
	protected abstract void statement();

	/** Starts the game through initialize(ApplicationListener, AndroidApplicationConfiguration). */
	protected abstract void initialize();
}
