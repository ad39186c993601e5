/*
 * One shop-list row for a single upgradable prop, built from the PropListElement.pson layout and
 * driven by a GoodsProperties record of prices, results and star levels. After construction the
 * owner fills it through the chained setters, and setResult must run before updateStar because it
 * builds the star images that updateStar scales. Buying goes through ShopUtils.onBuy: on success,
 * upgrade() saves the level to UserData and animates the new stars, checkProp() refreshes the
 * labels and buttons, and a Levelup panel takes over the shop window's secondary UI. The row's
 * actor name keys its saved level, and for "life" and "bullet" it also selects special icon text
 * and drops the unit suffix.
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Pools;
import com.badlogic.gdx.utils.Scaling;
import com.game.spine.GameTexture;
import com.zalnerex.shaw.game.MyGame;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.screen.ChooseScreen;
import com.zalnerex.shaw.game.screen.GameScreen;
import com.zalnerex.shaw.game.ui.widget.UpgradeEffect;
import com.zalnerex.shaw.game.utils.ShopUtils;
import com.sydavan.gdx.LeApplicationConfiguration;
import com.sydavan.gdx.LeScreen;
import com.sydavan.gdx.audio.SoundManager;
import com.sydavan.gdx.graphics.g2d.G2dUtils;
import com.sydavan.gdx.psd.Info;
import com.sydavan.gdx.psd.PsdUI;
import com.sydavan.gdx.psd.PsdUtils;
import com.sydavan.gdx.scene2d.LeLabel;
import com.sydavan.gdx.utils.Global;
import com.sydavan.gdx.utils.GoodsProperties;
import com.sydavan.gdx.utils.Tools;
import com.sydavan.gdx.utils.UIUtils;

import sdk.game.shaw.OpenGame;

public class PropListElement extends PsdUI {
    public PropListElement(GoodsProperties goodsProperties) {
        this("PropListElement.pson");
        // goodsProperties is assigned only after the delegating constructor has returned.
        this.goodsProperties = goodsProperties;
    }

    public PropListElement(String fileName) {
        super(fileName);
    }
 
    @Override
    public void statementUI() {
        PsdUtils.ignoreActor("fntPropName");
        // The time label starts as "00s", centred; checkProp later overwrites it with the result
        // text.
        PsdUtils.ToLable("fntShopMaxTime", G2dUtils.createLabelStyle("fnt/zuanshishuzi.fnt")).setText("00s").setAlign(Align.center);
        PsdUtils.ToLable("fntShopPrice", G2dUtils.createLabelStyle("fnt/bigblue.fnt"));
    }

    @Override
    public void initialize() {
        // Cached once here because setIcoImage, checkProp and the buy handler use these actors
        // directly.
        icoImage = findActor("icoShopNiubility");
        maxLabel = findActor("fntShopMaxTime");
        priceLabel = findActor("fntShopPrice");
        // The help tip never takes touch input, so it does not catch taps meant for the controls
        // it overlaps.
        findActor("tipPropHelp").setTouchable(Touchable.disabled);
    }

    @Override
    public void setName(String name) {
        // Only the names "life" and "bullet" swap the function icon; any other name just sets the
        // actor name, which also keys the saved level and the purchase report.
        super.setName(name);
        Image iconOther = findActor("fntShopFunction");
        if (isCeiling(name)){
            iconOther.setScaling(Scaling.stretch);
            // The text atlas is taken from whichever of GameScreen or ChooseScreen is current.
            LeScreen screen = (LeScreen) MyGame.getInstance().getScreen();
            GameTexture text = null;
            if (screen instanceof GameScreen){
                text = ((GameScreen)MyGame.getInstance().getScreen()).uiText;
            }else if (screen instanceof ChooseScreen){
                text = ((ChooseScreen)MyGame.getInstance().getScreen()).uiText;
            }
            // "bullet" gets the "uiTextCeiling" region and "life" gets "uiTextLife", stretched to
            // fill the icon.
            iconOther.setDrawable(new TextureRegionDrawable(
                    text.findRegion(name.equals("bullet") ? "uiTextCeiling" : "uiTextLife")));
        }
    }

    /**
     * Marks the two props whose values are shown without the "s" suffix in levelUp and checkProp.
     */
    private boolean isCeiling(String name){
        return name.equals("life") || name.equals("bullet");
    }

    @Override
    public void initializeEvent() {
        getButton("groupBtnBuy").click(new Runnable() {
            public void run() {
                // Price and star level are read before the purchase, so the star reported to
                // OpenGame.buy is the level held before upgrade() raises it.
                final int price = (int) getGoodsProperties().getPrice();
                final int star = PropListElement.this.getGoodsProperties().getStarLv();
                // onBuy picks one of the two runnables: the first upgrades the prop, the second
                // opens the BuyDiamond dialog.
                ShopUtils.onBuy(price, new Runnable() {//钻石足判定
                    public void run() {
                        SoundManager.playSound("sounds/upgrade");
                        // upgrade() must run first because it refreshes the star level that
                        // checkProp and levelUp read afterwards.
                        upgrade();
                        checkProp();
                        OpenGame.buy(PropListElement.this.getName(),star,price);
                        Levelup levelup = UIUtils.obtain(Levelup.class);
                        levelup.setIcoImage(icoImage.getDrawable());
                        levelup.setValue(levelUp());
                        // shopWindow must have been set through setShopWindow before either click
                        // handler fires.
                        shopWindow.changeSecondaryUI(levelup);
                    }
                }, new Runnable() {
                    public void run() {
                        Global.getScreen().addDialog(UIUtils.obtain(BuyDiamond.class), true);
                    }
                });
            }
        });
        findActor("rectShopPropSmall").addListener(new ClickListener(){
            @Override
            public void clicked(InputEvent event, float x, float y) {
                super.clicked(event, x, y);
                // Tapping the small prop rectangle puts an introduction panel for this row into
                // the shop window's secondary slot.
                PropIntroduce introduce = UIUtils.obtain(PropIntroduce.class);
                introduce.setProp(PropListElement.this);
                shopWindow.changeSecondaryUI(introduce);
            }
        });
    }

    /**
     * Rebuilds the named star group with one image per max level: negative stars for
     * "groupStarBG", positive ones otherwise. Both groups are centred on the layout centre of
     * "groupStar", so the positive column lies over the background column.
     */
    private void initializeStar(String name) {
        Group group = findActor(name);
        group.setTouchable(Touchable.disabled);
        // Clearing the children lets setResult be called again without stacking extra stars.
        group.clearChildren();
        group.setBounds(0,0,0,0);
        int maxLv = goodsProperties.getMaxLv();
        Image star;
        for (int i = 0; i < maxLv; i++) {
            star = G2dUtils.createActor(name.equals("groupStarBG") ? "icoShopStarNegative.png" : "icoShopStarPositive.png", true);
            group.addActor(star);
            // This first pass stacks the stars upward, star height plus 5 apart with 2 more after
            // the first, so the group can be measured and sized.
            star.setPosition(0, (i * (star.getHeight() + 5)) + (i == 0 ? 0 : 2));
        }

        Info info = findInfo("groupStar");
        float centerX = info.getX() + info.getWidth() * 0.5f;
        float centerY = info.getY() + info.getHeight() * 0.5f;
        Rectangle rectangle = Tools.groupMaxSize(group);
        group.setSize(rectangle.width,rectangle.height);
        group.setPosition(centerX, centerY, Align.center);

        //调整子元素
        boolean isScale = name.equals("groupStar");
        for (int i = 0; i < maxLv; i++) {
            Image image = (Image) group.getChildren().get(i);
            float height = group.getHeight();
            float space = image.getHeight() + 5;
            image.setPosition(0, height - (space * (i + 1)) + (i == 0 ? 0 : 2));
            if (isScale){
                image.setScale(0f);
            }
        }
    }

    /**
     * Reads this prop's saved level from UserData into goodsProperties and shows stars 0 to
     * level-1; with isInit they jump to full scale, otherwise only those not yet at scale 1
     * animate. Stars above the level are left as they are, and groupStar must already hold maxLv
     * children from setResult.
     */
    public PropListElement updateStar(boolean isInit){
        goodsProperties.setStarLv(UserData.getInstance().getPropsLv(PropListElement.this.getName()));
        int maxLv = goodsProperties.getMaxLv();
        final Group group = findActor("groupStar");
        for (int i = 0; i < maxLv; i++) {
            final Image im = (Image) group.getChildren().get(i);
            // Example: level 3 of 5 covers indices 0, 1 and 2.
            if (i <= goodsProperties.getStarLv() - 1){
                if (isInit) im.setScale(1f);
                else if (im.getScaleX() != 1f){
                    im.addAction(Actions.sequence(Actions.scaleTo(1f,1f, 0.1f, Interpolation.swingOut),
                            Actions.run(new Runnable() {
                        @Override
                        public void run() {
                            // After a star finishes its 0.1s swing-out, a pooled UpgradeEffect is
                            // added to the stage and centred on that star in stage coordinates.
                            UpgradeEffect effect = Pools.obtain(UpgradeEffect.class);
                            getStage().addActor(effect);effect.play();
                            Vector2 v = Tools.getActorStageVector2(im);
                            effect.setPosition(v.x + im.getWidth() * 0.5f - effect.getWidth() * 0.5f,
                                    v.y + im.getHeight() * 0.5f - effect.getHeight() * 0.5f);
                        }
                    })));
                }
            }
        }
        return this;
    }

    /**
     * Rebuilding both groups resets the foreground stars to scale 0, so updateStar is needed
     * afterwards to show the level.
     */
    public PropListElement setResult(float[] result) {
        goodsProperties.setResult(result);
        initializeStar("groupStarBG");
        initializeStar("groupStar");
        return this;
    }

    public PropListElement setIcoImage(String iconName) {
        icoImage.setScaling(Scaling.fit);
        icoImage.setTouchable(Touchable.disabled);
        // The icon texture is loaded by file name and fitted inside the icon frame without
        // stretching.
        icoImage.setDrawable(new TextureRegionDrawable(new TextureRegion(Tools.loadTexture(iconName))));
        return this;
    }

    /**
     * Adds a new Image on each call, centred on the "fntPropName" layout box and scaled about its
     * centre by the configured screen proportion.
     */
    public PropListElement setPropName(TextureRegion textureRegion){
        addActor(propName = new Image(textureRegion));
        Info info = findInfo("fntPropName");
        propName.setPosition(info.getX(Align.center),info.getY(Align.center),Align.center);
        propName.setOrigin(Align.center);
        propName.setScale(LeApplicationConfiguration.proportion);
        return this;
    }

    public PropListElement setPrices(int[] prices) {
        goodsProperties.setPrices(prices);
        return this;
    }

    public GoodsProperties getGoodsProperties() {
        return goodsProperties;
    }

    /**
     * Saves the level for this prop's name in UserData, then runs updateStar in animated mode so
     * only newly reached stars grow.
     */
    public PropListElement upgrade(){
        UserData.getInstance().savePropsLv(getName());
        updateStar(false);
        return this;
    }

    /**
     * Text for the Levelup panel: the current result truncated to int, e.g. 12.7 gives "12s", or
     * "12" for life and bullet.
     */
    private String levelUp(){
        String postfix = isCeiling(getName()) ? "" : "s";
        return (int) getGoodsProperties().getCurrentResult() + postfix;
    }

    /**
     * Refreshes the price label, the result label, and which of the buy and max buttons shows.
     * Below max the label joins current and next with "o", e.g. 10 and 12 give "10so12s"; at max
     * it shows only the next result.
     */
    public void checkProp(){
        boolean max = getGoodsProperties().isMax();
        String postfix = isCeiling(getName()) ? "" : "s";
        priceLabel.setText(""+(int)getGoodsProperties().getPrice());
        if (max) {
            maxLabel.setText((int) getGoodsProperties().getNextResult() + postfix );
        }else {
            String current = (int) getGoodsProperties().getCurrentResult() + postfix ;
            String next = (int) getGoodsProperties().getNextResult() + postfix;
            maxLabel.setText(current + "o" + next);
        }
        Actor groupBtnMax = findActor("groupBtnMax");
        groupBtnMax.setVisible(max);
        groupBtnMax.setScale(1f);
        groupBtnMax.setTouchable(Touchable.disabled);
        Actor groupBtnBuy = findActor("groupBtnBuy");
        groupBtnBuy.setVisible(!max);
        groupBtnBuy.setScale(1f);
    }

    Image icoImage;
    LeLabel priceLabel,maxLabel;
    GoodsProperties goodsProperties;
    /**
     * Levelup and PropIntroduce panels are put into this window's secondary UI; it stays null
     * until setShopWindow is called.
     */
    ShopWindow shopWindow;
    Image propName;

    public void setShopWindow(ShopWindow window) {
        this.shopWindow = window;
    }
}
