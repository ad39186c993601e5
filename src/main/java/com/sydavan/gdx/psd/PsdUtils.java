/*
 * Parses .pson node trees into Info objects and turns them into scene2d actors according to
 * global, name-based declarations. read and info build the Info tree. build records the root, then
 * addChildren and create recurse through the tree, adding each created actor to its parent group
 * and recording every node name in the caller's map. loadPSDResource walks the same tree only to
 * preload images.
 */
package com.sydavan.gdx.psd;

import java.util.Map;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.ObjectSet;
import com.badlogic.gdx.utils.reflect.ClassReflection;
import com.badlogic.gdx.utils.reflect.ReflectionException;
import com.sydavan.gdx.scene2d.LeButton;
import com.sydavan.gdx.scene2d.LeGroup;
import com.sydavan.gdx.scene2d.LeLabel;
import com.sydavan.gdx.utils.Tools;

/**
 * Reads ".pson" layouts (JSON node trees at the assets root) and builds their actors. The
 * declarations (ToLable, ToButton, ignoreActor, ...) are global: they stay in force for every
 * layout built after them, and a later declaration of a name replaces an earlier one.
 * <p>
 * A node becomes: nothing if ignored; an instance of its declared class; an LeLabel if declared
 * by ToLable; an LeButton if declared by ToButton or named "btn..." or "groupBtn..."; an LeGroup
 * if it has "children"; else an Image of its image, or a plain Actor when that image does not
 * exist. Every node, built or not, is recorded as an Info.
 */
public class PsdUtils {
	private static final ObjectMap<String, Lable> lables = new ObjectMap<String, Lable>();
	private static final ObjectMap<String, Class<? extends Actor>> classes = new ObjectMap<String, Class<? extends Actor>>();
	private static final ObjectSet<String> buttons = new ObjectSet<String>();
	private static final ObjectSet<String> ignoredActors = new ObjectSet<String>();
	private static final ObjectSet<String> ignoredChildren = new ObjectSet<String>();

	/** The text and alignment a ToLable node's LeLabel starts with. */
	public static class Lable {
		final Label.LabelStyle style;
		/**
		 * These defaults give an empty, left-aligned label when no text or alignment is set.
		 */
		String text = "";
		int align = Align.left;

		Lable(Label.LabelStyle style) {
			this.style = style;
		}

		public Lable setText(String text) {
			this.text = text;
			return this;
		}

		public Lable setAlign(int align) {
			this.align = align;
			return this;
		}
	}

	/** The node becomes an LeLabel with this style and the node's bounds. */
	public static Lable ToLable(String name, Label.LabelStyle style) {
		// Returns the Lable so text and alignment can be chained onto the declaration, e.g.
		// ToLable("title", style).setText("Shop").
		Lable lable = new Lable(style);
		lables.put(name, lable);
		return lable;
	}

	/** The node becomes an LeButton holding its children (or its image). */
	public static void ToButton(String name) {
		buttons.add(name);
	}

	/** The node becomes a new instance of type, named and placed like it, without its children. */
	public static void ToSpecifyActorClass(String name, Class<? extends Actor> type) {
		classes.put(name, type);
	}

	/** The node is not built; its Info is kept. */
	public static void ignoreActor(String name) {
		ignoredActors.add(name);
	}

	/** The node's children are not built (their Infos are kept); the node becomes an empty group. */
	public static void ignoreChildren(String name) {
		ignoredChildren.add(name);
	}

	/** Layouts are authored at stage size and never scaled, so every node keeps its size already. */
	public static void ignoreScale(String name) {
	}

	/** Loads every image the layout uses into the texture cache. */
	public static void loadPSDResource(String pson) {
		load(read(pson));
	}

	private static void load(Info info) {
		if (info.children != null) {
			// Group nodes carry no image of their own, so only leaf images are checked and loaded.
			for (Info child : info.children) load(child);
		} else if (Gdx.files.internal(info.image).exists()) {
			Tools.loadTexture(info.image);
		}
	}

	/** Reads the layout at psonPath. */
	static Info read(String psonPath) {
		return info(new JsonReader().parse(Gdx.files.internal(psonPath)));
	}

