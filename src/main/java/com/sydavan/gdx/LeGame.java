/*
 * Base game class that registers itself in Global, runs first-launch setup once, applies the
 * stored volumes and then hands over to onCreate. Screens are cached by class and built by
 * reflection on first request, so setScreen(Class) reuses the same instance each time. Pause and
 * resume are passed on to the music. render can draw a frame counter over the active screen after
 * it has drawn.
 */
package com.sydavan.gdx;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.ObjectMap;
import com.sydavan.gdx.audio.SoundManager;
import com.sydavan.gdx.utils.Global;
import com.sydavan.gdx.utils.ScreenStyle;

/** The framework's Game: screens are made once per class and switched by class; the world is 768×1536. */
public abstract class LeGame extends Game {
	/**
	 * LeScreen sizes its stages from these values, not from LeApplicationConfiguration.
	 */
	public static float SCREEN_WIDTH = 768, SCREEN_HIGHT = 1536;
	/** The layout style of the running game, read by the layout widgets. */
	public static ScreenStyle screenStyle = ScreenStyle.normal;
	/** Draws the frame rate in the corner while true. */
	public boolean showFps;
	private final ObjectMap<Class<?>, LeScreen> screens = new ObjectMap<Class<?>, LeScreen>();
	private SpriteBatch fpsBatch;
	private BitmapFont fpsFont;

	public LeGame(ScreenStyle style) {
		screenStyle = style;
	}

	/** Called once, before onCreate, on the very first launch. */
	public abstract void OnFirstTimePlayTheGameInitData();

	/** Builds the game once the framework is set up. */
	public abstract void onCreate();

	@Override
	public void create() {
		Global.game = this;
		// Catching back and menu keeps Android from handling these keys itself, so they reach the
		// input processors as key events.
		Gdx.input.setCatchKey(Keys.BACK, true);
		Gdx.input.setCatchKey(Keys.MENU, true);
		// The "played" flag is saved only after the first-launch hook returns, so a launch that
		// throws inside the hook runs it again next time.
		if (!Global.getShp().loadBooleanSharedPreference("played", false)) {
			OnFirstTimePlayTheGameInitData();
			Global.getShp().saveSharedPreferences("played", true);
		}
		// The stored volumes reach the audio backend before anything plays.
		SoundManager.setMusicVolume(Global.getMusicPercent());
		SoundManager.setSoundVolume(Global.getSoundPercent());
		onCreate();
	}

	/** Makes the screen of this class (no-arg constructor) and keeps it for later. */
	public void createScreen(Class<? extends LeScreen> type) {
		try {
			// The screen class needs an accessible no-argument constructor, and any reflection
			// failure is rethrown as a GdxRuntimeException naming the class. Calling this again
			// for the same class replaces the kept screen.
			screens.put(type, type.getDeclaredConstructor().newInstance());
		} catch (ReflectiveOperationException e) {
			throw new GdxRuntimeException("Cannot create screen " + type.getName(), e);
		}
	}

	/** The kept screen of this class, made now if it was not made before. */
	@SuppressWarnings("unchecked")
	public LeScreen getScreen(Class<?> type) {
		if (!screens.containsKey(type))
			createScreen((Class<? extends LeScreen>) type);
		return screens.get(type);
	}

	public void setScreen(Class<? extends LeScreen> type) {
		setScreen(getScreen(type));
	}

	/** Hidden: the music pauses, unless pauseBgm() already paused it. */
	@Override
	public void pause() {
		super.pause();
		SoundManager.pauseBgmB();
	}

	/** Shown again: the music plays, unless pauseBgm() paused it. */
	@Override
	public void resume() {
		super.resume();
		SoundManager.resumeBgm(true);
	}

	@Override
	public void render() {
		super.render();
		if (!showFps)
			return;
		// The batch and font are made on the first frame that shows the counter, not at start-up.
		if (fpsBatch == null) {
			fpsBatch = new SpriteBatch();
			fpsFont = new BitmapFont();
		}
		// The projection is reset every frame to the current window's pixel size, so the counter
		// stays in the top-left corner after a resize.
		fpsBatch.getProjectionMatrix().setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
		fpsBatch.begin();
		fpsFont.draw(fpsBatch, "FPS: " + Gdx.graphics.getFramesPerSecond(), 10, Gdx.graphics.getHeight() - 10);
		fpsBatch.end();
	}
}
