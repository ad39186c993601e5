/*
 * Holds the asset paths and UI actor names of a game as public static final String constants,
 * sorted into nested classes by kind of file, plus translation keys and actor names that are not
 * file paths at all. Le has no methods and no mutable state, and the nested classes act only as
 * namespaces. Because of that, one simple name such as mapForest_1 can live in txt, image, pson
 * and actor as four separate constants, and only the enclosing class tells them apart where they
 * are used. Some groups describe one asset together: a bitmap font is a fnt entry plus an image
 * entry with the same field name, and a skeleton animation is a json, an atlas and an image entry
 * that share one name.
 */
package com.zalnerex.shaw.res;

/**
 *
 *   GDX游戏资源路径
 *
 **/

public final class Le {

	
	/**
	 * 语言
	 **/
	public static final class properties {
		/** 语言 */
		public static final String textLanguage = "text/language.properties";

		/**
		 * Each field here is initialised with a string literal, so it is a compile-time constant
		 * that javac copies into every class that reads it. After changing a literal, recompile
		 * every reader as well as Le, or the readers keep the old path. The _en and _zh files
		 * differ from text/language.properties only by that suffix before the extension. All three
		 * sit in the text/ folder, and like every value in Le the path is relative, with no
		 * leading slash.
		 */
		public static final String textLanguage_en = "text/language_en.properties";

		/**
		 * The _zh variant follows the same rule as _en: the base stem language, then an underscore
		 * and the language code, then .properties.
		 */
		public static final String textLanguage_zh = "text/language_zh.properties";

	}
	
	/**
	 * Each base name in this group also exists as a .png in image: loading/loading, mapForest_1,
	 * objects and uiText_en. If one of these text files is moved or renamed, check its image twin
	 * too, because nothing in the code ties the two constants together except the shared stem.
	 */
	public static final class txt {

		/**
		 * The field name is built from the folder plus the capitalised file stem.
		 * loading/loading.txt gives loading + Loading = loadingLoading, and image.loadingLoading
		 * uses the same rule for loading/loading.png, so the two constants share a name in
		 * different nested classes.
		 */
		public static final String loadingLoading = "loading/loading.txt";

		/**
		 * A file at the asset root keeps its stem unchanged as the field name, so mapForest_1.txt
		 * becomes mapForest_1. Of the five world maps, only the forest one has a .txt and a .png
		 * entry, while pson lists a map*_1 layout for all five worlds.
		 */
		public static final String mapForest_1 = "mapForest_1.txt";

		/**
		 * Pairs with image.objects (objects.png): the same root-level stem with a different
		 * extension. A caller must pick txt.objects or image.objects explicitly to get the right
		 * file.
		 */
		public static final String objects = "objects.txt";

		/**
		 * The _en suffix matches the language suffix used by the properties group. No other
		 * language variant of uiText is listed in txt or image.
		 */
		public static final String uiText_en = "uiText_en.txt";

	}
	/**
	 * 图片路径配置
	 **/
	public static final class image {


		/**
		 * Image values are file names with their extension, either at the asset root or under a
		 * subfolder. Most end in .png, but background, bgLevelChoose, scene1 to scene4 and the
		 * tile files in the scene folders end in .jpg. When adding an entry, copy the extension
		 * from the real file rather than assuming .png.
		 */
		public static final String ad = "ad.png";

		public static final String adback = "adback.png";

		public static final String addi = "addi.png";

		public static final String adover = "adover.png";

		public static final String adpause = "adpause.png";

		public static final String advideo = "advideo.png";

		public static final String adwin = "adwin.png";

		/**
		 * One of the .jpg entries. A lookup that swaps the extension for .png would name a file
		 * that no constant here lists.
		 */
		public static final String background = "background.jpg";

		public static final String bead = "bead.png";

		public static final String bgLevelChoose = "bgLevelChoose.jpg";

		public static final String btnAttackDisplay = "btnAttackDisplay.png";

		public static final String btnAttackHidden = "btnAttackHidden.png";

		public static final String btnBack = "btnBack.png";

		public static final String btnBlank = "btnBlank.png";

		public static final String btnCancle = "btnCancle.png";

		public static final String btnClose = "btnClose.png";

		public static final String btnCloseGift = "btnCloseGift.png";

		public static final String btnContinue = "btnContinue.png";

		public static final String btnEvaluation = "btnEvaluation.png";

		public static final String btnFree = "btnFree.png";

		public static final String btnG = "btnG.png";

		public static final String btnGet = "btnGet.png";

		public static final String btnGetGift = "btnGetGift.png";

		public static final String btnGo = "btnGo.png";

		public static final String btnGoG = "btnGoG.png";

		public static final String btnJump = "btnJump.png";

		public static final String btnLeft = "btnLeft.png";

		public static final String btnLoadMore = "btnLoadMore.png";

		public static final String btnLoginAward = "btnLoginAward.png";

		public static final String btnMenu = "btnMenu.png";

		public static final String btnMenuMore = "btnMenuMore.png";

		public static final String btnMenuOffer = "btnMenuOffer.png";

		public static final String btnPauseContinue = "btnPauseContinue.png";

		public static final String btnPauseMenu = "btnPauseMenu.png";

		public static final String btnPauseRestart = "btnPauseRestart.png";

		public static final String btnPlayGame = "btnPlayGame.png";

		public static final String btnPopularize = "btnPopularize.png";

		public static final String btnRate = "btnRate.png";

		public static final String btnRestart = "btnRestart.png";

		public static final String btnReviveFree = "btnReviveFree.png";

		public static final String btnRight = "btnRight.png";

		public static final String btnSet = "btnSet.png";

		public static final String btnShop = "btnShop.png";

		public static final String btnStart = "btnStart.png";

		public static final String btnVideo = "btnVideo.png";

		public static final String btnYes = "btnYes.png";

		public static final String btn_inc_BlankRed = "btn_inc_BlankRed.png";

		public static final String bulletYanwu = "bulletYanwu.png";

		public static final String closeEar = "closeEar.png";

		public static final String closeEarSmall = "closeEarSmall.png";

		public static final String cloud0 = "cloud0.png";

		public static final String cloud1 = "cloud1.png";

		/**
		 * The only entry under scene/cloud/. Its name drops the outer scene folder and joins the
		 * inner folder with the capitalised stem, cloud + Cloud5. The root-level cloud0 and cloud1
		 * keep their plain stems.
		 */
		public static final String cloudCloud5 = "scene/cloud/cloud5.png";

		/**
		 * desert_0 to desert_8 form one run with a trailing index. The actor group holds its own
		 * list of desert_* names without .png and stops at desert_6, so the actor names are kept
		 * separately and are not a full copy of this run.
		 */
		public static final String desert_0 = "desert_0.png";

		public static final String desert_1 = "desert_1.png";

		public static final String desert_2 = "desert_2.png";

		public static final String desert_3 = "desert_3.png";

		public static final String desert_4 = "desert_4.png";

		public static final String desert_5 = "desert_5.png";

		public static final String desert_6 = "desert_6.png";

		public static final String desert_7 = "desert_7.png";

		public static final String desert_8 = "desert_8.png";

		public static final String discountRect = "discountRect.png";

		public static final String discountValue0 = "discountValue0.png";

		public static final String discountValue1 = "discountValue1.png";

		public static final String discountValue2 = "discountValue2.png";

		public static final String discountValue3 = "discountValue3.png";

		public static final String discountValue4 = "discountValue4.png";

		public static final String dollar = "dollar.png";

		public static final String dust0 = "dust0.png";

		public static final String dust1 = "dust1.png";

		public static final String eagle = "eagle.png";

		public static final String eagle3 = "eagle3.png";

		public static final String eagle4 = "eagle4.png";

		public static final String eagleSpeed = "eagleSpeed.png";

		public static final String eff = "eff.png";

		public static final String effRound = "effRound.png";

		public static final String effStar = "effStar.png";

		public static final String effectShadeLeft = "effectShadeLeft.png";

		public static final String effectShadeRight = "effectShadeRight.png";

		public static final String fiveStar = "fiveStar.png";

		public static final String flag1 = "flag1.png";

		/**
		 * The page image of the bitmap font fnt.fntBigblue. Both constants carry the same field
		 * name and differ only in .png versus .fnt. Every entry of the fnt group has such an image
		 * twin under fnt/, so renaming a font touches both classes.
		 */
		public static final String fntBigblue = "fnt/bigblue.png";

		/**
		 * fnt/fntBegin.png becomes fnt + Fntbegin: the stem is capitalised and the rest
		 * lowercased. The field spelling therefore hides the file's real casing, but the literal
		 * keeps it, and on a case-sensitive file system the literal must match the file exactly.
		 */
		public static final String fntFntbegin = "fnt/fntBegin.png";

		public static final String fntFntlvindex = "fnt/fntLvIndex.png";

		public static final String fntFntstartui = "fnt/fntStartUI.png";

		public static final String fntGamebig = "fnt/gamebig.png";

		public static final String fntGamelittle = "fnt/gamelittle.png";

		/**
		 * Unlike the fnt/ entries around it, fntLvRewardDiamond and its variants 1 to 5 sit at the
		 * asset root and have no .fnt counterpart in the fnt group. The fnt prefix in their names
		 * does not make them part of a font pair.
		 */
		public static final String fntLvRewardDiamond = "fntLvRewardDiamond.png";

		public static final String fntLvRewardDiamond1 = "fntLvRewardDiamond1.png";

		public static final String fntLvRewardDiamond2 = "fntLvRewardDiamond2.png";

		public static final String fntLvRewardDiamond3 = "fntLvRewardDiamond3.png";

		public static final String fntLvRewardDiamond4 = "fntLvRewardDiamond4.png";

		public static final String fntLvRewardDiamond5 = "fntLvRewardDiamond5.png";

		public static final String fntNew = "fntNew.png";

		public static final String fntPropName = "fntPropName.png";

		public static final String fntShopFunction = "fntShopFunction.png";

		public static final String fntShopMaxTime = "fntShopMaxTime.png";

