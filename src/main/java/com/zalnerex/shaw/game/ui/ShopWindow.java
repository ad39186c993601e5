/*
 * Shop popup that lists one prop element per row of propsStrings inside a scroll pane, and can
 * offer a continue button that loads the game. initialize() builds the elements from the user's
 * prop data and the current screen's text atlas. The constructor places the elements in the scroll
 * pane and layers the frame back over it, and initializeEvent() wires the close and continue
 * buttons. beginGame(boolean) must be set before show(), because show() and both animation
 * builders read it to decide whether the continue button appears and where the panel sits.
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.game.spine.GameTexture;
import com.zalnerex.shaw.game.MyGame;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.screen.ChooseScreen;
import com.zalnerex.shaw.game.screen.GameScreen;
import com.zalnerex.shaw.game.screen.Load2GameScreen;
import com.zalnerex.shaw.utils.Constants;
import com.sydavan.gdx.LeScreen;
import com.sydavan.gdx.json.JSONData;
import com.sydavan.gdx.json.JSONSet;
import com.sydavan.gdx.math.ValueConverter;
import com.sydavan.gdx.psd.Info;
import com.sydavan.gdx.psd.PsdUISecondaryUI;
import com.sydavan.gdx.psd.PsdUtils;
import com.sydavan.gdx.scene2d.LeButton;
import com.sydavan.gdx.scene2d.LeFixedActions;
import com.sydavan.gdx.scene2d.LeScrollPane;
import com.sydavan.gdx.scene2d.layout.ListLayoutWidgetHorizontal;
import com.sydavan.gdx.utils.DeBug;

public class ShopWindow extends PsdUISecondaryUI implements Constants
{

    /**
     * Chooses between the level-choose mode, where the continue button is shown and pulses, and
     * the normal shop; it stays false until beginGame(boolean) sets it.
     */
    boolean beginGame;
    /**
     * Filled in initialize() with one PropListElement per propsStrings row, in the same order.
     */
    public Actor[] propListElements;
    LeScrollPane scrollPane;
    LeButton btnContinue;

    public ShopWindow()
    {
        super("Shop.pson");
        //设置轴心点
        setOrigin(Align.center);
        //创建滚动面板
        Group group = findActor("groupLvChooseShop");
        // The list widget is built from propListElements, which only initialize() assigns, so the
        // elements appear in propsStrings order with a space of 8 between them and an offset of
        // 15.
        group.addActor(scrollPane = new LeScrollPane()
                //设置滚动面板尺寸位置和排除情况某个控件
                .setBounds(findActor("groupList"))
                //添加控件，适用与不填充整个父布局的地方
                .setWidget(new ListLayoutWidgetHorizontal().setSpace(8).setOffest(15).addActors(propListElements))
                //设置滚动面板的样式
                .setStyle(new LeScrollPane.LeScrollPaneStyle(null, null, null, null, null))
                //设置是否有滚动条
                .setScrollBarPositions(true, false)
                .setScrollingDisabled(true, false)
                .setScrollPercentX(1)
                .updateVisualScroll());

        // The scroll pane was just appended as the group's last child, so it draws over
        // everything; these calls raise the frame pieces, the shades and the close button back
        // above it.
        group.findActor("patchLeft").toFront();
        group.findActor("patchRight").toFront();
        group.findActor("upLeft").toFront();
        group.findActor("upRight").toFront();
        group.findActor("effectShadeLeft").toFront();
        group.findActor("effectShadeRight").toFront();
        group.findActor("btnClose").toFront();
        // The shades sit over the list only for looks; disabling touch on them lets taps and drags
        // fall through to the list underneath.
        group.findActor("effectShadeLeft").setTouchable(Touchable.disabled);
        group.findActor("effectShadeRight").setTouchable(Touchable.disabled);
    }

    @Override
    public void initialize()
    {
        btnContinue = getButton("btnPauseContinue");

        // Only a GameScreen or a ChooseScreen supplies uiText, and the loop below calls
        // uiText.findRegion, so the shop has to be built while one of those screens is current.
        LeScreen screen = ((LeScreen) MyGame.getInstance().getScreen());

        GameTexture uiText = null;
        if (screen instanceof GameScreen)
        {
            uiText = ((GameScreen) MyGame.getInstance().getScreen()).uiText;
        } else if (screen instanceof ChooseScreen)
        {
            uiText = ((ChooseScreen) MyGame.getInstance().getScreen()).uiText;
        }

        // 获取物品的数据
        JSONSet jsonSet = UserData.getInstance().propsJsonSet;
        //获取道具数量
        propListElements = new PropListElement[propsStrings.length];

        // Each propsStrings row gives the icon file at [0], the prop key at [1], and the name
        // region in the text atlas at [2]. The key is used for both the JSON entry and the user's
        // holdings, and price and result are read from the JSON entry as arrays.
        for (int i = 0; i < propListElements.length; i++)
        {
            DeBug.Log(ShopWindow.class, "initialize: 第 " + i + "个");
            String nameString = propsStrings[i][1];
            JSONData data = jsonSet.get(nameString);
            PropListElement propListElement = new PropListElement(UserData.getInstance().getPropGoodsPropertie(nameString))
                    .setIcoImage(propsStrings[i][0])
                    .setPropName(uiText.findRegion(propsStrings[i][2]))
                    .setPrices(ValueConverter.toInt((Object[]) data.get("price")))
                    .setResult(ValueConverter.toFloat((Object[]) data.get("result")));
            // Naming the element with its prop key makes a findActor lookup by that key return it.
            // updateStar and checkProp set its display from the user's current data before it is
            // shown.
            propListElement.setName(nameString);
            propListElement.updateStar(true);
            propListElement.checkProp();
            propListElement.setShopWindow(this);
            propListElements[i] = propListElement;
        }
    }

    @Override
    public void initializeEvent()
    {
        // Close only hides the window through hiddenOwn(true); continue, below, also detaches it.
        getButton("btnClose").click(new Runnable()
        {
            @Override
            public void run()
            {
                hiddenOwn(true);
            }
        });

        btnContinue.click(new Runnable()
        {
            @Override
            public void run()
            {
                // Switches to the loading screen first. It then clears whatever actions are
                // running on the window, hides it at once and detaches it, so it does not keep
                // animating after the screen change.
                MyGame.getInstance().setScreen(Load2GameScreen.class);
                hiddenOwn(false);
                clearActions();
                setVisible(false);
                remove();
            }
        });
    }

    @Override
    public void statementUI()
    {
        PsdUtils.ignoreChildren("groupShopProp");
        PsdUtils.ignoreChildren("groupList");
        PsdUtils.ignoreChildren("groupNormalShop");
    }

    @Override
    public Action initializeShowAction(Action action)
    {
        // The incoming action is ignored, and the window always opens with the turn-on effect. The
        // button's old actions are cleared first so a pulse left from the previous opening does
        // not keep running while the button sits at scale 0.
        btnContinue.clearActions();
        return LeFixedActions.turnOnTheTV(Actions.run(new Runnable()
        {
            @Override
            public void run()
            {
                // In level-choose mode the button is raised above the panel and popped from the 0
                // scale set in show() to 1 over 0.2 s. It then loops foreverScale(1.1f, 0.6f).
                if (beginGame)
                {
                    btnContinue.toFront();
                    btnContinue.clearActions();
                    btnContinue.addAction(Actions.sequence(Actions.scaleTo(1, 1, 0.2f, Interpolation.swingOut),
                            LeFixedActions.foreverScale(1.1f, 0.6f)));
                }
            }
        }));
    }

    @Override
    public Action initializeHiddenAction(Action action)
    {
        btnContinue.clearActions();
        // The shrink is only added to the button, so it plays alongside the window's turn-off
        // instead of delaying it.
        Action turnOffAction = LeFixedActions.turnOffTheTV(null);
        return Actions.sequence(Actions.run(new Runnable()
        {
            @Override
            public void run()
            {
                if (beginGame)
                {
                    btnContinue.addAction(Actions.scaleTo(0, 0, 0.2f, Interpolation.swingOut));
                }
            }
        }), turnOffAction);
    }

    @Override
    public void show()
    {
        // In both modes the button starts at scale 0; only in level-choose mode is it visible and
        // scaled in by the show action.
        btnContinue.setVisible(beginGame);
        btnContinue.setScale(0f);
        Info info;
        // Both modes use the same panel group; only its position changes, taken from the layout
        // info of either the level-choose group or the normal-shop group.
        if (beginGame)
        {
            info = findInfo("groupLvChooseShop");
        } else
        {
            info = findInfo("groupNormalShop");
        }
        findActor("groupLvChooseShop").setPosition(info.x, info.y);
        // Vertical scroll is reset to 0 on each opening so the list does not reopen where it was
        // last left.
        scrollPane.setScrollPercentY(0).updateVisualScroll();
        super.show();
    }

    /**
     * Must be called before show(), which reads the flag once to set up the button and the panel
     * position; the show and hide actions read it again when they run.
     */
    public void beginGame(boolean beginGame)
    {
        this.beginGame = beginGame;
    }
}
