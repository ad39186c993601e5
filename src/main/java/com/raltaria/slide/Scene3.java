/*
 * Third slide. It starts the eagle at the bottom-right edge and "self3" above the top, slides the
 * scene in, then moves and shakes each actor into its layout position in turn before moving on to
 * Scene4.
 */
package com.raltaria.slide;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

public class Scene3 extends AbstractScene {
	public Scene3() {
		super("scene3.pson");
	}

	@Override
	public void play() {
		final Actor self = findActor("self3");
		final Actor eagle = findActor("eagle3");
		moveScene(findActor("scene3"), this, new Runnable() {
			@Override
			public void run() {
				// Each move takes 0.2 s followed by a 0.24 s shake (two 0.12 s cycles), and the
				// second actor starts only after the first one's shake ends.
				moveQuiver(eagle, findInfo("eagle3"), 0.2f, AbstractScene.roation(3, 0.02f, 2), Actions.run(new Runnable() {
					@Override
					public void run() {
						moveQuiver(self, findInfo("self3"), 0.2f, AbstractScene.roation(3, 0.02f, 2), Actions.run(new Runnable() {
							@Override
							public void run() {
								delayToNext();
							}
						}));
					}
				}));
			}
		});
	}

	@Override
	public void show() {
		final Actor self = findActor("self3");
		final Actor eagle = findActor("eagle3");
		self.setOrigin(Align.center);
		eagle.setOrigin(Align.center);
		// x follows the scene's own x while y is the scene height, placing the actor just above
		// the top edge.
		self.setPosition(getX(), getHeight());
		eagle.setPosition(getWidth(), 0);
		super.show();
	}

	@Override
	protected Class<?> getNextScene() {
		return Scene4.class;
	}
}