		public static final String fntShopPrice = "fntShopPrice.png";

		/**
		 * fnt/shopshuzi.png is the page image for fnt.fntShopshuzi. fntWin and fntZuanshishuzi
		 * just below follow the same fnt/ folder and pairing.
		 */
		public static final String fntShopshuzi = "fnt/shopshuzi.png";

		public static final String fntWin = "fnt/win.png";

		public static final String fntZuanshishuzi = "fnt/zuanshishuzi.png";

		/**
		 * forest_0 to forest_6 is another indexed run. The actor group lists forest_0 to forest_6
		 * under the same stems, so for this run the two groups cover the same indices.
		 */
		public static final String forest_0 = "forest_0.png";

		public static final String forest_1 = "forest_1.png";

		public static final String forest_2 = "forest_2.png";

		public static final String forest_3 = "forest_3.png";

		public static final String forest_4 = "forest_4.png";

		public static final String forest_5 = "forest_5.png";

		public static final String forest_6 = "forest_6.png";

		public static final String freegifts = "freegifts.png";

		public static final String gamePause = "gamePause.png";

		public static final String gamename = "gamename.png";

		public static final String getFreeDiamondsDark = "getFreeDiamondsDark.png";

		public static final String getFreeDiamondsMing = "getFreeDiamondsMing.png";

		public static final String gift = "gift.png";

		public static final String hill0 = "hill0.png";

		/**
		 * The $ is legal in a Java identifier and is also part of the file name, so the field and
		 * the literal both read hill0$1. It is a separate file from hill0.png above.
		 */
		public static final String hill0$1 = "hill0$1.png";

		public static final String hill1 = "hill1.png";

		public static final String ice_0 = "ice_0.png";

		public static final String ice_1 = "ice_1.png";

		public static final String icoCoin = "icoCoin.png";

		public static final String icoDiamond = "icoDiamond.png";

		public static final String icoDiamond0 = "icoDiamond0.png";

		public static final String icoDiamond1 = "icoDiamond1.png";

		public static final String icoDiamond2 = "icoDiamond2.png";

		public static final String icoDiamond3 = "icoDiamond3.png";

		public static final String icoDiamond4 = "icoDiamond4.png";

		public static final String icoFiveCoin = "icoFiveCoin.png";

		/**
		 * The Negative/Positive images come in pairs that share a stem: icoLvStar, icoShopStar,
		 * icoStart and inc_icoStart each have both a Negative and a Positive file, with nothing
		 * else different in the path.
		 */
		public static final String icoLvStarNegative = "icoLvStarNegative.png";

		public static final String icoLvStarPositive = "icoLvStarPositive.png";

		public static final String icoPlus = "icoPlus.png";

		public static final String icoShopBullet = "icoShopBullet.png";

		public static final String icoShopDiamond = "icoShopDiamond.png";

		public static final String icoShopJumpShoe = "icoShopJumpShoe.png";

		public static final String icoShopLife = "icoShopLife.png";

		public static final String icoShopMagnet = "icoShopMagnet.png";

		public static final String icoShopNiubility = "icoShopNiubility.png";

		public static final String icoShopRunShoe = "icoShopRunShoe.png";

		public static final String icoShopStarNegative = "icoShopStarNegative.png";

		public static final String icoShopStarPositive = "icoShopStarPositive.png";

		public static final String icoShopTime = "icoShopTime.png";

		public static final String icoStar = "icoStar.png";

		public static final String icoStartNegative = "icoStartNegative.png";

		public static final String icoStartPositive = "icoStartPositive.png";

		public static final String icoTime = "icoTime.png";

		public static final String icoTrophy = "icoTrophy.png";

		public static final String icoTrophyDiamond = "icoTrophyDiamond.png";

		public static final String imText = "imText.png";

		public static final String image212 = "image212.png";

		public static final String image214 = "image214.png";

		public static final String imgClose = "imgClose.png";

		public static final String imgLock = "imgLock.png";

		public static final String imgLuckVal = "imgLuckVal.png";

		/**
		 * imgLuckVal has a base image plus indexed variants _0 to _3. The base file and the
		 * indexed files are distinct paths, and the actor group names only the base imgLuckVal.
		 */
		public static final String imgLuckVal_0 = "imgLuckVal_0.png";

		public static final String imgLuckVal_1 = "imgLuckVal_1.png";

		public static final String imgLuckVal_2 = "imgLuckVal_2.png";

		public static final String imgLuckVal_3 = "imgLuckVal_3.png";

		public static final String imgLuckyBox = "imgLuckyBox.png";

		public static final String imgLuckyEle = "imgLuckyEle.png";

		public static final String imgLuckyPropEle = "imgLuckyPropEle.png";

		public static final String imgLuckyRect = "imgLuckyRect.png";

		public static final String imgLuckyTip = "imgLuckyTip.png";

		public static final String imgOfferFree = "imgOfferFree.png";

		public static final String imgOpen = "imgOpen.png";

		/**
		 * imgPokeOff and imgPokeOn form an off/on pair, like popOff and popOn further down. Each
		 * half is its own file.
		 */
		public static final String imgPokeOff = "imgPokeOff.png";

		public static final String imgPokeOn = "imgPokeOn.png";

		public static final String imgRedPoint = "imgRedPoint.png";

		public static final String img_gamefreegems = "img_gamefreegems.png";

		public static final String img_inc_OfferFree = "img_inc_OfferFree.png";

		public static final String img_inc_gems = "img_inc_gems.png";

		public static final String img_inc_green = "img_inc_green.png";

		public static final String img_inc_pvideolay = "img_inc_pvideolay.png";

		public static final String img_inc_titile = "img_inc_titile.png";

		public static final String img_text_ADs = "img_text_ADs.png";

		public static final String inc2020415_video_cio = "inc2020415_video_cio.png";

		/**
		 * Several inc_ entries repeat the stem of an image without the prefix, such as
		 * inc_discountRect and discountRect, inc_plusDiamond and plusDiamond, inc_rectNumbj and
		 * rectNumbj. The prefix is the only thing that separates two different files.
		 */
		public static final String inc_50off = "inc_50off.png";

		public static final String inc_999 = "inc_999.png";

		public static final String inc_999_2 = "inc_999_2.png";

		public static final String inc_diamond = "inc_diamond.png";

		public static final String inc_discountRect = "inc_discountRect.png";

		public static final String inc_freediamond_time = "inc_freediamond_time.png";

		public static final String inc_icoStartNegative = "inc_icoStartNegative.png";

		public static final String inc_icoStartPositive = "inc_icoStartPositive.png";

		public static final String inc_plusDiamond = "inc_plusDiamond.png";

		public static final String inc_rectNumbj = "inc_rectNumbj.png";

		public static final String inc_rectnoads = "inc_rectnoads.png";

		public static final String inc_removeads = "inc_removeads.png";

		public static final String inc_titlenoads = "inc_titlenoads.png";

		public static final String inc_titlenoads_2 = "inc_titlenoads_2.png";

		public static final String inc_video_ico = "inc_video_ico.png";

		/**
		 * introduceBullet to introduceTime use the same seven suffixes, one for one, as
		 * propNameBullet to propNameTime further down: Bullet, Jump, Life, Magnet, Shield, Speed
		 * and Time. The two runs line up by suffix, not by their place in the class.
		 */
		public static final String introduceBullet = "introduceBullet.png";

		public static final String introduceJump = "introduceJump.png";

		public static final String introduceLife = "introduceLife.png";

		public static final String introduceMagnet = "introduceMagnet.png";

		public static final String introduceShield = "introduceShield.png";

		public static final String introduceSpeed = "introduceSpeed.png";

		public static final String introduceTime = "introduceTime.png";

		public static final String jumpl = "jumpl.png";

		/**
		 * The five level* images name the same five worlds as the tmx folders MAP_1_Forest to
		 * MAP_5_Volcano, the scene/scene* folders and the actor names groupDesert, groupForest,
		 * groupIce, groupNight and groupVolcano. Here they are in alphabetical order, not in the
		 * tmx numbering order.
		 */
		public static final String levelDesert = "levelDesert.png";

		public static final String levelForest = "levelForest.png";

		public static final String levelIce = "levelIce.png";

		public static final String levelNight = "levelNight.png";

		public static final String levelVolcano = "levelVolcano.png";

		/**
		 * The .png twin of txt.loadingLoading under the same loading/ folder. The field names
		 * match because both are built as folder plus capitalised stem.
		 */
		public static final String loadingLoading = "loading/loading.png";

		public static final String luckyEff = "luckyEff.png";

		public static final String lueffectUP = "lueffectUP.png";

		public static final String lulevelup = "lulevelup.png";

		public static final String lurectUp = "lurectUp.png";

		public static final String luuparraw = "luuparraw.png";

		public static final String luupgrade = "luupgrade.png";

		public static final String mapForest_1 = "mapForest_1.png";

		public static final String mask = "mask.png";

		public static final String movelr = "movelr.png";

		public static final String music = "music.png";

		public static final String night_0 = "night_0.png";

		public static final String night_1 = "night_1.png";

		public static final String night_2 = "night_2.png";

		public static final String night_3 = "night_3.png";

		/**
		 * Entries under object/ are named object plus the capitalised stem: object/brickdat16.png
		 * gives objectBrickdat16, and object/da15_0.png gives objectDa15_0.
		 */
		public static final String objectBrickdat16 = "object/brickdat16.png";

		public static final String objectBrickdat17 = "object/brickdat17.png";

		public static final String objectBrickdat18 = "object/brickdat18.png";

		public static final String objectDa0 = "object/da0.png";

		public static final String objectDa1 = "object/da1.png";

		/**
		 * The object/da* run is sorted as text, not by number, so da10 to da19 sit between da1 and
		 * da2. The indices are not contiguous: da23 to da29, da32 and da36 to da38 have no entry.
		 * A path built by counting upward from da0 would reach numbers that have no constant here.
		 */
		public static final String objectDa10 = "object/da10.png";

		public static final String objectDa11 = "object/da11.png";

		public static final String objectDa12 = "object/da12.png";

