/*
 * Runs one level. show builds the stages and the input multiplexer on the first visit only, then
 * calls initGame and startGame in that order. initGame copies the lives, bullets, time and cover
 * layers into static UserData fields and builds the tiled stage with its Box2D world, the scenery,
 * the player, the controller and the camera. startGame adds terrain physics and places the player.
 * Each render either freezes the level while it is paused, over or showing a dialog, or advances
 * it; it then draws both stages and fades the cover layers near the player. hide disposes
 * everything and empties the shared static registries.
 */
package com.zalnerex.shaw.game.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.maps.MapLayer;
import com.badlogic.gdx.maps.MapLayers;
import com.badlogic.gdx.maps.MapProperties;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pool;
import com.badlogic.gdx.utils.Pools;
import com.badlogic.gdx.utils.TimeUtils;
import com.badlogic.gdx.utils.viewport.ScalingViewport;
import com.game.spine.GameTexture;
import com.zalnerex.shaw.box2d.module.OneWayPlatform;
import com.zalnerex.shaw.box2d.utils.BodyPool;
import com.zalnerex.shaw.box2d.utils.MagnetUtils;
import com.zalnerex.shaw.box2d.utils.contact.CollisionRule;
import com.zalnerex.shaw.game.CollisionListener;
import com.zalnerex.shaw.game.MessageCenter;
import com.zalnerex.shaw.game.TiledStage;
import com.zalnerex.shaw.game.UpdateCamera;
import com.zalnerex.shaw.game.data.Bool;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.manager.DynamicParseMap;
import com.zalnerex.shaw.game.manager.HashMapManager;
import com.zalnerex.shaw.game.manager.MapObjectGenerator;
import com.zalnerex.shaw.game.manager.SpineGenerator;
import com.zalnerex.shaw.game.player.PlayerActor;
import com.zalnerex.shaw.game.player.PlayerController;
import com.zalnerex.shaw.game.ui.ADPause;
import com.zalnerex.shaw.game.ui.LuckyDrawPage;
import com.zalnerex.shaw.game.ui.Prospects;
import com.zalnerex.shaw.game.ui.Revive;
import com.zalnerex.shaw.game.ui.SetDialog;
import com.zalnerex.shaw.game.ui.StartUI;
import com.zalnerex.shaw.game.utils.SceneUtils;
import com.zalnerex.shaw.gameActor.Background;
import com.zalnerex.shaw.tiled.utils.MapObjectLayer;
import com.zalnerex.shaw.tiled.utils.TerrainCollisionGenerator;
import com.zalnerex.shaw.tiled.utils.TiledMapManager;
import com.zalnerex.shaw.utils.LeShapeRenderDebug;
import com.zalnerex.shaw.widget.SnowEffectParticle;
import com.zalnerex.shaw.widget.TmxWidget;
import com.sydavan.gdx.LeApplicationConfiguration;
import com.sydavan.gdx.LeGame;
import com.sydavan.gdx.LeInputMultiplexer;
import com.sydavan.gdx.LeScreen;
import com.sydavan.gdx.audio.SoundManager;
import com.sydavan.gdx.graphics.GraphicsRender;
import com.sydavan.gdx.math.ValueConverter;
import com.sydavan.gdx.psd.PsdUISecondaryUI;
import com.sydavan.gdx.scene2d.LeGroupUI;
import com.sydavan.gdx.utils.DeBug;
import com.sydavan.gdx.utils.Global;
import com.sydavan.gdx.utils.Tools;
import com.sydavan.gdx.utils.UIUtils;

import sdk.game.shaw.ADAgent;
import sdk.game.shaw.OpenGame;

public class GameScreen extends LeScreen {

	public PlayerActor playerActor; // 玩家
	
	public World world; // Box2D物理包类
	public TiledMap map;
	
	public TiledStage tiledStage;// 地图_舞台
	
	/**
	 * Created in initGame with this screen; it creates the player and its startGame is called by
	 * this screen's startGame.
	 */
	MapObjectGenerator mapObjectCreater;
	public PlayerController playerController;
	public UpdateCamera updateCamera; // 相机类
	/**
	 * Built again by every startGame, so render must not run before startGame has run at least
	 * once.
	 */
	TerrainCollisionGenerator levelCollisionGenerator;
	
