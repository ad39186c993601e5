/*
 * Builds reusable scene2d animations from Actions. Some methods return a composed Action for the
 * caller to attach, and others attach one to the given actor directly. Optional end callbacks
 * passed as null are swapped for no-op run steps, so each sequence keeps a valid last step.
 * touch_alpha pairs a ClickListener with instant alpha changes, so the actor dims while pressed.
 */
package com.sydavan.gdx.scene2d;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;

public class LeFixedActions {
	/** 闪烁着消失,延时delay,然后闪烁repeatCount次数后执行Runnable */
	public static Action flashingDisappear(float delay, int repeatCount, Runnable runable) {
		// A null runnable becomes an empty one, so the final run step always has something to
		// call.
		if (runable == null)
			runable = new Runnable() {
				
				@Override
				public void run() {
				}
			};
		// Each flash takes 0.3s, so 3 repeats end 0.9s after the delay, with the actor back at
		// full alpha before the runnable fires.
		return Actions.delay(delay,
				Actions.sequence(Actions.repeat(repeatCount, Actions.sequence(Actions.alpha(0, 0.15f), Actions.alpha(1, 0.15f))), Actions.run(runable)));
	}

	/** 摇摇头 */
	public static Action shake(float degree, float speed) {
		// The steps +degree, -2·degree, +2·degree, -degree sum to zero, so the actor ends at its
		// start rotation; with speed 0.1 the shake lasts 0.6s.
		return Actions.sequence(Actions.rotateBy(degree, speed, Interpolation.sineIn), Actions.rotateBy(-degree * 2, speed * 2, Interpolation.sineIn),
				Actions.rotateBy(degree * 2, speed * 2), Actions.rotateBy(-degree, speed));
	}

	/**
	 * 用于添加说一个不停晃动的箭头<br>
	 * 背景是图片的左侧<br>
	 * 因为有晃动,所以事件最好不要添加到图片上,应该添加到背景上<br>
	 * 因为有旋转操作,所以方向的判断标准是从右边开始递增的
	 * */
	public static void arrowPointing(Actor actor, float x, float y, float speed, float degree) {
		// The pivot sits 5 units past the right edge, so the rotation swings the arrow around a
		// point to its right.
		actor.setOrigin(actor.getWidth() + 5, actor.getHeight() * 0.5f);
		float moveX = 0;
		float moveY = 0;
		// Only exactly 0, 90, 180 or 270 gives a 15-unit bob; any other angle leaves both offsets
		// at 0 and the arrow only pulses. For example, 180 gives moveX -15, bobbing between x-15
		// and x.
		if (degree == 0 || degree == 180) {
			if (degree == 180) {
				moveX = -15;
			} else {
				moveX = 15;
			}
		}
		if (degree == 90 || degree == 270) {
			if (degree == 270) {
				moveY = -15;
			} else {
				moveY = 15;
			}
		}
		actor.setRotation(degree);
		actor.addAction(
				Actions.forever(Actions.parallel(
						Actions.sequence(Actions.scaleTo(0.9f, 1.1f, speed, Interpolation.fade),
								Actions.scaleTo(1, 1, speed)),
						Actions.sequence(Actions.moveTo(moveX + x, moveY + y, speed), Actions.moveTo(x, y, speed)))));

	}

	/** 不停地变大,再变小 */
	public static Action foreverScale(float ScaleParam, float actionSpeed) {
		return Actions.forever(
				Actions.sequence(Actions.scaleTo(ScaleParam, ScaleParam, actionSpeed), Actions.scaleTo(1, 1, actionSpeed)));

	}

	/** 上下不停移动 */
	public static void forverMoveUpDown(Actor actor, float distance, float actionSpeed) {
		actor.addAction(Actions.forever(Actions.sequence(Actions.moveBy(0, distance, actionSpeed),
				Actions.moveBy(0, -distance, actionSpeed))));
	}
	/**
	 * 不停的转一圈
	 * */
	public static void forverRotate(Actor actor,float actionSpeed){
		// rotateTo(0) right after reaching -360 is an invisible jump that lets the loop repeat
		// without unwinding.
		actor.setOrigin(actor.getWidth()*0.5f, actor.getHeight()*0.5f);
		actor.addAction(Actions.forever(Actions.sequence(Actions.rotateTo(-360,actionSpeed),Actions.rotateTo(0))));
	}
	