		public static final String objectDa13 = "object/da13.png";

		public static final String objectDa14 = "object/da14.png";

		public static final String objectDa15 = "object/da15.png";

		public static final String objectDa15_0 = "object/da15_0.png";

		public static final String objectDa16 = "object/da16.png";

		public static final String objectDa17 = "object/da17.png";

		public static final String objectDa18 = "object/da18.png";

		public static final String objectDa19 = "object/da19.png";

		public static final String objectDa2 = "object/da2.png";

		public static final String objectDa20 = "object/da20.png";

		public static final String objectDa21 = "object/da21.png";

		public static final String objectDa22 = "object/da22.png";

		public static final String objectDa3 = "object/da3.png";

		public static final String objectDa30 = "object/da30.png";

		public static final String objectDa31 = "object/da31.png";

		public static final String objectDa33 = "object/da33.png";

		public static final String objectDa34 = "object/da34.png";

		public static final String objectDa35 = "object/da35.png";

		public static final String objectDa39 = "object/da39.png";

		/**
		 * da39_1 and da41_1 are suffixed variants of da39 and da41, kept as separate files. The
		 * suffix survives into the field name as written, giving objectDa39_1.
		 */
		public static final String objectDa39_1 = "object/da39_1.png";

		public static final String objectDa4 = "object/da4.png";

		public static final String objectDa40 = "object/da40.png";

		public static final String objectDa41 = "object/da41.png";

		public static final String objectDa41_1 = "object/da41_1.png";

		public static final String objectDa5 = "object/da5.png";

		public static final String objectDa6 = "object/da6.png";

		public static final String objectDa7 = "object/da7.png";

		public static final String objectDa8 = "object/da8.png";

		public static final String objectDa9 = "object/da9.png";

		public static final String objectEff0 = "object/eff0.png";

		public static final String objectEff1 = "object/eff1.png";

		public static final String objectEff2 = "object/eff2.png";

		public static final String objectFlag = "object/flag.png";

		/**
		 * g0, g3 and g7 each have an over variant (g0over, g3over, g7over). The other g indices 1,
		 * 2, 4, 5, 6, 8 and 9 have only the base image.
		 */
		public static final String objectG0 = "object/g0.png";

		public static final String objectG0over = "object/g0over.png";

		public static final String objectG1 = "object/g1.png";

		public static final String objectG2 = "object/g2.png";

		public static final String objectG3 = "object/g3.png";

		public static final String objectG3over = "object/g3over.png";

		public static final String objectG4 = "object/g4.png";

		public static final String objectG5 = "object/g5.png";

		public static final String objectG6 = "object/g6.png";

		public static final String objectG7 = "object/g7.png";

		public static final String objectG7over = "object/g7over.png";

		public static final String objectG8 = "object/g8.png";

		public static final String objectG9 = "object/g9.png";

		/**
		 * object/playerBullet.png becomes objectPlayerbullet, losing the inner capital in the
		 * field name but not in the literal. playerBullet0 and playerBullet1 follow the same rule.
		 */
		public static final String objectPlayerbullet = "object/playerBullet.png";

		public static final String objectPlayerbullet0 = "object/playerBullet0.png";

		public static final String objectPlayerbullet1 = "object/playerBullet1.png";

		public static final String objectRole = "object/role.png";

		public static final String objects = "objects.png";

		public static final String omygod = "omygod.png";

		/**
		 * particle/confirm.png also appears without its extension as blank.particleConfirm. No
		 * .particle file named confirm is listed in the particle group.
		 */
		public static final String particleConfirm = "particle/confirm.png";

		public static final String particleParticle = "particle/particle.png";

		public static final String particleRibbon1 = "particle/ribbon1.png";

		/**
		 * snow, speed and star exist both as an image here and as a .particle file in the particle
		 * group, under the same field names. ribbon1, particle, speedlr and confirm have no
		 * .particle file of the same name, and the particle group's speedleft and speedright
		 * differ from the image stem speedlr.
		 */
		public static final String particleSnow = "particle/snow.png";

		public static final String particleSpeed = "particle/speed.png";

		public static final String particleSpeedlr = "particle/speedlr.png";

		public static final String particleStar = "particle/star.png";

		public static final String patchLeft = "patchLeft.png";

		public static final String patchRight = "patchRight.png";

		public static final String plusDiamond = "plusDiamond.png";

		public static final String plusico = "plusico.png";

		public static final String pop = "pop.png";

		public static final String popHot = "popHot.png";

		public static final String popMost = "popMost.png";

		public static final String popOff = "popOff.png";

		public static final String popOn = "popOn.png";

		public static final String progress = "progress.png";

		public static final String progressBG = "progressBG.png";

		public static final String progressNode = "progressNode.png";

		/**
		 * These are image files. The text group further down holds bare keys such as bullet and
		 * jump, which are neither file names nor these images, despite the overlapping words.
		 */
		public static final String propNameBullet = "propNameBullet.png";

		public static final String propNameJump = "propNameJump.png";

		public static final String propNameLife = "propNameLife.png";

		public static final String propNameMagnet = "propNameMagnet.png";

		public static final String propNameShield = "propNameShield.png";

		public static final String propNameSpeed = "propNameSpeed.png";

		public static final String propNameTime = "propNameTime.png";

		public static final String rectBulletNum = "rectBulletNum.png";

		public static final String rectDiamondSmall = "rectDiamondSmall.png";

		public static final String rectGeneral = "rectGeneral.png";

		public static final String rectGeneralSmall = "rectGeneralSmall.png";

		public static final String rectGoldNum = "rectGoldNum.png";

		public static final String rectGreenDiamond = "rectGreenDiamond.png";

		public static final String rectKeyYellowLeft = "rectKeyYellowLeft.png";

		public static final String rectLifeNum = "rectLifeNum.png";

		public static final String rectMask = "rectMask.png";

		public static final String rectNumDiamond = "rectNumDiamond.png";

		public static final String rectNumbj = "rectNumbj.png";

		public static final String rectOffer = "rectOffer.png";

		public static final String rectPointLock = "rectPointLock.png";

		public static final String rectPointUnlock = "rectPointUnlock.png";

		public static final String rectRevive = "rectRevive.png";

		public static final String rectSetSmall = "rectSetSmall.png";

		public static final String rectShopProp = "rectShopProp.png";

		public static final String rectShopPropSmall = "rectShopPropSmall.png";

		public static final String rectTotal = "rectTotal.png";

		public static final String rectYellow = "rectYellow.png";

		public static final String rectintroduce = "rectintroduce.png";

		/**
		 * scene1 to scene4 appear as .jpg here, as .pson layouts in the pson group and as actor
		 * names, always under the same four field names in each class.
		 */
		public static final String scene1 = "scene1.jpg";

		public static final String scene2 = "scene2.jpg";

		public static final String scene3 = "scene3.jpg";

		public static final String scene4 = "scene4.jpg";

		/**
		 * Every scene/scene* folder holds a forestTiled.png and a tile.jpg, the non-forest worlds
		 * included, so all five field names contain Foresttiled. The count of q-numbered images
		 * varies by world: Desert has q1 to q5, Forest q1 to q4, Ice and Night q1 to q6, and
		 * Volcano q1 to q4.
		 */
		public static final String sceneDesertForesttiled = "scene/sceneDesert/forestTiled.png";

		public static final String sceneDesertQ1 = "scene/sceneDesert/q1.png";

		public static final String sceneDesertQ2 = "scene/sceneDesert/q2.png";

		public static final String sceneDesertQ3 = "scene/sceneDesert/q3.png";

		public static final String sceneDesertQ4 = "scene/sceneDesert/q4.png";

		public static final String sceneDesertQ5 = "scene/sceneDesert/q5.png";

		/**
		 * A .jpg, unlike the .png forestTiled file in the same folder. Copying the extension from
		 * a sibling entry would give a path that no constant here names.
		 */
		public static final String sceneDesertTile = "scene/sceneDesert/tile.jpg";

		public static final String sceneForestForesttiled = "scene/sceneForest/forestTiled.png";

		public static final String sceneForestQ1 = "scene/sceneForest/q1.png";

		public static final String sceneForestQ2 = "scene/sceneForest/q2.png";

		public static final String sceneForestQ3 = "scene/sceneForest/q3.png";

		public static final String sceneForestQ4 = "scene/sceneForest/q4.png";

		public static final String sceneForestTile = "scene/sceneForest/tile.jpg";

		/**
		 * Sits directly under scene/ rather than in a world folder, so its name is scene +
		 * Gametole. The literal keeps the file's GameTole casing.
		 */
		public static final String sceneGametole = "scene/GameTole.png";

		public static final String sceneIceForesttiled = "scene/sceneIce/forestTiled.png";

		public static final String sceneIceQ1 = "scene/sceneIce/q1.png";

		public static final String sceneIceQ2 = "scene/sceneIce/q2.png";

		public static final String sceneIceQ3 = "scene/sceneIce/q3.png";

		public static final String sceneIceQ4 = "scene/sceneIce/q4.png";

		public static final String sceneIceQ5 = "scene/sceneIce/q5.png";

		public static final String sceneIceQ6 = "scene/sceneIce/q6.png";

		/**
		 * The Ice tile image. It ends the Ice folder, which with q1 to q6 has the most q images
		 * alongside Night.
		 */
		public static final String sceneIceTile = "scene/sceneIce/tile.jpg";

		public static final String sceneNightForesttiled = "scene/sceneNight/forestTiled.png";

		public static final String sceneNightQ1 = "scene/sceneNight/q1.png";

		public static final String sceneNightQ2 = "scene/sceneNight/q2.png";

		public static final String sceneNightQ3 = "scene/sceneNight/q3.png";

		public static final String sceneNightQ4 = "scene/sceneNight/q4.png";

		public static final String sceneNightQ5 = "scene/sceneNight/q5.png";

		public static final String sceneNightQ6 = "scene/sceneNight/q6.png";

		public static final String sceneNightTile = "scene/sceneNight/tile.jpg";

		public static final String scenePoint = "scenePoint.png";

