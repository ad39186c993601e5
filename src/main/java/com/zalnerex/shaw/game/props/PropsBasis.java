/*
 * A pickup prop (coin, bullet or treasure chest, chosen by id) backed by a Box2D circle body with
 * zero gravity until it is woken. Each frame, act checks overlap with the player, and the first
 * overlap runs collision(), which gives the reward, spawns a particle and destroys the body. A
 * contact with the player's magnet scope sends the prop flying to the player through a moveTo
 * action that is retargeted every frame. The chest (id 6) instead gets knocked away and then
 * bursts into 15 TreasureChestsCoin actors.
 */
package com.zalnerex.shaw.game.props;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Pools;
import com.zalnerex.shaw.box2d.utils.FixtureInfo;
import com.zalnerex.shaw.box2d.utils.LeBox2DBody;
import com.zalnerex.shaw.box2d.utils.LeBox2DWorld;
import com.zalnerex.shaw.box2d.utils.LeBox2DWorldListener;
import com.zalnerex.shaw.box2d.utils.MagnetUtils;
import com.zalnerex.shaw.box2d.utils.contact.ContactClassification;
import com.zalnerex.shaw.game.CollisionListener;
import com.zalnerex.shaw.game.MessageCenter;
import com.zalnerex.shaw.game.TiledStage;
import com.zalnerex.shaw.game.able.Collisionable;
import com.zalnerex.shaw.game.bridge.BridgeBasis;
import com.zalnerex.shaw.game.bridge.BridgeMove;
import com.zalnerex.shaw.game.data.FixtureName;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.manager.HashMapManager;
import com.zalnerex.shaw.game.manager.MapObjectGenerator;
import com.zalnerex.shaw.game.monster.MonsterBasis;
import com.zalnerex.shaw.game.player.PlayerActor;
import com.zalnerex.shaw.game.props.effects.PropEffectsParticle;
import com.zalnerex.shaw.tiled.utils.CellInfo;
import com.zalnerex.shaw.widget.Box2DAnimationActor;
import com.sydavan.gdx.audio.SoundManager;
import com.sydavan.gdx.scene2d.LeFixedActions;
import com.sydavan.gdx.utils.Tools;

public class PropsBasis extends Box2DAnimationActor implements Collisionable, FixtureName {

	String propFixtureName = "propFixture";
	boolean collision = false;
	float speed = 2;
	boolean goldDrop, fly, awake;
	MoveToAction moveToAction;
	PlayerActor playerActor;

	public PropsBasis(CellInfo cellInfo) {
		this(cellInfo, 54);
	}

	public PropsBasis(CellInfo cellInfo, int propSize) {
		super(cellInfo, propSize, new FixtureInfo("propFixture").setRestitution(0.3f), HashMapManager.getPropAnimationMap(cellInfo.getID()));
		setFrameDuration(0.15f);
		propFixtureName = "propFixture";
		body.setFixedRotation(true);
		body.setType(BodyDef.BodyType.DynamicBody);
		playerActor = MapObjectGenerator.playerActor;
	}

	@Override
	public void bodyInstance(float gravityScale) {
		// 27 is half the default prop size of 54; id 1 with a real gravity scale uses half its own
		// width instead.
		float halfSize = 27;
		if (gravityScale != -1 && id == 1) {
			halfSize = getWidth() * 0.5f;
		}
		body = LeBox2DBody.createCircle(cellInfo.getPixX() + halfSize, cellInfo.getPixY() + halfSize, getWidth(), fixtureInfo, cellInfo.getBodyType(), false);

		body.setUserData(this);
		body.setFixedRotation(true);
		// Props float until applyGravity raises the scale to 2.
		body.setGravityScale(0);
		// Bullets get a smaller hit circle: a radius of 27 becomes 21.6.
		if (id == 2) {
			for (Fixture fixture : body.getFixtureList()) {
				CircleShape shape = (CircleShape) fixture.getShape();
				shape.setRadius(shape.getRadius() * 0.8f);
			}
		}
		if (awake) {
			applyGravity();
		}
		updatePosition();
	}