	private static Info info(JsonValue json) {
		Info info = new Info();
		// name has no default, so a node without it makes getString throw; the bounds fall back to
		// 0 and visible falls back to true.
		info.name = json.getString("name");
		info.set(json.getFloat("x", 0), json.getFloat("y", 0), json.getFloat("width", 0), json.getFloat("height", 0));
		info.visible = json.getBoolean("visible", true);
		JsonValue children = json.get("children");
		if (children != null) {
			info.children = new Array<Info>();
			for (JsonValue child : children) info.children.add(info(child));
		} else {
			// A leaf without an image field uses its own name: node "bg" gives "bg.png".
			info.image = json.getString("image", info.name + ".png");
		}
		return info;
	}

	/**
	 * Builds the layout at psonPath into root, records every node in infos and every image used in
	 * resources.
	 * @return the root node
	 */
	static Info build(Group root, String psonPath, Map<String, Info> infos, Map<String, String> resources) {
		Info info = read(psonPath);
		// The root is recorded here because addChildren records only the nodes beneath it; the
		// root must have children.
		infos.put(info.name, info);
		addChildren(root, info, infos, resources);
		return info;
	}

	private static void addChildren(Group group, Info info, Map<String, Info> infos, Map<String, String> resources) {
		if (ignoredChildren.contains(info.name)) {
			record(info, infos);
			return;
		}
		for (Info child : info.children) {
			// Each child is recorded before create runs, so ignored and class-replaced nodes can
			// still be found by name.
			infos.put(child.name, child);
			Actor actor = create(child, infos, resources);
			if (actor != null) group.addActor(actor);
		}
	}

	private static void record(Info info, Map<String, Info> infos) {
		for (Info child : info.children) {
			infos.put(child.name, child);
			// Recurses through nested groups so every descendant name is recorded, even though
			// none of them is built.
			if (child.children != null) record(child, infos);
		}
	}

	private static Actor create(Info info, Map<String, Info> infos, Map<String, String> resources) {
		String name = info.name;
		if (ignoredActors.contains(name)) {
			if (info.children != null) record(info, infos);
			return null;
		}
		Actor actor;
		// Checks run in a fixed order: ignore, declared class, ToLable, then button, group or
		// image. A name declared both as a class and as a label becomes the class.
		Class<? extends Actor> type = classes.get(name);
		if (type != null) {
			try {
				actor = ClassReflection.newInstance(type);
			} catch (ReflectionException e) {
				throw new IllegalStateException("cannot build " + name, e);
			}
			if (info.children != null) record(info, infos);
			// The instance keeps any size it set itself; only a zero-size instance takes the
			// node's bounds.
			if (actor.getWidth() == 0 && actor.getHeight() == 0) actor.setSize(info.width, info.height);
		} else if (lables.containsKey(name)) {
			Lable lable = lables.get(name);
			LeLabel label = new LeLabel(lable.text, lable.style);
			label.setAlignment(lable.align);
			label.setSize(info.width, info.height);
			actor = label;
		} else {
			// Prefix matching is case sensitive: "btnClose" and "groupBtnShop" become buttons, but
			// "BtnClose" does not.
			boolean button = buttons.contains(name) || name.startsWith("btn") || name.startsWith("groupBtn");
			if (info.children != null) {
				Group group = button ? new LeButton() : new LeGroup();
				group.setSize(info.width, info.height);
				addChildren(group, info, infos, resources);
				actor = group;
			} else {
				if (Gdx.files.internal(info.image).exists()) {
					// Only images that are actually found are listed in resources, keyed by node
					// name.
					resources.put(name, info.image);
					actor = new Image(Tools.loadTexture(info.image));
				} else {
					// A missing image still yields an empty actor, so the node keeps its name,
					// position and size for lookup and layout.
					actor = new Actor();
				}
				// With zero width and height, the Image keeps its texture's size.
				if (info.width != 0 || info.height != 0) actor.setSize(info.width, info.height);
				// A leaf button wraps the image: the name, position and visibility set below go on
				// the button, while the image keeps the size.
				if (button) actor = new LeButton(actor);
			}
		}
		actor.setName(name);
		// Positions are relative to the parent group, just as the node's x and y are.
		actor.setPosition(info.x, info.y);
		actor.setVisible(info.visible);
		return actor;
	}
}
