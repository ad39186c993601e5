/*
 * Shows a short level, lives and gold summary, then resumes play on its own. The show action makes
 * it opaque and calls LifeCycleUtils.continueGame after 2 seconds, and hiding fades it out over
 * 0.3 seconds. A mask 70% of the page width and full height is centered behind the content.
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.utils.SceneUtils;
import com.sydavan.gdx.graphics.g2d.LeTexture;
import com.sydavan.gdx.psd.PsdUISecondaryUI;
import com.sydavan.gdx.scene2d.LeLabel;

public class DropDie extends PsdUISecondaryUI {

    LeLabel lvLabel, lifeLabel, goldLabel;
    Image maskImage;

    public DropDie() {
        super("DropDie.pson");

        maskImage = LeTexture.creatLeMask(0.5f, getWidth() * 0.7f, getHeight());
        maskImage.setPosition(getWidth() * 0.5f, getHeight() * 0.5f, Align.center);
        addActor(maskImage);
        maskImage.toBack();
    }

    @Override
    public void statementUI() {

    }

    @Override
    public Action initializeShowAction(Action showAction) {
        // The alpha is set to 1 at once, and continueGame is called 2 seconds later with no input
        // needed.
        return Actions.sequence(Actions.alpha(1.0f), Actions.delay(2.0f, Actions.run(new Runnable() {
            @Override
            public void run() {
                LifeCycleUtils.continueGame(DropDie.this);
            }
        })));
    }

    @Override
    public Action initializeHiddenAction(Action action) {
        return Actions.alpha(0.0f, 0.3f);
    }

    @Override
    public void initialize() {
        lvLabel = findActor("fntLvValue");
        lifeLabel = findActor("fntGameStartLifeNum");
        goldLabel = findActor("fntGameStartBulletNum");

        // The level reads as scene-level with both parts padded, so scene 2 level 5 shows "02-05".
        lvLabel.setText(getString(SceneUtils.getSceneValue()) + "-" + getString(UserData.lvID));
        lifeLabel.setText("" + getString(UserData.numLife));
        goldLabel.setText("" + getString(UserData.numGold));

    }

    @Override
    public void show() {
        // The labels are refreshed on every show because lives, gold and level can change between
        // displays.
        lifeLabel.setText("" + getString(UserData.numLife));
        goldLabel.setText("" + getString(UserData.numGold));
        lvLabel.setText(getString(SceneUtils.getSceneValue()) + "-" + getString(UserData.lvID));
        super.show();
    }

    /**
     * Pads values below 10 with one leading zero: 7 becomes "07" and 12 stays "12".
     */
    public static String getString(int value) {
        return value < 10 ? "0" + value : "" + value;
    }

    @Override
    public void initializeEvent() {

    }
}
