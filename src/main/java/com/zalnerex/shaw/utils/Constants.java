/*
 * Shared game constants; as interface fields they are all public, static and final, though the
 * arrays' contents and LuckItem fields can still be changed.
 */
package com.zalnerex.shaw.utils;

public interface Constants {

    String anim_player_idle = "idle";
    String anim_player_run = "run";
    String anim_player_jump = "jump";
    String anim_player_death = "death";

    /**
     * 32 pixels make one meter, so METERS_TO_PIXELS is 32.
     */
    float PIXELS_TO_METERS = 1 / 32f;
    float METERS_TO_PIXELS = 1 / PIXELS_TO_METERS;

    float TIME_STEP = 1/60f;
    int VELOCITY_ITERATIONS = 2;
    int POSITION_ITERATIONS = 1;

    int revivePrice = 500;
    float Move_faster = 1;

    /**
     * In pixels the stage is 19.2 × 32 = 614.4 by 38.4 × 32 = 1228.8, equal to SCREEN_UI_WIDTH and
     * SCREEN_UI_HIGHT, which are in turn 0.8 of the game screen's 768 by 1536.
     */
    float STAGE_W = 19.2f;
    float STAGE_H = 38.4f;

    public int shopFreeVideoReward = 999;

    /**
     * Read once from the user.dir property when the interface is first initialized.
     */
    String local = System.getProperty("user.dir");

    String newLine = "\n";
    String nullString = "null";

    float SCREEN_GAME_WIDTH = 768;
    float SCREEN_GAME_HIGHT = 1536;

    float SCREEN_UI_WIDTH = 614.4f;
    float SCREEN_UI_HIGHT = 1228.8f;

    /**
     * Each row holds an icon file, a prop key and a text key; the rows follow the same seven keys
     * in the same order as propsintroduce, so one index picks the same prop in both.
     */
    String[][] propsStrings = new String[][]{
            {"icoShopNiubility.png", "niubility", "uiTextShield"},
            {"icoShopBullet.png", "bullet", "uiTextHammer"},
            {"icoShopRunShoe.png", "run", "uiTextSpeedupshoes"},
            {"icoShopJumpShoe.png", "jump", "uiTextSpringshoes"},
            {"icoShopTime.png", "time", "uiTextExtratime"},
            {"icoShopLife.png", "life", "uiTextLife"},
            {"icoShopMagnet.png", "magnet", "uiTextMagnet"},
    };

    String[][] propsintroduce = new String[][]{
            {"icoShopNiubility.png", "niubility","introduceShield.png","propNameShield.png"},
            {"icoShopBullet.png", "bullet","introduceBullet.png","propNameBullet.png"},
            {"icoShopRunShoe.png", "run","introduceSpeed.png","propNameSpeed.png"},
            {"icoShopJumpShoe.png", "jump","introduceJump.png","propNameJump.png"},
            {"icoShopTime.png", "time","introduceTime.png","propNameTime.png"},
            {"icoShopLife.png", "life","introduceLife.png","propNameLife.png"},
            {"icoShopMagnet.png", "magnet","introduceMagnet.png","propNameMagnet.png"},
    };

    String sceneLvString[] = {"forest", "desert", "ice", "night", "volcano"};

    /**
     * Six rows of differing length, holding nine, seven, five, five, five and three names, so code
     * walking them must read each row's own length.
     */
    String[][] sounds = {
            {"btn", "biu", "fireworks", "brickBroken",
                    "upgrade", "bullethit",
                    "collisionSpring", "collisionSunkens", "woodHide"},

            {"jumpBuff", "magnet", "gear", "playerHurt", "spawnPoints", "touchGround","getDiamond"},

            {"trampleMonster",
                    "getTreasureChest", "goldDrop", "headCollision", "jump"},

            {"getCoin02", "getBullet", "getJumpShoe", "getLife", "gameover"},

            {"getTime", "getMagnet", "getNiubility", "getRunShoe", "getGravity"},

            {"starHit", "remindTime", "gamewin"},


    };

    int[] ratios = new int[]{0, 50, 90};

    /**
     * As a member of an interface this class is implicitly static, so items can be built without
     * an outer instance.
     */
    public class LuckItem {
        public String name;
        public String icoImage;
        public String txtimage;
        public int value;

        public LuckItem(String name, String icoImage, String txtimage, int value) {
            this.name = name;
            this.icoImage = icoImage;
            this.txtimage = txtimage;
            this.value = value;
        }
    }

    LuckItem lifeItem = new LuckItem("life", "icoShopLife.png", "imgLuckVal_0.png", 1);
    LuckItem timeItem = new LuckItem("time", "icoShopTime.png", "imgLuckVal_1.png", 20);
    LuckItem diamondItem = new LuckItem("diamond", "icoDiamond4.png", "imgLuckVal_2.png", 100);
    LuckItem bulletItem = new LuckItem("bullet", "icoShopBullet.png", "imgLuckVal_3.png", 5);
    /**
     * Holds the four shared LuckItem objects above in life, time, diamond, bullet order.
     */
    LuckItem items[] = new LuckItem[]{lifeItem, timeItem, diamondItem, bulletItem};

    int luckyDrawStarNum = 10;

    /**
     * Both arrays have five entries; index 0 holds 0.99 here and 1100 in diamonds.
     */
    public double[] dollars = new double[]{0.99d, 2.99d, 4.99d, 9.99d,0.99};
    public int[] diamonds = new int[]{1100, 3500, 6500, 15000,999};


}
