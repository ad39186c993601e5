/*
 * A single-method callback, so a caller can pass it as a lambda.
 */
package sdk.game.shaw.able;

/**
 * Called once when a rewarded video has been watched to its reward.
 */
public interface GameRewardListener {
	void reward();
}
