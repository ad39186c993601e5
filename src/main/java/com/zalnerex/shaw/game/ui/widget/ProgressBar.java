/*
 * Slider widget: the constructor places three images from layout Info relative to the background
 * and records the fill area. Touch and drag events go through drag, which turns the touch point
 * into a fraction of that area, and setValue resizes the fill and moves the knob to match. Only
 * user input reaches the listener; setValue calls from code stay silent.
 */
package com.zalnerex.shaw.game.ui.widget;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.sydavan.gdx.psd.Info;
import com.sydavan.gdx.utils.Tools;

/**
 * Draggable value bar (0..1) built from three layout nodes: the background, the knob and the full fill,
 * placed as in the layout with the background at (0,0). A bar taller than wide runs top-down, which on the
 * rotated screen is left to right. Touching or dragging it sets the value and tells the listener.
 */
public class ProgressBar extends Group {

    /** Told of each value the user sets. */
    public interface OnProgressbarListener {
        void onValueChange(ProgressBar progressBar, float progress);
    }

    private final Image node, progress;
    private final Rectangle fill = new Rectangle();
    private final boolean horizontal;
    private float value;
    private OnProgressbarListener listener;

    public ProgressBar(Info bg, Info node, Info progress) {
        // A square background counts as horizontal.
        horizontal = bg.width >= bg.height;
        setSize(bg.width, bg.height);
        addActor(new Image(Tools.loadDrawable(bg.image)));
        getChildren().peek().setSize(bg.width, bg.height);
        // The fill area is stored relative to the background, which sits at the group's origin.
        fill.set(progress.x - bg.x, progress.y - bg.y, progress.width, progress.height);
        // Adding in this order draws the knob over the fill and the fill over the background.
        addActor(this.progress = new Image(Tools.loadDrawable(progress.image)));
        addActor(this.node = new Image(Tools.loadDrawable(node.image)));
        this.node.setBounds(node.x - bg.x, node.y - bg.y, node.width, node.height);
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                drag(x, y);
                // Returning true claims the touch, so touchDragged events follow.
                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                drag(x, y);
            }
        });
        setValue(0);
    }

    private void drag(float x, float y) {
        // Vertical bars measure down from the fill's top: with fill y 10 and height 200, a touch
        // at y 160 gives (210 − 160) / 200 = 0.25.
        setValue(horizontal ? (x - fill.x) / fill.width : (fill.y + fill.height - y) / fill.height);
        if (listener != null) listener.onValueChange(this, value);
    }

    /** Sets the value, clamped to 0..1, without telling the listener. */
    public void setValue(float value) {
        this.value = MathUtils.clamp(value, 0, 1);
        if (horizontal) {
            progress.setBounds(fill.x, fill.y, fill.width * this.value, fill.height);
            // The knob is centred on the fill's end: fill x 5, width 100 and value 0.3 give a 30
            // px fill and knob x of 35 minus half its width.
            node.setX(fill.x + fill.width * this.value - node.getWidth() / 2);
        } else {
            float length = fill.height * this.value;
            // The vertical fill hangs from the top edge and grows downward, with the knob centred
            // on its lower end.
            progress.setBounds(fill.x, fill.y + fill.height - length, fill.width, length);
            node.setY(fill.y + fill.height - length - node.getHeight() / 2);
        }
    }

    public void setOnProgressbarListener(OnProgressbarListener listener) {
        this.listener = listener;
    }
}