		public static final String scenePointH = "scenePointH.png";

		public static final String sceneVolcanoForesttiled = "scene/sceneVolcano/forestTiled.png";

		public static final String sceneVolcanoQ1 = "scene/sceneVolcano/q1.png";

		public static final String sceneVolcanoQ2 = "scene/sceneVolcano/q2.png";

		public static final String sceneVolcanoQ3 = "scene/sceneVolcano/q3.png";

		public static final String sceneVolcanoQ4 = "scene/sceneVolcano/q4.png";

		public static final String sceneVolcanoTile = "scene/sceneVolcano/tile.jpg";

		/**
		 * self, self3 and self4 use the same index pattern as eagle, eagle3 and eagle4 above.
		 * Neither run has a 1 or 2 variant.
		 */
		public static final String self = "self.png";

		public static final String self3 = "self3.png";

		public static final String self4 = "self4.png";

		public static final String shootl = "shootl.png";

		public static final String skip = "skip.png";

		public static final String smooth = "smooth.png";

		public static final String sound = "sound.png";

		public static final String spineJifenqiang = "spine/jifenqiang.png";

		public static final String spineLihe = "spine/lihe.png";

		public static final String spineLiwuhe = "spine/liwuhe.png";

		public static final String spinePai = "spine/pai.png";

		/**
		 * spine/role.png and object/role.png are different files with the same stem. The folder
		 * prefix in the field name, spineRole versus objectRole, is what separates them.
		 */
		public static final String spineRole = "spine/role.png";

		public static final String stone1 = "stone1.png";

		public static final String stone2 = "stone2.png";

		public static final String strip = "strip.png";

		public static final String text3NoAD = "text3NoAD.png";

		public static final String textCollect = "textCollect.png";

		public static final String textContinue = "textContinue.png";

		/**
		 * textDiamondNum0 to 3 and textDiamondPrice0 to 3 run over the indices 0 to 3, the same
		 * range as the actor names groupBtnBuyDiamond0 to groupBtnBuyDiamond3.
		 */
		public static final String textDiamondNum0 = "textDiamondNum0.png";

		public static final String textDiamondNum1 = "textDiamondNum1.png";

		public static final String textDiamondNum2 = "textDiamondNum2.png";

		public static final String textDiamondNum3 = "textDiamondNum3.png";

		public static final String textDiamondPrice0 = "textDiamondPrice0.png";

		public static final String textDiamondPrice1 = "textDiamondPrice1.png";

		public static final String textDiamondPrice2 = "textDiamondPrice2.png";

		public static final String textDiamondPrice3 = "textDiamondPrice3.png";

		public static final String textFree = "textFree.png";

		public static final String textHot = "textHot.png";

		public static final String textMax = "textMax.png";

		public static final String textMost = "textMost.png";

		public static final String textRate = "textRate.png";

		public static final String textReviveNow = "textReviveNow.png";

		public static final String textTen = "textTen.png";

		public static final String tipBG = "tipBG.png";

		public static final String tipJump = "tipJump.png";

		public static final String tipLayer = "tipLayer.png";

		public static final String tipPropHelp = "tipPropHelp.png";

		public static final String tipSpring = "tipSpring.png";

		public static final String titleChooseLv = "titleChooseLv.png";

		public static final String titleGems = "titleGems.png";

		public static final String titleOver = "titleOver.png";

		public static final String titlePause = "titlePause.png";

		public static final String titleRect = "titleRect.png";

		public static final String titleSetting = "titleSetting.png";

		public static final String titleShop = "titleShop.png";

		public static final String titleWin = "titleWin.png";

		public static final String tree1 = "tree1.png";

		public static final String tree2 = "tree2.png";

		public static final String tree3 = "tree3.png";

		public static final String trophyStar = "trophyStar.png";

		public static final String ui21 = "ui21.png";

		public static final String uiBar = "uiBar.png";

		public static final String uiBrace = "uiBrace.png";

		public static final String uiTextTimestart = "uiTextTimestart.png";

		public static final String uiTextWorld = "uiTextWorld.png";

		/**
		 * The .png twin of txt.uiText_en at the asset root, sharing the _en language suffix.
		 */
		public static final String uiText_en = "uiText_en.png";

		public static final String upLeft = "upLeft.png";

		public static final String upRight = "upRight.png";

		public static final String volcano_0 = "volcano_0.png";

		public static final String volcano_1 = "volcano_1.png";

		public static final String volcano_2 = "volcano_2.png";

		public static final String volcano_3 = "volcano_3.png";

		public static final String volcano_4 = "volcano_4.png";

		public static final String volcano_5 = "volcano_5.png";

		public static final String widgetArrowDown = "widgetArrowDown.png";

		public static final String widgetArrowUp = "widgetArrowUp.png";

		public static final String widgetRing = "widgetRing.png";

		/**
		 * yanwu.png and bulletYanwu.png are separate root-level files. The bullet prefix is part
		 * of the file name, not a folder.
		 */
		public static final String yanwu = "yanwu.png";
	}

	/**
	 * 字体，位图字体
	 **/
	public static final class fnt {
		/** bigblue.fnt */
		public static final String fntBigblue = "fnt/bigblue.fnt";
		/** fntBegin.fnt */
		public static final String fntFntbegin = "fnt/fntBegin.fnt";
		/** fntLvIndex.fnt */
		public static final String fntFntlvindex = "fnt/fntLvIndex.fnt";
		/** fntStartUI.fnt */
		public static final String fntFntstartui = "fnt/fntStartUI.fnt";
		/** gamebig.fnt */
		public static final String fntGamebig = "fnt/gamebig.fnt";
		/** gamelittle.fnt */
		public static final String fntGamelittle = "fnt/gamelittle.fnt";
		/** shopshuzi.fnt */
		public static final String fntShopshuzi = "fnt/shopshuzi.fnt";
		/** win.fnt */
		public static final String fntWin = "fnt/win.fnt";
		/** zuanshishuzi.fnt */
		public static final String fntZuanshishuzi = "fnt/zuanshishuzi.fnt";
	}
	/**
	 * JSON文件，含动画骨骼数据
	 **/
	public static final class json {
		/** lvDiamond.json */
		public static final String lvDiamond = "lvDiamond.json";
		/** props.json */
		public static final String props = "props.json";
		/** jifenqiang.json */
		public static final String spineJifenqiang = "spine/jifenqiang.json";
		/** lihe.json */
		public static final String spineLihe = "spine/lihe.json";
		/** liwuhe.json */
		public static final String spineLiwuhe = "spine/liwuhe.json";
		/** pai.json */
		public static final String spinePai = "spine/pai.json";
		/** role.json */
		public static final String spineRole = "spine/role.json";
	}
	/**
	 * 界面布局文件
	 **/
	public static final class pson {
		/**
		 * pson values are bare file names at the asset root with the .pson extension. Most stems
		 * reappear unchanged as actor names, for example Menu.pson and actor.Menu. Renaming a
		 * layout here does not rename its actor constant, which has to be checked separately.
		 */
		public static final String ADOver = "ADOver.pson";
		public static final String ADPause = "ADPause.pson";
		public static final String ADWin = "ADWin.pson";
		/**
		 * BuyDiamond and BuyDiamondForOffer are separate layout files. The longer name is not a
		 * variant the shorter one resolves to.
		 */
		public static final String BuyDiamond = "BuyDiamond.pson";
		public static final String BuyDiamondForOffer = "BuyDiamondForOffer.pson";
		public static final String Choose = "Choose.pson";
		public static final String DiamondElement = "DiamondElement.pson";
		public static final String DiamondListElement = "DiamondListElement.pson";
		public static final String DropDie = "DropDie.pson";
		/**
		 * GADOver, GADPause and GADWin sit beside ADOver, ADPause and ADWin as separate layout
		 * files. The leading G is the only difference, both in the path and in the actor name.
		 */
		public static final String GADOver = "GADOver.pson";
		public static final String GADPause = "GADPause.pson";
		public static final String GADWin = "GADWin.pson";
		/**
		 * GameUI has a matching actor.GameUI with the same stem and no extension.
		 */
		public static final String GameUI = "GameUI.pson";
		public static final String GetFreeDiamond = "GetFreeDiamond.pson";
		public static final String LuckyDrawPage = "LuckyDrawPage.pson";
		public static final String LuckyPoke = "LuckyPoke.pson";
		public static final String LvChoose = "LvChoose.pson";
		public static final String Menu = "Menu.pson";
		public static final String NoADPropListElement = "NoADPropListElement.pson";
		public static final String NoAdDialog = "NoAdDialog.pson";
		public static final String OfferPropListElement = "OfferPropListElement.pson";
		public static final String Over = "Over.pson";
		public static final String PointElement = "PointElement.pson";
		public static final String PropIntroduce = "PropIntroduce.pson";
		public static final String PropListElement = "PropListElement.pson";
		public static final String Rate = "Rate.pson";
		public static final String Revive = "Revive.pson";
		public static final String Set = "Set.pson";
		public static final String Shop = "Shop.pson";
		/**
		 * StarUI and StartUI2 are different stems (Star versus Start), and each has its own actor
		 * constant.
		 */
		public static final String StarUI = "StarUI.pson";
		public static final String StartUI2 = "StartUI2.pson";
		public static final String Tip = "Tip.pson";
		public static final String ToastDiamond = "ToastDiamond.pson";
		public static final String Win = "Win.pson";
		/**
		 * levelup and load start with a lower-case letter, unlike most layouts here. The literal
		 * must keep that case to match the file.
		 */
		public static final String levelup = "levelup.pson";
		public static final String load = "load.pson";
		/**
		 * The five map*_1 layouts cover every world and are ordered alphabetically by world name.
		 * Of these, only mapForest_1 also has txt and image entries.
		 */
		public static final String mapDesert_1 = "mapDesert_1.pson";
		public static final String mapForest_1 = "mapForest_1.pson";
		public static final String mapIce_1 = "mapIce_1.pson";
		public static final String mapNight_1 = "mapNight_1.pson";
		public static final String mapVolcano_1 = "mapVolcano_1.pson";
		public static final String scene1 = "scene1.pson";
		public static final String scene2 = "scene2.pson";
		public static final String scene3 = "scene3.pson";
		public static final String scene4 = "scene4.pson";
	}
	/**
	 * 粒子特效配置文件
	 **/
	public static final class particle {
		/** cuantianhou.particle */
		public static final String particleCuantianhou = "particle/cuantianhou.particle";
		/** snow.particle */
		public static final String particleSnow = "particle/snow.particle";
		/** speed.particle */
		public static final String particleSpeed = "particle/speed.particle";
		/** speedleft.particle */
		public static final String particleSpeedleft = "particle/speedleft.particle";
		/** speedright.particle */
		public static final String particleSpeedright = "particle/speedright.particle";
		/** star.particle */
		public static final String particleStar = "particle/star.particle";
		/** upgrade.particle */
		public static final String particleUpgrade = "particle/upgrade.particle";
	}
	/**
	 * 图谱集文件，存放动画图片
	 **/
	public static final class atlas {
		/** jifenqiang.atlas */
		public static final String spineJifenqiang = "spine/jifenqiang.atlas";
		/** lihe.atlas */
		public static final String spineLihe = "spine/lihe.atlas";
		/** liwuhe.atlas */
		public static final String spineLiwuhe = "spine/liwuhe.atlas";
		/** pai.atlas */
		public static final String spinePai = "spine/pai.atlas";
		/** role.atlas */
		public static final String spineRole = "spine/role.atlas";
	}
	