	Action addFireworks; 
	/**
	 * Pooled snow particles added by addSnow; hide returns them to the pool and empties this list.
	 */
	Array<SnowEffectParticle> snowArray = new Array<SnowEffectParticle>();
	
	public GameTexture uiText;

	@Override
	public void show() {
		OpenGame.showBanner("main");
		LoadingScreen.loadSound();
		// Stages, the multiplexer and the dialog layer are created on the first show only; later
		// shows reuse them.
		if( !isHave ){
			isHave = true;
			mStage = new Stage(new ScalingViewport(LeApplicationConfiguration.getScaling(), LeGame.SCREEN_WIDTH, LeGame.SCREEN_HIGHT));
			uiStage = new Stage(new ScalingViewport(LeApplicationConfiguration.getScaling(), LeGame.SCREEN_WIDTH, LeGame.SCREEN_HIGHT));
			multiplexer = new LeInputMultiplexer();
			multiplexer.setKeyBackRunnable(new Runnable() {
				@Override
				public void run() {
					GameScreen.this.onBackKeyDown();
				}
			});
			multiplexer.setKeyMenuRunnable(new Runnable() {
				@Override
				public void run() {
					GameScreen.this.onMenuKeyDown();
				}
			});
			dialogUi = new LeGroupUI();
		}
		// Scaling is refreshed on every show, and the viewport's screen offset is passed to
		// OpenGame.
		ScalingViewport viewport = (ScalingViewport) mStage.getViewport();
		viewport.setScaling(LeApplicationConfiguration.getScaling());
		OpenGame.setOffset(viewport.getScreenX(), viewport.getScreenY());
		setInputProcessor();
		// initGame must come before startGame, which uses the world, the map, the object generator
		// and the camera that initGame builds.
		initGame();
		startGame();
	}

	@Override
	public void initGame() {
		SoundManager.playBgm("sounds/gameBG");
		TiledMapManager.reLoad();
		// Lives and the bullet capacity are the prop upgrade result plus any lucky-draw bonus, and
		// the magazine starts full.
		UserData.numLife = UserData.getInstance().getPropCurrentResult("life") + LuckyDrawPage.getLuckyDrawValue("life");
		UserData.numBulletCeiling = UserData.getInstance().getPropCurrentResult("bullet") + LuckyDrawPage.getLuckyDrawValue("bullet");
		UserData.numBullet = UserData.numBulletCeiling;
		System.out.println("startGame 子弹数量-->"+UserData.numBullet);
		
		// Must run before the brickFlashing check below, which depends on it; getMasks reads the
		// map loaded by reLoad.
		getMapProperties();
		getMasks();
		
		uiText = new GameTexture( "uiText_en.txt" );
		MessageCenter.init();
		LeShapeRenderDebug.init();
		SpineGenerator.getInstance().initSpine();
		HashMapManager.init();
		tiledStage = new TiledStage();
		// The physics world belongs to the tiled stage; hide disposes the stage first and then the
		// world.
		world = tiledStage.getWorld();

		map = TiledMapManager.tiledMap;
		
		mapObjectCreater = new MapObjectGenerator(this);
		
		// The background and foreground actors are added only when the map properties leave
		// brickFlashing true.
		if( Bool.brickFlashing ){
			tiledStage.setBackgroudActor(new Background()); // 背景
			tiledStage.setProspectActor(new Prospects(TiledMapManager.getSceneImage()));//前景色
		}
		
		tiledStage.setSceneActor(new TmxWidget(TiledMapManager.tiledMap));
		addSnow();
		
		// The player must exist before the controller, the camera and the contact listener are
		// built, because the listener is given playerActor.
		playerActor = mapObjectCreater.createPlayer();
		playerController = new PlayerController(this);
		
		updateCamera = new UpdateCamera(this);
		world.setContactListener( new CollisionListener(playerActor) );
		
		// 设置事件监听
		multiplexer.addProcessor(playerController);
		multiplexer.addProcessor(tiledStage);
		
		BodyPool.init(10);
	}
	
