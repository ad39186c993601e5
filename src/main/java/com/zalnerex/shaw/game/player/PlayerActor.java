/*
 * The player is a frictionless box fixture plus a thin foot sensor at its bottom along UP, and a
 * round sensor while a magnet buff lasts. All movement is written as components along RIGHT and
 * UP, so the body follows the level's quarter turn. Each act, scanContacts first rebuilds
 * onGround, groundBody and wall from the world's contacts, and the buff timers count down. The
 * velocity is then rebuilt from the held controls, the wall lock and the jump hold, and the fall
 * and goal checks run. die and hasLifeRestar bracket a lost life, and gameUI is told the result.
 */
package com.zalnerex.shaw.game.player;

import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.zalnerex.shaw.box2d.utils.FixtureInfo;
import com.zalnerex.shaw.box2d.utils.LeBox2DBody;
import com.zalnerex.shaw.box2d.utils.LeBox2DWorld;
import com.zalnerex.shaw.game.CollisionListener;
import com.zalnerex.shaw.game.MessageCenter;
import com.zalnerex.shaw.game.data.FixtureName;
import com.zalnerex.shaw.game.data.FunctionSwitch;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.manager.SpineGenerator;
import com.zalnerex.shaw.game.ui.GameUI;
import com.zalnerex.shaw.utils.Constants;
import com.zalnerex.shaw.widget.Box2DBasisActor;
import com.zalnerex.shaw.widget.SpineActor;
import com.sydavan.gdx.audio.SoundManager;

import static com.zalnerex.shaw.game.TiledStage.RIGHT;
import static com.zalnerex.shaw.game.TiledStage.UP;

/**
 * The hero: a spine figure on a dynamic body with a foot sensor. It runs while a direction is held,
 * jumps (higher while jump is held), jumps off walls, takes buffs by prop key, loses a life when it
 * dies (touching a monster or falling off the map) and wins when it reaches the goal.
 */
public class PlayerActor extends Box2DBasisActor implements Constants, FixtureName {
	/** Body size along the device's up and right, in pixels. */
	static final float TALL = 64, WIDE = 40;
	/** Speeds in m/s, times in seconds. */
	static final float SPEED = 7, JUMP_SPEED = 16, JUMP_HOLD = 0.15f, WALL_LOCK = 0.2f, BUFF_TIME = 10, BUFF_FACTOR = 1.3f,
			RESPAWN_SAFE = 2;
	/**
	 * Magnet sensor radius in pixels, turned into metres when the circle is made.
	 */
	static final float MAGNET_RADIUS = 160;
	/** Prop key and the sound of taking it. */
	static final String[][] BUFF_SOUNDS = { { "niubility", "getNiubility" }, { "run", "getRunShoe" }, { "jump", "getJumpShoe" },
			{ "magnet", "getMagnet" }, { "time", "getTime" }, { "life", "getLife" }, { "bullet", "getBullet" } };

	/** Held state of a control (button or key). */
	public static class ButtonState {
		public boolean down;

		public void btnDown() {
			down = true;
		}

		public void btnUp() {
			down = false;
		}
	}

	public ButtonState rightBtnState = new ButtonState(), leftBtnState = new ButtonState(), isPressJumpBtn = new ButtonState();
	/** While set, the controls ignore jump presses. */
	public boolean isSecondLead;
	public GameUI gameUI;
	/** Facing: 1 right, -1 left. */
	public int dir = 1;

	final Vector2 start = new Vector2(), velocity = new Vector2();
	final Rectangle goal, bounds = new Rectangle();
	SpineActor role;
	String anim;
	Fixture footFixture, magnetFixture;
	Body groundBody;
	boolean dead, won, onGround;
	/** Side of a wall touching the body: 1 right, -1 left, 0 none. */
	int wall;
	float jumpHold, wallLock;
	float invincibleTime, runTime, jumpBuffTime, magnetTime;

