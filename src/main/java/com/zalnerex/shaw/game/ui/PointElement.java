/*
 * Shows one tile on the level-select map, with a level number, a lock overlay and star icons. The
 * constructor takes a 1-based id and keeps a 0-based copy; when maps load locally, the shown
 * number comes from SceneUtils.lvIDs instead of the id. updateStar() re-reads stars and unlock
 * state from UserData, sets touchability and icons, and returns the star count, or 0 when locked.
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Align;
import com.zalnerex.shaw.game.data.Bool;
import com.zalnerex.shaw.game.data.UserData;
import com.zalnerex.shaw.game.utils.SceneUtils;
import com.sydavan.gdx.graphics.g2d.G2dUtils;
import com.sydavan.gdx.psd.PsdUI;
import com.sydavan.gdx.psd.PsdUtils;
import com.sydavan.gdx.scene2d.LeLabel;
import com.sydavan.gdx.utils.Tools;

public class PointElement extends PsdUI {
	
	Image[] stars;
	
	@Override
	public void statementUI() {
		PsdUtils.ToLable("fntLvID", G2dUtils.createLabelStyle("fnt/fntLvIndex.fnt")).setAlign(Align.center);
	}

	@Override
	public void initialize() {
		Group groupPointStar = findActor("groupPointStar");
		// The array follows the children of groupPointStar in order; a child that is not an Image
		// makes the cast throw ClassCastException.
		stars = new Image[groupPointStar.getChildren().size];
		for (int i = 0; i < stars.length; i++) {
			stars[i] = (Image) groupPointStar.getChildren().get(i);
		}
	}
	
	public PointElement(int id) {
		super("PointElement.pson");
		index=id;



		if(Bool.loadMapFormLocal) {
			// Example: id 3 reads lvIDs.get(2) as the number shown.
			index = SceneUtils.lvIDs.get(id- 1 );
		}
		// Stored 0-based so updateStar can index lvIDs directly.
		this.id = id-1;
		((LeLabel)findActor("fntLvID")).setText(index+"");
	}

	int index;  // 实际显示关卡
	int id;  //关卡索引


	public int updateStar(){
		if(Bool.loadMapFormLocal){
			// Re-reads the mapping on each refresh in case lvIDs has changed.
			index = SceneUtils.lvIDs.get(id);
			((LeLabel)findActor("fntLvID")).setText(index+"");
		}
		int starNum = UserData.getInstance().getStar(index);

		boolean unLock = UserData.getInstance().getUnLockLv(index);
		if(Bool.loadMapFormLocal){
			// With locally loaded maps every tile counts as unlocked, whatever UserData says.
			unLock=true;
		}

		this.unLock = unLock;
		findActor("rectPointLock").setVisible(!unLock);
		if(!unLock){
			// A locked tile returns 0 and leaves its star icons untouched.
			setTouchable(Touchable.disabled);
			return 0;
		}
		setTouchable(Touchable.enabled);
		for(int i=0;i<stars.length;i++){
			// Example: 2 stars on a three-star tile gives positive, positive, negative.
			stars[i].setDrawable(Tools.loadDrawable((i<starNum?"icoLvStarPositive.png":"icoLvStarNegative.png")));
		}
		return starNum;
	}
	public boolean isUnLock() {
		return unLock;
	}

	boolean unLock;

	@Override
	public void initializeEvent() {}
}
