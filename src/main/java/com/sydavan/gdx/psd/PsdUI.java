/*
 * Base class for layout-driven UI groups. The constructor fixes the order: declare, build, size,
 * initialize, then wire events. It keeps each node's Info and each loaded image path by name for
 * later lookup.
 */
package com.sydavan.gdx.psd;

import java.util.HashMap;
import java.util.Map;

import com.sydavan.gdx.scene2d.LeButton;
import com.sydavan.gdx.scene2d.LeGroupUI;

/**
 * A UI built from a ".pson" layout. The constructor runs statementUI (PsdUtils declarations), builds
 * the layout's actors, takes the root node's size, then runs initialize and initializeEvent.
 */
public abstract class PsdUI extends LeGroupUI {
	/** Every node of the layout by name, ignored nodes included. */
	private final Map<String, Info> infoMap = new HashMap<String, Info>();
	/** Image paths this UI loaded, by node name. */
	protected Map<String, String> resouresMap = new HashMap<String, String>();

	public PsdUI(String psonPath) {
		statementUI();
		// statementUI must run first because build reads the declarations as it creates the
		// actors. Subclass fields with initializers are still unset while these abstract hooks run
		// from the constructor.
		Info root = PsdUtils.build(this, psonPath, infoMap, resouresMap);
		setSize(root.width, root.height);
		initialize();
		initializeEvent();
	}

	/** Declares through PsdUtils how nodes are built; runs before the layout is built. */
	public abstract void statementUI();

	/** Reads the built actors; runs after the layout is built. */
	public abstract void initialize();

	/** Adds listeners; runs last. */
	public abstract void initializeEvent();

	public LeButton getButton(String name) {
		// findActor searches all descendants; if the actor of that name is not an LeButton, this
		// throws ClassCastException.
		return findActor(name);
	}

	/** The layout node of that name, or null. */
	public Info findInfo(String name) {
		return infoMap.get(name);
	}

	public Map<String, Info> getInfoMap() {
		return infoMap;
	}
}