	/** Takes the start (the player's bottom-left corner, map pixels) and the goal area (map pixels, or null). */
	public PlayerActor(float x, float y, Rectangle goal) {
		this.goal = goal;
		start.set(x, y);
		// Width and height follow the axes: if UP lies along x, the actor is TALL wide and WIDE
		// high.
		setSize(Math.abs(UP.x) * TALL + Math.abs(RIGHT.x) * WIDE, Math.abs(UP.y) * TALL + Math.abs(RIGHT.y) * WIDE);
		setPosition(x, y);
		FixtureInfo info = new FixtureInfo(playerFixture);
		// Zero friction lets the body slide along a wall while a direction is held into it.
		info.friction = 0;
		body = LeBox2DBody.createBox(this, info, BodyDef.BodyType.DynamicBody, false);
		body.setFixedRotation(true);
		body.setUserData(this);
		PolygonShape foot = new PolygonShape();
		// The foot's centre lies half the body's height down along UP, on the bottom edge.
		Vector2 center = new Vector2(UP).scl(-TALL / 2 * PIXELS_TO_METERS);
		// The foot is 4 pixels thick along UP and 8 pixels narrower than the body along RIGHT (32
		// with WIDE 40), so it stays clear of side walls.
		foot.setAsBox((Math.abs(UP.x) * 4 + Math.abs(RIGHT.x) * (WIDE - 8)) / 2 * PIXELS_TO_METERS,
				(Math.abs(UP.y) * 4 + Math.abs(RIGHT.y) * (WIDE - 8)) / 2 * PIXELS_TO_METERS, center, 0);
		footFixture = LeBox2DBody.addFixture(body, foot, new FixtureInfo(playerDownFixture), true);

		role = new SpineActor(SpineGenerator.getInstance().role);
		// The spine figure is turned so that its up lies along UP, and it is set at the middle of
		// the actor's bottom edge along UP.
		role.setRotation(UP.angleDeg() - 90);
		role.setPosition(getWidth() / 2 - UP.x * getWidth() / 2, getHeight() / 2 - UP.y * getHeight() / 2);
		addActor(role);
		play(anim_player_idle, true);
	}

	public void setGameUI(GameUI gameUI) {
		this.gameUI = gameUI;
	}

	/** Starts a jump from the ground, or off a wall when wall jumps are on. */
	public void jumpTime() {
		if (dead || won)
			return;
		if (onGround) {
			jump();
		} else if (wall != 0 && FunctionSwitch.wallJump) {
			// Jumps away from the wall: a wall on the right (wall 1) sends it left.
			dir = -wall;
			// wallLock keeps act from replacing this push with the held direction for 0.2 s.
			wallLock = WALL_LOCK;
			setVelocity(dir * speed(), 0);
			jump();
		}
	}

	void jump() {
		// Cleared at once so a second call before the next act cannot jump again.
		onGround = false;
		jumpHold = JUMP_HOLD;
		// Keeps the current speed along RIGHT and replaces the speed along UP.
		setVelocity(velocity.set(body.getLinearVelocity()).dot(RIGHT), jumpSpeed());
		SoundManager.playSound(jumpBuffTime > 0 ? "sounds/jumpBuff" : "sounds/jump");
	}

	/** Bounces off a monster it stomped. */
	public void bounce() {
		jumpHold = JUMP_HOLD;
		// 70% of the jump speed: 11.2 m/s normally, 14.56 m/s with the jump buff.
		setVelocity(velocity.set(body.getLinearVelocity()).dot(RIGHT), jumpSpeed() * 0.7f);
	}

	float speed() {
		return runTime > 0 ? SPEED * BUFF_FACTOR : SPEED;
	}

	float jumpSpeed() {
		return jumpBuffTime > 0 ? JUMP_SPEED * BUFF_FACTOR : JUMP_SPEED;
	}

	void setVelocity(float right, float up) {
		body.setLinearVelocity(RIGHT.x * right + UP.x * up, RIGHT.y * right + UP.y * up);
	}

