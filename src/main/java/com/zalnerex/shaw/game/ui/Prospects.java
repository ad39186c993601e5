/*
 * Level foreground strip: one column as wide as its image and as tall as the loaded map, drawn by
 * repeating the image from the bottom up, so TiledMapManager must have loaded the map before the
 * strip is built.
 */
package com.zalnerex.shaw.game.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.sydavan.gdx.scene2d.LeActor;
import com.sydavan.gdx.utils.Tools;
import com.zalnerex.shaw.tiled.utils.TiledMapManager;

/**
 * Foreground decoration of a level: the scene's foreground image repeated along the map's length (the
 * map's y axis, the rotated screen's width), drawn over the map at its ground side.
 */
public class Prospects extends LeActor {
    private final TextureRegionDrawable image;

    public Prospects(String imagePath) {
        image = Tools.loadDrawable(imagePath);
        setSize(image.getMinWidth(), TiledMapManager.mapPixelHeight);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color color = getColor();
        // Multiplying by parentAlpha makes the strip fade when a parent fades.
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        float h = image.getMinHeight();
        // The last copy may pass the top: a 3200 px map with a 512 px image draws 7 copies, the
        // last from 3072 to 3584.
        for (float y = 0; y < getHeight(); y += h) {
            image.draw(batch, getX(), getY() + y, getWidth(), h);
        }
    }
}
