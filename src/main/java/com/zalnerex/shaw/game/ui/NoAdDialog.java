/*
 * Remove-ads purchase dialog. Buying calls Pay with product 4, and on success hides the buy
 * button, saves the no-ad flag, hides the banner and shows a diamond toast that closes the dialog
 * when it ends. Tracking events 0, 1 and 2 are sent on show, on close and on the buy tap.
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;
import com.zalnerex.shaw.game.data.UserData;
import com.sydavan.gdx.psd.PsdUISecondaryUI;
import com.sydavan.gdx.psd.PsdUtils;
import com.sydavan.gdx.scene2d.LeButton;
import com.sydavan.gdx.scene2d.LeFixedActions;

import sdk.game.shaw.OpenGame;
import sdk.game.shaw.Pay;
import sdk.game.shaw.able.Payable;

public class NoAdDialog extends PsdUISecondaryUI {
    public NoAdDialog() {
        super("NoAdDialog.pson");
        // A centred origin makes the TV show and hide effects scale around the middle.
        setOrigin(Align.center);

    }

    ToastDiamond toastDiamond;

    @Override
    public void statementUI() {

        // Declaring groupToast as a ToastDiamond lets initialize and the purchase callback read it
        // with that type.
        PsdUtils.ToSpecifyActorClass("groupToast",ToastDiamond.class);

    }

    @Override
    public void initialize() {
        toastDiamond= findActor("groupToast");

    }

    /**
     * Returns the named image unscaled, with a centred origin for scale actions.
     */
    private Image getActor(String name){
        Image image = findActor(name);
        image.setScaling(Scaling.none);
        image.setOrigin(Align.center);
        return image;
    }

    @Override
    public void initializeEvent() {

        final LeButton btn = getButton("groupBtnBuyDiamond");
        LeButton btnClose = getButton("btnClose");

        System.out.println("NoAdDialog btn: "+btn);
        System.out.println("NoAdDialog btnClose: "+btnClose);

        btn.click(new Runnable() {
            @Override
            public void run() {

                OpenGame.trackEvent(2);
                Pay.pay(4, new Payable.PayResultsListening() {
                    @Override
                    public void payOk(final int diamond) {


                        // Hiding the button keeps the purchase from being started a second time.
                        btn.setVisible(false);

                        UserData.getInstance().setNoAD();
                        OpenGame.hideBanner();

                        ToastDiamond toastDiamond = NoAdDialog.this.findActor("groupToast");
                        toastDiamond.setValue(diamond);
                        // The dialog closes only when the toast's completion callback runs.
                        toastDiamond.show(true, new Runnable() {
                            @Override
                            public void run() {
                                NoAdDialog.this.hiddenOwn(true);
                            }
                        });
                    }

                    @Override
                    public void payFail(int diamond) {

                    }
                });

            }
        });


        btnClose.click(new Runnable() {
            @Override
            public void run() {

                OpenGame.trackEvent(1);

                NoAdDialog.this.hiddenOwn(true);
            }
        });


    }

    @Override
    public Action initializeShowAction(Action action) {

        return LeFixedActions.turnOnTheTV();
    }

    @Override
    public Action initializeHiddenAction(Action action) {
        return LeFixedActions.turnOffTheTV(
                Actions.run(new Runnable() {
                    @Override
                    public void run() {

                    }
                }));
    }


    @Override
    public void show() {
        OpenGame.trackEvent(0);
        super.show();
    }
}