	/**
	 * Takes a prop: niubility (invincible), run, jump and magnet last BUFF_TIME plus the prop's shop
	 * result in seconds; time, life and bullet add the lucky-draw amounts.
	 */
	public void addBuff(String key) {
		for (String[] sound : BUFF_SOUNDS)
			if (sound[0].equals(key))
				SoundManager.playSound("sounds/" + sound[1]);
		// The shop result is added to the base time; a result of 5 makes a 15 s buff.
		float time = BUFF_TIME + UserData.getInstance().getPropCurrentResult(key);
		if (key.equals("niubility"))
			invincibleTime = time;
		else if (key.equals("run"))
			runTime = time;
		else if (key.equals("jump"))
			jumpBuffTime = time;
		else if (key.equals("magnet"))
			setMagnet(magnetTime = time);
		else if (key.equals("time"))
			UserData.gameTime += timeItem.value;
		else if (key.equals("life"))
			UserData.numLife += lifeItem.value;
		else if (key.equals("bullet"))
			UserData.numBullet = Math.min(UserData.numBulletCeiling, UserData.numBullet + bulletItem.value);
		// Only the timed buffs get a HUD icon.
		if (key.equals("niubility") || key.equals("run") || key.equals("jump") || key.equals("magnet"))
			gameUI.buffIcoGroup.addBuff(key, time);
	}

	public boolean isInvincible() {
		return invincibleTime > 0;
	}

	/** Adds or removes the sensor that pulls props in. */
	void setMagnet(float time) {
		// A second magnet adds no second sensor. The sensor goes when the timer runs out or on
		// respawn.
		if (time > 0 && magnetFixture == null) {
			CircleShape shape = new CircleShape();
			shape.setRadius(MAGNET_RADIUS * PIXELS_TO_METERS);
			magnetFixture = LeBox2DBody.addFixture(body, shape, new FixtureInfo(magnetScopeFixture), true);
		} else if (time <= 0 && magnetFixture != null) {
			body.destroyFixture(magnetFixture);
			magnetFixture = null;
		}
	}

	/** Debug: wakes the body and gives it normal gravity. */
	public void setAwakeGarvity() {
		body.setGravityScale(1);
		body.setAwake(true);
	}

	/** Loses a life, stops, and after the death animation reports the loss to the HUD. */
	public void die() {
		if (dead || won)
			return;
		dead = true;
		UserData.numLife = Math.max(0, UserData.numLife - 1);
		SoundManager.playSound("sounds/playerHurt");
		play(anim_player_death, false);
		// die can be reached from MonsterBasis's contact handling, while Box2D allows no body
		// changes, so deactivation goes through LeBox2DWorld.run; the dead check skips it if a
		// respawn came first.
		LeBox2DWorld.run(new Runnable() {
			public void run() {
				if (dead)
					body.setActive(false);
			}
		});
		addAction(Actions.delay(0.8f, Actions.run(new Runnable() {
			public void run() {
				gameUI.gameOver(false);
			}
		})));
	}

