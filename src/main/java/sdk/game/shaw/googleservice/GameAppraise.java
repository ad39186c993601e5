package sdk.game.shaw.googleservice;

/**
 * The like/share/rate entry shown on the main menu only. This build has no such overlay view, so
 * only its wanted visibility is kept.
 */
public final class GameAppraise {
	static boolean visible;

	private GameAppraise() {
	}

	/** Called on the UI thread: true on the menu, false elsewhere. */
	public static void setVisibility(boolean visibility) {
		visible = visibility;
	}
}
