/*
 * Start-of-level banner that shows the level as scene-level, along with the lives, bullets and
 * game time, then removes itself and hands control to the game UI. statementUI turns the text
 * nodes into labels and initialize fills them. The constructor queues the whole lifecycle at once:
 * after 1 s the game UI fades in and the banner fades out over 0.3 s. A final step then clears the
 * static show flag, starts the guide if it hasn't been done, removes the banner and stores the
 * current FPS in MessageCenter. The stage must be a PlayerController, since both steps cast
 * getStage() to reach its gameUI.
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.zalnerex.shaw.game.MessageCenter;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.player.PlayerController;
import com.zalnerex.shaw.game.utils.SceneUtils;
import com.sydavan.gdx.graphics.g2d.G2dUtils;
import com.sydavan.gdx.graphics.g2d.LeTexture;
import com.sydavan.gdx.psd.PsdUI;
import com.sydavan.gdx.psd.PsdUtils;
import com.sydavan.gdx.scene2d.LeLabel;
import com.sydavan.gdx.utils.DeBug;
import com.sydavan.gdx.utils.LeDate;

public class StartUI extends PsdUI
{
    /**
     * Static, so other code can tell whether a start screen is up; it is true from construction
     * until the banner removes itself, and StartUI2 sets and clears the same flag.
     */
    public static boolean show;
    LeLabel lvLabel;
    Image maskImage;
    LeLabel lifeLabel, bulletLabel;
    LeLabel gameTime;

    public StartUI()
    {
        super("StarUI.pson");
        show = true;

        // The mask is 70% of the banner's width and its full height. It is centred and sent to the
        // back so the layout's own pieces draw over it.
        maskImage = LeTexture.creatLeMask(0.7f, getWidth() * 0.7f, getHeight());
        maskImage.setPosition(getWidth() * 0.5f, getHeight() * 0.5f, Align.center);
        addActor(maskImage);
        maskImage.toBack();

        addAction(Actions.delay(1, Actions.sequence(Actions.run(new Runnable()
        {
            @Override
            public void run()
            {
                GameUI gameUI = ((PlayerController) getStage()).gameUI;
                // The game UI is forced to alpha 0, faded in over 0.3 s, and only then made
                // touchable for its children. This runs at the same time as the banner's own 0.3 s
                // fade below.
                gameUI.addAction(Actions.sequence(Actions.alpha(0), Actions.alpha(1, 0.3f), Actions.run(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        gameUI.setTouchable(Touchable.childrenOnly);
                    }
                })));
            }
        }), Actions.alpha(0, 0.3f), Actions.run(new Runnable()
        {
            @Override
            public void run()
            {
                show = false;
                // getStage() is still valid here because remove() comes after it; once removed,
                // the banner has no stage.
                if (!UserData.getInstance().isGuide())
                {
                    ((PlayerController) getStage()).gameUI.guide();
                }
                remove();
                MessageCenter.fps = Gdx.graphics.getFramesPerSecond();
                DeBug.Log(getClass(), "    获取到的FPS：" + MessageCenter.fps);
            }
        }))));
    }

    @Override
    public void statementUI()
    {
        PsdUtils.ToLable("fntLvValue", new Label.LabelStyle(
                G2dUtils.creatBitmapFont("fnt/fntStartUI.fnt"), Color.WHITE)).setText("00-00");

        // One style, and so one font, is shared by the three number labels.
        Label.LabelStyle labelStyle = new Label.LabelStyle(G2dUtils.creatBitmapFont("fnt/fntBegin.fnt"), Color.WHITE);
        PsdUtils.ToLable("fntGameStartLifeNum", labelStyle).setText("00");
        PsdUtils.ToLable("fntGameStartBulletNum", labelStyle).setText("00");
        PsdUtils.ToLable("fntGameStartTime", labelStyle).setText("00:00");

    }

    @Override
    public void initialize()
    {
        lvLabel = findActor("fntLvValue");
        lifeLabel = findActor("fntGameStartLifeNum");
        bulletLabel = findActor("fntGameStartBulletNum");
        gameTime = findActor("fntGameStartTime");

        // Both parts are zero-padded, so scene 2, level 5 reads "02-05".
        lvLabel.setText(getString(SceneUtils.getSceneValue()) + "-" + getString(UserData.lvID));
        lifeLabel.setText("" + getString(UserData.numLife));
        bulletLabel.setText("" + getString(UserData.numBullet));
        // The time is cast to int, dropping any fraction, before it is formatted.
        gameTime.setText(LeDate.getTimeFormat((int) UserData.gameTime));
        System.out.println("Start UI initialize  子弹--》 "+UserData.numBullet);

    }

    /**
     * Only values below 10 get one leading zero: 7 gives "07", while 12 stays "12" and 100 stays
     * "100".
     */
    public static String getString(int value)
    {
        if (value < 10)
            return "0" + value;
        return "" + value;
    }

    @Override
    public void initializeEvent()
    {

    }

    @Override
    public boolean onBackKeyDown()
    {
        return true;
    }
}
