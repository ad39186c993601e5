/*
 * Last slide. It slides the scene in and moves the eagle with a shake, then moves "self4" while it
 * grows to 1.1 and back and sets two dust actors flashing endlessly. It waits 2 s rather than 1.5
 * before hiding, and its hide goes to the choose screen, so the Scene1 returned by getNextScene is
 * not used by this override.
 */
package com.raltaria.slide;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.gameload.scene.util.FileManage;
import com.zalnerex.shaw.game.MyGame;
import com.zalnerex.shaw.game.screen.ChooseScreen;

public class Scene4 extends AbstractScene {

	public Scene4() {
		super("scene4.pson");
	}

	@Override
	public void play() {
		final Actor self = findActor("self4");
		final Actor eagle = findActor("eagle4");
		moveScene(findActor("scene4"), this, new Runnable() {
			@Override
			public void run() {
				moveQuiver(eagle, findInfo("eagle4"), 0.2f, AbstractScene.roation(3, 0.02f, 2), Actions.run(new Runnable() {
					@Override
					public void run() {
						// With no end actions, this move and the scale below run in parallel on
						// the same actor, and the 1.2 s move outlasts the 1 s scale-up.
						moveQuiver(self, findInfo("self4"), 1.2f);
						self.addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 1), Actions.run(new Runnable() {
							@Override
							public void run() {
								// Each dust actor blinks 0.1 s on and 0.1 s off, forever, until
								// show clears it.
								findActor("dust0").addAction(Actions.forever(Actions.sequence(Actions.alpha(1, 0.1f), Actions.alpha(0, 0.1f))));
								findActor("dust1").addAction(Actions.forever(Actions.sequence(Actions.alpha(1, 0.1f), Actions.alpha(0, 0.1f))));
							}
						}), Actions.scaleTo(1, 1, 0.2f), Actions.run(new Runnable() {
							@Override
							public void run() {
								delayToNext();
							}
						})));
					}
				}));
			}
		});
	}

	@Override
	protected void delayToNext() {
		addAction(Actions.delay(2, Actions.run(new Runnable() {
			@Override
			public void run() {
				hiddenOwn(true);
			}
		})));
	}

	@Override
	public Action initializeHiddenAction(Action preAction) {
		image.addAction(Actions.sequence(Actions.alpha(1, 0.5f), Actions.run(new Runnable() {
			@Override
			public void run() {
				for (Object name : resouresMap.values().toArray()) {
					FileManage.unload((String) name);
				}
				// Goes straight to the choose screen instead of switching the parent group to
				// getNextScene().
				MyGame.getInstance().setScreen(ChooseScreen.class);
			}
		})));
		return Actions.delay(0.5f);
	}

	@Override
	protected Class<?> getNextScene() {
		return Scene1.class;
	}

	@Override
	public void show() {
		final Actor self = findActor("self4");
		final Actor eagle = findActor("eagle4");
		final Actor dust0 = findActor("dust0");
		final Actor dust1 = findActor("dust1");
		dust0.setVisible(true);
		dust1.setVisible(true);
		// Clearing removes blink loops left from an earlier showing, and alpha 0 keeps the dust
		// invisible until the blinking starts.
		dust0.clearActions();
		dust1.clearActions();
		dust0.setColor(1, 1, 1, 0);
		dust1.setColor(1, 1, 1, 0);
		self.setOrigin(Align.center);
		eagle.setOrigin(Align.center);
		self.setScale(2);
		// Shifts left by width × scale; for example, width 200 at scale 2 starts the actor 400
		// units left of its layout x.
		self.setPosition(self.getX() - self.getWidth() * self.getScaleX(), self.getY());
		eagle.setPosition(getWidth(), 0);
		super.show();
	}
}
