/*
 * Builds one diamond pack row for a shop list. The constructor stores a display index and a
 * purchase index, then format swaps the row's images and badges to match the display index.
 * clickBuyBtn forwards taps to a caller-supplied listener with the purchase index. format uses the
 * image fields assigned in initialize, so those must be set before the constructor calls it.
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Scaling;
import com.sydavan.gdx.psd.PsdUI;
import com.sydavan.gdx.scene2d.LeButton;
import com.sydavan.gdx.scene2d.LeFixedActions;
import com.sydavan.gdx.utils.DeBug;
import com.sydavan.gdx.utils.Tools;

public class DiamondElement extends PsdUI {

    LeButton btn;
    Group discount;
    Image discountValue;
    Image textDiamondPrice;
    Image textHot;
    Image pop;
    Image textDiamondNum;
    Image icoDiamond;

    /**
     * index picks the row's images and badges; iapindex is the value passed to the buy listener.
     */
    int index, iapindex;
    public DiamondElement(int index,int iapindex) {
        super("DiamondElement.pson");
        this.index=index;
        this.iapindex=iapindex;
        format();
    }

    @Override
    public void statementUI() {

    }

    @Override
    public void initialize() {
        discount = findActor("discount1");
        textDiamondPrice = getActor("textDiamondPrice1");
        discountValue= getActor("discountValue1");
        textHot = getActor("textHot");
        pop = getActor("pop");
        textDiamondNum = getActor("textDiamondNum1");
        icoDiamond = getActor("icoDiamond1");
        btn = getButton("groupBtnBuyDiamond");
    }

    /**
     * Scaling.none draws each image at its drawable's own size, and the centered origin lets it
     * shake in place.
     */
    private Image getActor(String name){
        Image image = findActor(name);
        image.setScaling(Scaling.none);
        image.setOrigin(Align.center);
        return image;
    }

    /**
     * Logs the display index but hands the purchase index to the listener.
     */
    public void clickBuyBtn(final BuyBtnClickListener clickListener){
        btn.click( new Runnable() {
            @Override
            public void run() {
                DeBug.Log(DiamondElement.class,"clickBuyBtn pay :"+index);
                clickListener.onClick(iapindex);
            }
        });
    }

    @Override
    public void initializeEvent() {

    }

    public void format(){
        // Only rows 0, 2 and 3 change their badges; other indices keep the layout's defaults.
        switch (index) {
            case 0:
                discount.setVisible(false);
                break;
            case 2:
                textHot.setDrawable(Tools.loadDrawable("textMost.png"));
                textHot.setOrigin(Align.center);
                // Row 2 swaps in a different badge image and shakes it forever with a half-second
                // pause.
                textHot.addAction(Actions.forever(Actions.sequence(LeFixedActions.shake(15, 0.05f), Actions.delay(0.5F))));
                break;
            case 3:
                pop.setVisible(false);
                textHot.setVisible(false);
                break;
        }
        // Every row loads its four images by index, so index 2 loads "icoDiamond2.png" and the
        // matching price, count and discount images.
        icoDiamond.setDrawable(Tools.loadDrawable("icoDiamond" + index + ".png"));
        textDiamondNum.setDrawable(Tools.loadDrawable("textDiamondNum" + index + ".png"));
        textDiamondPrice.setDrawable(Tools.loadDrawable("textDiamondPrice" + index + ".png"));
        discountValue.setDrawable(Tools.loadDrawable("discountValue" + index + ".png"));
    }
    public interface BuyBtnClickListener{
        public void onClick(int index);
    }
}
