/*
 * The two layout modes, read through LeGame.screenStyle by the labels and layout widgets.
 */
package com.sydavan.gdx.utils;

/** How the game is laid out on the screen: normal, or special (landscape content drawn rotated into a portrait buffer). */
public enum ScreenStyle {
	normal, special
}
