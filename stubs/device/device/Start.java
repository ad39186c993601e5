package device;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.dorvalia.jabbersuperjump.AndroidLauncher;
import com.sydavan.gdx.LeScreen;
import com.sydavan.gdx.utils.Global;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches AndroidLauncher under Robolectric on the device stand-in and, for 25 s (inside
 * the licence check's 30 s), prints each screen as it is shown with the dialogs open on it.
 * Run as `mvn test -Dtest=Start` (or JUnit's main on the test class path).
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws InterruptedException {
		Robolectric.buildActivity(AndroidLauncher.class).setup();
		String shown = "";
		for (long end = System.currentTimeMillis() + 25000; System.currentTimeMillis() < end; Thread.sleep(100)) {
			shadowOf(Looper.getMainLooper()).idle();
			String now = ShadowAndroidApplication.onGame(Start::screen);
			if (!now.equals(shown))
				System.out.println(shown = now);
		}
	}

	/** The current screen's class and the dialogs open on it. */
	private static String screen() {
		LeScreen screen = Global.game == null ? null : (LeScreen) Global.game.getScreen();
		if (screen == null)
			return "(no screen yet)";
		StringBuilder line = new StringBuilder("screen: " + screen.getClass().getSimpleName());
		if (screen.dialogUi != null)
			for (Actor dialog : screen.dialogUi.getChildren())
				line.append(" + dialog ").append(dialog.getClass().getSimpleName());
		return line.toString();
	}

	public static void main(String[] args) {
		System.exit(JUnitCore.runClasses(Start.class).wasSuccessful() ? 0 : 1);
	}
}
