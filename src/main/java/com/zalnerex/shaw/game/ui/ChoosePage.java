/*
 * Runs the scene-selection page: scene cards are laid out in a LanceLayoutWidget carousel, locked
 * scenes are shown and blocked, and tapping an unlocked card opens LvChooseWindow. initialize
 * wires the actors and layout, initializeEvent attaches button handlers and then forces one
 * refresh, and act calls updateUI every frame. updateUI keeps the diamond and lucky-draw counters
 * current, checks the free-video offer every two seconds, and drives a timed diamond reward. The
 * reward timer is read through the static helpers doingTime and needTime, which use the stored
 * start time and ReceiveAwardNum in UserData.
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.zalnerex.shaw.game.MyGame;
import com.zalnerex.shaw.game.data.Bool;
import com.zalnerex.shaw.game.data.ScreenOffest;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.screen.MenuScreen;
import com.zalnerex.shaw.game.ui.reward.RewardDefine;
import com.zalnerex.shaw.game.ui.widget.RedPointGroupAgent;
import com.zalnerex.shaw.game.utils.SceneUtils;
import com.zalnerex.shaw.utils.Constants;
import com.zalnerex.shaw.widget.EffeStar;
import com.zalnerex.shaw.widget.SpineActor;
import com.sydavan.gdx.LeApplicationConfiguration;
import com.sydavan.gdx.audio.SoundManager;
import com.sydavan.gdx.graphics.g2d.G2dUtils;
import com.sydavan.gdx.psd.PsdUI;
import com.sydavan.gdx.psd.PsdUtils;
import com.sydavan.gdx.scene2d.LeButton;
import com.sydavan.gdx.scene2d.LeFixedActions;
import com.sydavan.gdx.scene2d.LeGroup;
import com.sydavan.gdx.scene2d.LeLabel;
import com.sydavan.gdx.scene2d.layout.LanceLayoutWidget;
import com.sydavan.gdx.utils.DeBug;
import com.sydavan.gdx.utils.LeDate;
import com.sydavan.gdx.utils.UIUtils;

import java.text.ParseException;

import sdk.game.shaw.OpenGame;

public class ChoosePage extends PsdUI {
    /**
     * One-shot flag that is consumed and cleared in initialize, which then takes the other
     * card.setIndex path.
     */
    public static boolean nextScene = false;
    /**
     * Card groups in the same order as SceneUtils.sceneStrings, so array index i is scene number i
     * + 1.
     */
    LeGroup[] scenes;
    LanceLayoutWidget card;
    LeLabel diamondNumLabel;
    ShopWindow shop;
    Actor btnVideo;
    Actor textFree;
    /**
     * Tracks whether the reward button was last drawn in its ready state, so the scale and action
     * reset in updateUI runs once per ready-to-waiting change.
     */
    boolean dynamic = false;
    Group groupAwared;
    Group groupBtnGet;
    Actor imgOpen;
    Actor imgClose;
    Actor textFreeActor;
    public LeLabel fntTime;
    public LeLabel fntAwared;
    Actor imgRedPointAwared;
    LeLabel resultLuckVal;
    LvChooseWindow lvChoose;
    Image imgLuckyTip;
    Group groupLuckyBox;

    public ChoosePage() {
        super("Choose.pson");
    }

    public static void setNextScene() {
        nextScene = true;
        DeBug.Log(ChoosePage.class, "下一个 场景000000");
    }

    @Override
    public void statementUI() {
        PsdUtils.ToSpecifyActorClass("effStar", EffeStar.class);
        PsdUtils.ToLable("fntDiamondNum", G2dUtils.createLabelStyle("fnt/gamebig.fnt")).setAlign(Align.bottom).setText("123456");
        PsdUtils.ToButton("groupDiamond");
        PsdUtils.ToLable("fntTime", G2dUtils.createLabelStyle("fnt/gamebig.fnt", Color.WHITE)).setText("00:00:00").setAlign(Align.center);
        PsdUtils.ToLable("fntAwared", G2dUtils.createLabelStyle("fnt/zuanshishuzi.fnt", Color.WHITE)).setText("666").setAlign(Align.left);
        PsdUtils.ToLable("fntLuckVal", G2dUtils.createLabelStyle("fnt/win.fnt", Color.WHITE));
    }

    /**
     * Sets each card's lock from saved data and, when the current scene has a star recorded, saves
     * the following scene as unlocked.
     */
    public void unlockNewScene() {

        for (int i = 0; i < scenes.length; i++) {
            final LeGroup group = scenes[i];
            // The first scene is always open, and the two debug flags on the next line open every
            // scene.
            boolean unlocked = i == 0 ? true : UserData.getInstance().getUnLockScene(group.getName());
            if (Bool.loadMapFormLocal || Bool.openAllLevel) unlocked = true;
            //lock
            group.setTouchable(unlocked ? Touchable.enabled : Touchable.disabled);
            group.findActor("imgLock").setVisible(!unlocked);
            // Unlocks the next scene only when the current scene's star count, looked up by
            // getSceneLvsNum, is above zero.
            if (SceneUtils.getScene().equals(group.getName()) && UserData.getInstance().getStar(SceneUtils.getSceneLvsNum()) > 0) {
                int index = i + 1;
                // Past the last scene there is nothing to unlock; the return ends the loop, which
                // is already on its last pass.
                if (index >= scenes.length) return;
                UserData.getInstance().saveUnLockScene(scenes[index].getName());
            }
        }
    }

    @Override
    public void initialize() {
        new RedPointGroupAgent(getButton("groupBtnOffer"), RedPointGroupAgent.RedPointType.offer, "choosePageOffer").checkForever().check();
        new RedPointGroupAgent(getButton("groupBtnMore"), RedPointGroupAgent.RedPointType.moreGame, "hoosePageMoreGame").checkForever().check();
        LeButton btnShop = findActor("btnShop");
        // Puts the pivot at 40% of the width and 50% of the height, so the looping shake below
        // swings around that point.
        btnShop.setOrigin(btnShop.getWidth() * 0.4f, btnShop.getHeight() * 0.5f);

        findActor("icoPlus").setTouchable(Touchable.disabled);

        getButton("btnVideo").setClickType(1);

        // This local shadows the textFree field, which is only assigned in initializeEvent.
        Actor textFree = findActor("textFree");
        textFree.setOrigin(Align.center);
        textFree.setTouchable(Touchable.disabled);
        // Shakes, waits 2 seconds and repeats forever; btnShop on the next line waits 3 seconds
        // before each shake instead.
        textFree.addAction(Actions.forever(Actions.sequence(LeFixedActions.shake(15, 0.05f), Actions.delay(2.0F))));
        btnShop.addAction(Actions.forever(Actions.delay(3, LeFixedActions.shake(15, 0.08f))));

        initLuckyBox();

        ((Image) findActor("rectKeyYellowLeft")).setOrigin(Align.center);
        diamondNumLabel = findActor("fntDiamondNum");

        //初始化数据
        scenes = new LeGroup[SceneUtils.sceneStrings.length];
        for (int i = 0; i < scenes.length; i++) {
            // Each card is the parent of the actor named by the first entry of its sceneStrings
            // row.
            final LeGroup group = (LeGroup) findActor(SceneUtils.sceneStrings[i][0]).getParent();
            scenes[i] = group;
            final int index = i;
            group.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    super.clicked(event, x, y);
                    // A locked card is also set untouchable, so this check stops clicks that reach
                    // the listener anyway.
                    if (group.findActor("imgLock").isVisible()) return;
                    SoundManager.playSound("sounds/btn");
                    // sceneID is 1-based, so the third card (index 2) sets it to 3.
                    UserData.sceneID = index + 1;
                    SceneUtils.setScene(group.getName());
                    lvChoose = UIUtils.obtain(LvChooseWindow.class);
                    changeSecondaryUI(lvChoose);
                }
            });
        }
        boolean noAD = UserData.getInstance().getNoAD();

        card = new LanceLayoutWidget(LanceLayoutWidget.Style.portrait, scenes);
        // The carousel center moves 40 px right unless ads are removed, and sits 25 px above the
        // page center.
        card.setCenterPosition(getWidth() * 0.5f + ((noAD) ? 0 : 40), getHeight() * 0.5f + 25)
                .setSizePhotoFrameRectangle(0, 0, LeApplicationConfiguration.screenwidth, LeApplicationConfiguration.screenhight)
                .setBackground(G2dUtils.createActor("bgLevelChoose.jpg", true))
                .setSubDistance(100).setMaxScale(1.2f).setUncheckScale(0.4f)
                .showPoint("scenePoint.png", "scenePointH.png").setPointOffest(-300f, 0);


        addActor(card);
        // Sends the carousel behind the page's other actors so the buttons stay on top.
        card.toBack();
        DeBug.Log(ChoosePage.class, "下一个 场景1111");
        // Converts the 1-based scene value to a card index and clamps it at 0, so a value of 3
        // gives 2 and a value of 0 gives 0.
        int index = Math.max(SceneUtils.getSceneValue() - 1, 0);
        int sceneID = SceneUtils.getSceneValue();
        DeBug.Log(ChoosePage.class, "下一个 场景22222:  " + sceneID);
        // The flag is cleared before use so the next time the page is built it takes the plain
        // setIndex path.
        if (nextScene) {
            nextScene = false;
            DeBug.Log(ChoosePage.class, "下一个 场景33333:  " + index);
            card.setIndex(index).setNextIndex(false);
        } else {
            DeBug.Log(ChoosePage.class, "下一个 场景44444:  " + index);
            card.setIndex(index);
        }
        // Runs after the carousel is placed; it only changes lock visibility and saved unlocks,
        // not the selected card.
        unlockNewScene();

        groupAwared = this.findActor("groupAwared");
        groupBtnGet = groupAwared.findActor("groupBtnGet");
        imgOpen = groupAwared.findActor("imgOpen");
        imgClose = groupAwared.findActor("imgClose");
        imgRedPointAwared = groupAwared.findActor("imgRedPoint");
        textFreeActor = groupBtnGet.findActor("textCollect");
        fntTime = groupBtnGet.findActor("fntTime");
        fntAwared = groupBtnGet.findActor("fntAwared");
        // Centers the pivot so any scale applied to the reward button grows from its middle.
        groupBtnGet.setOrigin(Align.center);
        ((Group) findActor("groupDiamond")).findActor("imgRedPoint").setVisible(UserData.getInstance().getShopTip());
        ScreenOffest.changePosition(findActor("groupDiamond"), true);
        ScreenOffest.changePosition(findActor("btnVideo"), true);
        ScreenOffest.changePosition(findActor("textFree"), true);
        ScreenOffest.changePosition(findActor("groupBtnOffer"), false);
        ScreenOffest.changePosition(findActor("btnShop"), true);
        ScreenOffest.changePosition(findActor("btnBack"), false);
        ScreenOffest.changePosition(findActor("groupBtnMore"), false);
        ScreenOffest.changePosition(groupAwared, true);

        // Waits half a second after the page is built before offering the remove-ads dialog, and
        // only if UserData allows it.
        addAction(Actions.sequence(Actions.delay(0.5F), Actions.run(new Runnable() {
            @Override
            public void run() {
                //免广
                if (UserData.getInstance().canShowRemoveADGift()) {
                    changeSecondaryUI(UIUtils.obtain(NoAdDialog.class));
                }
            }
        })));
    }

    /**
     * Builds the lucky-draw box: a looping spine animation sits behind the box contents, and
     * tapping the box pops up a tip.
     */
    private void initLuckyBox() {
        groupLuckyBox = findActor("groupLuckyBox");
        groupLuckyBox.setOrigin(Align.center);
        groupLuckyBox.setScale(0.85f);
        resultLuckVal = groupLuckyBox.findActor("fntLuckVal");
        resultLuckVal.setText("10/10");

        SpineActor spine = new SpineActor(G2dUtils.creatSpine("spine/lihe.json", 1.0f));
        spine.setPremultipliedAlpha(false);
        // The spine is turned 270 degrees and placed at (20, 82.5) inside the box, then sent
        // behind its siblings.
        spine.setRotation(270);
        groupLuckyBox.addActor(spine);
        spine.play("daiji", true);
        spine.setPosition(20, 82.5f);
        spine.toBack();

        imgLuckyTip = findActor("imgLuckyTip");
        // The tip starts at scale 0 so it is hidden until the box is tapped, and its top-aligned
        // origin makes it grow downward.
        imgLuckyTip.setScale(0);
        imgLuckyTip.setOrigin(Align.top);
        groupLuckyBox.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Clearing the actions first makes a tap during an earlier popup restart it: 0.2 s
                // grow, 2 s hold, 0.2 s shrink.
                imgLuckyTip.clearActions();
                imgLuckyTip.addAction(Actions.sequence(Actions.scaleTo(1.0F, 1.0F, 0.2F), Actions.delay(2.0F), Actions.scaleTo(0, 0, 0.2F), Actions.run(new Runnable() {
                    @Override
                    public void run() {
                    }
                })));
            }
        });
        ScreenOffest.changePosition(groupLuckyBox, true);
        ScreenOffest.changePosition(imgLuckyTip, true);
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        updateUI(delta);
    }

    /**
     * Seconds gathered since the last free-video check; updateUI resets it once it reaches 2.
     */
    float _tmpTime = 0;

    /**
     * Refreshes the counters every call and rechecks video availability at most once every 2
     * seconds of gathered delta. It reads groupAwared and the other reward actors assigned in
     * initialize, and btnVideo and textFree assigned in initializeEvent.
     */
    public void updateUI(float delta) {
        diamondNumLabel.setText("" + UserData.getInstance().getDiamondValue());
        resultLuckVal.setText(UserData.luckyDrawStarCount + "/" + Constants.luckyDrawStarNum);
        //视频 免费提示
        _tmpTime += delta;
        // With frames of about 0.016 s the check runs roughly every 125 frames; the updateUI(3.0f)
        // call in initializeEvent goes past 2 at once and forces a first check.
        if (_tmpTime >= 2f) {
            _tmpTime = 0;
            boolean canPlayVideo = OpenGame.canPlayVideo("main");
            boolean moreThanHalfAnHour = UserData.getInstance().moreThanHalfAnHour();
            // The free badge needs both a playable video and more than half an hour according to
            // UserData.
            boolean canShowVideo = canPlayVideo && moreThanHalfAnHour;

            if (canShowVideo) {
                showFree();
            } else {
                removeFree();
            }
        }

        // The reward panel is shown only while fewer than 4 rewards have been claimed.
        if (UserData.getInstance().ReceiveAwardNum < 4) {
            groupAwared.setVisible(true);
            int doingTime = doingTime();
            int needTime = needTime();
            // Remaining seconds clamped at zero; with needTime 7200 and 1800 elapsed the label
            // formats 5400 seconds.
            int time = needTime - doingTime;
            if (time <= 0) time = 0;
            fntTime.setText(LeDate.getTimeFormatHour(time));
            fntTime.setFontScale(0.65f);
            fntAwared.setText("" + RewardDefine.getDamonds(UserData.getInstance().continuousLogin, UserData.getInstance().ReceiveAwardNum));
            fntAwared.setFontScale(0.7f);
            // doingTime is capped at needTime, so "ready" is reached exactly when the full wait
            // has passed.
            if (doingTime >= needTime()) {
                imgOpen.setVisible(true);
                imgClose.setVisible(false);
                textFreeActor.setVisible(true);
                fntTime.setVisible(false);
                groupBtnGet.setTouchable(Touchable.enabled);
                imgRedPointAwared.setVisible(true);
                if (!dynamic) {
                    dynamic = true;
                }
            } else {
                imgClose.setVisible(true);
                imgOpen.setVisible(false);
                textFreeActor.setVisible(false);
                fntTime.setVisible(true);
                imgRedPointAwared.setVisible(false);
                groupBtnGet.setTouchable(Touchable.disabled);
                // Returning to the waiting state stops any action on the button and restores scale
                // 1.
                if (dynamic) {
                    dynamic = false;
                    groupBtnGet.clearActions();
                    groupBtnGet.setScale(1.0F);
                }
            }
        } else {
            groupAwared.setVisible(false);
        }
    }

    @Override
    public void initializeEvent() {
        final LeButton btnShop = getButton("btnShop");
        btnShop.click(new Runnable() {
            @Override
            public void run() {
                shop = UIUtils.obtain(ShopWindow.class);
                shop.beginGame(false);
                changeSecondaryUI(shop);
            }
        });
        final LeButton groupDiamond = getButton("groupDiamond");
        groupDiamond.click(new Runnable() {
            @Override
            public void run() {
                Actor actor = groupDiamond.findActor("imgRedPoint");
                // The shop tip is cleared in saved data as well as hidden, so the red point stays
                // off when the page is built again.
                UserData.getInstance().setShopTip(false);
                actor.setVisible(false);
                changeSecondaryUI(UIUtils.obtain(BuyDiamond.class));
            }
        });

        getButton("btnBack").click(new Runnable() {
            @Override
            public void run() {
                MyGame.getInstance().setScreen(MenuScreen.class);
            }
        });
        getButton("groupBtnMore").click(new Runnable() {
            @Override
            public void run() {
                OpenGame.showMore("main");
            }
        });
        btnVideo = getButton("btnVideo");
        textFree = findActor("textFree");
        // Both the video button and its badge pulse between scales 1.2 and 1.0 forever.
        btnVideo.addAction(LeFixedActions.foreverScale(1.2f, 1.0f));
        textFree.addAction(LeFixedActions.foreverScale(1.2f, 1.0f));

        ((LeButton) btnVideo).click(new Runnable() {
            @Override
            public void run() {

                changeSecondaryUI(UIUtils.obtain(GetFreeDiamond.class));
            }
        });

        groupBtnGet.addListener(new ClickListener() {

            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                SoundManager.playSound("sounds/getDiamond");
                // The amount is read before saveReceiveAwardNum runs, so the diamonds match the
                // tier the panel was showing.
                UserData.getInstance().addDiamond(RewardDefine.getDamonds(UserData.getInstance().continuousLogin, UserData.getInstance().ReceiveAwardNum));
                UserData.getInstance().saveReceiveAwardNum(false);
                // Resetting the start time to now restarts the countdown for the next reward.
                UserData.getInstance().setPiggyBankStartTime(LeDate.currentTime());
                if (UserData.getInstance().ReceiveAwardNum > 3) {
                    groupAwared.setVisible(false);
                }

            }

        });

        // A delta of 3.0 passes the 2-second threshold, so the video check and reward panel are
        // updated before the first frame.
        updateUI(3.0f);
    }

    private void showFree() {
        // Exits early when the button is already visible, so trackEvent(14) fires once per change
        // from hidden to shown.
        if (btnVideo.isVisible()) return;
        OpenGame.trackEvent(14);
        btnVideo.setVisible(true);
        textFree.setVisible(true);
    }

    private void removeFree() {
        if (!btnVideo.isVisible()) return;
        btnVideo.setVisible(false);
        textFree.setVisible(false);
    }

    @Override
    public boolean onBackKeyDown() {
        return super.onBackKeyDown();

    }

    /**
     * Returns the seconds since the stored start time, capped at needTime; a start time of 0 or a
     * parse failure returns 0.
     */
    public static int doingTime() {
        long starTime = UserData.getInstance().getPiggyBankStartTime();
        int between = 0;
        if (starTime != 0) {
            try {
                // Both times are turned into strings for LeDate.secondBetween, which is what can
                // throw ParseException.
                between = LeDate.secondBetween(starTime + "", LeDate.currentTime() + "");
                if (between >= needTime()) {
                    between = needTime();
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return between;
    }

    /**
     * Looks up the wait in hours for the current reward tier and converts it to seconds; a tier of
     * 2 hours gives 7200.
     */
    public static int needTime() {
        int hour2second = 60 * 60;
        return RewardDefine.piggyTime[UserData.getInstance().ReceiveAwardNum] * hour2second;
    }
}
