/*
 * Names the three contact phases that the contact listener passes to Collisionable.
 */
package com.zalnerex.shaw.box2d.utils.contact;

/**
 * Phases of a Box2D contact as handed to Collisionable: the contact listener reports begin, every
 * pre-solve (where setEnabled(false) must be repeated each step to let a body pass) and end.
 */
public class ContactClassification {

	public enum ContactState {
		beginContact, preSolve, endContact
	}
}
