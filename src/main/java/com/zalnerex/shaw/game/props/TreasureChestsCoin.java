/*
 * A coin actor without physics, spawned by the treasure-chest burst in PropsBasis. After
 * setPlayerActor, run() moves it to the player. On arrival, get() adds one gold, plays the pickup
 * sound and particle, and removes the coin from its parent.
 */
package com.zalnerex.shaw.game.props;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Pools;
import com.zalnerex.shaw.game.animation.AnimationModel;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.manager.HashMapManager;
import com.zalnerex.shaw.game.player.PlayerActor;
import com.zalnerex.shaw.game.props.effects.PropEffectsParticle;
import com.zalnerex.shaw.tiled.utils.CellInfo;
import com.sydavan.gdx.audio.SoundManager;
import com.sydavan.gdx.utils.Tools;

public class TreasureChestsCoin extends Group {
	protected AnimationModel animationModel;

	PlayerActor playerActor;

	/**
	 * @param cellInfo
	 * @param propSize
	 *            = 道具大小
	 */
	public TreasureChestsCoin(CellInfo cellInfo, int propSize) {
		Class<?> clazz = HashMapManager.getPropAnimationMap(cellInfo.getID());
		// Falls back to the plain AnimationModel when no animation class is mapped for the cell's
		// id.
		clazz = clazz == null ? AnimationModel.class : clazz;
		TextureRegion textureRegion = cellInfo.getTextureRegion();
		// The integer passed is the larger region side divided by propSize, cast down: a 94×94
		// region at size 47 gives 2, and 100×60 at 47 gives 2 as well.
		animationModel = (AnimationModel) Tools.newInstance(clazz, textureRegion, (int) ((float) Math.max(textureRegion.getRegionWidth(), textureRegion//
				.getRegionHeight()) / propSize));

		setSize(animationModel.getWidth(), animationModel.getHeight());
		setPosition(cellInfo.getPixX(), cellInfo.getPixY());
		setRotation(cellInfo.getRotation());
		addActor(animationModel);
	}

	public void setPlayerActor(PlayerActor playerActor) {
		this.playerActor = playerActor;
	}

	public void run() {
		float offsetHight = 5;
		// Requires setPlayerActor to have been called first. The landing point is 5 px above the
		// player's centre, or 15 px below when the player's dir is -1.
		if (playerActor.dir == -1) {
			offsetHight = -15;
		}
		addAction(Actions.sequence(Actions.moveTo(playerActor.getX(Align.center), playerActor.getY(Align.center) + offsetHight, 0.15f), Actions.run(new Runnable() {
			public void run() {
				get();
			}
		})));
	}

	private void get() {
		SoundManager.playSound("sounds/getCoin02");
		UserData.numGold++;
		// The effect is placed like the one in PropsBasis.addEffect: pooled, centred on the coin
		// and inserted just before the player's parent group.
		PropEffectsParticle particle = Pools.obtain(PropEffectsParticle.class);
		Tools.setCenter(this, particle);
		particle.play();
		Stage stage = getStage();
		if (stage != null) {
			Group root = stage.getRoot();
			if (root != null && playerActor != null)
				root.addActorBefore(playerActor.getParent(), particle);
		}
		remove();
	}

}