	@Override
	public void startGame() {
		MessageCenter.startGame();
		long beginTime = TimeUtils.millis();
		DynamicParseMap.initScreenArray();
		
		// Applied again now that initGame has added the controller and the tiled stage to the
		// multiplexer.
		setInputProcessor();
		
		// The level key is the scene string, then "_0", then the level string, both produced by
		// StartUI.getString.
		OpenGame.startLevel(StartUI.getString(SceneUtils.getSceneValue())+"_0"+StartUI.getString(UserData.lvID));
		
		// Revive state is reset for each level: the video revive is allowed again and its timer
		// goes back to 10.
		Revive.canPlayVideo = true;
		Revive.timing = 10;
		
		MessageCenter.clearSpawnPointArray();
		// A player is created only if none exists; otherwise the one made in initGame is kept.
		if( playerActor == null ){
			playerActor = mapObjectCreater.createPlayer();
		}
		mapObjectCreater.startGame();
		
		// The 地面碰撞区 layer gets walls plus bodies using the groundFixture filter, and the 链桥穿透碰撞
		// layer gets one-way platform bodies using the oneWayGroundFixture filter.
		levelCollisionGenerator = new TerrainCollisionGenerator(world, tiledStage);
		levelCollisionGenerator.addWall( map , "地面碰撞区");
		levelCollisionGenerator.createPhysics(map , "地面碰撞区", CollisionRule.findFixtureFilter( "groundFixture"));
		levelCollisionGenerator.createPhysics(map , "链桥穿透碰撞", CollisionRule.findFixtureFilter( "oneWayGroundFixture"), OneWayPlatform.getInstance());

		// The player joins playerGroup, then the camera is updated once with zero delta and the
		// true flag before the first frame.
		tiledStage.playerGroup.addActor(playerActor);
		updateCamera.update(0, true);

		long endTime = TimeUtils.millis();
		// Logs the milliseconds startGame took, measured from beginTime.
		DeBug.Log(getClass(), "游戏开始前加载地图时间：" + (endTime-beginTime));
	}

	@Override
	public void cleanGame() {}
	/*
	 * 添加雪花效果
	 */
	private void addSnow() {
		// Snow appears only in the ice scene and only when Global.bSmooth is false. The count is
		// map height divided by 1536 in integer division, plus one: a 4000-pixel map gives
		// 4000/1536+1 = 3 particles, at y 0, 1536 and 3072, all at x 768.
		if( Global.bSmooth ==false && SceneUtils.isScene("ice")){
			int count = TiledMapManager.mapPixelHeight / 1536 + 1;
			for( int i = 0 ; i < count ; i++ ){
				SnowEffectParticle particle = Pools.obtain(SnowEffectParticle.class);
				particle.setPosition(768, i*1536);
				// Particles sit in playerGroup so they act and draw with the level; snowArray also
				// keeps them so hide can free them.
				tiledStage.playerGroup.addActor(particle);
				snowArray.add(particle);
			}
		}
	}

	/*
	 * 获取地图上的掩码层
	 */
	private void getMasks() {
		// Rebuilt for each map. The mask list always starts with 1, followed by the index of each
		// layer whose name contains 地面遮盖; matches at indices 2 and 4 give masks {1, 2, 4}.
		UserData.mapLayerArray.clear();
		Array<Integer> ints = new Array<Integer>();
		ints.add(Integer.valueOf( 1 ));
		MapLayers layers = TiledMapManager.tiledMap.getLayers();
		for( int i = 0 ; i < layers.getCount() ; i++ ){
			MapLayer layer = layers.get( i );
			if( layer.getName().contains("地面遮盖")){
				ints.add( Integer.valueOf( i ));
				// These cover layers are the ones updateMasks fades around the player.
				UserData.mapLayerArray.add( layer );
			}
		}
		UserData.masks = ValueConverter.toInt( ints.shrink() );
		
	}

