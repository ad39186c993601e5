/*
 * Pops a list of buttons in one after another. Each button scales from 0 to 1 with an elastic
 * ease, and its action starts the next button after delay seconds. Once the index passes the end,
 * the parent runs endRunnable. beginSwing zeroes every scale first, so the chain needs both the
 * buttons and the parent to be acted on.
 */
package com.sydavan.gdx.utils;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Array;
import com.sydavan.gdx.scene2d.LeButton;

public class SwingButtonAction {

	Runnable endRunnable;
	Array<LeButton> buttonsArray = new Array<LeButton>();
	public float delay = 0.05f;
	Actor parent;
	
	public SwingButtonAction(Actor parent) {
		this.parent = parent;
	}

	public void addButton(LeButton...buttons){
		buttonsArray.addAll(buttons);
	}
	
	public void removeButton(LeButton...buttons){
		for (LeButton leButton : buttons) {
			// Matching uses equals rather than identity.
			buttonsArray.removeValue(leButton, false);
		}
	}

	public void buttonInit(){
		for (LeButton leButton : buttonsArray) {
			leButton.clearActions();
			leButton.setScale(0);
		}
	}

	public void showAll(){
		for (LeButton leButton : buttonsArray) {
			leButton.clearActions();
			leButton.setScale(1);
		}
	}

	public void beginSwing(){
		buttonInit();
		swingButton(0);
	}
	
	public void setEndRun(Runnable endRunnable){
		this.endRunnable = endRunnable;
	}
	
	
	/** 依次弹出按钮,全部弹完后执行endRunnable */
	public void swingButton(final int index){
		// With 4 buttons, index 4 is reached about 0.2s in, so endRunnable fires near 0.3s, while
		// the last button is still easing until about 0.65s.
		if (index >= buttonsArray.size) {
			parent.addAction(Actions.delay(0.1f, Actions.run(new Runnable() {
				
				@Override
				public void run() {
					if(endRunnable != null){
						endRunnable.run();
					}
				}
			})));
			return;
		}
		DeBug.Log(getClass(), "弹的第"+index+"个按钮");
		// The scale and the timer run in parallel, so the next button starts before this one
		// finishes.
		buttonsArray.get(index).addAction(Actions.parallel(Actions.scaleTo(1, 1,0.5f,Interpolation.elasticOut),Actions.sequence( Actions.delay(delay),Actions.run(new Runnable() {
			
			@Override
			public void run() {
				swingButton(index + 1);
			}

		}))));
	}
}
