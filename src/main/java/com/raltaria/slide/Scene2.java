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
				final Actor s3Actor = findActor("eagleSpeed");
				s3Actor.setVisible(true);
				// eagleSpeed wobbles for three cycles of 0.3s each.
				s3Actor.addAction(AbstractScene.roation(3, 0.05f, 3));

				final Actor s1Actor = findActor("eagle");
				s1Actor.setVisible(true);
				// eagle grows from the 0.1 scale set in show() to full size over 1s. Only then
				// does the countdown to hiding begin.
				s1Actor.addAction(Actions.sequence(Actions.scaleTo(1, 1, 1), Actions.run(new Runnable() {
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
		final Actor s1Actor = findActor("eagle");
		s1Actor.setOrigin(Align.center);
		s1Actor.setScale(0.1f);
		// Both stay hidden until the scene has finished sliding in.
		s1Actor.setVisible(false);

		final Actor s3Actor = findActor("eagleSpeed");
		s3Actor.setOrigin(Align.center);
		s3Actor.setVisible(false);

		super.show();
	}

	@Override
	protected Class<?> getNextScene() {
		return Scene3.class;
	}
}
