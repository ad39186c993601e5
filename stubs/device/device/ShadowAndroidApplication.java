package device;

import android.app.Activity;
import android.content.res.Configuration;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/**
 * Device stand-in (not the phone): a Robolectric shadow of libGDX's AndroidApplication. Robolectric
 * has no EGL, so initialize runs the game on libGDX's HeadlessApplication with a phone-sized screen
 * and a GL20 that draws nothing; the activity, its preferences and its lifecycle stay real.
 * Registered in robolectric.properties (shadows, instrumentedPackages).
 */
@Implements(value = AndroidApplication.class, isInAndroidSdk = false)
public class ShadowAndroidApplication extends ShadowActivity {
	/** The phone's screen in pixels. */
	public static final int WIDTH = 1080, HEIGHT = 2160;

	@RealObject
	private AndroidApplication activity;
	private Phone phone;
	private boolean firstResume = true;

	@Implementation
	protected void initialize(ApplicationListener listener, AndroidApplicationConfiguration config) {
		// The phone plays any audio file (Robolectric's MediaPlayer needs to be told each one).
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		// The config is never read here, while libGDX's AndroidApplication sets up its graphics,
		// input and audio from it. Here the game runs on the headless loop instead.
		phone = new Phone(new Screen(activity, listener));
	}

	@Implementation
	protected void onResume() {
		Shadow.directlyOn(activity, Activity.class, "onResume");
		if (phone != null && !firstResume)
			phone.postRunnable(() -> phone.getApplicationListener().resume());
		firstResume = false;
	}

	@Implementation
	protected void onPause() {
		Shadow.directlyOn(activity, Activity.class, "onPause");
		// The pause is only posted to the game thread, and this returns at once. libGDX's onPause
		// instead waits until the game has paused, and if the activity is finishing it also
		// destroys the graphics there.
		if (phone != null)
			phone.postRunnable(() -> phone.getApplicationListener().pause());
	}

	@Implementation
	protected void onDestroy() {
		Shadow.directlyOn(activity, Activity.class, "onDestroy");
		// Here onDestroy ends the headless game loop. libGDX's AndroidApplication leaves that
		// teardown to onPause while the activity is finishing.
		if (phone != null)
			phone.exit();
	}

	@Implementation
	public void onConfigurationChanged(Configuration config) {
		// Only the Activity's own handling runs. libGDX's AndroidApplication also updates its
		// input with whether a hardware keyboard is available.
		Shadow.directlyOn(activity, Activity.class, "onConfigurationChanged", ClassParameter.from(Configuration.class, config));
	}

	/** Runs the call on the game thread and waits up to 10 s for its result. */
	public static <T> T onGame(Callable<T> call) {
		CompletableFuture<T> result = new CompletableFuture<T>();
		Gdx.app.postRunnable(() -> {
			try {
				result.complete(call.call());
			} catch (Throwable e) {
				result.completeExceptionally(e);
			}
		});
		try {
			return result.get(10, TimeUnit.SECONDS);
		} catch (Exception e) {
			throw new AssertionError("game thread: " + e, e);
		}
	}

	/** The game's Application: headless, but an Android app whose preferences are the activity's. */
	static class Phone extends HeadlessApplication {
		Phone(Screen screen) {
			super(screen);
		}

		@Override
		public ApplicationType getType() {
			return ApplicationType.Android;
		}

		@Override
		public Preferences getPreferences(String name) {
			return ((Screen) listener).activity.getPreferences(name);
		}

		@Override
		public com.badlogic.gdx.Graphics getGraphics() {
			return Gdx.graphics;
		}
	}

	/** The touch screen and keys: they go to the game's input processor (tests send them there). */
	static class PhoneInput extends MockInput {
		private InputProcessor processor;

		@Override
		public void setInputProcessor(InputProcessor processor) {
			this.processor = processor;
		}

		@Override
		public InputProcessor getInputProcessor() {
			return processor;
		}
	}

	/** Wraps the game: before it is created, puts in the do-nothing GL, the phone-sized screen and its input. */
	static class Screen implements ApplicationListener {
		final AndroidApplication activity;
		final ApplicationListener game;

		Screen(AndroidApplication activity, ApplicationListener game) {
			this.activity = activity;
			this.game = game;
		}

		@Override
		public void create() {
			GL20 gl = NullGL20.create();
			Gdx.gl = Gdx.gl20 = gl;
			Gdx.graphics = new PhoneGraphics((MockGraphics) Gdx.graphics, gl);
			Gdx.input = new PhoneInput();
			game.create();
			game.resize(WIDTH, HEIGHT);
		}

		@Override
		public void resize(int width, int height) {
			game.resize(width, height);
		}

		@Override
		public void render() {
			game.render();
		}

		@Override
		public void pause() {
			game.pause();
		}

		@Override
		public void resume() {
			game.resume();
		}

		@Override
		public void dispose() {
			game.dispose();
		}
	}

	/** A WIDTH×HEIGHT screen; frame time and count come from the headless loop's graphics. */
	static class PhoneGraphics extends MockGraphics {
		private final MockGraphics loop;
		private final GL20 gl;

		PhoneGraphics(MockGraphics loop, GL20 gl) {
			this.loop = loop;
			this.gl = gl;
		}

		@Override
		public GL20 getGL20() {
			return gl;
		}

		@Override
		public int getWidth() {
			return WIDTH;
		}

		@Override
		public int getHeight() {
			return HEIGHT;
		}

		@Override
		public int getBackBufferWidth() {
			return WIDTH;
		}

		@Override
		public int getBackBufferHeight() {
			return HEIGHT;
		}

		@Override
		public long getFrameId() {
			return loop.getFrameId();
		}

		@Override
		public float getDeltaTime() {
			return loop.getDeltaTime();
		}

		@Override
		public float getRawDeltaTime() {
			return loop.getRawDeltaTime();
		}

		@Override
		public int getFramesPerSecond() {
			return loop.getFramesPerSecond();
		}
	}
}
