/*
 * First slide. It positions its actors off-screen, slides the scene in, moves "self" to its layout
 * position with a shake, then the bead group, then starts a looping spin-and-pulse on the effect
 * and schedules the move to Scene2.
 */
package com.raltaria.slide;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;

public class Scene1 extends AbstractScene {

	public Scene1() {
		super("scene1.pson", false);
	}

	@Override
	public void play() {
		final Actor yan = findActor("self"), eff = findActor("eff");
		findActor("groupBead").setPosition(getWidth(), 0);
		// bottomRight alignment at (0, height) puts the actor's bottom-right corner at the scene's
		// top-left, fully outside it.
		findActor("self").setPosition(0, getHeight(), Align.bottomRight);
		// The pivot sits at 20% of the width and mid height, so the shake rotates about a point
		// near the left edge.
		yan.setOrigin(yan.getWidth() * 0.2f, yan.getHeight() * 0.5f);
		eff.setOrigin(Align.center);
		// Scale 0 hides the effect until it scales up in play.
		eff.setScale(0);
		moveScene(findActor("scene1"), this, new Runnable() {
			@Override
			public void run() {
				moveQuiver(findActor("self"), findInfo("self"), 0.5f, AbstractScene.roation(3, 0.02f, 2), Actions.run(new Runnable() {
					@Override
					public void run() {
						final Actor bead = findActor("groupBead");
						moveQuiver(bead, findInfo("groupBead"), 0.5f, Actions.sequence(Actions.run(new Runnable() {
							@Override
							public void run() {
								delayToNext();
								// rotateTo(0) with no duration snaps back from 360, which looks
								// identical, so the spin seems continuous while the scale pulses
								// between 0.9 and 1.2 every 1.6 s. These loops never end, but
								// delayToNext hides the scene 1.5 s later regardless.
								eff.addAction(Actions.sequence(Actions.scaleTo(1.2f, 1.2f, 0.2f), Actions.parallel(Actions.forever(Actions.sequence(Actions.rotateTo(360, 5), Actions.rotateTo(0))),
										Actions.forever(Actions.sequence(Actions.scaleTo(0.9f, 0.9f, 0.8f), Actions.scaleTo(1.2f, 1.2f, 0.8f))))));
							}
						})));
					}
				}));
			}
		});
	}

	@Override
	public void show() {
		final Actor yan = findActor("self"), eff = findActor("eff");
		findActor("groupBead").setPosition(getWidth(), 0);
		findActor("self").setPosition(0, getHeight(), Align.bottomRight);
		yan.setOrigin(yan.getWidth() * 0.2f, yan.getHeight() * 0.5f);
		eff.setOrigin(Align.center);
		eff.setScale(0);

		// Repeats the play setup so the actors are already off-screen before the scene becomes
		// visible.
		super.show();
	}

	@Override
	protected Class<?> getNextScene() {
		return Scene2.class;
	}

}
