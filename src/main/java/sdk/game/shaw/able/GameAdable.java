/*
 * Declares what the game asks of an ad slot: it is sized and named, shown either directly or
 * through the timed and native-only variants, and told by an end hook whether a pause, a win or a
 * failure closed its screen. How each variant decides is left to implementations.
 */
package sdk.game.shaw.able;

/**
 * An ad slot the game shows at pause, failure and victory (ShowAD implements it; ADAgent holds two).
 */
public interface GameAdable {

	/** Listener of the deprecated show(ShowGameAdListener); no callback is ever made on it. */
	interface ShowGameAdListener {
	}

	void setSize(int x, int y, int width, int height);

	boolean isShowNative();

	boolean show(boolean useTime, boolean useWin);

	boolean showNativeOnly();

	void startTime();

	boolean showUseTime(boolean isWin);

	boolean show();

	void setName(String name);

	@Deprecated
	void show(ShowGameAdListener listener);

	void end();

	void pauseEnd();

	void winEnd();

	void FailureEnd();
}