	/**
	 * forver 并且移动回原位<br>
	 *  */
	public static void forverMoveToBackTo(final Actor actor, float x, float y, float speed, Interpolation type) {
		// The start position is read before clearActions, and the loop always returns the actor to
		// it.
		final float fx = actor.getX();
		final float fy = actor.getY();
		actor.clearActions();
		// toFront runs as each outward move starts; after arriving, the actor waits 0.3s and then
		// jumps back instantly.
		actor.addAction(Actions.forever(Actions.sequence(Actions.parallel(Actions.moveTo(x, y, speed, type), Actions.run(new Runnable() {
			
			@Override
			public void run() {
				actor.toFront();
			}
		})), Actions.delay(0.3f, Actions.moveTo(fx, fy)))));

	}

	/**
	 * 只是适用与<br>
	 * scale 从 0 到 1压扁的方式展示<br>
	 * */
	public static void turnOnTheTV(Actor actor) {
		// Width collapses to 0 while the height stays, then it swings open over 0.2s around the
		// actor's current origin.
		actor.setScale(0f, 1f);
		actor.addAction(Actions.sequence(Actions.scaleTo(1, 1, 0.2f, Interpolation.swing)));
	}

	/**
	 * 只是适用与<br>
	 * scale 从 1 到 0压扁的方式关闭<br>
	 * */
	public static void turnOffTheTV(final Actor actor, Action runAction) {
		if (runAction == null) {
			runAction = Actions.run(new Runnable() {

				@Override
				public void run() {

				}
			});
		}
		// After the horizontal squash, both axes are zeroed so the actor stays hidden when
		// runAction runs.
		actor.addAction(Actions.sequence(Actions.scaleTo(0, 1, 0.2f, Interpolation.swing), Actions.run(new Runnable() {

			@Override
			public void run() {
				actor.setScale(0);
			}
		}), runAction));
	}

	/**
	 * 只是适用与<br>
	 * scale 从 0 到 1的方式展示<br>
	 * */

	public static Action turnOnTheTV() {
		// The cast picks the Action overload, since a bare null matches both turnOnTheTV(Actor)
		// and turnOnTheTV(Action).
		return turnOnTheTV((Action) null);

	}

	public static Action turnOnTheTV(Action runAction) {
		if (runAction == null) {
			runAction = Actions.run(new Runnable() {

				@Override
				public void run() {

				}
			});
		}
		// The instant reset to 0 makes the grow start from nothing even if the actor was visible.
		return Actions.sequence(Actions.scaleTo(0, 0), Actions.scaleTo(1, 1, 0.8f, Interpolation.swing), runAction);

	}

	/**
	 * 只是适用与<br>
	 * scale 从 1 到 0的方式关闭<br>
	 * */
	public static Action turnOffTheTV(Action runAction) {
		if (runAction == null) {
			runAction = Actions.run(new Runnable() {

				@Override
				public void run() {

				}
			});
		}
		return Actions.sequence(Actions.scaleTo(0, 0, 0.8f, Interpolation.swing), runAction);
	}

	/***
	 * 适用与按钮从小变大闪动一下
	 */
	public static void scale2B2S(Actor actor, Action action) {
		actor.setOrigin(Align.center);
		actor.addAction(Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.2f, Interpolation.swingOut),
				Actions.scaleTo(1, 1, 0.1f), action));
	}

	/**
	 * 给按钮的拥有alpha效果
	 * */
	public static void clickAlpha(Actor actor, Action action) {
		actor.addAction(Actions.sequence(Actions.alpha(0.5f, 0.1f), Actions.alpha(1f, 0.03f), action));
	}
	
	/**
	 * clickedRunnable is called directly, so it must not be null.
	 */
	public static void touch_alpha(final Actor actor,final Runnable clickedRunnable) {
		actor.addListener(new ClickListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				LeFixedActions.touchDown_Alpha(actor);
				// Returning ClickListener's own result keeps its press tracking, which lets
				// touchUp and clicked reach this listener.
				return super.touchDown(event, x, y, pointer, button);
			}
			
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				LeFixedActions.touchUp_Alpha(actor);
				super.touchUp(event, x, y, pointer, button);
			}
			@Override
			public void clicked(InputEvent event, float x, float y) {
				super.clicked(event, x, y);
				clickedRunnable.run();
			}
		});
	}
	/** for touchDown */
	public static void touchDown_Alpha(Actor actor) {
		actor.addAction(Actions.alpha(0.5f, 0f));

	}

	/** for touchUp */
	public static void touchUp_Alpha(Actor actor) {
		actor.addAction(Actions.alpha(1f, 0f));

	}
}
