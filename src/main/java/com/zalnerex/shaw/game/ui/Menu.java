/*
 * Main menu that wires the start, settings and more-games buttons, tracks offer and more-games red
 * points, and polls the ad switch every 0.5s to show or hide the promotion button and its "new"
 * label. asLoading shrinks every button to scale 0. showBtn then pops them in one after another in
 * the order of btnsArray, so asLoading must run first for the animation to show.
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.zalnerex.shaw.game.MyGame;
import com.zalnerex.shaw.game.data.ScreenOffest;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.screen.ChooseScreen;
import com.zalnerex.shaw.game.screen.PlotScreen;
import com.zalnerex.shaw.game.ui.widget.RedPointGroupAgent;
import com.sydavan.gdx.psd.PsdUI;
import com.sydavan.gdx.scene2d.LeFixedActions;
import com.sydavan.gdx.utils.UIUtils;

import sdk.game.shaw.OpenGame;

public class Menu extends PsdUI {
    public Menu() {
        super("Menu.pson");
    }

    /**
     * The order of this array is the pop-in order used by showBtn, and btnPopularize comes last.
     */
    Array<Actor> btnsArray;

    RedPointGroupAgent menuOffer;
    RedPointGroupAgent moreGame;

    Actor btnPopularize;

    Actor fntNew;

    @Override
    public void initialize() {

        btnsArray = new Array<Actor>();

        menuOffer = new RedPointGroupAgent(getButton("groupBtnOffer"), RedPointGroupAgent.RedPointType.offer, "menuoffer").checkForever(0.5f).check();
        moreGame = new RedPointGroupAgent(getButton("groupBtnMore"), RedPointGroupAgent.RedPointType.moreGame, "menuMore").checkForever().check();


        getButton("btnStart").setClickType(1).
                click(new Runnable() {
                    @Override
                    public void run() {

                        System.out.println("点击开始");

                        // Players who have already seen the plot go straight to level choice;
                        // everyone else sees the plot screen first.
                        MyGame.getInstance().setScreen(UserData.getInstance().getPlot()?ChooseScreen.class: PlotScreen.class);

                    }
                });

        getButton("btnSet").click(new Runnable() {
            @Override
            public void run() {
                SetDialog setDialog = UIUtils.obtain(SetDialog.class);
                setDialog.asSet(true);
                changeSecondaryUI(setDialog);
            }
        });

        getButton("groupBtnMore").click(new Runnable() {
            @Override
            public void run() {
                OpenGame.showMore("main");
            }
        });


        fntNew = findActor("fntNew");
        fntNew.setOrigin(Align.center);
        fntNew.addAction(LeFixedActions.foreverScale(1.2f,0.3f));


        btnPopularize = findActor("btnPopularize");
        // The promotion visibility is reapplied every 0.5s, so it follows changes to the ad switch
        // while the menu is open.
        addAction(Actions.forever(
                Actions.sequence(
                        Actions.delay(0.5f,
                                Actions.run(new Runnable() {
                                    @Override
                                    public void run() {

                                        showPopularize(OpenGame.getDevAdSwitch());

                                    }
                                }))
                )
        ));

        btnPopularize.addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                OpenGame.devAdClick();
            }
        });


        btnsArray.add(findActor("btnStart"));
        btnsArray.add(findActor("btnSet"));
        btnsArray.add(findActor("groupBtnOffer"));
        btnsArray.add(btnPopularize);

        // btnStart is the only button in btnsArray that is not passed through the screen offset.
        ScreenOffest.changePosition(findActor("btnSet"), true);
        ScreenOffest.changePosition(findActor("groupBtnOffer"), true);
        ScreenOffest.changePosition(btnPopularize, true);
        ScreenOffest.changePosition(fntNew,true);

    }

    private void checkOffer(){
    }

    @Override
    public void initializeEvent() {

    }


    private void showPopularize(boolean visible){

        btnPopularize.setVisible(visible);
        fntNew.setVisible(visible);

    }

    @Override
    public void statementUI() {

    }

    boolean asLoading = false;

    public void showBtn(){
        asLoading = false;
        showBtn(0);
    }

    private boolean noPopularize(){
        return false;
    }

    /**
     * Pops in one button, and after 0.1s starts the next, so the four buttons start at 0, 0.1, 0.2
     * and 0.3s, each reaching scale 1 over 0.2s. The recursion stops once index passes the last
     * element.
     */
    private void showBtn(final int index){
        if(index<=btnsArray.size-1){

            // noPopularize returns false, so this check never skips the last button.
            if(noPopularize()&&index>btnsArray.size-2)return;

            final Actor btn = btnsArray.get(index);

            // Clearing actions first keeps a repeated showBtn from stacking pulses on the start
            // button.
            btn.clearActions();
            btn.addAction(
                    Actions.parallel(
                            Actions.scaleTo(1, 1, 0.2F, Interpolation.swingOut),
                            Actions.delay(0.1f,
                                    Actions.run(new Runnable() {
                                        @Override
                                        public void run() {

                                            // Only the start button, at index 0, gets the endless
                                            // pulse.
                                            if(index==0)btn.addAction(
                                                    LeFixedActions.foreverScale(1.2f,0.8f)
                                            );

                                            // The "new" label reappears together with the last
                                            // button, which is the promotion button.
                                            if(index==btnsArray.size-1){
                                                findActor("fntNew").setScale(1);
                                            }
                                            showBtn(index+1);
                                        }
                                    }))
                    )
            );
        }
    }

    /**
     * Only scales are zeroed; the poll in initialize can make the promotion button visible again,
     * but it stays at scale 0 until showBtn reaches it.
     */
    public void asLoading(){
        asLoading = true;
        showPopularize(false);
        findActor("btnStart").setScale(0);
        findActor("btnSet").setScale(0);
        findActor("groupBtnOffer").setScale(0);
        findActor("btnPopularize").setScale(0);
        findActor("fntNew").setScale(0);
    }

}
