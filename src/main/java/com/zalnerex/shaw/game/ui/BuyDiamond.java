/*
 * Runs the shop dialog that sells diamonds. The base constructor loads the layout and, through
 * initialize, fills _elements with list cards. These are an offer card when an offer or free IAP
 * diamonds exist, a no-ads card while ads are still on, and one DiamondElement per price except
 * the last. The constructor then wraps a snapshot of those cards in a horizontal LeScrollPane
 * placed on the bounds of "groupDFOM". Each card's buy button calls Pay.pay with its index and
 * shows the ToastDiamond on success. The banner is hidden during the toast and shown again after
 * it for users who still have ads. show() checks the offer again and drops the no-ads card once
 * ads are off.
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
import com.sydavan.gdx.scene2d.LeScrollPane;
import com.sydavan.gdx.scene2d.layout.ListLayoutWidgetHorizontal;
import com.sydavan.gdx.utils.DeBug;

import java.util.ArrayList;

import sdk.game.shaw.OpenGame;
import sdk.game.shaw.Pay;
import sdk.game.shaw.able.Payable;

public class BuyDiamond extends PsdUISecondaryUI {
    public BuyDiamond() {
        super("BuyDiamondForOffer.pson");
        setOrigin(Align.center);

        // _elements has no field initializer, so the list filled by initialize during super(...)
        // survives here. The array is a snapshot taken for the widget.
        Actor[] actors = _elements.toArray(new Actor[_elements.size()]);
        addActor(
                scrollPane = new LeScrollPane()
                        .setBounds(findActor("groupDFOM"))
                        .setWidget(new ListLayoutWidgetHorizontal()
                                        .setSpace(0)
                                        .setOffest(0)
                                        .addActors(actors)
                        )
                        .setStyle(new LeScrollPane.LeScrollPaneStyle(
                                null,
                                null,
                                null,
                                null,
                                null))
                        .setScrollBarPositions(true, false)
                        .setScrollingDisabled(true,false)
                        .setScrollPercentX(1)
                        .updateVisualScroll()
        );
    }

    /**
     * Static, so any caller can ask for the next show to slide in from the right instead of
     * playing the TV animation. It is reset when the hide action is built, so it covers a single
     * show/hide cycle.
     */
    public static boolean reviveToThis=false;
    @Override
    public Action initializeShowAction(Action action) {
        // Resetting to 0,0 makes the slide end at the origin. With a width of 720 the dialog jumps
        // to x=720, then slides back to 0 over 0.2s.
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
        // This reset runs after the choice is made, so this hide still uses the slide-out.
        reviveToThis = false;
        return sequenceAction;
    }

    @Override
    public void statementUI() {
        // Building "groupToast" as a ToastDiamond is what lets findActor("groupToast") be assigned
        // to a ToastDiamond field later. Only the bounds of "groupDFOM" are used, for the scroll
        // pane, so its children are ignored.
        PsdUtils.ToSpecifyActorClass("groupToast", ToastDiamond.class);
        PsdUtils.ignoreChildren("groupDFOM");
    }

    public ArrayList<Actor> _elements;
    LeScrollPane scrollPane;

    @Override
    public void initialize() {
        boolean offer = OpenGame.hasOffer("main");
        boolean iapFreeDiamond = UserData.getInstance().hasIapFreeDiamond();

        _elements = new ArrayList<>();

        // The last entry of Constants.dollars is skipped. With 5 prices the cards get indices 0 to
        // 3.
        for (int i = 0,
             l = Constants.dollars.length-1;
             i < l; i++) {
            DiamondElement diamondElement = new DiamondElement(i,i);
            _elements.add(diamondElement);
            diamondElement.setOrigin(Align.center);
            diamondElement.setScale(0.95f);
            diamondElement.clickBuyBtn(new DiamondElement.BuyBtnClickListener() {
                @Override
                public void onClick(int index) {
                    // The event ids are offset by 9, so index 0 logs 9 and index 3 logs 12.
                    OpenGame.trackEvent(9+index);
                    DeBug.Log(BuyDiamond.class,"onClick: pay Buy Diamond:"+index);
                    // The card index doubles as the payment product index.
                    Pay.pay(index, new Payable.PayResultsListening() {
                        @Override
                        public void payOk(int value) {
                            // Users who bought no-ads have no banner, so it is hidden and restored
                            // only for the others.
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

        //添加支付去广告的元件
        if(!UserData.getInstance().getNoAD()) {
            final NoADPropListElement mNoADPropListElement = new NoADPropListElement(4);
            mNoADPropListElement.setOrigin(Align.center);
            mNoADPropListElement.setScale(0.95f);
            // Inserted at the front, so it comes before the diamond cards.
            _elements.add(0, mNoADPropListElement);
            mNoADPropListElement.clickBuyBtn(new DiamondElement.BuyBtnClickListener() {
                @Override
                public void onClick(int index) {
                    Pay.pay(index, new Payable.PayResultsListening() {
                        @Override
                        public void payOk(int value) {
                            // Ads are switched off in UserData before the banner is hidden, so
                            // later getNoAD checks skip showing the banner.
                            UserData.getInstance().setNoAD();
                            OpenGame.hideBanner();


                            // The card leaves the list at once. On screen it shrinks over 0.3s,
                            // and only then is it detached and the layout recomputed, so the gap
                            // closes after the animation.
                            _elements.remove(mNoADPropListElement);
                            mNoADPropListElement.setOrigin(Align.center);
                            mNoADPropListElement.addAction(Actions.sequence(
                                    Actions.scaleTo(0,0,0.3f, Interpolation.swingOut),
                                    Actions.run(new Runnable() {
                                        @Override
                                        public void run() {
                                            mNoADPropListElement.remove();
                                            ((ListLayoutWidgetHorizontal) scrollPane.getWidget()).childPositionUpdate();
                                            scrollPane.layout();
                                        }
                                    })
                            ));
                            ToastDiamond toastDiamond = findActor("groupToast");
                            toastDiamond.setValue(value);
                            toastDiamond.show(true, new Runnable() {
                                @Override
                                public void run() {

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

        //检查有没有礼包或首购
        if(offer || iapFreeDiamond) {
            DeBug.Log(ShopWindow.class, "initialize: propListElements i == 0");
            OfferPropListElement propListElement = new OfferPropListElement();

            propListElement.setRewardCallback(new OfferPropListElement.RewardListener() {
                @Override
                public void playReward(int value) {
                    if (!UserData.getInstance().getNoAD()) {
                        DeBug.Log(BuyDiamond.this.getClass(), "隐藏banner");
                        OpenGame.hideBanner();
                    }
                    ToastDiamond toastDiamond = findActor("groupToast");
                    toastDiamond.setValue(value);
                    toastDiamond.show(true, new Runnable() {
                        @Override
                        public void run() {
                            if (!UserData.getInstance().getNoAD()) {
                                DeBug.Log(BuyDiamond.this.getClass(), "显示banner");
                                OpenGame.showBanner("main");
                            }
                        }
                    });
                }
            });

            propListElement.setOrigin(Align.center);
            propListElement.setScale(0.95f);
            // Checked once here, and again on every show().
            propListElement.check();

            // Added last at index 0, so the offer card ends up first, ahead of the no-ads card.
            _elements.add(0, propListElement);
        }

    }

    @Override
    public void initializeEvent() {
        getButton("btnClose").click(new Runnable() {
            @Override
            public void run() {
                hiddenOwn(true);
            }
        });
    }

    @Override
    public void show() {
        // The toast starts hidden each time the dialog opens.
        findActor("groupToast").setVisible(false);

        // A no-ads card bought elsewhere is dropped here and the layout refreshed.
        for (Object element:_elements) {
            if(element instanceof OfferPropListElement){
                ((OfferPropListElement) element).check();
            }
            if(element instanceof NoADPropListElement&&UserData.getInstance().getNoAD()){
                _elements.remove(element);
                ((ListLayoutWidgetHorizontal) scrollPane.getWidget()).childPositionUpdate();
                scrollPane.layout();
                // Breaking right after remove stops the for-each loop before its iterator can
                // throw ConcurrentModificationException.
                break;
            }
        }
        super.show();
    }
}
