/*
 * Writes a small JSON file and reads it with JSONSet. It checks that keySet keeps the file's key
 * order and that arrays come back as Object[], which ValueConverter turns into int or float
 * arrays, with the string "9" becoming 9. It also checks that getInt reads a number and that a
 * missing key gives null.
 */
package com.sydavan.gdx.json;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import device.NullGL20;
import org.junit.Test;

import com.sydavan.gdx.math.ValueConverter;

public class JSONSetTest {

	@Test
	public void readsObjectsInFileOrderWithArraysAsObjectArrays() throws Exception {
		NullGL20.headless();
		File file = File.createTempFile("set", ".json");
		file.deleteOnExit();
		Files.writeString(file.toPath(), "{\"time\":{\"price\":[10,20],\"result\":[5,7.5,\"9\"]},"
				+ "\"bullet\":{\"price\":[1]},\"level_01_005\":{\"astar\":3}}");
		JSONSet set = new JSONSet(file.getAbsolutePath());
		assertEquals(Arrays.asList("time", "bullet", "level_01_005"), Arrays.asList(set.keySet().toArray()));
		assertArrayEquals(new int[] { 10, 20 }, ValueConverter.toInt((Object[]) set.get("time").get("price")));
		assertArrayEquals(new float[] { 5, 7.5f, 9 }, ValueConverter.toFloat((Object[]) set.get("time").get("result")), 0);
		assertEquals(3, set.get("level_01_005").getInt("astar"));
		assertNull(set.get("time").get("missing"));
	}
}
