package sdk.game.shaw.googleservice;

/**
 * The like/share/rate entry shown on the main menu only. This build has no such overlay view, so
 * showing and hiding it does nothing.
 */
public final class GameAppraise {

	private GameAppraise() {
	}

	/** Called on the UI thread: true on the menu, false elsewhere. */
	public static void setVisibility(boolean visibility) {
	}
}