	/**
	 * 翻译文字
	 **/
	public static final class text {
		/** 子弹 */
		public static final String bullet = "bullet";
		/** 跳高 */
		public static final String jump = "jump";
		/** 命 */
		public static final String life = "life";
		/** 磁铁 */
		public static final String magnet = "magnet";
		/** 牛逼 */
		public static final String niubility = "niubility";
		/** 奔跑 */
		public static final String run = "run";
		/** 设置 */
		public static final String set = "set";
		/** 时间 */
		public static final String time = "time";
		/** uitime */
		public static final String uitime = "uitime";
	}
	
	/**
	 * 声音资源
	 **/
	public static final class sounds {
		/**
		 * Sound values are paths under sounds/ with no extension, as is blank.particleConfirm.
		 * Every other path group here includes an extension in the literal.
		 */
		public static final String biu = "sounds/biu";

		public static final String brickBroken = "sounds/brickBroken";

		public static final String btn = "sounds/btn";

		public static final String bullethit = "sounds/bullethit";

		public static final String collisionSpring = "sounds/collisionSpring";

		public static final String collisionSunkens = "sounds/collisionSunkens";

		public static final String fireworks = "sounds/fireworks";

		/**
		 * gameBG and menuBG are two separate sound files in the same sounds/ folder.
		 */
		public static final String gameBG = "sounds/gameBG";

		public static final String gameover = "sounds/gameover";

		public static final String gamewin = "sounds/gamewin";

		public static final String gear = "sounds/gear";

		public static final String getBullet = "sounds/getBullet";

		public static final String getCoin02 = "sounds/getCoin02";

		public static final String getDiamond = "sounds/getDiamond";

		public static final String getGravity = "sounds/getGravity";

		public static final String getJumpShoe = "sounds/getJumpShoe";

		public static final String getLife = "sounds/getLife";

		public static final String getMagnet = "sounds/getMagnet";

		public static final String getNiubility = "sounds/getNiubility";

		public static final String getRunShoe = "sounds/getRunShoe";

		public static final String getTime = "sounds/getTime";

		public static final String getTreasureChest = "sounds/getTreasureChest";

		public static final String goldDrop = "sounds/goldDrop";

		public static final String headCollision = "sounds/headCollision";

		/**
		 * sounds.jump ("sounds/jump") and text.jump ("jump") are distinct constants with the same
		 * simple name. A reference must be qualified by its nested class, and statically importing
		 * both would make a bare jump ambiguous.
		 */
		public static final String jump = "sounds/jump";

		public static final String jumpBuff = "sounds/jumpBuff";

		public static final String magnet = "sounds/magnet";

		public static final String menuBG = "sounds/menuBG";

		public static final String playerHurt = "sounds/playerHurt";

		public static final String remindTime = "sounds/remindTime";

		public static final String spawnPoints = "sounds/spawnPoints";

		public static final String starHit = "sounds/starHit";

		public static final String touchGround = "sounds/touchGround";

		public static final String trampleMonster = "sounds/trampleMonster";

		public static final String upgrade = "sounds/upgrade";

		/**
		 * The last sound path. Like the others, it is a path relative to the asset root and
		 * carries no extension.
		 */
		public static final String woodHide = "sounds/woodHide";
	}


	/**
	 * 无扩展名资源
	 **/
	public static final class blank {

		/**
		 * The same path as image.particleConfirm without the .png extension. The two constants
		 * share a field name in different nested classes.
		 */
		public static final String particleConfirm = "particle/confirm";

	}
	/**
	 * XML配置
	 **/
	public static final class xml {
		/** 玩家配置 */
		public static final String player = "player.xml";

	}
	/**
	 * 地图tmx
	 **/
	public static final class tmx {
		/**
		 * Each world folder under map/ holds maps numbered 1 to 20. The field name joins the
		 * folder with the capitalised stem: map/MAP_1_Forest/forest1.tmx gives MAP_1_Forest +
		 * Forest1 = MAP_1_ForestForest1, with the leading map/ dropped.
		 */
		public static final String MAP_1_ForestForest1 = "map/MAP_1_Forest/forest1.tmx";

		/**
		 * The constants are listed in string order, so forest10 to forest19 come between forest1
		 * and forest2, and forest20 between forest2 and forest3. The same ordering repeats in each
		 * world below.
		 */
		public static final String MAP_1_ForestForest10 = "map/MAP_1_Forest/forest10.tmx";

		public static final String MAP_1_ForestForest11 = "map/MAP_1_Forest/forest11.tmx";

		public static final String MAP_1_ForestForest12 = "map/MAP_1_Forest/forest12.tmx";

		public static final String MAP_1_ForestForest13 = "map/MAP_1_Forest/forest13.tmx";

		public static final String MAP_1_ForestForest14 = "map/MAP_1_Forest/forest14.tmx";

		public static final String MAP_1_ForestForest15 = "map/MAP_1_Forest/forest15.tmx";

		public static final String MAP_1_ForestForest16 = "map/MAP_1_Forest/forest16.tmx";

		public static final String MAP_1_ForestForest17 = "map/MAP_1_Forest/forest17.tmx";

		public static final String MAP_1_ForestForest18 = "map/MAP_1_Forest/forest18.tmx";

		public static final String MAP_1_ForestForest19 = "map/MAP_1_Forest/forest19.tmx";

		public static final String MAP_1_ForestForest2 = "map/MAP_1_Forest/forest2.tmx";

		public static final String MAP_1_ForestForest20 = "map/MAP_1_Forest/forest20.tmx";

		public static final String MAP_1_ForestForest3 = "map/MAP_1_Forest/forest3.tmx";

		public static final String MAP_1_ForestForest4 = "map/MAP_1_Forest/forest4.tmx";

		public static final String MAP_1_ForestForest5 = "map/MAP_1_Forest/forest5.tmx";

		public static final String MAP_1_ForestForest6 = "map/MAP_1_Forest/forest6.tmx";

		public static final String MAP_1_ForestForest7 = "map/MAP_1_Forest/forest7.tmx";

		public static final String MAP_1_ForestForest8 = "map/MAP_1_Forest/forest8.tmx";

		public static final String MAP_1_ForestForest9 = "map/MAP_1_Forest/forest9.tmx";

		/**
		 * The second world folder, MAP_2_Desert, again numbered desert1 to desert20 in string
		 * order.
		 */
		public static final String MAP_2_DesertDesert1 = "map/MAP_2_Desert/desert1.tmx";

		public static final String MAP_2_DesertDesert10 = "map/MAP_2_Desert/desert10.tmx";

		public static final String MAP_2_DesertDesert11 = "map/MAP_2_Desert/desert11.tmx";

		public static final String MAP_2_DesertDesert12 = "map/MAP_2_Desert/desert12.tmx";

		public static final String MAP_2_DesertDesert13 = "map/MAP_2_Desert/desert13.tmx";

		public static final String MAP_2_DesertDesert14 = "map/MAP_2_Desert/desert14.tmx";

		public static final String MAP_2_DesertDesert15 = "map/MAP_2_Desert/desert15.tmx";

		public static final String MAP_2_DesertDesert16 = "map/MAP_2_Desert/desert16.tmx";

		public static final String MAP_2_DesertDesert17 = "map/MAP_2_Desert/desert17.tmx";

		public static final String MAP_2_DesertDesert18 = "map/MAP_2_Desert/desert18.tmx";

		public static final String MAP_2_DesertDesert19 = "map/MAP_2_Desert/desert19.tmx";

		public static final String MAP_2_DesertDesert2 = "map/MAP_2_Desert/desert2.tmx";

		public static final String MAP_2_DesertDesert20 = "map/MAP_2_Desert/desert20.tmx";

		public static final String MAP_2_DesertDesert3 = "map/MAP_2_Desert/desert3.tmx";

		public static final String MAP_2_DesertDesert4 = "map/MAP_2_Desert/desert4.tmx";

		public static final String MAP_2_DesertDesert5 = "map/MAP_2_Desert/desert5.tmx";

		public static final String MAP_2_DesertDesert6 = "map/MAP_2_Desert/desert6.tmx";

		public static final String MAP_2_DesertDesert7 = "map/MAP_2_Desert/desert7.tmx";

		public static final String MAP_2_DesertDesert8 = "map/MAP_2_Desert/desert8.tmx";

		public static final String MAP_2_DesertDesert9 = "map/MAP_2_Desert/desert9.tmx";

		/**
		 * The third world folder, MAP_3_Ice, numbered ice1 to ice20.
		 */
		public static final String MAP_3_IceIce1 = "map/MAP_3_Ice/ice1.tmx";

