/*
 * Drops a 32 by 32 dynamic prop onto a static ground box in the world from LeBox2DWorld. From
 * beginContact it asks twice for the prop's body to be destroyed and queues one runnable. Stepping
 * goes on until the prop loses its body. The test then checks that the runnable ran once while the
 * world was unlocked, that the actor left its parent and that BodyPool hands the same body out
 * again.
 */
package com.zalnerex.shaw.box2d.utils;

import static org.junit.Assert.*;

import org.junit.Test;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.zalnerex.shaw.widget.Box2DBasisActor;

/** Work asked for inside the step (world locked) runs after it: code, and bodies leaving with their actors. */
public class LeBox2DWorldTest {
	int runs;

	@Test
	public void queuedWorkRunsAfterTheStep() {
		Box2D.init();
		final World world = LeBox2DWorld.createWorld(-10);
		BodyPool.init(1);
		Group parent = new Group();
		final Box2DBasisActor prop = new Box2DBasisActor();
		prop.setBounds(0, 64, 32, 32);
		parent.addActor(prop);
		prop.body = LeBox2DBody.createBox(prop, new FixtureInfo("propFixture"), BodyDef.BodyType.DynamicBody, false);
		prop.body.setUserData(prop);
		Group ground = new Group();
		ground.setBounds(-64, -32, 128, 32);
		LeBox2DBody.createBox(ground, new FixtureInfo("groundFixture"), BodyDef.BodyType.StaticBody, false);
		world.setContactListener(new ContactListener() {
			public void beginContact(Contact contact) {
				LeBox2DWorld.destoryBodies(prop.body);
				// Asking again for the same body still ends in one removal.
				LeBox2DWorld.destoryBodies(prop.body);
				LeBox2DWorld.run(new Runnable() {
					public void run() {
						assertFalse(world.isLocked());
						runs++;
					}
				});
				// beginContact runs inside the locked step, so the queued runnable must not have
				// run yet.
				assertEquals(0, runs);
			}

			public void endContact(Contact contact) {
			}

			public void preSolve(Contact contact, Manifold oldManifold) {
			}

			public void postSolve(Contact contact, ContactImpulse impulse) {
			}
		});
		Body body = prop.body;
		// The 200-step cap ends the loop if the prop never lands, so the assertions fail instead
		// of the test hanging.
		for (int i = 0; i < 200 && prop.body != null; i++)
			LeBox2DWorld.step();
		assertNull(prop.body);
		assertNull(prop.getParent());
		assertEquals(1, runs);
		// the body went back to the pool: inactive, without fixtures, handed out again
		assertFalse(body.isActive());
		assertEquals(0, body.getFixtureList().size);
		assertSame(body, BodyPool.obtain(BodyDef.BodyType.DynamicBody, 0, 0));
		world.dispose();
	}
}
