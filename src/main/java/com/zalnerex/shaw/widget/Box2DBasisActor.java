/*
 * Ties a scene2d group to one Box2D body. createFromObject builds the image child and the body
 * from a tiled map object. After that, each act call first lets the children act and then copies
 * the body's pose onto the actor. Metres become pixels through Constants.METERS_TO_PIXELS. The
 * origin is kept at the centre, so the actor turns about the same point as its body.
 */
package com.zalnerex.shaw.widget;

import com.badlogic.gdx.maps.objects.TextureMapObject;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.zalnerex.shaw.box2d.utils.FixtureInfo;
import com.zalnerex.shaw.box2d.utils.LeBox2DBody;
import com.zalnerex.shaw.utils.Constants;

/**
 * An actor that owns one Box2D body (its user data is usually the actor) and follows it every
 * frame: the body's centre is the actor's centre, its angle the actor's rotation.
 */
public class Box2DBasisActor extends Group {
	/** Null once the body has left the world (LeBox2DWorld.destoryBodies). */
	public Body body;

	public Body getBody() {
		return body;
	}

	/** Shows a map tile object's image at its place and gives the actor a box body of that fixture (user data: the actor). */
	protected void createFromObject(TextureMapObject object, String fixtureName, BodyDef.BodyType type, boolean sensor) {
		Image image = new Image(object.getTextureRegion());
		addActor(image);
		// Size and position are set before createBox is handed this actor, so both are already in
		// place when the box is built.
		setSize(image.getWidth(), image.getHeight());
		setPosition(object.getX(), object.getY());
		body = LeBox2DBody.createBox(this, new FixtureInfo(fixtureName), type, sensor);
		body.setUserData(this);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		updatePosition();
	}

	/** Puts the actor on its body. */
	public void updatePosition() {
		// When the body has already been taken out of the world, the actor stays where it was last
		// put.
		if (body == null)
			return;
		// Align.center puts the actor's centre on the body position, not its lower-left corner.
		// For example, a body at (2, 3) m is placed at (2·k, 3·k) px, where k is METERS_TO_PIXELS.
		setPosition(body.getPosition().x * Constants.METERS_TO_PIXELS, body.getPosition().y * Constants.METERS_TO_PIXELS, Align.center);
		setRotation(body.getAngle() * MathUtils.radiansToDegrees);
	}

	@Override
	protected void sizeChanged() {
		super.sizeChanged();
		// The actor is re-centred on every resize, so rotation stays about the middle whatever
		// size createFromObject or a subclass later sets.
		setOrigin(Align.center);
	}
}