		public static final String MAP_3_IceIce10 = "map/MAP_3_Ice/ice10.tmx";

		public static final String MAP_3_IceIce11 = "map/MAP_3_Ice/ice11.tmx";

		public static final String MAP_3_IceIce12 = "map/MAP_3_Ice/ice12.tmx";

		public static final String MAP_3_IceIce13 = "map/MAP_3_Ice/ice13.tmx";

		public static final String MAP_3_IceIce14 = "map/MAP_3_Ice/ice14.tmx";

		public static final String MAP_3_IceIce15 = "map/MAP_3_Ice/ice15.tmx";

		public static final String MAP_3_IceIce16 = "map/MAP_3_Ice/ice16.tmx";

		public static final String MAP_3_IceIce17 = "map/MAP_3_Ice/ice17.tmx";

		public static final String MAP_3_IceIce18 = "map/MAP_3_Ice/ice18.tmx";

		public static final String MAP_3_IceIce19 = "map/MAP_3_Ice/ice19.tmx";

		public static final String MAP_3_IceIce2 = "map/MAP_3_Ice/ice2.tmx";

		public static final String MAP_3_IceIce20 = "map/MAP_3_Ice/ice20.tmx";

		public static final String MAP_3_IceIce3 = "map/MAP_3_Ice/ice3.tmx";

		public static final String MAP_3_IceIce4 = "map/MAP_3_Ice/ice4.tmx";

		public static final String MAP_3_IceIce5 = "map/MAP_3_Ice/ice5.tmx";

		public static final String MAP_3_IceIce6 = "map/MAP_3_Ice/ice6.tmx";

		public static final String MAP_3_IceIce7 = "map/MAP_3_Ice/ice7.tmx";

		public static final String MAP_3_IceIce8 = "map/MAP_3_Ice/ice8.tmx";

		public static final String MAP_3_IceIce9 = "map/MAP_3_Ice/ice9.tmx";

		/**
		 * The fourth world folder, MAP_4_Night, numbered night1 to night20.
		 */
		public static final String MAP_4_NightNight1 = "map/MAP_4_Night/night1.tmx";

		public static final String MAP_4_NightNight10 = "map/MAP_4_Night/night10.tmx";

		public static final String MAP_4_NightNight11 = "map/MAP_4_Night/night11.tmx";

		public static final String MAP_4_NightNight12 = "map/MAP_4_Night/night12.tmx";

		public static final String MAP_4_NightNight13 = "map/MAP_4_Night/night13.tmx";

		public static final String MAP_4_NightNight14 = "map/MAP_4_Night/night14.tmx";

		public static final String MAP_4_NightNight15 = "map/MAP_4_Night/night15.tmx";

		public static final String MAP_4_NightNight16 = "map/MAP_4_Night/night16.tmx";

		public static final String MAP_4_NightNight17 = "map/MAP_4_Night/night17.tmx";

		public static final String MAP_4_NightNight18 = "map/MAP_4_Night/night18.tmx";

		public static final String MAP_4_NightNight19 = "map/MAP_4_Night/night19.tmx";

		public static final String MAP_4_NightNight2 = "map/MAP_4_Night/night2.tmx";

		public static final String MAP_4_NightNight20 = "map/MAP_4_Night/night20.tmx";

		public static final String MAP_4_NightNight3 = "map/MAP_4_Night/night3.tmx";

		public static final String MAP_4_NightNight4 = "map/MAP_4_Night/night4.tmx";

		public static final String MAP_4_NightNight5 = "map/MAP_4_Night/night5.tmx";

		public static final String MAP_4_NightNight6 = "map/MAP_4_Night/night6.tmx";

		public static final String MAP_4_NightNight7 = "map/MAP_4_Night/night7.tmx";

		public static final String MAP_4_NightNight8 = "map/MAP_4_Night/night8.tmx";

		public static final String MAP_4_NightNight9 = "map/MAP_4_Night/night9.tmx";

		/**
		 * MAP_5_Volcano is the last world folder. volcano1 to volcano20 complete five worlds of
		 * twenty maps each, 100 tmx paths in all.
		 */
		public static final String MAP_5_VolcanoVolcano1 = "map/MAP_5_Volcano/volcano1.tmx";

		public static final String MAP_5_VolcanoVolcano10 = "map/MAP_5_Volcano/volcano10.tmx";

		public static final String MAP_5_VolcanoVolcano11 = "map/MAP_5_Volcano/volcano11.tmx";

		public static final String MAP_5_VolcanoVolcano12 = "map/MAP_5_Volcano/volcano12.tmx";

		public static final String MAP_5_VolcanoVolcano13 = "map/MAP_5_Volcano/volcano13.tmx";

		public static final String MAP_5_VolcanoVolcano14 = "map/MAP_5_Volcano/volcano14.tmx";

		public static final String MAP_5_VolcanoVolcano15 = "map/MAP_5_Volcano/volcano15.tmx";

		public static final String MAP_5_VolcanoVolcano16 = "map/MAP_5_Volcano/volcano16.tmx";

		public static final String MAP_5_VolcanoVolcano17 = "map/MAP_5_Volcano/volcano17.tmx";

		public static final String MAP_5_VolcanoVolcano18 = "map/MAP_5_Volcano/volcano18.tmx";

		public static final String MAP_5_VolcanoVolcano19 = "map/MAP_5_Volcano/volcano19.tmx";

		public static final String MAP_5_VolcanoVolcano2 = "map/MAP_5_Volcano/volcano2.tmx";

		public static final String MAP_5_VolcanoVolcano20 = "map/MAP_5_Volcano/volcano20.tmx";

		public static final String MAP_5_VolcanoVolcano3 = "map/MAP_5_Volcano/volcano3.tmx";

		public static final String MAP_5_VolcanoVolcano4 = "map/MAP_5_Volcano/volcano4.tmx";

		public static final String MAP_5_VolcanoVolcano5 = "map/MAP_5_Volcano/volcano5.tmx";

		public static final String MAP_5_VolcanoVolcano6 = "map/MAP_5_Volcano/volcano6.tmx";

		public static final String MAP_5_VolcanoVolcano7 = "map/MAP_5_Volcano/volcano7.tmx";

		public static final String MAP_5_VolcanoVolcano8 = "map/MAP_5_Volcano/volcano8.tmx";

		public static final String MAP_5_VolcanoVolcano9 = "map/MAP_5_Volcano/volcano9.tmx";
	}
	
