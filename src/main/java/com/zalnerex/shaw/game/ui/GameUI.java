/*
 * Runs the in-game heads-up display. It binds named layout actors to labels and buttons, and it
 * routes the on-screen direction, jump, attack and pause controls to the player actor. Each frame
 * it counts the round timer down and redraws the bullet, gold, life and time readouts from the
 * static UserData counters. Timer expiry or the instant-pass flag leads into gameOver, which opens
 * a drop-death, revive or end window through changeSecondaryUI. Shared MessageCenter flags decide
 * whether the timer runs, and this class also sets them. A separate guide mode pauses play and
 * steps the player through hints for each button.
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.zalnerex.shaw.box2d.utils.LeBox2DWorld;
import com.zalnerex.shaw.game.MessageCenter;
import com.zalnerex.shaw.game.data.ScreenOffest;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.manager.DynamicParseMap;
import com.zalnerex.shaw.game.player.PlayerActor;
import com.zalnerex.shaw.game.player.PlayerBullet;
import com.zalnerex.shaw.game.ui.widget.BuffIcoGroup;
import com.zalnerex.shaw.game.ui.widget.RedPointGroupAgent;
import com.sydavan.gdx.able.SecondaryUI;
import com.sydavan.gdx.audio.SoundManager;
import com.sydavan.gdx.graphics.g2d.G2dUtils;
import com.sydavan.gdx.graphics.g2d.LeTexture;
import com.sydavan.gdx.psd.PsdUI;
import com.sydavan.gdx.psd.PsdUISecondaryUI;
import com.sydavan.gdx.psd.PsdUtils;
import com.sydavan.gdx.scene2d.LeButton;
import com.sydavan.gdx.scene2d.LeFixedActions;
import com.sydavan.gdx.scene2d.LeLabel;
import com.sydavan.gdx.utils.ClickListenerSL;
import com.sydavan.gdx.utils.DeBug;
import com.sydavan.gdx.utils.Global;
import com.sydavan.gdx.utils.LeDate;
import com.sydavan.gdx.utils.Tools;
import com.sydavan.gdx.utils.UIUtils;

import sdk.game.shaw.ADAgent;
import sdk.game.shaw.OpenGame;

public class GameUI extends PsdUI {

    public BuffIcoGroup buffIcoGroup;

    public LeLabel fntGameGoldNum;
    public LeLabel fntBulletNum;
    public LeLabel fntLifeNum;
    public LeLabel fntTime;

    /**
     * Round time captured in initialize right after UserData is reset.
     */
    public float cacheTime;
    LeButton btnAttackHidden, btnAttackDisplay, attackButton;
    /**
     * Holds only the left and right direction buttons, so resetDirBtn can release a held
     * direction.
     */
    Array<LeButton> btnsArray;

    Group operate;
    /**
     * Static flag set to the win value of the most recent getOverClass call, so it outlives any
     * one GameUI instance.
     */
    public static boolean wing;
    /**
     * Set the first time gameOver acts, so later calls in the same round return early. Cleared by
     * initialize and restartGame.
     */
    boolean result = false;
    /**
     * Set once the revive window has been shown. Only initialize clears it, so restartGame does
     * not make a second revive offer available.
     */
    private boolean useReviveWindow;
    PlayerActor playerActor;

    /**
     * Loads the layout. This constructor leaves playerActor null, but the control listeners and
     * restartGame dereference it, so they need the constructor below.
     */
    public GameUI() {
        super("GameUI.pson");
    }

    /**
     * Links both ways: the UI keeps the player, and the player is given this UI.
     */
    public GameUI(PlayerActor playerActor) {
        this();
        this.playerActor = playerActor;
        playerActor.setGameUI(this);
    }

    @Override
    public void statementUI() {
        // The large font is used for time and lives, and the small font for the bullet and gold
        // counts.
        Label.LabelStyle gamebigStyle = G2dUtils.createLabelStyle("fnt/gamebig.fnt", Color.WHITE);
        Label.LabelStyle gamelittleStyle = G2dUtils.createLabelStyle("fnt/gamelittle.fnt", Color.WHITE);
        // groupBuff is built as a BuffIcoGroup, and initialize depends on this when it assigns the
        // found actor to buffIcoGroup.
        PsdUtils.ignoreChildren("groupBuff");
        PsdUtils.ToSpecifyActorClass("groupBuff", BuffIcoGroup.class);
        PsdUtils.ToLable("fntTime", gamebigStyle).setText("00:00").setAlign(Align.left);

        PsdUtils.ToLable("fntBulletNum", gamelittleStyle).setAlign(Align.bottom);
        PsdUtils.ToLable("fntGameGoldNum", gamelittleStyle).setAlign(Align.bottom);
        PsdUtils.ToLable("fntLifeNum", gamebigStyle).setAlign(Align.bottom);
        PsdUtils.ignoreActor("rectBg");
    }

    @Override
    public void initialize() {
        RedPointGroupAgent.refreshAllFlag();
        useReviveWindow = false;
        result = false;
        buffIcoGroup = findActor("groupBuff");
        buffIcoGroup.initialize();
        fntBulletNum = findActor("fntBulletNum");
        fntGameGoldNum = findActor("fntGameGoldNum");
        fntLifeNum = findActor("fntLifeNum");
        // Shows the raw life count once. From the next frame, updataUI replaces it with numLife
        // minus one.
        fntLifeNum.setText(UserData.numLife + "");

        fntTime = findActor("fntTime");

        // Only the haveAD group's controls are used, so the noAD group stays hidden.
        Group noAD = findActor("noAD");
        noAD.setVisible(false);

        Group haveAD = findActor("haveAD");

        btnAttackHidden = haveAD.findActor("btnAttackHidden");
        btnAttackDisplay = haveAD.findActor("btnAttackDisplay");

        // The greyed attack image starts hidden and untouchable. updataUI later swaps it in and
        // out with the live image according to the bullet count.
        btnAttackHidden.setTouchable(Touchable.disabled);
        btnAttackHidden.setVisible(false);

        LeButton btnLeft = haveAD.findActor("groupBtnLeft");
        LeButton btnRight = haveAD.findActor("groupBtnRight");
        LeButton btnJump = haveAD.findActor("groupBtnJump");
        LeButton btnAttack = haveAD.findActor("groupBtnAttack");

        // The flag is true for the two direction buttons and false for jump and attack.
        ScreenOffest.changePosition(btnLeft, true);
        ScreenOffest.changePosition(btnRight, true);
        ScreenOffest.changePosition(btnJump, false);
        ScreenOffest.changePosition(btnAttack, false);

        // All four controls are drawn at 60% opacity.
        float alph = .6f;
        btnLeft.setColor(1, 1, 1, alph);
        btnRight.setColor(1, 1, 1, alph);
        btnJump.setColor(1, 1, 1, alph);
        btnAttack.setColor(1, 1, 1, alph);

        Group groupGuide = findActor("groupGuide");
        groupGuide.setVisible(false);

        // Runs only when isGuide() is false. It moves each guide button onto the stage position of
        // its real counterpart, so the overlay shown by guide() lines up with the real controls.
        if (!UserData.getInstance().isGuide()) {
            LeButton guideLeft = groupGuide.findActor("btnLeft");
            LeButton guideRight = groupGuide.findActor("btnRight");
            LeButton guideJump = groupGuide.findActor("btnJump");
            LeButton guideAttack = groupGuide.findActor("btnAttackDisplay");

            setGuideBtnPosition(guideLeft, btnLeft.findActor("btnLeft"));
            setGuideBtnPosition(guideRight, btnRight.findActor("btnRight"));
            setGuideBtnPosition(guideJump, btnJump.findActor("btnJump"));
            setGuideBtnPosition(guideAttack, btnAttack.findActor("btnAttackDisplay"));
        }

        // The reset runs before gameTime is read, so cacheTime holds the round's starting time
        // rather than the time left from a previous round.
        UserData.getInstance().reset();
        cacheTime = UserData.gameTime;

        btnsArray = new Array<LeButton>();
        btnsArray.add((LeButton) haveAD.findActor("groupBtnLeft"));
        btnsArray.add((LeButton) haveAD.findActor("groupBtnRight"));
    }

    /**
     * Converts the target's position to stage coordinates and applies it directly as the guide
     * button's position.
     */
    private void setGuideBtnPosition(Actor guideBtn, Actor targetBtn) {
        Vector2 btnPosition = Tools.getActorStageVector2(targetBtn);
        guideBtn.setPosition(btnPosition.x, btnPosition.y);
    }

    @Override
    public void initializeEvent() {

        operate = findActor("haveAD");

        LeButton btnLeft = operate.findActor("groupBtnLeft");
        btnLeft.setSoundNone();
        // Direction state follows the pointer entering and leaving the button rather than pressing
        // it. Sliding a finger from left to right therefore releases one direction and presses the
        // other without lifting.
        btnLeft.setRub(true).setClickType(1).addListener(new ClickListenerSL() {

            public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
                super.enter(event, x, y, pointer, fromActor);
                playerActor.leftBtnState.btnDown();
            }

            public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
                super.exit(event, x, y, pointer, toActor);
                playerActor.leftBtnState.btnUp();
            }

        });

        LeButton btnRight = operate.findActor("groupBtnRight");
        btnRight.setSoundNone();
        btnRight.setRub(true).setClickType(1).addListener(new ClickListenerSL() {

            public void enter(InputEvent event, float x, float y, int pointer, Actor fromActor) {
                super.enter(event, x, y, pointer, fromActor);
                playerActor.rightBtnState.btnDown();
            }

            public void exit(InputEvent event, float x, float y, int pointer, Actor toActor) {
                super.exit(event, x, y, pointer, toActor);
                playerActor.rightBtnState.btnUp();
            }
        });

        LeButton btnJump = operate.findActor("groupBtnJump");
        // Presses are ignored while isSecondLead is true, but release always calls btnUp, so the
        // jump state cannot stay held.
        btnJump.setClickType(1).setSoundNone().addListener(new ClickListener() {

            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                if (!playerActor.isSecondLead) {
                    playerActor.isPressJumpBtn.btnDown();
                    playerActor.jumpTime();
                }
                return super.touchDown(event, x, y, pointer, button);
            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                playerActor.isPressJumpBtn.btnUp();
                super.touchUp(event, x, y, pointer, button);
            }
        });


        attackButton = operate.findActor("groupBtnAttack");
        // Nothing is fired while the greyed image is visible. Otherwise the bullet is created
        // inside LeBox2DWorld.run, which checks again that the player is still on a stage. Each
        // shot lowers numBullet, which is clamped at zero.
        attackButton.setClickType(1).setSoundType("sounds/biu").addListener(new ClickListener() {
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (btnAttackHidden.isVisible()) {
                } else {
                    LeBox2DWorld.run(new Runnable() {
                        @Override
                        public void run() {
                            Stage stage = playerActor.getStage();
                            if (stage == null) {
                                return;
                            }
                            PlayerBullet bullet = new PlayerBullet(playerActor);
                            stage.addActor(bullet);
                            UserData.numBullet--;
                            if (UserData.numBullet < 0) {
                                UserData.numBullet = 0;
                            }
                        }
                    });

                }

                return super.touchDown(event, x, y, pointer, button);
            }
        });

        // A pause tap does nothing while a dialog is already open. ADAgent.setPause chooses
        // between ADPause and a SetDialog in its asSet(false) mode. Opening either one goes
        // through changeSecondaryUI, which stops the timer.
        Actor pause = findActor("gamePause");
        pause.addListener(new ClickListener() {

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                LeFixedActions.touchDown_Alpha(pause);
                SoundManager.playSound("sounds/btn");
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                LeFixedActions.touchUp_Alpha(pause);

                DeBug.Log(GameUI.class, "暂停0000000000 ");
                if (!Global.getScreen().haveNoDialog()) {
                    return;
                }

                if (ADAgent.setPause()) {
                    DeBug.Log(GameUI.class, "暂停 6666666666 ");
                    changeSecondaryUI(UIUtils.obtain(ADPause.class));
                } else {
                    DeBug.Log(GameUI.class, "暂停 7777777777 ");
                    SetDialog dialog = UIUtils.obtain(SetDialog.class);
                    dialog.asSet(false);
                    changeSecondaryUI(dialog);
                }
                DeBug.Log(getClass(), "点击暂停   暂停");
            }

        });
    }

    public void updataUI(float delta) {
        // Time advances only when the game is not paused, not over, has no overlay open and
        // StartUI is not shown. gameTime counts down while resultTime counts up.
        if (!MessageCenter.gamePause && !MessageCenter.gameOver && !MessageCenter.guiHasChild && !StartUI.show) {
            UserData.gameTime -= delta;
            UserData.resultTime += delta;
        }

        fntBulletNum.setText(UserData.numBullet + "/" + UserData.numBulletCeiling);
        fntGameGoldNum.setText(UserData.numGold + "/" + UserData.gameTotalGold);

        // Lives are displayed as one less than numLife, floored at zero. For example, numLife 3
        // shows 2, and both 1 and 0 show 0.
        int record = UserData.numLife - 1;
        if (record <= 0) {
            record = 0;
        }
        fntLifeNum.setText(record + "");

        // The int cast truncates, so 9.7 seconds displays as 9.
        fntTime.setText(LeDate.getTimeFormat((int) UserData.gameTime));

        // The threshold is 11 minus 2·timeTip, so reminders fire at 11, 9, 7, 5, 3 and 1 seconds
        // left. If time rises back above 11, the counter resets so the sequence can run again.
        if (UserData.gameTime <= 10 - timeTip * 2 + 1) {
            timeToTip();
        } else if (UserData.gameTime > 11) {
            timeTip = 0;
        }
        // Running out of time counts as a loss. The later branches inside gameOver handle the
        // cases where lives remain.
        if (UserData.gameTime <= 0 && !MessageCenter.gameOver) {
            gameOver(false);
        }

        // The flag is not cleared here. Repeated calls are stopped by the guards at the top of
        // gameOver.
        if (MessageCenter.ImmediatelyPass) {
            gameOver(true);
        }

        // With no bullets left, the attack button is disabled and shows its greyed image.
        if (UserData.numBullet <= 0) {
            btnAttackDisplay.setVisible(false);
            btnAttackHidden.setVisible(true);
            attackButton.setTouchable(Touchable.disabled);
        } else {
            btnAttackDisplay.setVisible(true);
            btnAttackHidden.setVisible(false);
            attackButton.setTouchable(Touchable.enabled);
        }

        // Pressing P sets the instant-pass flag, which the check above turns into a win on the
        // next frame.
        if (Gdx.input.isKeyJustPressed(Keys.P)) {
            MessageCenter.ImmediatelyPass = true;
        }
    }

    private int timeTip;

    /**
     * Each call moves the next reminder threshold two seconds lower. The clock icon scales to 1.1,
     * swings ±15° five times at 0.1 s per swing, then settles back, taking about 1.3 s in total.
     */
    private void timeToTip() {
        timeTip++;
        SoundManager.playSound("sounds/remindTime");
        Actor icoTime = findActor("icoTime");
        icoTime.setOrigin(Align.center);
        icoTime.toFront();
        icoTime.addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, .1f), Actions.repeat(5, Actions.sequence(Actions.rotateTo(15, 0.1f), Actions.rotateTo(-15, 0.1f))), Actions.rotateTo(0, 0.1f),
                Actions.scaleTo(1, 1, .1f)));

    }

    /**
     * Changes numLife by one in either direction with no bound, after pulsing the shop life icon.
     * The raw value written to the label is replaced by numLife minus one on the next frame.
     */
    public void changeLifeNum(boolean add) {
        Actor icoShopLife = findActor("icoShopLife");
        icoShopLife.addAction(Actions.sequence(Actions.scaleTo(1.5f, 1.5f, 0.2f), Actions.scaleTo(1, 1, 0.2f)));
        UserData.numLife += add ? 1 : -1;
        fntLifeNum.setText(UserData.numLife + "");
    }

    /**
     * Closing the overlay clears both pause flags, which lets the timer run again.
     */
    @Override
    public void changeToNone() {
        super.changeToNone();
        MessageCenter.gamePause = false;
        MessageCenter.guiHasChild = false;
    }

    @Override
    public void changeSecondaryUI(SecondaryUI ui) {
        super.changeSecondaryUI(ui);
        MessageCenter.guiHasChild = true;

    }

    /**
     * Guarded by both the shared gameOver flag and the local result flag. The direction buttons
     * are released before any window opens. A loss with lives and time left goes to DropDie. For
     * example, a fall with numLife 2 and 30 s left opens DropDie, while a timeout with numLife 2
     * skips both special windows and goes straight to the end window.
     */
    public void gameOver(boolean win) {

        if (MessageCenter.gameOver) {
            return;
        }
        if (result) {
            return;
        }

        if (win) {
            SoundManager.playSound("sounds/gamewin");
        } else {
            SoundManager.playSound("sounds/gameover");
        }
        SoundManager.pauseBgm();

        result = true;
        UserData.resultGold = UserData.numGold;
        MessageCenter.gameOver = true;
        resetDirBtn();
        if (!win && UserData.numLife > 0 && UserData.gameTime > 0) {
            changeSecondaryUI(UIUtils.obtain(DropDie.class));
            return;
        }

        // The revive window is offered only on the first loss with zero lives.
        if (!useReviveWindow && !win && UserData.numLife == 0) {
            useReviveWindow = true;
            changeSecondaryUI(UIUtils.obtain(Revive.class));
            return;
        }


        // Nothing happens if obtain returns null or if the end window is already showing.
        PsdUISecondaryUI ui = UIUtils.obtain(getOverClass(win));
        if (ui == null) {
            return;
        }
        if (ui.isShow()) {
            return;
        }
        changeSecondaryUI(ui);
    }

    /**
     * A win always opens WinWindow. A loss opens ADOver when ADAgent.setOver returns true, and
     * OverWindow otherwise. The method also sets wing and hides the banner.
     */
    public static Class<?> getOverClass(boolean win) {
        wing = win;
        Class<?> className;
        if (ADAgent.setOver(win)) {
            if (win) {
                className = WinWindow.class;
            } else {
                className = ADOver.class;
            }
        } else {
            if (win) {
                className = WinWindow.class;
            } else {
                className = OverWindow.class;
            }
        }
        OpenGame.hideBanner();
        System.out.println("界面类：" + className + "???" + win);
        return className;
    }

    /**
     * Makes the same choice using setOverChangeADSize(win, true), but does not set wing or hide
     * the banner.
     */
    public static Class<?> getOverVideoClass(boolean win) {
        Class<?> className;
        if (ADAgent.setOverChangeADSize(win, true)) {
            if (win) {
                className = WinWindow.class;
            } else {
                className = ADOver.class;
            }
        } else {
            if (win) {
                className = WinWindow.class;
            } else {
                className = OverWindow.class;
            }
        }

        return className;
    }

    @Override
    public void act(float delta) {
        updataUI(delta);
        super.act(delta);
    }

    @Override
    public boolean onBackKeyDown() {
        if (StartUI.show) {
            return true;
        }
        if (!MessageCenter.isGuide) {
        }
        return true;
    }

    private void resetDirBtn() {
        for (LeButton btn : btnsArray) {
            btn.resetTouch();
        }
    }

    /**
     * Releases the direction buttons and rebuilds the map screen list. It then clears result so
     * gameOver can fire again, empties the buffs and resets MessageCenter before the player actor
     * restarts.
     */
    public void restartGame() {
        resetDirBtn();
        MessageCenter.rebirth = true;
        DynamicParseMap.initScreenArray();
        result = false;
        buffIcoGroup.clearBuff();
        MessageCenter.init();
        playerActor.hasLifeRestar();
    }

    /**
     * Pauses play and marks guide mode. A 0.8 mask is placed behind the guide controls, every hint
     * image is shrunk to zero and every guide button is hidden at zero alpha. The first step then
     * shows the left and right buttons with the move hint. Tapping either direction moves on to
     * jump, tapping jump moves on to attack, and tapping attack ends the guide, records it as done
     * and unpauses.
     */
    public void guide() {
        MessageCenter.gamePause = true;
        MessageCenter.isGuide = true;
        final Group groupGuide = findActor("groupGuide");
        groupGuide.setVisible(true);

        Image rectMask = LeTexture.creatLeMask(0.8f, getWidth(), getHeight());
        rectMask.setPosition(0, 0);
        groupGuide.addActor(rectMask);
        rectMask.toBack();

        final Image movelrImage = groupGuide.findActor("movelr");
        final Image jumplImage = groupGuide.findActor("jumpl");
        final Image shootlImage = groupGuide.findActor("shootl");

        final LeButton btnLeftGuide = groupGuide.findActor("btnLeft");
        final LeButton btnRightGuide = groupGuide.findActor("btnRight");
        final LeButton btnJumpGuide = groupGuide.findActor("btnJump");
        final LeButton btnAttackGuide = groupGuide.findActor("btnAttackDisplay");

        movelrImage.setScale(0);
        jumplImage.setScale(0);
        shootlImage.setScale(0);
        btnLeftGuide.setVisible(false);
        btnRightGuide.setVisible(false);
        btnJumpGuide.setVisible(false);
        btnAttackGuide.setVisible(false);

        btnLeftGuide.setColor(1, 1, 1, 0);
        btnRightGuide.setColor(1, 1, 1, 0);
        btnJumpGuide.setColor(1, 1, 1, 0);
        btnAttackGuide.setColor(1, 1, 1, 0);

        guideAction(null, btnLeftGuide, null, movelrImage);
        guideAction(null, btnRightGuide, null, null);
        btnLeftGuide.click(new Runnable() {

            @Override
            public void run() {
                guideAction(btnLeftGuide, btnJumpGuide, movelrImage, jumplImage);
                guideAction(btnRightGuide, null, null, null);
            }
        });
        btnRightGuide.click(new Runnable() {

            @Override
            public void run() {
                guideAction(btnLeftGuide, null, null, null);
                guideAction(btnRightGuide, btnJumpGuide, movelrImage, jumplImage);
            }
        });


        btnJumpGuide.click(new Runnable() {

            @Override
            public void run() {
                guideAction(btnJumpGuide, btnAttackGuide, jumplImage, shootlImage);
            }
        });
        btnAttackGuide.click(new Runnable() {

            @Override
            public void run() {
                groupGuide.setVisible(false);
                UserData.getInstance().guide();
                MessageCenter.gamePause = false;
                MessageCenter.isGuide = false;
            }
        });
    }

    /**
     * Every argument may be null. The hidden actor fades out over 0.2 s and is then made invisible
     * so it stops taking touches. The shown actor is made visible and fades in from the zero alpha
     * set earlier. The shrink and grow actors scale about their centre with swingOut.
     */
    private void guideAction(final Actor hiddenBtn, final Actor showActor, final Actor shrinkActor, final Actor growActor) {
        if (hiddenBtn != null) {
            hiddenBtn.addAction(Actions.sequence(Actions.alpha(0, 0.2f), Actions.run(new Runnable() {

                @Override
                public void run() {
                    hiddenBtn.setVisible(false);
                }
            })));
        }
        if (showActor != null) {
            showActor.setVisible(true);
            showActor.toFront();
            showActor.addAction(Actions.alpha(1, 0.2f));
        }
        if (shrinkActor != null) {
            shrinkActor.setOrigin(Align.center);
            shrinkActor.addAction(Actions.scaleTo(0, 0, 0.2f, Interpolation.swingOut));
        }
        if (growActor != null) {
            growActor.setOrigin(Align.center);
            growActor.addAction(Actions.scaleTo(1, 1, 0.2f, Interpolation.swingOut));
        }

    }

    /**
     * Drops the references held by this UI after the base clear. btnsArray is emptied rather than
     * set to null.
     */
    @Override
    public void clear() {
        super.clear();
        playerActor = null;
        buffIcoGroup = null;

        fntGameGoldNum = null;
        fntBulletNum = null;
        fntLifeNum = null;
        fntTime = null;

        btnAttackHidden = null;
        btnAttackDisplay = null;
        attackButton = null;

        btnsArray.clear();

    }


}