	// 获取地图属性
	private void getMapProperties() {
		UserData.resultTime = 0;
		MapProperties properties = TiledMapManager.tiledMap.getProperties();
		// Game time is the map's 游戏时间 property plus the lucky-draw time bonus; gameTimeCache keeps
		// that starting value next to the running gameTime.
		UserData.gameTimeCache = ValueConverter.getInt(properties.get("游戏时间"));
		UserData.gameTimeCache += LuckyDrawPage.getLuckyDrawValue("time");
		UserData.gameTime = UserData.gameTimeCache;
		Object flashingValue = properties.get("砖块是否闪烁");
		// A missing or empty 砖块是否闪烁 property leaves brickFlashing true; any other value, whatever
		// its text, sets it false.
		if( flashingValue == null ){
			Bool.brickFlashing = true;
		}else if( flashingValue.equals("") ){
			Bool.brickFlashing = true;
		}else {
			Bool.brickFlashing = false;
		}
	}
	@Override
	public void render(float delta){
		GraphicsRender.clear(0, 0, 0, 0);
		
		// An open dialog counts as a pause. While paused, over or showing a dialog, the stage is
		// not acted and the camera is pinned to its cached position, so the world stays still.
		MessageCenter.guiHasChild = dialogUi.getChildren().size != 0;
		if( MessageCenter.gamePause || MessageCenter.gameOver || MessageCenter.guiHasChild ){
			tiledStage.getCamera().position.set(updateCamera.cacheStagePosition);
		}else {
			tiledStage.act();
			tiledStage.updateSnow(snowArray);
			updateCamera.update(Gdx.graphics.getDeltaTime(), false);
		}
		
		// Logic, drawing and the controller stage's act run every frame, even while the level is
		// frozen, so the controller's actors keep animating.
		MessageCenter.logic(tiledStage.getCamera());
		tiledStage.draw(); 
		playerController.act();
		playerController.draw();
		drawUIStage( tiledStage , playerController);
		
		// The world camera is passed in every frame; this needs levelCollisionGenerator, which
		// startGame builds.
		levelCollisionGenerator.bodyDormancy(updateCamera.worldCamera);
		LeShapeRenderDebug.adapter(tiledStage);
		if( Bool.renderTiledMapTile){
			LeShapeRenderDebug.drawTiledMapTile();
		}
		LeShapeRenderDebug.setColor(Color.TEAL);
		updateAfterRender(delta);
		// The gold drop timer keeps adding delta even while the level is frozen.
		MessageCenter.goldDropTime += delta;
	}

	/**
	 * Scratch list and pool that updateMasks reuses on every call, so probing needs no new vectors
	 * once the pool is warm.
	 */
	Array<Vector2> positions = new Array<Vector2>();
	Pool<Vector2> vector2Pool = new Pool<Vector2>() {
		@Override
		protected Vector2 newObject() {
			return new Vector2();
		}
	};
	/**
	 * Checks two tile cells in every cover layer: the cell at the player's origin and the cell 10
	 * pixels above the head. With 32-pixel tiles, a player at (100, 64) with height 50 gives (3,
	 * 2) and (3, 124/32 = 3).
	 */
	public void updateMasks(){
		 float tileWidth = TiledMapManager.tilePixelWidth; // 地图切片宽度
		 float tileHeight = TiledMapManager.tilePixelHeight; // 地图切片高度
		 
		 boolean contains = false;
		 int startX = (int) (playerActor.getX() / tileWidth);
		 int startY = (int) (playerActor.getY() / tileHeight);
		 positions.add(vector2Pool.obtain().set(startX, startY));
		 
		 int endX = (int) (playerActor.getX() / tileWidth);
		 int endY = (int) ((playerActor.getY() + playerActor.getHeight() + 10) / tileHeight);
		 positions.add(vector2Pool.obtain().set(endX, endY));
		 
		 // A layer that covers either probe cell fades by 0.05 per call down to 0.3; otherwise it
		 // fades back up by 0.05 to 1. Going from 1 down to 0.3 takes 14 calls.
		 for( MapLayer layer : UserData.mapLayerArray ){
			TiledMapTileLayer tiledMapTileLayer = (TiledMapTileLayer) layer;
			contains = false;
			for( Vector2 position : positions ){
				if(tiledMapTileLayer.getCell((int)position.x, (int)position.y )!=null){
					contains = true;
				}else {
					contains = false;
				}
				if( contains == true ){
					break;
				}
			}
			if( contains == true ){
	      		// The cache is invalidated only while opacity is off its target. The max and min
	      		// clamps make opacity land exactly on 0.3 or 1, so once a layer settles the !=
	      		// tests stop triggering new invalidations.
	      		if( tiledMapTileLayer.getOpacity() != .3f ){
	      			((TmxWidget)tiledStage.sceneActor).getMapRenderer().invalidateCache();
	      		}
	      		tiledMapTileLayer.setOpacity(Math.max(.3f, tiledMapTileLayer.getOpacity() - 0.05f ));
	      	}else {
	      		if( tiledMapTileLayer.getOpacity() != 1f ){
	      			((TmxWidget)tiledStage.sceneActor).getMapRenderer().invalidateCache();
	      		}
	      		tiledMapTileLayer.setOpacity(Math.min(1f, tiledMapTileLayer.getOpacity() + 0.05f ));
	      	}
		 }
		 // The vectors go back to the pool and the list is emptied, so each call starts with only
		 // its two new probes.
		 vector2Pool.freeAll(positions);
		 positions.clear();
	}
	
