/*
 * One purchasable row: it keeps the purchase index given to its constructor and, through
 * clickBuyBtn, passes that index to a listener when its buy button is clicked. clickBuyBtn uses
 * btn, which initialize assigns.
 */
package com.zalnerex.shaw.game.ui;

import com.sydavan.gdx.psd.PsdUI;
import com.sydavan.gdx.scene2d.LeButton;

public class NoADPropListElement extends PsdUI {


    public NoADPropListElement(int iapindex) {
        super("NoADPropListElement.pson");
        this.iapindex=iapindex;
    }

    int iapindex;
    LeButton btn;



    @Override
    public void initialize() {
        btn = getButton("groupBtnBuyDiamond");
    }

    public void clickBuyBtn(final DiamondElement.BuyBtnClickListener clickListener) {
        btn.click(new Runnable() {
            @Override
            public void run() {
                clickListener.onClick(iapindex);
            }
        });
    }



    @Override
    public void initializeEvent() {

    }

    @Override
    public void statementUI() {

    }
}
