/*
 * Non-instantiable holder of one static toggle.
 */
package sdk.game.shaw.googleservice;

/**
 * Stand-in (not the real service) for the Google+ like/share/rate button shown on the main menu
 * only: that service can't be had here, so showing and hiding it does nothing.
 */
public final class GameAppraise {

	private GameAppraise() {
	}

	/** Called on the UI thread: true on the menu, false elsewhere. */
	public static void setVisibility(boolean visibility) {
	}
}