	public void applyGravity() {
		if (body == null)
			return;
		zaiactorchulepingmubujinxingdestory = true;
		awake = true;
		body.setAwake(awake);
		body.setGravityScale(2);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// While the global flag is on, every prop on screen is woken each frame.
		if (MessageCenter.applyGravityForProps) {
			if (MessageCenter.normelScreenRect.isInScreenByPixel(this)) {
				applyGravity();
			}
		}
		fly();
		collisionWithPlayer();
	}

	private void fly() {
		if (!fly)
			return;

		// Retargets the running moveTo each frame, so the prop homes in on the player's current
		// centre even as the player moves.
		moveToAction.setPosition(playerActor.getX(Align.center), playerActor.getY(Align.center));
	}

	@Override
	public void setRotation(float degrees) {
		super.setRotation(0);
	}

	public void jacking() {
		applyGravity();
		LeBox2DBody.moveBodyApplyLinearImpulse(body, new Vector2(12, MathUtils.randomBoolean() ? -1 : 1));
	}

	protected void collisionWithPlayer() {
		final int id = getId();
		if (id == 6) {
			// The burst starts only once the chest has been hit and its horizontal velocity is
			// below zero. Setting updatePositionFromActor to true at once keeps later frames from
			// starting a second burst.
			if (collision && body != null && body.getLinearVelocity().x < 0 && !updatePositionFromActor) {
				setUpdatePositionFromActor(true);
				addAction(LeFixedActions.flashingDisappear(0.3f, 5, null));
				LeBox2DWorld.run(new Runnable() {
					public void run() {
						for (int i = 0; i < 15; i++) {
							final int coinIndex = i;
							// Coins are staggered by 0.1 s, so coin 0 appears at once and coin 14
							// at 1.4 s.
							addAction(Actions.sequence(Actions.delay(i * 0.1f), Actions.run(new Runnable() {
								public void run() {
									CellInfo coinCellInfo = new CellInfo(//
											PropsBasis.this.cellInfo.getX(getX() + getWidth() * 0.8f),//
											PropsBasis.this.cellInfo.getY(getY() + getHeight() * 0.5f),//
											null, null);
									coinCellInfo.setTextureRegion(new TextureRegion(Tools.loadTexture("object/da1.png")));
									coinCellInfo.setID(1);
									final TreasureChestsCoin coin = new TreasureChestsCoin(coinCellInfo, 47);
									coin.setPlayerActor(playerActor);
									((TiledStage) getStage()).playerGroup.addActor(coin);
									coin.toBack();
									// Each coin first hops right by 18 to 30 pixels, and
									// vertically by 1 or by a random value from -50 to 50, over
									// 0.1 s. It then waits 0.10 to 0.15 s before flying to the
									// player.
									coin.addAction(Actions
											.sequence(
													Actions.moveBy(MathUtils.random(18, 30),
															MathUtils.randomBoolean() ? 1 : MathUtils.random(-50, 50) * -1, 0.1f),
													Actions.delay(MathUtils.random(0.10f, 0.15f), Actions.run(new Runnable() {
														public void run() {
															coin.run();
														}
													}))));
									// The last coin ends the chest's own flashing actions and
									// removes its body through addEffect.
									if (coinIndex == 14) {
										clearActions();
										addEffect(playerActor, HashMapManager.getPropEffectsAnimationMap(id));
									}
								}
							})));
						}
					}
				});
			}
		}

		if (Tools.isIntersection(this, playerActor)) {
			collision();
		}
	}

	public void collision() {
		// The flag makes the reward apply at most once, even when both the overlap check and the
		// magnet action reach this method.
		if (collision) {
			return;
		}
		collision = true;
		MagnetUtils.remove(body);
		// The chest's effect is deferred to the end of its coin burst, since addEffect also
		// destroys the body.
		if (getId() != 6)
			addEffect(playerActor, HashMapManager.getPropEffectsAnimationMap(id));

		switch (id) {
		case 1: // 金币
			SoundManager.playSound("sounds/getCoin02");
			UserData.numGold++;
			break;
		case 2:// 子弹
			SoundManager.playSound("sounds/getBullet");
			if (UserData.numBullet < UserData.numBulletCeiling) {
				UserData.numBullet++;
			}
			break;
		case 6:
			SoundManager.playSound("sounds/getTreasureChest");
			setUpdatePositionFromActor(false);
			// Knocks the chest away with an impulse and gravity.
			LeBox2DBody.moveBodyApplyLinearImpulse(body, new Vector2(10, 0));
			body.setGravityScale(2);
			break;
		}
	}

