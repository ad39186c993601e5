/*
 * Level-select window that fills a scrollable grid with one tile per level of the current scene,
 * sums the stars earned, and offers a diamond trophy reward once every star is earned. initialize
 * builds the scroll pane and offer button, and show() calls updatePoints and then checkReward,
 * because checkReward compares the star totals that updatePoints writes into currentStarNum and
 * maxStarNum. When the show animation finishes it runs checkReward again and plays the trophy
 * animation prepared in showIcoTrophyDiamond. Clicking the trophy calls rewardDiamond, which
 * grants the bonus and records the claim. MessageCenter.chooseLvScrollPercentX is read once per
 * show and then reset to 1.
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.zalnerex.shaw.game.MessageCenter;
import com.zalnerex.shaw.game.data.Bool;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.ui.widget.RedPointGroupAgent;
import com.zalnerex.shaw.game.utils.SceneUtils;
import com.zalnerex.shaw.tiled.utils.TiledMapManager;
import com.zalnerex.shaw.utils.Constants;
import com.sydavan.gdx.audio.SoundManager;
import com.sydavan.gdx.graphics.g2d.G2dUtils;
import com.sydavan.gdx.psd.PsdUISecondaryUI;
import com.sydavan.gdx.psd.PsdUtils;
import com.sydavan.gdx.scene2d.LeButton;
import com.sydavan.gdx.scene2d.LeFixedActions;
import com.sydavan.gdx.scene2d.LeLabel;
import com.sydavan.gdx.scene2d.LeScrollPane;
import com.sydavan.gdx.scene2d.layout.GridLayoutWidget;
import com.sydavan.gdx.utils.Global;
import com.sydavan.gdx.utils.Tools;
import com.sydavan.gdx.utils.UIUtils;

import sdk.game.shaw.Bonus;
import sdk.game.shaw.OpenGame;

public class LvChooseWindow extends PsdUISecondaryUI {
    public LvChooseWindow() {
        super("LvChoose.pson");
    }

    @Override
    public void statementUI() {
        // groupArrayPoint only supplies the bounds of the scroll pane built in initialize.
        PsdUtils.ignoreChildren("groupArrayPoint");

        // The text set here is overwritten with the real star count by updatePoints on every show.
        PsdUtils.ToLable("fntTotal",G2dUtils.createLabelStyle("fnt/win.fnt")).setText("60/60");

    }


    RedPointGroupAgent offerGroup;
    LeLabel fntTotal;
    GridLayoutWidget gridLayoutWidget;
    LeScrollPane scrollPane;
    Group groupRootReward;

    @Override
    public void initialize() {

        groupRootReward=findActor("groupRootReward");

        // The offer button and the reward group are shown alternately: an available "main" offer
        // hides the trophy reward.
        boolean hasOffer = OpenGame.hasOffer("main");
        groupRootReward.setVisible(!hasOffer);
        getButton("groupBtnOffer").setVisible(hasOffer);

        // show() calls check() again, so the red point is refreshed each time the window opens.
        offerGroup = new RedPointGroupAgent(getButton("groupBtnOffer"), RedPointGroupAgent.RedPointType.offer, "lvChooseWindowOffer").checkForever().check();

        Group rewardDiamond=groupRootReward.findActor("groupRewardDiamond");

        rewardDiamond.setVisible(false);

        findActor("icoTrophyDiamond").setVisible(false);

        fntTotal = findActor("fntTotal");

        // The centre origin makes the window's scale actions pivot around its middle.
        setOrigin(Align.center);

        // The grid holds the level tiles, and updatePoints clears and refills it on every show.
        gridLayoutWidget = new GridLayoutWidget(4, 3);

        findActor("groupArrayPoint");

        LeScrollPane.LeScrollPaneStyle leScrollPaneStyle = new LeScrollPane.LeScrollPaneStyle(null, "uiBrace.png", "uiBar.png", null, null);
        // The horizontal arrow slots take the up and down arrow images.
        leScrollPaneStyle.hArrowRight = Tools.loadDrawable("widgetArrowUp.png");
        leScrollPaneStyle.hArrowLeft = Tools.loadDrawable("widgetArrowDown.png");

        // The pane takes the bounds of groupArrayPoint, wraps the tile grid and starts at scroll
        // percent 1, the far end of the horizontal range.
        addActor( scrollPane = new LeScrollPane().
                setStyle(leScrollPaneStyle).
                setBounds(findActor("groupArrayPoint")).
                setWidget(gridLayoutWidget).
                setScrollBarPositions(true, false).
                setVariableSizeKnobs(false).
                setVariableSizeScroll(false).
                setScrollPercentX(1).
                updateVisualScroll());

    }

    @Override
    public void initializeEvent() {

        Actor icoTrophyDiamond = groupRootReward.findActor("icoTrophyDiamond");
        Actor icoTrophy=groupRootReward.findActor("icoTrophy");

        // The diamond icon ignores touches, so the trophy's listener below handles the claim.
        icoTrophyDiamond.setTouchable(Touchable.disabled);

        // checkReward disables the trophy, and only showIcoTrophyDiamond enables it again, so a
        // claim is possible only after all stars are earned and while the reward is still
        // unclaimed.
        icoTrophy.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                rewardDiamond();
            }
        });

        LeButton btnClose = getButton("btnClose");

        btnClose.click(new Runnable() {
            @Override
            public void run() {
                hiddenOwn(true);
            }
        });
    }

    @Override
    public void show() {
        // This must run before checkReward, which reads the star totals computed here.
        updatePoints();
        checkReward();
        offerGroup.check();
        // The stored percent is applied and then reset to 1, so the window reopens at the far end
        // unless showCurrentLv set 0 beforehand.
        scrollPane.setScrollPercentX(MessageCenter.chooseLvScrollPercentX).updateVisualScroll();
        super.show();
        MessageCenter.chooseLvScrollPercentX = 1;

    }

    @Override
    public void act(float delta) {
        super.act(delta);

    }

    /**
     * The tiles are kept across shows and their number only grows; surplus tiles are hidden
     * instead of removed.
     */
    Array<PointElement> pointElements = new Array<PointElement>();
    int maxStarNum = 0;
    int currentStarNum = 0;

    /**
     * Creates, hides and re-adds tiles, then totals the stars. For example, with 8 tiles and a
     * 10-level scene, tiles 9 and 10 are created; with a 5-level scene, tiles 6 to 8 are hidden.
     * Five visible tiles holding 2, 3, 3, 0 and 1 stars display "9/15".
     */
    private void updatePoints() {

        int sceneLvsNum = SceneUtils.getSceneLvsNum();

        int currentPointElements_num = pointElements.size;

        // All tiles are made visible first, so tiles hidden for a smaller scene come back when a
        // larger one is shown.
        for (PointElement element : pointElements) {
            element.setVisible(true);
        }

        if (sceneLvsNum > currentPointElements_num) {
            int add = sceneLvsNum - currentPointElements_num;

            for (int i = 0; i < add; i++) {
                // Tile indices are 1-based and continue after the existing tiles.
                final PointElement pointElement = new PointElement((currentPointElements_num + i) + 1);
                pointElements.add(pointElement);
                LeFixedActions.touch_alpha(pointElement, new Runnable() {
                    @Override
                    public void run() {
                        // On a click the tile's index becomes the selected level and the shop
                        // dialog opens in begin-game mode.
                        UserData.lvID = pointElement.index;

                        // The map folder uses the scene group name with "group" removed. The file
                        // name is the scene's level prefix followed by the tile index, and sceneID
                        // is 1-based, which explains the -1.
                        String replace = (SceneUtils.getScene()).replace("group", "");

                        String path = Constants.sceneLvString[UserData.sceneID - 1] + pointElement.index;

                        TiledMapManager.choose("map/MAP_" + UserData.sceneID + "_" + replace + "/" + path + ".tmx");

                        SoundManager.playSound("sounds/btn");

                        ShopWindow shopWindow = UIUtils.obtain(ShopWindow.class);

                        shopWindow.beginGame(true);

                        Global.getScreen().addDialog(shopWindow, true);

                        changeSecondaryUI(shopWindow, true);
                    }
                });
            }


        } else {
            for (int i = 0; i < currentPointElements_num; i++) {
                if (i >= sceneLvsNum) {
                    pointElements.get(i).setVisible(false);
                }
            }
        }

        // The grid is rebuilt from the visible tiles only, so hidden tiles take no cell.
        gridLayoutWidget.clearChildren();

        maxStarNum=0;
        currentStarNum=0;

        for (PointElement element : pointElements) {
            if (element.isVisible()) {
                int stars = element.updateStar();
                // Each level counts for at most 3 stars toward the total.
                maxStarNum+=3;
                currentStarNum+=stars;
                gridLayoutWidget.addActor(element);
            }
        }
        fntTotal.setText(currentStarNum+"/"+maxStarNum);
    }

    @Override
    public Action initializeShowAction(Action action) {

        // When the flag is set, the TV effect is skipped for one show; the flag is cleared right
        // away, so later shows use the effect again.
        Action to=Bool.showLvChooseWindow ? Actions.scaleTo(1, 1) : LeFixedActions.turnOnTheTV();

        Bool.showLvChooseWindow=false;

        // After the show animation ends, the reward state is checked again and any prepared trophy
        // animation starts.
        return Actions.sequence(to,Actions.run(new Runnable() {
            @Override
            public void run() {

                checkReward();
                if(showIcoTrophyDiamond!=null)showIcoTrophyDiamond.run();
            }
        }));
    }

    @Override
    public Action initializeHiddenAction(Action action) {
        return LeFixedActions.turnOffTheTV(null);
    }

    /**
     * Set by checkReward only when all stars are earned and the reward is unclaimed, and null
     * otherwise.
     */
    Runnable showIcoTrophyDiamond;

    /**
     * Resets the reward visuals on every call: it hides the popup, hides the diamond at scale 0
     * and restarts the star sparkle. One sparkle cycle grows to 1.5 over 0.8s, shrinks to 0 over
     * 0.8s while spinning -360° over 1.6s, then pauses 0.3s, which makes 1.9s in all.
     */
    private void checkReward() {
        Group groupRewardDiamond=groupRootReward.findActor("groupRewardDiamond");
        Actor icoTrophyDiamond = groupRootReward.findActor("icoTrophyDiamond");
        Actor icoTrophy = groupRootReward.findActor("icoTrophy");
        Actor trophyStar = groupRootReward.findActor("trophyStar");

        icoTrophy.setTouchable(Touchable.disabled);

        groupRewardDiamond.setVisible(false);
        groupRewardDiamond.setScale(0);
        groupRewardDiamond.setOrigin(Align.center);

        icoTrophyDiamond.setVisible(false);
        icoTrophyDiamond.setScale(0);
        icoTrophyDiamond.setOrigin(Align.center);
        // Clearing existing actions stops repeated calls from stacking the pulse and sparkle
        // loops.
        icoTrophyDiamond.clearActions();

        trophyStar.clearActions();
        trophyStar.setOrigin(Align.center);
        trophyStar.setScale(0);
        trophyStar.addAction(Actions.forever(Actions.sequence(
                Actions.parallel(
                        Actions.sequence(
                                Actions.scaleTo(1.5f, 1.5f, 0.8f),
                                Actions.scaleTo(0f, 0f, 0.8f)
                        ),
                        Actions.sequence(
                                Actions.rotateTo(-360f, 1.6f),
                                Actions.rotateTo(0f)
                        )
                ),
                Actions.delay(0.3f)
        )));


        // With no visible tiles both totals are 0, so this branch is taken too.
        if (currentStarNum == maxStarNum) {

            // Once the reward is claimed, the diamond shows at full size with no animation and the
            // trophy stays untouchable.
            if (UserData.getInstance().isGetTheRewards()) {

                icoTrophyDiamond.setScale(1f);

                showIcoTrophyDiamond=null;

            } else {
                // An existing runnable is kept, so calling this twice before the show action ends
                // prepares only one animation.
                if(showIcoTrophyDiamond==null)showIcoTrophyDiamond=new Runnable() {
                    @Override
                    public void run() {
                        icoTrophy.setTouchable(Touchable.enabled);
                        // Pops the diamond in after 0.1s, then loops: grow to 1.2, shake, settle
                        // to 1 and wait 1s.
                        icoTrophyDiamond.addAction(Actions.sequence(
                                Actions.delay(0.1f),
                                Actions.scaleTo(1, 1, 0.3f, Interpolation.swingOut),
                                Actions.forever(Actions.sequence(
                                        Actions.scaleTo(1.2f, 1.2f, 0.3f, Interpolation.swingOut),
                                        LeFixedActions.shake(10, 0.05f),
                                        Actions.scaleTo(1, 1, 0.2f, Interpolation.swingIn),
                                        Actions.delay(1f)
                                ))
                        ));

                    }
                };

            }

            icoTrophyDiamond.setVisible(true);

        } else {
            // Without every star, nothing is prepared for the show action to run.
            showIcoTrophyDiamond=null;
            icoTrophyDiamond.setVisible(false);
        }
    }

    /**
     * Level 12 or higher asks the next show() to open the pane at scroll percent 0, the start of
     * the range.
     */
    public void showCurrentLv(){
        if(UserData.lvID>=12){
            MessageCenter.chooseLvScrollPercentX=0;
        }
    }

    /**
     * Grants the scene's diamond bonus and marks it claimed. It stops the pulse, restores the icon
     * and disables the trophy so the claim cannot repeat, sets the amount image for the scene,
     * then pops the reward group in, holds it 0.5s and shrinks it away. sceneValue is 1-based,
     * which explains the -1 on the bonus index.
     */
    public void rewardDiamond(){
        int sceneValue = SceneUtils.getSceneValue();
        Actor icoTrophyDiamond = groupRootReward.findActor("icoTrophyDiamond");
        Actor icoTrophy = groupRootReward.findActor("icoTrophy");

        icoTrophyDiamond.clearActions();
        icoTrophyDiamond.setRotation(0);
        icoTrophyDiamond.addAction(Actions.parallel(
                Actions.scaleTo(1,1,0.1f),
                Actions.rotateTo(0,0.1f)
        ));
        icoTrophy.setTouchable(Touchable.disabled);

        Group groupRewardDiamond = groupRootReward.findActor("groupRewardDiamond");

        Image fntLvRewardDiamond1 = groupRootReward.findActor("fntLvRewardDiamond1");

        fntLvRewardDiamond1.setDrawable(Tools.loadDrawable("fntLvRewardDiamond"+sceneValue+".png"));

        //获得奖励
        OpenGame.bonus(Bonus.sceneVideoDiamond[sceneValue-1],sceneValue+4);

        UserData.getInstance().setGetTheRewards();

        groupRewardDiamond.setScale(0);
        groupRewardDiamond.setVisible(true);
        groupRewardDiamond.setOrigin(Align.center);
        groupRewardDiamond.addAction(Actions.sequence(
                Actions.scaleTo(1, 1, 0.2f, Interpolation.swingOut),
                Actions.delay(0.5f),
                Actions.scaleTo(0, 0, 0.2f, Interpolation.swingIn)
        ));

    }

}