	@Override
	public void updateBeforeRender(float delta) {}
	@Override
	public void updateAfterRender(float delta) {
		updateMasks();
	}
	
	/**
	 * Back is swallowed while the start UI or the guide is showing. A visible pause or settings
	 * dialog receives the press. With no current UI and no dialog, back opens the ad pause dialog
	 * if ADAgent.setPause() returns true, and the settings dialog otherwise. Every other case goes
	 * to the base handler.
	 */
	@Override
	public boolean onBackKeyDown() {
		if(!StartUI.show && !MessageCenter.isGuide ){
			PsdUISecondaryUI currrentUI = Global.getScreen().getCurrrentUI();
			if( currrentUI != null ){
				if( currrentUI instanceof ADPause || currrentUI instanceof SetDialog){
					if( currrentUI.isShow() ){
						currrentUI.onBackKeyDown();
						return true;
					}
				}
			}else {
				if( haveNoDialog() ){
					if( ADAgent.setPause() ){
						addDialog(UIUtils.obtain(ADPause.class), true);
					}else{
						SetDialog asSet = UIUtils.obtain(SetDialog.class);
						asSet.asSet(false);
						addDialog(asSet, true);
					}
					DeBug.Log(getClass() , "GmaeUI   onBackKeyDown  暂停");
					return true;
				}
			}
			return super.onBackKeyDown();
		}
		return true;
	}
	
	@Override
	public void pause() {
		super.pause();
		DeBug.Log(getClass() , "pause");
		// Keyboard focus and button touch focus are cleared on both stages. Then, outside the
		// guide and the start UI and with no dialog open, the game UI switches to the settings
		// dialog.
		playerController.unfocusAll();
		tiledStage.unfocusAll();
		Tools.cancelLeButtonTouchFocus(playerController.getRoot());
		Tools.cancelLeButtonTouchFocus(tiledStage.getRoot());
		if( MessageCenter.isGuide == false){
			if( StartUI.show == false ){
				if( haveNoDialog() ){
					SetDialog asSet = UIUtils.obtain(SetDialog.class);
					asSet.asSet(false);
					playerController.gameUI.changeSecondaryUI(asSet);
				}
			}
		}
	}
	
	@Override
	public void resize(int width, int height) {
		DeBug.Log(getClass() , "resize");
		// Both viewports follow the new size, and the true flag re-centres their cameras.
		tiledStage.getViewport().update(width, height, true);
		playerController.getViewport().update(width, height, true);
	}
	
	@Override
	public void hide() {
		DeBug.Log(getClass() , "hide");
		dispose();
		
		// Iterates a copied array because remove edits the children list; each dialog is hidden
		// and detached before the controller is disposed.
		for( Actor child : dialogUi.getChildren().toArray() ){
			child.setVisible(false);
			child.remove();
		}
		
		playerController.dispose();
		// Every actor in both trees is cleared before the stage and then the world are disposed.
		for( Actor child : Tools.getGroupAllChildren(tiledStage.getRoot()) ){
			child.clear();
		}
		for( Actor child : Tools.getGroupAllChildren(playerController.getRoot()) ){
			child.clear();
		}
		tiledStage.dispose();
		world.dispose();
		
		// Snow particles go back to their pool, and the static registries are emptied so the next
		// show starts with none of this level's data.
		Pools.freeAll(snowArray);
		snowArray.clear();
		
		CollisionRule.clear();
		MessageCenter.clearData();
		BodyPool.clear();
		MapObjectLayer.getInstance().clear();
		MagnetUtils.clear();
		
	}
	
}
