/*
 * Clears only the colour buffer to the given colour; depth and stencil buffers are left untouched.
 */
package com.sydavan.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;

/** Screen clearing for the render loops. */
public class GraphicsRender {
	public static void clear(float r, float g, float b, float a) {
		Gdx.gl.glClearColor(r, g, b, a);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	}
}
