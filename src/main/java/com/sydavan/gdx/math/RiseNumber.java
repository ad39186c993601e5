/*
 * Moves a displayed number in a straight line from a start value to the actual value over a fixed
 * time, driven by the deltas passed to getVisualValue.
 */
package com.sydavan.gdx.math;

/**
 * A counter shown rising toward its actual value: after start() the visual value reaches the actual value in
 * duration seconds, then the end listener is called once (also when there was nothing to rise).
 */
public class RiseNumber {
	/** Called when the visual value has reached the actual value. */
	public interface EndListener {
		void onEndFinish();
	}

	private final float duration;
	private final boolean fromVisual;
	private float actualValue, visualValue, fromValue, time;
	private boolean rising;
	private EndListener endListener;

	/** With fromVisual a restart rises from the value shown; otherwise from 0. */
	public RiseNumber(float duration, boolean fromVisual) {
		this.duration = duration;
		this.fromVisual = fromVisual;
	}

	public void setOnEndListener(EndListener endListener) {
		this.endListener = endListener;
	}

	public float getActualValue() {
		return actualValue;
	}

	public void setActualValue(float actualValue) {
		this.actualValue = actualValue;
	}

	public void start() {
		// With fromVisual false the rise starts again from 0; with true it continues from what is
		// shown, e.g. 40 shown with an actual value of 100 rises from 40 to 100.
		fromValue = visualValue = fromVisual ? visualValue : 0;
		time = 0;
		rising = true;
	}

	/** Back to 0, stopped. */
	public void reset() {
		actualValue = visualValue = 0;
		rising = false;
	}

	/** Advances the rise by delta seconds and returns the value to show. */
	public float getVisualValue(float delta) {
		if (!rising)
			return visualValue;
		time += delta;
		// A zero or negative duration ends the rise on the first call. Example: duration 2, rising
		// from 0 to 100, after 0.5 seconds in total gives 25.
		float progress = duration <= 0 ? 1 : Math.min(1, time / duration);
		// actualValue is read on every call, so changing it during a rise redirects the rest of
		// the rise.
		visualValue = fromValue + (actualValue - fromValue) * progress;
		if (progress >= 1) {
			rising = false;
			if (endListener != null)
				endListener.onEndFinish();
		}
		return visualValue;
	}
}
