/*
 * Runs an older shop dialog whose buy buttons come fixed in the "BuyDiamond.pson" layout. There is
 * one "groupBtnBuyDiamond" button per entry in Constants.diamonds, and each calls Pay.pay with its
 * own index. A successful payment shows the ToastDiamond and hides the banner around it for users
 * who still have ads. It slides in and out like BuyDiamond when reviveToThis is set, and it has
 * its own static flag for that.
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.utils.Constants;
import com.sydavan.gdx.psd.PsdUISecondaryUI;
import com.sydavan.gdx.psd.PsdUtils;
import com.sydavan.gdx.scene2d.LeFixedActions;

import sdk.game.shaw.OpenGame;
import sdk.game.shaw.Pay;
import sdk.game.shaw.able.Payable;

public class BuyDiamondBackup extends PsdUISecondaryUI {
    public BuyDiamondBackup() {
        super("BuyDiamond.pson");
        setOrigin(Align.center);
    }

    /**
     * Reset when the hide action is built, so it covers a single show/hide cycle.
     */
    public static boolean reviveToThis=false;
    @Override
    public Action initializeShowAction(Action action) {
        // The slide always ends at the origin: the dialog jumps right by its width, then moves
        // back over 0.2s.
        setPosition(0,0);
        return reviveToThis?
                Actions.sequence(
                        Actions.moveBy(getWidth(), 0),
                        Actions.scaleTo(1,1),
                        Actions.moveBy(-getWidth(), 0, 0.2f, Interpolation.swing)
                ):
                LeFixedActions.turnOnTheTV();
    }

    @Override
    public Action initializeHiddenAction(Action action) {
        Action sequenceAction ;
        sequenceAction = reviveToThis?
                Actions.sequence(
                        Actions.moveBy(getWidth(), 0, 0.2f, Interpolation.swing)
                ):
                LeFixedActions.turnOffTheTV( null);
        // Reset after the choice, so the current hide still slides out.
        reviveToThis = false;
        return sequenceAction;
    }

    @Override
    public void statementUI() {
        // Lets "groupToast" be read back as a ToastDiamond in the payment callbacks.
        PsdUtils.ToSpecifyActorClass("groupToast", ToastDiamond.class);
    }

    @Override
    public void initialize() {
        Actor textHot = findActor("textHot");
        textHot.setOrigin(Align.center);
        // Repeats a shake(15, 0.05f) followed by a 0.5s pause, for as long as the actor lives.
        textHot.addAction(Actions.forever(Actions.sequence(
                LeFixedActions.shake(15,0.05f),
                Actions.delay(0.5f)
        )));
        // Evaluated once at initialize, so buying no-ads later does not hide this text until the
        // dialog is built again.
        findActor("text3NoAD").setVisible(!UserData.getInstance().getNoAD());
    }

    @Override
    public void initializeEvent() {
        getButton("btnClose").click(new Runnable() {
            @Override
            public void run() {
                hiddenOwn(true);
            }
        });
        // The button names must match the indices. With 3 diamond entries they are
        // groupBtnBuyDiamond0 to groupBtnBuyDiamond2.
        for (int i = 0,
             l = Constants.diamonds.length;
             i < l; i++) {
            // A final copy of i is needed so the anonymous Runnable can capture it.
            final int id = i;
            getButton("groupBtnBuyDiamond" + i).click(new Runnable() {
                @Override
                public void run() {
                    Pay.pay(id, new Payable.PayResultsListening() {
                        @Override
                        public void payOk(int value) {
                            // The banner is hidden for the toast and shown again when the toast
                            // finishes, but only while ads are still on.
                            if (!UserData.getInstance().getNoAD()) {
                                OpenGame.hideBanner();
                            }
                            ToastDiamond toastDiamond = findActor("groupToast");
                            toastDiamond.setValue(value);
                            toastDiamond.show(true, new Runnable() {
                                @Override
                                public void run() {
                                    if (!UserData.getInstance().getNoAD()) {
                                        OpenGame.showBanner("main");
                                    }
                                }
                            });
                        }

                        @Override
                        public void payFail(int code) {

                        }
                    });
                }
            });
        }
    }

    @Override
    public void show() {
        // The toast starts hidden each time the dialog opens.
        findActor("groupToast").setVisible(false);
        super.show();
    }
}