	/**
	 * 界面控件名
	 **/
	public static final class actor {
		/**
		 * Actor names are plain strings with no folder and no extension. This first run repeats
		 * pson layout stems. Later entries repeat image stems or give group and font-label names
		 * that have no file of their own in Le, such as groupMain and fntTime.
		 */
		public static final String ADOver = "ADOver";
		public static final String ADPause = "ADPause";
		public static final String ADWin = "ADWin";
		public static final String BuyDiamond = "BuyDiamond";
		public static final String BuyDiamondForOffer = "BuyDiamondForOffer";
		public static final String Choose = "Choose";
		public static final String DiamondElement = "DiamondElement";
		public static final String DropDie = "DropDie";
		public static final String GADOver = "GADOver";
		public static final String GADPause = "GADPause";
		public static final String GADWin = "GADWin";
		public static final String GameUI = "GameUI";
		public static final String GetFreeDiamond = "GetFreeDiamond";
		public static final String LuckyDrawPage = "LuckyDrawPage";
		public static final String LuckyPoke = "LuckyPoke";
		public static final String LvChoose = "LvChoose";
		public static final String Menu = "Menu";
		public static final String NoADPropListElement = "NoADPropListElement";
		public static final String NoAdDialog = "NoAdDialog";
		public static final String OfferPropListElement = "OfferPropListElement";
		public static final String Over = "Over";
		public static final String PointElement = "PointElement";
		public static final String PropIntroduce = "PropIntroduce";
		public static final String PropListElement = "PropListElement";
		public static final String Rate = "Rate";
		public static final String Revive = "Revive";
		public static final String Set = "Set";
		public static final String Shop = "Shop";
		public static final String StarUI = "StarUI";
		public static final String StartUI2 = "StartUI2";
		public static final String Tip = "Tip";
		public static final String ToastDiamond = "ToastDiamond";
		/**
		 * Win closes the run of layout-style names. The lower-case names after it mostly mirror
		 * image stems without .png.
		 */
		public static final String Win = "Win";
		/** ad */
		public static final String ad = "ad";
		/** ad2 */
		public static final String ad2 = "ad2";
		/** adback */
		public static final String adback = "adback";
		/** addi */
		public static final String addi = "addi";
		/** adorn */
		public static final String adorn = "adorn";
		/** adover */
		public static final String adover = "adover";
		/** adpause */
		public static final String adpause = "adpause";
		/** advideo */
		public static final String advideo = "advideo";
		/** adwin */
		public static final String adwin = "adwin";
		/** background */
		public static final String background = "background";
		/** bead */
		public static final String bead = "bead";
		/** btnAttackDisplay */
		public static final String btnAttackDisplay = "btnAttackDisplay";
		/** btnAttackHidden */
		public static final String btnAttackHidden = "btnAttackHidden";
		/** btnBack */
		public static final String btnBack = "btnBack";
		/** btnBlank */
		public static final String btnBlank = "btnBlank";
		/** btnClose */
		public static final String btnClose = "btnClose";
		/** btnCloseGift */
		public static final String btnCloseGift = "btnCloseGift";
		/** btnContinue */
		public static final String btnContinue = "btnContinue";
		/** btnGetGift */
		public static final String btnGetGift = "btnGetGift";
		/** btnGo */
		public static final String btnGo = "btnGo";
		/** btnGoG */
		public static final String btnGoG = "btnGoG";
		/** btnJump */
		public static final String btnJump = "btnJump";
		/** btnLeft */
		public static final String btnLeft = "btnLeft";
		/** btnMenu */
		public static final String btnMenu = "btnMenu";
		/** btnMenuMore */
		public static final String btnMenuMore = "btnMenuMore";
		/** btnMenuOffer */
		public static final String btnMenuOffer = "btnMenuOffer";
		/** btnPauseContinue */
		public static final String btnPauseContinue = "btnPauseContinue";
		/** btnPauseMenu */
		public static final String btnPauseMenu = "btnPauseMenu";
		/** btnPauseRestart */
		public static final String btnPauseRestart = "btnPauseRestart";
		/** btnPlayGame */
		public static final String btnPlayGame = "btnPlayGame";
		/** btnPopularize */
		public static final String btnPopularize = "btnPopularize";
		/** btnRate */
		public static final String btnRate = "btnRate";
		/** btnRestart */
		public static final String btnRestart = "btnRestart";
		/** btnReviveFree */
		public static final String btnReviveFree = "btnReviveFree";
		/** btnRight */
		public static final String btnRight = "btnRight";
		/** btnSet */
		public static final String btnSet = "btnSet";
		/** btnShop */
		public static final String btnShop = "btnShop";
		/** btnStart */
		public static final String btnStart = "btnStart";
		/** btnVideo */
		public static final String btnVideo = "btnVideo";
		/** btnYes */
		public static final String btnYes = "btnYes";
		/** btn_inc_BlankRed */
		public static final String btn_inc_BlankRed = "btn_inc_BlankRed";
		/** closeEar */
		public static final String closeEar = "closeEar";
		/** closeEarSmall */
		public static final String closeEarSmall = "closeEarSmall";
		/** cloud */
		public static final String cloud = "cloud";
		/** cloud0 */
		public static final String cloud0 = "cloud0";
		/** desert_0 */
		public static final String desert_0 = "desert_0";
		/** desert_1 */
		public static final String desert_1 = "desert_1";
		/** desert_2 */
		public static final String desert_2 = "desert_2";
		/** desert_3 */
		public static final String desert_3 = "desert_3";
		/** desert_4 */
		public static final String desert_4 = "desert_4";
		/** desert_5 */
		public static final String desert_5 = "desert_5";
		/** desert_6 */
		public static final String desert_6 = "desert_6";
		/** discount1 */
		public static final String discount1 = "discount1";
		/** discount2 */
		public static final String discount2 = "discount2";
		/** discount3 */
		public static final String discount3 = "discount3";
		/** discountRect */
		public static final String discountRect = "discountRect";
		/** discountValue1 */
		public static final String discountValue1 = "discountValue1";
		/** discountValue2 */
		public static final String discountValue2 = "discountValue2";
		/** discountValue3 */
		public static final String discountValue3 = "discountValue3";
		/** dollar */
		public static final String dollar = "dollar";
		/** dust0 */
		public static final String dust0 = "dust0";
		/** dust1 */
		public static final String dust1 = "dust1";
		/** eagle */
		public static final String eagle = "eagle";
		/** eagle3 */
		public static final String eagle3 = "eagle3";
		/** eagle4 */
		public static final String eagle4 = "eagle4";
		/** eagleSpeed */
		public static final String eagleSpeed = "eagleSpeed";
		/** eff */
		public static final String eff = "eff";
		/** effStar */
		public static final String effStar = "effStar";
		/** effectShadeLeft */
		public static final String effectShadeLeft = "effectShadeLeft";
		/** effectShadeRight */
		public static final String effectShadeRight = "effectShadeRight";
		/** fiveStar */
		public static final String fiveStar = "fiveStar";
		/** floor */
		public static final String floor = "floor";
		/**
		 * Of these fnt* actor names, only fntLvRewardDiamond1, fntNew, fntPropName,
		 * fntShopFunction, fntShopMaxTime and fntShopPrice also occur as image stems. None of them
		 * matches a font file in the fnt group.
		 */
		public static final String fntAwared = "fntAwared";
		public static final String fntBulletNum = "fntBulletNum";
		public static final String fntDiamondNum = "fntDiamondNum";
		public static final String fntGameGoldNum = "fntGameGoldNum";
		public static final String fntGameStartBulletNum = "fntGameStartBulletNum";
		public static final String fntGameStartLifeNum = "fntGameStartLifeNum";
		public static final String fntGameStartTime = "fntGameStartTime";
		public static final String fntLifeNum = "fntLifeNum";
		public static final String fntLuckVal = "fntLuckVal";
		public static final String fntLvID = "fntLvID";
		public static final String fntLvRewardDiamond1 = "fntLvRewardDiamond1";
		public static final String fntLvValue = "fntLvValue";
		public static final String fntMindDiamondNum = "fntMindDiamondNum";
		public static final String fntNew = "fntNew";
		public static final String fntOverGold = "fntOverGold";
		public static final String fntPropName = "fntPropName";
		public static final String fntShopFunction = "fntShopFunction";
		public static final String fntShopMaxTime = "fntShopMaxTime";
		public static final String fntShopPrice = "fntShopPrice";
		public static final String fntTime = "fntTime";
		public static final String fntTiming = "fntTiming";
		public static final String fntTotal = "fntTotal";
		public static final String fntWinDiamond = "fntWinDiamond";
		public static final String fntWinGold = "fntWinGold";
		public static final String forest_0 = "forest_0";
		public static final String forest_1 = "forest_1";
		public static final String forest_2 = "forest_2";
		public static final String forest_3 = "forest_3";
		public static final String forest_4 = "forest_4";
		public static final String forest_5 = "forest_5";
		public static final String forest_6 = "forest_6";
		public static final String freegifts = "freegifts";
		public static final String front = "front";
		public static final String gamePause = "gamePause";
		public static final String gamename = "gamename";
		public static final String getFreeDiamondsDark = "getFreeDiamondsDark";
		public static final String getFreeDiamondsMing = "getFreeDiamondsMing";
		public static final String gift = "gift";
		/**
		 * The group* names have no counterpart in image or pson. They exist only as actor names.
		 */
		public static final String groupArrayPoint = "groupArrayPoint";
		public static final String groupAwared = "groupAwared";
		public static final String groupBead = "groupBead";
		public static final String groupBtnAttack = "groupBtnAttack";
		public static final String groupBtnBuy = "groupBtnBuy";
		public static final String groupBtnBuyDiamond = "groupBtnBuyDiamond";
		/**
		 * groupBtnBuyDiamond0 to 3 use the index range 0 to 3, which lines up with textDiamondNum0
		 * to 3 and textDiamondPrice0 to 3 in image.
		 */
		public static final String groupBtnBuyDiamond0 = "groupBtnBuyDiamond0";
		public static final String groupBtnBuyDiamond1 = "groupBtnBuyDiamond1";
		public static final String groupBtnBuyDiamond2 = "groupBtnBuyDiamond2";
		public static final String groupBtnBuyDiamond3 = "groupBtnBuyDiamond3";
		public static final String groupBtnDouble = "groupBtnDouble";
		public static final String groupBtnFree = "groupBtnFree";
		public static final String groupBtnGet = "groupBtnGet";
		public static final String groupBtnGo = "groupBtnGo";
		public static final String groupBtnJump = "groupBtnJump";
		public static final String groupBtnLeft = "groupBtnLeft";
		public static final String groupBtnMax = "groupBtnMax";
		public static final String groupBtnMore = "groupBtnMore";
		public static final String groupBtnOffer = "groupBtnOffer";
		public static final String groupBtnReviveFree = "groupBtnReviveFree";
		public static final String groupBtnRight = "groupBtnRight";
		public static final String groupBuff = "groupBuff";
		public static final String groupDFOM = "groupDFOM";
		public static final String groupDesert = "groupDesert";
		public static final String groupDiamond = "groupDiamond";
		public static final String groupElement = "groupElement";
		public static final String groupForest = "groupForest";
		public static final String groupGetFreeDiamond = "groupGetFreeDiamond";
		public static final String groupGetFreeDiamonds = "groupGetFreeDiamonds";
		public static final String groupGiftAd = "groupGiftAd";
		public static final String groupGuide = "groupGuide";
		public static final String groupIce = "groupIce";
		public static final String groupList = "groupList";
		public static final String groupLose = "groupLose";
		public static final String groupLuckyBox = "groupLuckyBox";
		public static final String groupLuckyPoke = "groupLuckyPoke";
		/**
		 * groupLuckyPoke0 to 3 are indexed names beside the unindexed groupLuckyPoke. All five are
		 * separate strings, and the index is part of each name.
		 */
		public static final String groupLuckyPoke0 = "groupLuckyPoke0";
		public static final String groupLuckyPoke1 = "groupLuckyPoke1";
		public static final String groupLuckyPoke2 = "groupLuckyPoke2";
		public static final String groupLuckyPoke3 = "groupLuckyPoke3";
		public static final String groupLuckys = "groupLuckys";
		public static final String groupLvChooseShop = "groupLvChooseShop";
		public static final String groupMain = "groupMain";
		public static final String groupMainRate = "groupMainRate";
		public static final String groupMainToast = "groupMainToast";
		public static final String groupMusic = "groupMusic";
		public static final String groupNight = "groupNight";
		public static final String groupNormalShop = "groupNormalShop";
		public static final String groupPause = "groupPause";
		public static final String groupPoint = "groupPoint";
		public static final String groupPointStar = "groupPointStar";
		public static final String groupPopOff = "groupPopOff";
		public static final String groupPopOn = "groupPopOn";
		public static final String groupReviveMain = "groupReviveMain";
		public static final String groupRewardDiamond = "groupRewardDiamond";
		public static final String groupRootReward = "groupRootReward";
		public static final String groupSet = "groupSet";
		public static final String groupShopProp = "groupShopProp";
		public static final String groupShow = "groupShow";
		public static final String groupSmooth = "groupSmooth";
		public static final String groupSound = "groupSound";
		public static final String groupStar = "groupStar";
		public static final String groupStarBG = "groupStarBG";
		public static final String groupStartUIMain = "groupStartUIMain";
		public static final String groupTextDiamondNum = "groupTextDiamondNum";
		public static final String groupToast = "groupToast";
		public static final String groupVolcano = "groupVolcano";
		public static final String groupWin = "groupWin";
		public static final String groupWinStars = "groupWinStars";
		/**
		 * haveAD and noAD, a little further down, are actor names with no image or layout file of
		 * the same stem in Le.
		 */
		public static final String haveAD = "haveAD";
		public static final String ice_0 = "ice_0";
		public static final String ice_1 = "ice_1";
		public static final String icoCoin = "icoCoin";
		public static final String icoDiamond = "icoDiamond";
		public static final String icoDiamond0 = "icoDiamond0";
		public static final String icoDiamond1 = "icoDiamond1";
		public static final String icoDiamond2 = "icoDiamond2";
		public static final String icoDiamond3 = "icoDiamond3";
		public static final String icoLvStarNegative = "icoLvStarNegative";
		public static final String icoPlus = "icoPlus";
		public static final String icoShopBullet = "icoShopBullet";
		public static final String icoShopDiamond = "icoShopDiamond";
		public static final String icoShopJumpShoe = "icoShopJumpShoe";
		public static final String icoShopLife = "icoShopLife";
		public static final String icoShopMagnet = "icoShopMagnet";
		public static final String icoShopNiubility = "icoShopNiubility";
		public static final String icoShopRunShoe = "icoShopRunShoe";
		public static final String icoShopStarNegative = "icoShopStarNegative";
		public static final String icoShopStarPositive = "icoShopStarPositive";
		public static final String icoShopTime = "icoShopTime";
		public static final String icoStar = "icoStar";
		public static final String icoStartNegative = "icoStartNegative";
		public static final String icoStartPositive = "icoStartPositive";
		public static final String icoTime = "icoTime";
		public static final String icoTrophy = "icoTrophy";
		public static final String icoTrophyDiamond = "icoTrophyDiamond";
		public static final String imText = "imText";
		public static final String image212 = "image212";
		public static final String image214 = "image214";
		public static final String imgClose = "imgClose";
		public static final String imgLock = "imgLock";
		public static final String imgLuckVal = "imgLuckVal";
		public static final String imgLuckyBox = "imgLuckyBox";
		public static final String imgLuckyEle = "imgLuckyEle";
		public static final String imgLuckyPropEle = "imgLuckyPropEle";
		public static final String imgLuckyRect = "imgLuckyRect";
		public static final String imgLuckyTip = "imgLuckyTip";
		public static final String imgOpen = "imgOpen";
		public static final String imgPokeOff = "imgPokeOff";
		public static final String imgPokeOn = "imgPokeOn";
		public static final String imgRedPoint = "imgRedPoint";
		public static final String img_gamefreegems = "img_gamefreegems";
		public static final String img_inc_OfferFree = "img_inc_OfferFree";
		public static final String img_inc_gems = "img_inc_gems";
		public static final String img_inc_green = "img_inc_green";
		public static final String img_inc_titile = "img_inc_titile";
		public static final String img_text_ADs = "img_text_ADs";
		public static final String inc2020415_video_cio = "inc2020415_video_cio";
		public static final String inc_50off = "inc_50off";
		public static final String inc_999 = "inc_999";
		public static final String inc_999_2 = "inc_999_2";
		public static final String inc_diamond = "inc_diamond";
		public static final String inc_discountRect = "inc_discountRect";
		public static final String inc_freediamond_time = "inc_freediamond_time";
		public static final String inc_icoStartNegative = "inc_icoStartNegative";
		public static final String inc_icoStartPositive = "inc_icoStartPositive";
		public static final String inc_plusDiamond = "inc_plusDiamond";
		public static final String inc_rectNumbj = "inc_rectNumbj";
		public static final String inc_rectnoads = "inc_rectnoads";
		public static final String inc_removeads = "inc_removeads";
		public static final String inc_titlenoads = "inc_titlenoads";
		public static final String inc_titlenoads_2 = "inc_titlenoads_2";
		public static final String inc_video_ico = "inc_video_ico";
		public static final String introduceShield = "introduceShield";
		public static final String jumpl = "jumpl";
		public static final String levelDesert = "levelDesert";
		public static final String levelForest = "levelForest";
		public static final String levelIce = "levelIce";
		public static final String levelNight = "levelNight";
		public static final String levelVolcano = "levelVolcano";
		public static final String levelup = "levelup";
		public static final String load = "load";
		/**
		 * loadad and loadbg, like load just above, are actor names in lower case. Only load
		 * matches a pson file.
		 */
		public static final String loadad = "loadad";
		public static final String loadbg = "loadbg";
		public static final String luckyEff = "luckyEff";
		public static final String lueffectUP = "lueffectUP";
		public static final String lulevelup = "lulevelup";
		public static final String lurectUp = "lurectUp";
		public static final String luuparraw = "luuparraw";
		public static final String luupgrade = "luupgrade";
		/**
		 * The five map*_1 actor names match the pson layout stems one for one, ordered
		 * alphabetically by world.
		 */
		public static final String mapDesert_1 = "mapDesert_1";
		public static final String mapForest_1 = "mapForest_1";
		public static final String mapIce_1 = "mapIce_1";
		public static final String mapNight_1 = "mapNight_1";
		public static final String mapVolcano_1 = "mapVolcano_1";
		public static final String mask = "mask";
		public static final String movelr = "movelr";
		public static final String music = "music";
		public static final String night_0 = "night_0";
		public static final String night_1 = "night_1";
		public static final String night_2 = "night_2";
		public static final String noAD = "noAD";
		public static final String patchLeft = "patchLeft";
		public static final String patchRight = "patchRight";
		public static final String plusico = "plusico";
		public static final String pop = "pop";
		public static final String popOff = "popOff";
		public static final String popOn = "popOn";
		public static final String progress = "progress";
		public static final String progressBG = "progressBG";
		public static final String progressNode = "progressNode";
		public static final String propNameShield = "propNameShield";
		public static final String rectBg = "rectBg";
		public static final String rectBulletNum = "rectBulletNum";
		public static final String rectGeneral = "rectGeneral";
		public static final String rectGeneralSmall = "rectGeneralSmall";
		public static final String rectGoldNum = "rectGoldNum";
		public static final String rectGreenDiamond = "rectGreenDiamond";
		public static final String rectKeyYellowLeft = "rectKeyYellowLeft";
		public static final String rectLifeNum = "rectLifeNum";
		public static final String rectMask = "rectMask";
		public static final String rectNumDiamond = "rectNumDiamond";
		public static final String rectNumbj = "rectNumbj";
		public static final String rectOffer = "rectOffer";
		public static final String rectPointLock = "rectPointLock";
		public static final String rectPointUnlock = "rectPointUnlock";
		public static final String rectRevive = "rectRevive";
		public static final String rectSetSmall = "rectSetSmall";
		public static final String rectShopProp = "rectShopProp";
		public static final String rectShopPropSmall = "rectShopPropSmall";
		public static final String rectTotal = "rectTotal";
		public static final String rectYellow = "rectYellow";
		public static final String rectintroduce = "rectintroduce";
		public static final String scene1 = "scene1";
		public static final String scene2 = "scene2";
		public static final String scene3 = "scene3";
		public static final String scene4 = "scene4";
		public static final String self = "self";
		public static final String self3 = "self3";
		public static final String self4 = "self4";
		public static final String shootl = "shootl";
		public static final String skip = "skip";
		public static final String smooth = "smooth";
		public static final String sound = "sound";
		public static final String strip = "strip";
		/**
		 * tempBG and tempBG2 are actor names with no image entry of the same stem.
		 */
		public static final String tempBG = "tempBG";
		public static final String tempBG2 = "tempBG2";
		public static final String text3NoAD = "text3NoAD";
		public static final String textCollect = "textCollect";
		public static final String textContinue = "textContinue";
		public static final String textDiamondNum0 = "textDiamondNum0";
		public static final String textDiamondNum1 = "textDiamondNum1";
		public static final String textDiamondNum2 = "textDiamondNum2";
		public static final String textDiamondNum3 = "textDiamondNum3";
		public static final String textDiamondPrice0 = "textDiamondPrice0";
		public static final String textDiamondPrice1 = "textDiamondPrice1";
		public static final String textDiamondPrice2 = "textDiamondPrice2";
		public static final String textDiamondPrice3 = "textDiamondPrice3";
		public static final String textFree = "textFree";
		public static final String textHot = "textHot";
		public static final String textMax = "textMax";
		public static final String textMost = "textMost";
		public static final String textRate = "textRate";
		public static final String textReviveNow = "textReviveNow";
		public static final String textTen = "textTen";
		public static final String tipBG = "tipBG";
		public static final String tipJump = "tipJump";
		public static final String tipLayer = "tipLayer";
		public static final String tipPropHelp = "tipPropHelp";
		public static final String tipSpring = "tipSpring";
		public static final String titleChooseLv = "titleChooseLv";
		public static final String titleGems = "titleGems";
		public static final String titleOver = "titleOver";
		public static final String titlePause = "titlePause";
		public static final String titleRect = "titleRect";
		public static final String titleSetting = "titleSetting";
		public static final String titleShop = "titleShop";
		public static final String trophyStar = "trophyStar";
		public static final String ui21 = "ui21";
		public static final String uiBar = "uiBar";
		public static final String uiBrace = "uiBrace";
		public static final String uiTextTimestart = "uiTextTimestart";
		public static final String uiTextWorld = "uiTextWorld";
		public static final String upLeft = "upLeft";
		public static final String upRight = "upRight";
		public static final String volcano_0 = "volcano_0";
		public static final String volcano_1 = "volcano_1";
		public static final String volcano_2 = "volcano_2";
		public static final String volcano_3 = "volcano_3";
		public static final String volcano_4 = "volcano_4";
		public static final String volcano_5 = "volcano_5";
		public static final String widgetArrowDown = "widgetArrowDown";
		public static final String widgetArrowUp = "widgetArrowUp";
		/**
		 * The last actor name. widgetArrowDown, widgetArrowUp and widgetRing repeat the image
		 * stems of the same name without .png.
		 */
		public static final String widgetRing = "widgetRing";
	}
}
