/*
 * A kinematic sign built from a Tiled texture object that shows its tip text in the game UI when
 * the player's feet fixture starts touching it. Contacts with everything are disabled, so it never
 * blocks bodies. Monsters that touch it are raised above it in draw order.
 */
package com.zalnerex.shaw.game.obstacles;

import com.badlogic.gdx.maps.objects.TextureMapObject;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.zalnerex.shaw.box2d.utils.FixtureInfo;
import com.zalnerex.shaw.box2d.utils.LeBox2DBody;
import com.zalnerex.shaw.box2d.utils.LeBox2DWorldListener;
import com.zalnerex.shaw.box2d.utils.contact.ContactClassification;
import com.zalnerex.shaw.game.able.Collisionable;
import com.zalnerex.shaw.game.monster.MonsterBasis;
import com.zalnerex.shaw.game.player.PlayerActor;
import com.zalnerex.shaw.game.ui.Tip;
import com.zalnerex.shaw.tiled.utils.LeMapProperties;
import com.zalnerex.shaw.widget.Box2DBasisActor;
import com.sydavan.gdx.utils.UIUtils;

public class Sign extends Box2DBasisActor implements Collisionable {
	Image image;
	boolean bTip;
	String tip;
	/**
	 * Starts at 3, so the first touch already passes the 2-second cooldown check below.
	 */
	float time = 3;

	public Sign(TextureMapObject object) {
		addActor(image = new Image(object.getTextureRegion()));
		setSize(image.getWidth(), image.getHeight());
		setPosition(object.getX(), object.getY());
		body = LeBox2DBody.createBox(this, new FixtureInfo("obstaclesFixture"), BodyDef.BodyType.KinematicBody, false);
		body.setUserData(this);
		// The tip text comes from the map property "提示", or is "tipSpring" when that property is
		// absent.
		tip = LeMapProperties.getString(object, "提示", "tipSpring");
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		time += delta;
	}

	@Override
	public void collision(final Contact contact, ContactClassification.ContactState state, PlayerActor playerActor) {
		if (LeBox2DWorldListener.haveTheBits(contact.getFixtureA(), contact.getFixtureB(), "playerDownFixture")) {
			// bTip blocks repeats until endContact, and time sets a cooldown. If the tip shows at
			// time 0 and the player touches the sign again at 1.5 s, nothing happens; at 2.0 s it
			// shows again.
			if (state == ContactClassification.ContactState.beginContact && !bTip && time >= 2) {
				time = 0;
				Tip tip = UIUtils.obtain(Tip.class);
				tip.setTip(this.tip);
				playerActor.gameUI.changeSecondaryUI(tip);
				contact.setEnabled(false);
				bTip = true;
			}
			if (state == ContactClassification.ContactState.endContact) {
				bTip = false;
			}
		}
	}

	@Override
	public void collision(Contact contact, ContactClassification.ContactState state, Object actor) {
		contact.setEnabled(false);
		// One above the sign's own index, so the monster is drawn in front of the sign.
		if (actor instanceof MonsterBasis) {
			((MonsterBasis) actor).setZIndex(getZIndex() + 1);
		}
	}

	@Override
	public void collision(Contact contact, ContactClassification.ContactState state) {
		contact.setEnabled(false);
	}
}
