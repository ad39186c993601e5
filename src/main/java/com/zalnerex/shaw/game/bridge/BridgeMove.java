package com.zalnerex.shaw.game.bridge;

import com.badlogic.gdx.maps.objects.TextureMapObject;
import com.zalnerex.shaw.utils.Constants;

import static com.zalnerex.shaw.game.TiledStage.RIGHT;

/**
 * A bridge plank that shuttles along the device's horizontal, to and fro over a given range.
 */
public class BridgeMove extends BridgeBasis {
	/** Speed in m/s. */
	static final float SPEED = 2;
	final float from, range;

	/** Takes the plank's tile object and how far it travels to the right of where it starts, in pixels. */
	public BridgeMove(TextureMapObject object, float range) {
		super(object);
		this.range = range * Constants.PIXELS_TO_METERS;
		from = body.getPosition().dot(RIGHT);
		body.setLinearVelocity(RIGHT.x * SPEED, RIGHT.y * SPEED);
	}

	@Override
	public void act(float delta) {
		if (body != null) {
			float travelled = body.getPosition().dot(RIGHT) - from, speed = body.getLinearVelocity().dot(RIGHT);
			if (travelled >= range && speed > 0 || travelled <= 0 && speed < 0)
				body.setLinearVelocity(-body.getLinearVelocity().x, -body.getLinearVelocity().y);
		}
		super.act(delta);
	}
}
