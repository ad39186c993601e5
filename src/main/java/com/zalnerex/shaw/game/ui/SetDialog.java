/*
 * One dialog serves as both the in-game pause menu and the settings panel, chosen by asSet():
 * false shows "groupPause" and pauses the game through MessageCenter.gamePause, true shows
 * "groupSet". It replaces the layout's sound and music bars with ProgressBar widgets that set
 * volumes as they move, toggles the smooth option through Global, and may show a pause
 * interstitial on show. Closing always goes through hiddenOwn, which clears the pause flag first.
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.zalnerex.shaw.game.MessageCenter;
import com.zalnerex.shaw.game.MyGame;
import com.zalnerex.shaw.game.screen.ChooseScreen;
import com.zalnerex.shaw.game.screen.GameScreen;
import com.zalnerex.shaw.game.ui.widget.ProgressBar;
import com.sydavan.gdx.audio.SoundManager;
import com.sydavan.gdx.psd.PsdUISecondaryUI;
import com.sydavan.gdx.scene2d.LeFixedActions;
import com.sydavan.gdx.utils.Global;
import com.sydavan.gdx.utils.SwingButtonAction;

import sdk.game.shaw.OpenGame;

public class SetDialog extends PsdUISecondaryUI {

    public SetDialog() {
        super("Set.pson");
    }

    boolean asSet;

    /**
     * Must be called before show, since both the visible group and show's pause behaviour depend
     * on it.
     */
    public void asSet(boolean asSet) {
        this.asSet = asSet;
    }

    @Override
    public Action initializeShowAction(Action showAction) {
        // Only one of the pause and settings groups is visible at a time.
        findActor("groupPause").setVisible(!asSet);
        findActor("groupSet").setVisible(asSet);
        return Actions.sequence(LeFixedActions.turnOnTheTV(),Actions.run(new Runnable() {
            @Override
            public void run() {
            }
        }));
    }

    @Override
    public Action initializeHiddenAction(Action hiddenAction) {
        return LeFixedActions.turnOffTheTV(null);
    }

    @Override
    public void initialize() {
        // The four buttons get a swing-in with a 0.3s delay, replayed by showAll each time the
        // pause menu shows.
        swingButtonAction = new SwingButtonAction(this);
        swingButtonAction.delay = 0.3f;
        swingButtonAction.addButton(getButton("btnPauseMenu"),getButton("btnPauseRestart"),getButton("btnPauseContinue"),getButton("btnClose"));
        // childrenOnly lets the buttons inside take touches while the group itself ignores them.
        findActor("groupPause").setTouchable(Touchable.childrenOnly);
        findActor("groupSet").setTouchable(Touchable.childrenOnly);

        // Syncs the on/off indicator with the stored smooth setting before the first show.
        changeSmooth();
        setOrigin(Align.center);

        Group groupSound = findActor("groupSound");
        Image bgSound = groupSound.findActor("progressBG");
        Image sound = groupSound.findActor("progress");
        // The layout's own bar images are hidden; a ProgressBar is drawn in their place at the
        // background image's position.
        groupSound.findActor("progressNode").setVisible(false);
        bgSound.setVisible(false);
        sound.setVisible(false);
        // findInfo is called on the dialog, not on groupSound, so both bars are built from the
        // same "progressBG", "progressNode" and "progress" info.
        ProgressBar progressBarSound = new ProgressBar(findInfo("progressBG"), findInfo("progressNode"), findInfo("progress"));
        // Starts at the stored sound percent and sets the sound volume on every change.
        progressBarSound.setValue(Global.getSoundPercent());
        groupSound.addActor(progressBarSound);
        progressBarSound.setPosition(bgSound.getX(), bgSound.getY());
        progressBarSound.setOnProgressbarListener(new ProgressBar.OnProgressbarListener() {
            @Override
            public void onValueChange(ProgressBar progressBar, float progress) {
                SoundManager.setSoundVolume(progress);
            }
        });


        Group groupMusic = findActor("groupMusic");
        Image bgMusic = groupMusic.findActor("progressBG");
        Image music = groupMusic.findActor("progress");
        groupMusic.findActor("progressNode").setVisible(false);
        bgMusic.setVisible(false);
        music.setVisible(false);
        ProgressBar progressBarMusic = new ProgressBar(findInfo("progressBG"), findInfo("progressNode"), findInfo("progress"));
        // The music bar mirrors the sound bar, starting at the stored music percent and setting
        // the music volume.
        progressBarMusic.setValue(Global.getMusicPercent());
        groupMusic.addActor(progressBarMusic);
        progressBarMusic.setPosition(bgMusic.getX(), bgMusic.getY());
        progressBarMusic.setOnProgressbarListener(new ProgressBar.OnProgressbarListener() {
            @Override
            public void onValueChange(ProgressBar progressBar, float progress) {
                SoundManager.setMusicVolume(progress);
            }
        }); 
    }

    @Override
    public void statementUI() {

    }

    @Override
    public void initializeEvent() {
        findActor("groupSmooth").addListener(new ClickListener(){
           @Override
           public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
               // The button sound plays on press, before clicked() decides whether the touch was a
               // full click.
               SoundManager.playSound("sounds/btn");
               return super.touchDown(event, x, y, pointer, button);
           }

           @Override
           public void clicked(InputEvent event, float x, float y) {
               super.clicked(event, x, y);
               // Toggles the stored setting first, then redraws the indicator from it.
               Global.changeSmooth();
               changeSmooth();
           }
        });
        getButton("btnClose").click(new Runnable() {
            @Override
            public void run() {
                hiddenOwn(true);
                MessageCenter.gamePause = false;
            }
        });

        getButton("btnPauseContinue").click(new Runnable() {
            public void run() {
                hiddenOwn(true);
                MessageCenter.gamePause = false;
            }
        });

        getButton("btnPauseMenu").click(new Runnable() {
            public void run() {
                MessageCenter.gamePause ^= true;
                // hiddenOwn clears gamePause before the screen changes to ChooseScreen.
                hiddenOwn(false);
                MyGame.getInstance().setScreen(ChooseScreen.class);
            }
        });

        getButton("btnPauseRestart").click(new Runnable() {
            @Override
            public void run() {
                hiddenOwn(false);
                // Restart casts the current screen to GameScreen, then hides, re-initialises and
                // starts it, in that order.
                GameScreen screen = (GameScreen) MyGame.getInstance().getScreen();
                screen.hide();
                screen.initGame();
                screen.startGame();
            }
        });
    }

    private void showAD(){
        // An interstitial needs both a paused game and MessageCenter's permission; in settings
        // mode show does not set gamePause.
        if (MessageCenter.gamePause && MessageCenter.canShowPauseInterstitial()) {
            OpenGame.showInterstitial("pause");
        }
    }

    @Override
    public void hiddenOwn(boolean reverse) {
        // Clearing the pause first means every way of closing resumes the game.
        MessageCenter.gamePause = false;
        super.hiddenOwn(reverse);
    }

    @Override
    public void show() {
        // Pause mode replays the button swing and sets gamePause before showAD checks it; settings
        // mode only shows the close button at full scale.
        if (!asSet){
            swingButtonAction.showAll();
            MessageCenter.gamePause = true;
        }else {
            getButton("btnClose").setScale(1f);
        }
        showAD();
        super.show();
    }

    private void changeSmooth() {
        boolean smooth = Global.getSmooth();
        // Exactly one of the on and off indicators is visible.
        findActor("groupPopOff").setVisible(!smooth);
        findActor("groupPopOn").setVisible(smooth);
    }

    SwingButtonAction swingButtonAction;


}
