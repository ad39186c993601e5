/*
 * Pre-level gift screen where a looping gift box invites the player to watch an ad. Once the ad
 * reports a reward, the box opens, a random prop amount is added to the static counters in
 * UserData, and the result panel pops in with a play button. Tapping the box image or the get-gift
 * button requests the ad, while the play and close buttons both start the level, close doing so
 * without a gift. Starting the level fades in the PlayerController's game UI, runs the guide if
 * needed, removes this screen and records the FPS, the same ending StartUI uses. The screen also
 * shares StartUI.show to mark that it is up.
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.Event;
import com.zalnerex.shaw.game.MessageCenter;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.player.PlayerController;
import com.zalnerex.shaw.game.utils.SceneUtils;
import com.zalnerex.shaw.widget.SpineActor;
import com.sydavan.gdx.graphics.g2d.G2dUtils;
import com.sydavan.gdx.graphics.g2d.LeTexture;
import com.sydavan.gdx.psd.PsdUI;
import com.sydavan.gdx.psd.PsdUtils;
import com.sydavan.gdx.scene2d.LeButton;
import com.sydavan.gdx.scene2d.LeFixedActions;
import com.sydavan.gdx.scene2d.LeLabel;
import com.sydavan.gdx.utils.DeBug;
import com.sydavan.gdx.utils.Tools;

import sdk.game.shaw.OpenGame;
import sdk.game.shaw.able.GameRewardListener;

public class StartUI2 extends PsdUI
{

    Group groupShow;
    SpineActor giftSpine;
    LeButton btnPlayGame, btnGetGift,btnCloseGift;
    Image gift;
    LeLabel lvLabel;
    Image maskImage;
    LeLabel lifeLabel;
    Actor freegifts, image212;

    public StartUI2()
    {
        super("StartUI2.pson");
        // Reports a tracking event as soon as the screen is built.
        OpenGame.trackEvent(18);
    }

    @Override
    public void statementUI()
    {
        PsdUtils.ToLable("fntLvValue", new Label.LabelStyle(
                G2dUtils.creatBitmapFont("fnt/fntStartUI.fnt"), Color.WHITE)).setText("00-00").setAlign(Align.left);

        Label.LabelStyle labelStyle = new Label.LabelStyle(G2dUtils.creatBitmapFont("fnt/fntBegin.fnt"), Color.WHITE);
        PsdUtils.ToLable("fntGameStartLifeNum", labelStyle).setText("00");
        PsdUtils.ToLable("fntGameStartBulletNum", labelStyle).setText("00");
        PsdUtils.ToLable("fntGameStartTime", labelStyle).setText("00:00");
    }

    @Override
    public void initialize()
    {
        groupShow = findActor("groupShow");
        lvLabel = findActor("fntLvValue");
        lifeLabel = findActor("fntGameStartLifeNum");

        btnPlayGame = findActor("btnPlayGame");
        btnGetGift = findActor("btnGetGift");
        btnCloseGift = findActor("btnCloseGift");

        gift = findActor("gift");

        image212 = findActor("image212");
        freegifts = findActor("freegifts");
        // Marks a start screen as up through StartUI's shared flag; startGame() clears it.
        StartUI.show = true;

        // Unlike StartUI's mask, this one covers the full width.
        maskImage = LeTexture.creatLeMask(0.7f, getWidth(), getHeight());
        maskImage.setPosition(getWidth() * 0.5f, getHeight() * 0.5f, Align.center);
        addActor(maskImage);
        maskImage.toBack();

        // The gift box is placed 100 left of centre and rotated 270 degrees, looping "daiji" until
        // a reward plays "dianji".
        giftSpine = new SpineActor(G2dUtils.creatSpine("spine/liwuhe.json", 1));
        giftSpine.setPosition(getWidth() * 0.5f - 100, getHeight() * 0.5f, Align.center);
        giftSpine.setRotation(270);
        giftSpine.play("daiji", true);
        addActor(giftSpine);
        // The spine actor was added last and would draw over the free-gift label, so that label is
        // raised again.
        freegifts.toFront();

        lvLabel.setText(StartUI.getString(SceneUtils.getSceneValue()) + "-" + StartUI.getString(UserData.lvID));
        // A placeholder until randomGift() writes "p" plus the padded amount.
        lifeLabel.setText("p0");
        LeFixedActions.forverRotate(findActor("image214"), 1.2f);

        // A centred origin makes the later scale-from-0 pop grow from the middle of the panel.
        groupShow.setOrigin(Align.center);

        // The play button and the result panel stay hidden until the reward animation completes.
        btnPlayGame.setVisible(false);
        groupShow.setVisible(false);
    }

    @Override
    public void initializeEvent()
    {
        // The box image and the get-gift button both request the ad; the close and play buttons
        // both start the level.
        image212.addListener(new ClickListener()
        {
            @Override
            public void clicked(InputEvent event, float x, float y)
            {
                getGift();
                super.clicked(event, x, y);
            }
        });

        btnGetGift.click(new Runnable()
        {
            @Override
            public void run()
            {
                getGift();
            }
        });

        btnPlayGame.click(new Runnable()
        {
            @Override
            public void run()
            {
                startGame();
            }
        });

        btnCloseGift.click(new Runnable()
        {
            @Override
            public void run()
            {
                startGame();
            }
        });
    }

    private void randomGift()
    {
        // The three arrays line up by index: an icon, its inclusive amount range, and the UserData
        // counter updated in the switch below.
        String[] strings = {"icoShopBullet.png", "icoShopTime.png", "icoShopLife.png"};
        int[][] nums = {{3, 5}, {15, 30}, {1, 1}};

        // weighted pick: bullet 3/6, time 2/6, life 1/6
        int[] rnd = new int[]{0, 0, 0, 1, 1, 2};

        // MathUtils.random(5) returns 0 to 5 inclusive, so each of the six table slots is equally
        // likely; a roll of 4, for example, picks index 1, the time icon.
        int roll = MathUtils.random(5);
        int icoIndex = rnd[roll];

        // Scaling.none draws the icon at its own size rather than fitting it to the image's
        // bounds.
        gift.setScaling(Scaling.none);
        gift.setDrawable(Tools.loadDrawable(strings[icoIndex]));

        // Both bounds are inclusive, so bullets add 3 to 5, time adds 15 to 30 and life adds
        // exactly 1. An amount of 3 is shown as "p03" and 20 as "p20".
        int num = MathUtils.random(nums[icoIndex][0], nums[icoIndex][1]);
        lifeLabel.setText("p" + StartUI.getString(num));
        switch (icoIndex) {
            case 0:
                UserData.numBullet += num;
                break;
            case 1:
                UserData.gameTime += num;
                break;
            case 2:
                UserData.numLife += num;
                break;
        }

    }

    private void getGift()
    {
        // Each call shows an ad and registers a new reward listener; nothing is granted until that
        // listener's reward() runs.
        OpenGame.trackEvent(17);
        OpenGame.showGiftAd();

        OpenGame.setRewardListener(new GameRewardListener()
        {
            @Override
            // 可以领取广告奖励
            public void reward()
            {
                // Close and the box are disabled during the opening animation, so the level can't
                // start and another ad can't be requested before the gift is granted. Neither the
                // box nor the get-gift button is brought back afterwards.
                btnCloseGift.setTouchable(Touchable.disabled);
                image212.setTouchable(Touchable.disabled);
                btnGetGift.setVisible(false);
                // Only complete() acts; the other callbacks are required by the listener interface
                // and left empty.
                giftSpine.play("dianji", false, new AnimationState.AnimationStateListener()
                {
                    @Override
                    public void start(AnimationState.TrackEntry entry)
                    {

                    }

                    @Override
                    public void interrupt(AnimationState.TrackEntry entry)
                    {

                    }

                    @Override
                    public void end(AnimationState.TrackEntry entry)
                    {

                    }

                    @Override
                    public void dispose(AnimationState.TrackEntry entry)
                    {

                    }

                    @Override
                    public void complete(AnimationState.TrackEntry entry)
                    {
                        // The gift is rolled and added only once the opening animation completes.
                        // The box is then swapped for the result panel, which pops from scale 0 to
                        // 1 over 0.8 s, and close is enabled again.
                        randomGift();
                        freegifts.setVisible(false);
                        giftSpine.setVisible(false);
                        btnPlayGame.setVisible(true);

                        groupShow.setScale(0);
                        groupShow.setVisible(true);
                        groupShow.addAction(Actions.sequence(
                                Actions.scaleTo(1, 1, 0.8f, Interpolation.swingOut)));
                        btnCloseGift.setTouchable(Touchable.enabled);
                    }

                    @Override
                    public void event(AnimationState.TrackEntry entry, Event event)
                    {

                    }

                });
            }
        });
    }

    /**
     * Shares StartUI's ending but runs at once, with no fade of this screen.
     */
    private void startGame()
    {
        StartUI.show = false;
        // getStage() must be read before remove() below, which detaches the screen from the stage.
        GameUI gameUI = ((PlayerController) getStage()).gameUI;
        gameUI.addAction(Actions.sequence(Actions.alpha(0), Actions.alpha(1, 0.3f), Actions.run(new Runnable()
        {
            @Override
            public void run()
            {
                gameUI.setTouchable(Touchable.childrenOnly);
            }
        })));
        if (!UserData.getInstance().isGuide())
        {
            gameUI.guide();
        }
        remove();
        MessageCenter.fps = Gdx.graphics.getFramesPerSecond();
        DeBug.Log(getClass(), "    获取到的FPS：" + MessageCenter.fps);
    }
}
