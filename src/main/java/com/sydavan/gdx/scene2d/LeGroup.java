package com.sydavan.gdx.scene2d;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * The group type of the framework: every group node of a ".pson" layout becomes one.
 */
public class LeGroup extends Group {
}
