/*
 * Parses a JSON file once and offers its top-level members by name, wrapping each lookup in a new
 * JSONData.
 */
package com.sydavan.gdx.json;

import java.util.LinkedHashSet;
import java.util.Set;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;

/** A JSON file (internal path) whose top-level object maps names to objects, read as JSONData in file order. */
public class JSONSet {
	private final JsonValue root;

	public JSONSet(String path) {
		root = new JsonReader().parse(Gdx.files.internal(path));
	}

	/** The top-level names, in file order. */
	public Set<String> keySet() {
		// A LinkedHashSet keeps the file's order, and a name repeated in the file appears only
		// once.
		Set<String> keys = new LinkedHashSet<String>();
		for (JsonValue entry = root.child; entry != null; entry = entry.next)
			keys.add(entry.name);
		return keys;
	}

	/** The object under this name, or null. */
	public JSONData get(String name) {
		JsonValue value = root.get(name);
		return value == null ? null : new JSONData(value);
	}
}