	protected void addEffect(PlayerActor playerActor, Class<?> effectClass) {
		PropEffectsParticle particle = Pools.obtain(PropEffectsParticle.class);
		// The particle comes from a pool and is centred on this prop.
		Tools.setCenter(this, particle);
		particle.play();
		Stage stage = getStage();
		if (stage != null) {
			Group root = stage.getRoot();
			// Inserted into the root just before the player's parent group, so it draws behind
			// that group.
			if (root != null && playerActor != null)
				root.addActorBefore(playerActor.getParent(), particle);
		}
		LeBox2DWorld.destoryBodies(body);
	}

	@Override
	public void collision(Contact contact, ContactClassification.ContactState state, Object actor) {
		if (actor instanceof MonsterBasis) {
			contact.setEnabled(false);
		}

		if (actor instanceof BridgeMove || actor instanceof BridgeBasis) {
			contact.setEnabled(false);
		}

		// A loose prop, one with no joints, is sent behind its siblings on first contact.
		if (state == ContactClassification.ContactState.beginContact) {
			if (body != null)
				if (body.getJointList().size == 0)
					toBack();
		}

		// Ground handling below applies only to props that have been woken.
		if (!awake)
			return;

		

		if (CollisionListener.isGround(contact.getFixtureA()) ||//
				CollisionListener.isGround(contact.getFixtureB())) {
			if (!LeBox2DWorldListener.haveTheBits(contact, "platformGroundFixture")) {
				// Cleared once the prop lands on non-platform ground.
				zaiactorchulepingmubujinxingdestory = false;
				if (!goldDrop) {
					goldDrop = true;
					// goldDrop limits the sound to once per prop. MessageCenter.goldDropTime
					// limits it across all props to one per 0.1 s, and it is skipped when the prop
					// is off screen or resultTime is 1 or less.
					if (MessageCenter.goldDropTime >= 0.1f && UserData.resultTime > 1) {
						MessageCenter.goldDropTime = 0;
						if (MessageCenter.normelScreenRect.isInScreenByPixel(this)) {
							SoundManager.playSound("sounds/goldDrop");
						}
					}
				}
			}
		}
	}

	@Override
	public void collision(Contact contact, ContactClassification.ContactState state) {
		// Outside beginContact, a flying prop has its contacts disabled so it passes through
		// terrain on its way to the player.
		if (state != ContactClassification.ContactState.beginContact) {
			if (fly)
				contact.setEnabled(false);
			return;
		}
		// Fixtures are ordered with this prop's fixture first, so index 1 is the other body's
		// fixture; null means the prop fixture is not part of this contact.
		Fixture[] fixtures = LeBox2DWorldListener.sortByOneFixture(contact, propFixtureName);
		if (fixtures == null)
			return;
		Fixture other = fixtures[1];

		if (other.getUserData() == null) {
			return;
		}

		// Chests are not pulled by the magnet.
		if (CollisionListener.getFixtureName(other).equals("magnetScopeFixture") && getId() != 6) {
			magnet();
		}
	}

	public void magnet() {
		((TiledStage) getStage()).playerGroup.addActor(this);
		LeBox2DWorld.run(new Runnable() {
			public void run() {
				applyGravity();
				fly = true;
				updatePositionFromActor = true;

				// The 0.3 s target is set at the player's centre now; fly() keeps updating it, and
				// on arrival the reward runs through collision().
				moveToAction = Actions.moveTo(playerActor.getX(Align.center), playerActor.getY(Align.center), 0.3f);
				addAction(Actions.sequence(moveToAction, Actions.run(new Runnable() {
					public void run() {
						collision();
					}
				})));
			}
		});
	}

	@Override
	public void collision(Contact contact, ContactClassification.ContactState state, PlayerActor actor) {
	}

}
