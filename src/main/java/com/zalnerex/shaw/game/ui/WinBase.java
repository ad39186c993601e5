/*
 * Runs the end-of-level win panel as a chained animation: show() scores the level into stars from
 * the share of gold collected, stores the result and lays out the buttons, then the show action
 * starts the gold counter. When the counter ends, HitTheStars flies the stars in one after
 * another, and each landed star also adds to the lucky-draw count. After the last star, a broken
 * record adds diamonds, fireworks and a diamond counter whose end opens the lucky draw. Without a
 * new record, the lucky draw opens directly. The ishasluckcard flag, reset in show(), lets the
 * lucky-draw page open at most once per show.
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Pools;
import com.zalnerex.shaw.game.MessageCenter;
import com.zalnerex.shaw.game.MyGame;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.screen.ChooseScreen;
import com.zalnerex.shaw.game.screen.GameScreen;
import com.zalnerex.shaw.utils.Constants;
import com.zalnerex.shaw.widget.Fireworks;
import com.zalnerex.shaw.widget.SpineActor;
import com.sydavan.gdx.audio.SoundManager;
import com.sydavan.gdx.graphics.g2d.G2dUtils;
import com.sydavan.gdx.math.RiseNumber;
import com.sydavan.gdx.psd.Info;
import com.sydavan.gdx.psd.PsdUISecondaryUI;
import com.sydavan.gdx.psd.PsdUtils;
import com.sydavan.gdx.scene2d.LeButton;
import com.sydavan.gdx.scene2d.LeFixedActions;
import com.sydavan.gdx.scene2d.LeLabel;
import com.sydavan.gdx.utils.DeBug;
import com.sydavan.gdx.utils.Global;
import com.sydavan.gdx.utils.LeDate;
import com.sydavan.gdx.utils.SwingButtonAction;
import com.sydavan.gdx.utils.Tools;
import com.sydavan.gdx.utils.UIUtils;

import sdk.game.shaw.OpenGame;

public class WinBase extends PsdUISecondaryUI {


    /**
     * Animates the diamond total; when its count-up ends, it opens the lucky-draw page.
     */
    RiseNumber riseNumber;
    /**
     * Animates the gold total; when its count-up ends, it starts the star sequence.
     */
    RiseNumber goleRiseNumber;


    LeLabel resultGold;
    LeLabel resultDamond;
    LeLabel resultLuckVal;
    Group fireworksGroup;
    Action addFireworks;
    SwingButtonAction swingButtonAction;
    ToastDiamond toastDiamond;
    SpineActor luckBox;
    int getGold;
    Group groupLuckyBox;

    int starNum = 0;
    /**
     * Centre point of each star child, taken from the layout in initialize() before any scaling,
     * indexed like the children of groupWinStars.
     */
    float[][] starsPosition;
    Array<Actor> starArray;
    Vector2 move;
    int gameTotalGold;
    /**
     * Stars stored for this level before this win. Comparing starNum against it decides whether a
     * record was broken.
     */
    int maxRecord = 0;


    /**
     * Set on the first call to showLuckyDrawPage, so the later trigger (the delayed call or the
     * riseNumber end listener) does nothing.
     */
    boolean ishasluckcard = false;
    boolean isdoublegems = false;
    PsdUISecondaryUI win;

    public WinBase(String psdPath) {
        super(psdPath);
        win = this;
    }

    @Override
    public void statementUI() {
        Label.LabelStyle winLableStyle = G2dUtils.createLabelStyle("fnt/win.fnt", Color.WHITE);
        PsdUtils.ToLable("fntWinGold", winLableStyle);
        PsdUtils.ToLable("fntLuckVal", winLableStyle);
        PsdUtils.ToLable("fntWinDiamond", G2dUtils.createLabelStyle("fnt/shopshuzi.fnt", Color.WHITE));
        PsdUtils.ToButton("btnRestart");
        PsdUtils.ToButton("btnContinue");
        PsdUtils.ToButton("btnPauseContinue");
        PsdUtils.ToButton("btnPauseRestart");
        PsdUtils.ToSpecifyActorClass("groupToast", ToastDiamond.class);
        PsdUtils.ignoreActor("imgLuckyBox");
    }


    /**
     * Animates star indexStar, and its animation's end runs indexStar + 1, so the stars chain one
     * by one. For 3 stars the calls go 0, 1, 2 and then 3, which takes the end branch.
     */
    public void HitTheStars(final int indexStar, int starnum, int maxRecord) {

        // End of the chain. A broken record spends the added diamonds through the counter, whose
        // end listener opens the lucky draw. Otherwise the page opens after a short delay.
        if (indexStar >= starnum) {
            if (starnum > maxRecord) {//打破记录
                addCuantianhou();
                riseNumber.start();
                SoundManager.playSound("sounds/getDiamond");
            } else {
                addAction(Actions.delay(0.06f, Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        DeBug.Log(getClass(), "抽奖 showLuckyDrawPage");
                        showLuckyDrawPage();
                    }
                })));

            }
            return;
        }
        Group groupWinStars = findActor("groupWinStars");
        // The star index is used as a child index, so groupWinStars needs at least starnum
        // children.
        Image star = (Image) groupWinStars.getChildren().get(indexStar);
        starArray.add(star);
        star.setOrigin(Align.center);
        star.setVisible(true);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                HitTheStars(indexStar + 1, starnum, maxRecord);
            }
        };
        SoundManager.playSound("sounds/starHit");
        float targetX = starsPosition[indexStar][0];
        float targetY = starsPosition[indexStar][1];
        // The star starts centred in its group at five times its size, then shrinks into its
        // recorded slot.
        Tools.setCenter(groupWinStars, star);
        star.setScale(5);
        int value = 0;
        // Diamonds are granted once, on the first star, and only on a new record. The amount comes
        // from getDamond(starnum - 1), so 3 stars reads entry 2 of the level diamond table. The
        // value is 0 otherwise, which leaves the counter target unchanged.
        if (indexStar == 0) {
            if (starnum > maxRecord) {
                DeBug.Log(getClass(), "HitTheStars");
                value = getDamond(starnum - 1);
                UserData.getInstance().addDiamond(value);
            }
            final Actor icoDiamond = findActor("icoDiamond");
            icoDiamond.setOrigin(Align.center);
            icoDiamond.addAction(Actions.sequence(Actions.scaleTo(1.5f, 1.5f, 0.2f), Actions.scaleTo(1, 1, 0.2f)));
            riseNumber.setActualValue(riseNumber.getActualValue() + value);
        }
        // After the fly-in, the next star is started first; then the whole panel pulses and the
        // lucky box takes one star.
        star.addAction(Actions.sequence(
                Actions.parallel(Actions.moveToAligned(targetX, targetY, Align.center, 0.3f, Interpolation.exp10Out), Actions.scaleTo(1, 1, 0.3f), Actions.sequence(Actions.rotateTo(180, 0.3f), Actions.rotateTo(0))), Actions.run(runnable),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        addAction(Actions.sequence(Actions.scaleTo(0.95f, 0.95f, 0.03f, Interpolation.circle), Actions.scaleTo(1, 1, 0.03f, Interpolation.circle)));
                        pushInLuckyBox();
                    }
                })
        ));
    }

    @Override
    public Action initializeHiddenAction(Action hiddenAction) {
        return LeFixedActions.turnOffTheTV(null);
    }


    /**
     * Opens the lucky-draw page at most once per show. If UserData refuses, the flag is still set
     * and nothing opens.
     */
    private void showLuckyDrawPage() {
        if (ishasluckcard) {
            return;
        }
        ishasluckcard = true;
        DeBug.Log(getClass(), "抽奖 showLuckyDrawPage");
        if (UserData.getInstance().canShowLuckyDraw()) {
            updateLuckVal();
            // The opening animation gets 0.4 s to play before the looping one and the page swap.
            luckBox.play("dakai", false);
            addAction(Actions.delay(0.4f, Actions.run(new Runnable() {
                @Override
                public void run() {
                    luckBox.play("dakai2", true);
                    // The ADWin subclass also hides the native ad and marks the page as the ad
                    // variant.
                    boolean isAd = WinBase.this instanceof ADWin;
                    if (isAd) {
                        OpenGame.hideNativeAd();
                    }
                    LuckyDrawPage luckyDrawPage = UIUtils.obtain(LuckyDrawPage.class);
                    luckyDrawPage.setAD(isAd);
                    changeSecondaryUI(luckyDrawPage);
                }
            })));


        }
    }

    /**
     * Resets the panel for a new result and fires the victory reports. super.show() runs last,
     * after all state is ready for the show action.
     */
    @Override
    public void show() {
        ishasluckcard=false;
        luckBox.play("daiji", true);
        toastDiamond.setVisible(false);
        swingButtonAction.showAll();
        starNum = settlement();
        // maxRecord is read before saveStar runs below, so that call cannot change it.
        maxRecord = UserData.getInstance().getStar(UserData.lvID);
        // A pending immediate pass is consumed here and forces the full 3 stars.
        if (MessageCenter.ImmediatelyPass) {
            MessageCenter.ImmediatelyPass = false;
            starNum = 3;
        }
        resultGold.setText("0/" + gameTotalGold);
        resultDamond.setText("x0");
        updateLuckVal();
        riseNumber.reset();
        goleRiseNumber.reset();
        // The gold counter targets the collected gold and begins from its reset value; the show
        // action starts it.
        goleRiseNumber.setActualValue(getGold);
        UserData.getInstance().saveStar(UserData.lvID, starNum);
        Info tempInfo = findInfo("groupMain");
        Actor groupMain = findActor("groupMain");
        // Restoring the layout position undoes the -55 shift that checkshowbtn makes when no
        // record is broken, so the shifts never add up across shows.
        groupMain.setPosition(tempInfo.x, tempInfo.y);
        final Group groupWinStars = findActor("groupWinStars");
        Info winStarsInfo = findInfo("groupWinStars");
        groupWinStars.setPosition(winStarsInfo.getX(), winStarsInfo.getY());
        Array<Actor> starsIco = groupWinStars.getChildren();
        // Each star is hidden at scale 0 on its recorded centre until HitTheStars reveals it.
        for (int i = 0; i < starsIco.size; i++) {
            Image star = (Image) starsIco.get(i);
            star.setScale(0);
            star.setColor(Color.WHITE);
            star.setPosition(starsPosition[i][0], starsPosition[i][1], Align.center);
        }
        OpenGame.victoryLevel(starNum);
        OpenGame.appVictory(LeDate.getTimeFormat((int) UserData.gameTime), starNum);
        reward();
        checkshowbtn();
        OpenGame.showInterstitial("success");
        super.show();
    }

    private void updateLuckVal() {
        resultLuckVal.setText(UserData.luckyDrawStarCount + "/10");
    }


    /**
     * Each frame the labels show the counters' current visual values, so they rise while the
     * counters run.
     */
    @Override
    public void act(float delta) {
        resultDamond.setText("x" + (int) riseNumber.getVisualValue(delta));
        resultGold.setText((int) goleRiseNumber.getVisualValue(delta) +
                "/" + gameTotalGold);
        super.act(delta);
    }

    /**
     * Builds the parts that live across shows. The star centres are captured here, while the stars
     * still sit at their layout positions.
     */
    @Override
    public void initialize() {
        starArray = new Array<Actor>();
        move = new Vector2();
        initLuckyBox();
        toastDiamond = findActor("groupToast");
        swingButtonAction = new SwingButtonAction(this);
        swingButtonAction.delay = 0.15f;
        swingButtonAction.addButton(getButton("btnMenu"));
        swingButtonAction.addButton(getButton("btnRestart"));
        swingButtonAction.addButton(getButton("btnContinue"));
        swingButtonAction.addButton(getButton("btnPauseMenu"));
        swingButtonAction.addButton(getButton("btnPauseContinue"));
        swingButtonAction.addButton(getButton("btnPauseRestart"));
        // Once the button swing finishes, fireworks stop spawning and, if UserData allows, a Rate
        // dialog is shown over this panel, which hides itself.
        swingButtonAction.setEndRun(new Runnable() {
            @Override
            public void run() {
                fireworksGroup.removeAction(addFireworks);
                if (UserData.getInstance().showRate()) {
                    Rate r = UIUtils.obtain(Rate.class);
                    Global.getScreen().dialogUi.addActor(r);
                    r.setDialog(win);
                    r.show();
                    setVisible(false);
                }
            }
        });
        setOrigin(Align.center);

        // A later start() of this counter, such as a reward doubling, ends in showLuckyDrawPage
        // again, and the ishasluckcard flag keeps that from opening a second page.
        riseNumber = new RiseNumber(0.5f, true);
        riseNumber.setOnEndListener(new RiseNumber.EndListener() {

            @Override
            public void onEndFinish() {
                showLuckyDrawPage();
            }
        });
        goleRiseNumber = new RiseNumber(0.8f, true);
        goleRiseNumber.setOnEndListener(new RiseNumber.EndListener() {
            @Override
            public void onEndFinish() {
                // Clears the list of revealed stars so each run of the sequence starts empty.
                starArray.clear();
                HitTheStars(0, starNum, maxRecord);
            }
        });

        resultGold = findActor("fntWinGold");
        resultGold.setText("6666");
        resultDamond = findActor("fntWinDiamond");
        resultDamond.setText("x6");
        resultLuckVal = findActor("fntLuckVal");
        resultLuckVal.setText("10/10");
        Group starsGroup = findActor("groupWinStars");
        // One row per star child, with column 0 holding the centre x and column 1 the centre y.
        starsPosition = new float[starsGroup.getChildren().size][2];
        for (int i = 0; i < starsPosition.length; i++) {
            Actor star = starsGroup.getChildren().get(i);
            starsPosition[i][0] = star.getX(Align.center);
            starsPosition[i][1] = star.getY(Align.center);
        }
        // Fireworks live in their own group so the menu and restart handlers can clear and detach
        // them together.
        fireworksGroup = new Group();
        addActor(fireworksGroup);
    }

    /**
     * Sets which buttons are shown. The double button is tinted and enabled only when a video can
     * play.
     */
    private void checkshowbtn() {
        boolean cantuisongshiping = OpenGame.canPlayVideo("success");
        boolean showddt = UserData.getInstance().hasjiesuanDoubleDiamondTime();
        Actor btnGroup = findActor("groupBtnDouble");
        setDoubleBtnColor(cantuisongshiping ? Color.WHITE : Color.GRAY);
        btnGroup.setVisible(true);
        findActor("btnPauseRestart").setVisible(true);
        findActor("btnPauseContinue").setVisible(true);
        findActor("btnPauseMenu").setVisible(true);
        findActor("btnRestart").setVisible(false);
        findActor("btnContinue").setVisible(false);
        findActor("btnMenu").setVisible(false);
        // On a new record the diamond group shows, and a pending double-diamond offer switches the
        // double mode on.
        if (starNum > maxRecord) {
            System.out.println("checkshowbtn  打破记录，增加钻石");
            findActor("groupDiamond").setVisible(true);
            if (showddt) {
                isdoublegems = true;
                OpenGame.trackEvent(3);
                findActor("img_inc_gems").setVisible(true);
                findActor("img_gamefreegems").setVisible(false);
            } else {
                findActor("img_inc_gems").setVisible(false);
                findActor("img_gamefreegems").setVisible(true);
            }
        } else {
            OpenGame.trackEvent(20);
            isdoublegems = false;
            System.out.println("checkshowbtn 没有破记录");
            findActor("groupDiamond").setVisible(false);
            findActor("img_inc_gems").setVisible(false);
            findActor("img_gamefreegems").setVisible(true);
            // Without the diamond group, the main group is shifted left to close the gap.
            findActor("groupMain").moveBy(-55, 0);
        }
    }

    /**
     * Only the Color.WHITE constant itself enables touch, since the check compares references. Any
     * other colour disables it, and every child is tinted.
     */
    public void setDoubleBtnColor(Color color) {

        LeButton groupBtnDouble = getButton("groupBtnDouble");
        if (color == Color.WHITE) {
            groupBtnDouble.setTouchable(Touchable.enabled);
        } else {
            groupBtnDouble.setTouchable(Touchable.disabled);
        }
        for (Actor child : groupBtnDouble.getChildren()) {
            child.setColor(color);
        }
    }

    @Override
    public void initializeEvent() {
        opbtnEvent();
        rewardbtnEvent();
    }

    /**
     * The go button only plays the reward video. Any reward comes from the listener that OpenGame
     * calls.
     */
    public void rewardbtnEvent() {
        getButton("groupBtnGo").click(new Runnable() {
            public void run() {
                OpenGame.playVideo("success");
            }
        });
    }


    /**
     * Menu and restart detach the fireworks, leave the panel and either open ChooseScreen or
     * restart the level on the current GameScreen. Restart casts that screen, so it needs a
     * GameScreen to be active.
     */
    public void opbtnEvent() {
        getButton("btnPauseMenu").click(new Runnable() {
            public void run() {
                fireworksGroup.clear();
                fireworksGroup.remove();
                MyGame.getInstance().setScreen(ChooseScreen.class);
                hiddenOwn(false);
            }
        });
        getButton("btnMenu").click(new Runnable() {
            public void run() {
                fireworksGroup.clear();
                fireworksGroup.remove();
                MyGame.getInstance().setScreen(ChooseScreen.class);
                hiddenOwn(false);
            }
        });
        getButton("btnRestart").click(new Runnable() {
            public void run() {
                fireworksGroup.clear();
                fireworksGroup.remove();
                hiddenOwn(false);
                GameScreen gameScreen = (GameScreen) MyGame.getInstance().getScreen();
                gameScreen.hide();
                gameScreen.initGame();
                gameScreen.startGame();
            }
        });
        getButton("btnPauseRestart").click(new Runnable() {
            public void run() {
                fireworksGroup.clear();
                fireworksGroup.remove();
                hiddenOwn(false);
                GameScreen gameScreen = (GameScreen) MyGame.getInstance().getScreen();
                gameScreen.hide();
                gameScreen.initGame();
                gameScreen.startGame();
            }
        });
        // Continue hands the panel to LifeCycleUtils.winGame without hiding it here.
        getButton("btnPauseContinue").click(new Runnable() {
            public void run() {
                fireworksGroup.clear();
                fireworksGroup.remove();
                LifeCycleUtils.winGame(win);
            }
        });
        getButton("btnContinue").click(new Runnable() {
            public void run() {
                fireworksGroup.clear();
                fireworksGroup.remove();
                LifeCycleUtils.winGame(win);
            }
        });
    }

    private void initLuckyBox() {
        groupLuckyBox = findActor("groupLuckyBox");
        groupLuckyBox.setOrigin(Align.center);

        // The spine box is turned 270 degrees and sent behind the group's other children.
        luckBox = new SpineActor(G2dUtils.creatSpine("spine/lihe.json", 1f));
        luckBox.setPremultipliedAlpha(false);
        luckBox.setRotation(270);
        groupLuckyBox.addActor(luckBox);
        luckBox.play("daiji", true);
        luckBox.setPosition(15, groupLuckyBox.getHeight() / 2);
        luckBox.toBack();
    }


    /**
     * Runs once per landed star, so a 3-star win adds 3 to the lucky-draw count.
     */
    private void pushInLuckyBox() {
        groupLuckyBox.addAction(Actions.sequence(Actions.scaleTo(1.1f, 1.1f, 0.1f), Actions.scaleTo(1, 1, 0.1f)));
        UserData.getInstance().luckyDrawStarADD();
        updateLuckVal();
    }

    /**
     * Turns collected gold into stars: the result is one more than the index of the last ratio the
     * percentage exceeds, and at least 1.
     */
    public int settlement() {
        gameTotalGold = UserData.gameTotalGold;
        getGold = UserData.resultGold;
        // As a worked case, with 70 of 100 gold the share is 70. Ratios {30, 60, 90} would then
        // give 2 stars. In float, 0/0 is NaN, which passes no ratio and so gives 1 star.
        float gold_proportion = (float) getGold / (float) gameTotalGold * 100f;
        int star = 0;
        for (int i = 0; i < Constants.ratios.length; i++) {
            if (gold_proportion > Constants.ratios[i]) {
                star = i + 1;
            }
        }
        if (star <= 1) {
            star = 1;
        }
        return star;
    }

    protected void reward() {
    }

    private int getDamond(int key) {
        return UserData.getInstance().getLvDiamond()[key];
    }

    /**
     * Plays the fireworks sound and spawns a firework every 0.05 s, from this panel's top-left,
     * until the action is removed.
     */
    private void addCuantianhou() {
        SoundManager.playSound("sounds/fireworks");
        final Runnable run = new Runnable() {
            public void run() {
                Fireworks f = Pools.obtain(Fireworks.class);
                f.setPosition(0, getHeight());
                f.setRotation(270);
                f.play();
                fireworksGroup.addActor(f);
            }
        };
        addFireworks = Actions.forever(Actions.sequence(Actions.run(run), Actions.delay(0.05f)));
        fireworksGroup.addAction(addFireworks);
        // Moving the group onto the stage lets the fireworks draw at stage level rather than
        // inside the panel.
        getStage().addActor(fireworksGroup);
    }

    /**
     * Hides the native ad before the normal hide.
     */
    @Override
    public void hiddenOwn(boolean showCovered) {
        OpenGame.hideNativeAd();
        super.hiddenOwn(showCovered);
    }

    /**
     * The base class has no show animation, so subclasses supply one that starts goleRiseNumber.
     */
    @Override
    public Action initializeShowAction(Action showAction) {
        return null;
    }

    /**
     * Always reports the back key as handled, whatever the panel's state.
     */
    @Override
    public boolean onBackKeyDown() {
        return true;
    }


}
