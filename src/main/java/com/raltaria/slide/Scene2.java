/*
 * Second slide. It hides the eagle and its speed actor on show, and once the scene slides in it
 * reveals both, shakes the speed actor and grows the eagle from 0.1 to full scale over a second
 * before moving on to Scene3.
 */
package com.raltaria.slide;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

public class Scene2 extends AbstractScene {
	public Scene2() {
		super("scene2.pson");
	}

	@Override
	public void play() {
		moveScene(findActor("scene2"), this, new Runnable() {
			@Override
			public void run() {
				final Actor eagleSpeed = findActor("eagleSpeed");
				eagleSpeed.setVisible(true);
				// Three repeats at a 0.05 s base give 0.3 s per cycle, 0.9 s in all.
				eagleSpeed.addAction(AbstractScene.roation(3, 0.05f, 3));

				final Actor eagle = findActor("eagle");
				eagle.setVisible(true);
				// delayToNext follows the 1 s scale, so the hide begins 2.5 s after the scene has
				// slid in.
				eagle.addAction(Actions.sequence(Actions.scaleTo(1, 1, 1), Actions.run(new Runnable() {
					@Override
					public void run() {
						delayToNext();
					}
				})));
			}
		});
	}

	@Override
	public void show() {
		final Actor eagle = findActor("eagle");
		eagle.setOrigin(Align.center);
		eagle.setScale(0.1f);
		eagle.setVisible(false);

		final Actor eagleSpeed = findActor("eagleSpeed");
		eagleSpeed.setOrigin(Align.center);
		eagleSpeed.setVisible(false);

		super.show();
	}

	@Override
	protected Class<?> getNextScene() {
		return Scene3.class;
	}
}
