/*
 * Wraps a libGDX JsonValue object and converts its members on request into plain Java values,
 * recursing through arrays and nested objects.
 */
package com.sydavan.gdx.json;

import com.badlogic.gdx.utils.JsonValue;

/** One JSON object of a JSONSet; arrays come back as Object[], numbers as Long or Double, objects as JSONData. */
public class JSONData {
	private final JsonValue value;

	public JSONData(JsonValue value) {
		this.value = value;
	}

	/** The member with this name, or null. */
	public Object get(String name) {
		JsonValue member = value.get(name);
		return member == null ? null : toObject(member);
	}

	public int getInt(String name) {
		// Reads the member straight from the JsonValue; unlike get, libGDX throws when no member
		// has that name.
		return value.getInt(name);
	}

	private static Object toObject(JsonValue value) {
		switch (value.type()) {
		case array:
			Object[] items = new Object[value.size];
			int i = 0;
			// Walks the linked children in order, so [1, 2.5, "a"] becomes {1L, 2.5, "a"}.
			for (JsonValue item = value.child; item != null; item = item.next)
				items[i++] = toObject(item);
			return items;
		case object:
			return new JSONData(value);
		case longValue:
			return value.asLong();
		case doubleValue:
			return value.asDouble();
		case booleanValue:
			return value.asBoolean();
		case nullValue:
			return null;
		default:
			return value.asString();
		}
	}
}