	/**
	 * Comes back after a lost life at the last checkpoint (or the start), without buffs but briefly
	 * invincible, so a monster standing there does not take the next life at once.
	 */
	public void hasLifeRestar() {
		// A zero spawn point means no checkpoint has been activated.
		Vector2 to = MessageCenter.spawnPoint.isZero() ? start : MessageCenter.spawnPoint;
		// Drops the pending gameOver call that die queued.
		clearActions();
		dead = won = false;
		runTime = jumpBuffTime = magnetTime = jumpHold = wallLock = 0;
		invincibleTime = RESPAWN_SAFE;
		setMagnet(0);
		body.setActive(true);
		// The stored point is the bottom-left corner, so half the size is added to centre the body
		// before converting to metres.
		body.setTransform((to.x + getWidth() / 2) * PIXELS_TO_METERS, (to.y + getHeight() / 2) * PIXELS_TO_METERS, 0);
		body.setLinearVelocity(0, 0);
		updatePosition();
		play(anim_player_idle, true);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (dead || won)
			return;
		scanContacts();
		// Timers may run below zero; only their sign is read, through isInvincible, speed and
		// jumpSpeed.
		invincibleTime -= delta;
		runTime -= delta;
		jumpBuffTime -= delta;
		// The magnet is the only buff whose end needs an action, the removal of its sensor.
		if (magnetTime > 0 && (magnetTime -= delta) <= 0)
			setMagnet(0);
		getColor().a = invincibleTime > 0 ? 0.6f : 1;

		velocity.set(body.getLinearVelocity());
		float right = velocity.dot(RIGHT), up = velocity.dot(UP);
		if (wallLock > 0) {
			wallLock -= delta;
		} else {
			right = 0;
			if (rightBtnState.down != leftBtnState.down) {
				dir = rightBtnState.down ? 1 : -1;
				right = dir * speed();
			}
			if (groundBody != null)
				right += groundBody.getLinearVelocity().dot(RIGHT);
		}
		// Holding jump keeps the upward speed at jumpSpeed or more for up to 0.15 s; letting go
		// ends the hold for this jump.
		if (isPressJumpBtn.down && jumpHold > 0) {
			jumpHold -= delta;
			up = Math.max(up, jumpSpeed());
		} else {
			jumpHold = 0;
		}
		setVelocity(right, up);
		role.setScaleX(dir);
		// Airborne shows the jump animation, any RIGHT speed shows run, and otherwise idle; play
		// ignores repeats.
		play(!onGround ? anim_player_jump : right != 0 ? anim_player_run : anim_player_idle, true);

		// Dies on falling off the map, when the body's centre is more than TALL pixels below 0
		// along UP.
		if (body.getPosition().dot(UP) * METERS_TO_PIXELS < -TALL) {
			die();
		} else if (goal != null && goal.overlaps(bounds.set(getX(), getY(), getWidth(), getHeight()))) {
			won = true;
			gameUI.gameOver(true);
		}
	}

	/** Finds the ground under the foot and a wall at either side from the body's touching contacts. */
	void scanContacts() {
		// Rebuilt from scratch each frame; wasOnGround only serves the landing sound.
		boolean wasOnGround = onGround;
		onGround = false;
		groundBody = null;
		wall = 0;
		for (Contact contact : body.getWorld().getContactList()) {
			if (!contact.isTouching())
				continue;
			Fixture a = contact.getFixtureA(), b = contact.getFixtureB();
			Fixture mine = a.getBody() == body ? a : b.getBody() == body ? b : null;
			Fixture other = mine == a ? b : a;
			// Skips contacts of other bodies, sensors, and anything that is neither ground nor
			// wall.
			if (mine == null || other.isSensor() || !CollisionListener.isGround(other) && !wallFixture.equals(CollisionListener.getFixtureName(other)))
				continue;
			// The foot counts as grounded only when the body is rising slower than 0.5 m/s, so the
			// frames just after a jump are not ground.
			if (mine == footFixture && body.getLinearVelocity().dot(UP) < 0.5f) {
				onGround = true;
				groundBody = other.getBody();
			} else if (!mine.isSensor() && contact.isEnabled()) {
				// The normal points from A to B and is flipped when this body is B, so side is how
				// far the contact lies toward RIGHT; beyond 0.7 it marks a wall at 1 (right) or -1
				// (left).
				float side = velocity.set(contact.getWorldManifold().getNormal()).scl(mine == a ? 1 : -1).dot(RIGHT);
				if (Math.abs(side) > 0.7f)
					wall = side > 0 ? 1 : -1;
			}
		}
		if (onGround && !wasOnGround)
			SoundManager.playSound("sounds/touchGround");
	}

	void play(String name, boolean loop) {
		// Skipping a name that is already playing keeps the per-frame calls from act from
		// restarting the animation.
		if (name.equals(anim))
			return;
		anim = name;
		role.play(name, loop);
	}
}
