/*
 * Fixture user-data strings that contact code, such as CollisionListener and the actors, compares
 * by value to tell what part of a body was touched.
 */
package com.zalnerex.shaw.game.data;

/**
 * Names of the Box2D fixtures (their user data); CollisionRule gives each name its filter.
 */
public interface FixtureName {
	String groundFixture = "groundFixture";
	String oneWayGroundFixture = "oneWayGroundFixture";
	String platformGroundFixture = "platformGroundFixture";
	String wallFixture = "wallFixture";
	String playerFixture = "playerFixture";
	String playerDownFixture = "playerDownFixture";
	String magnetScopeFixture = "magnetScopeFixture";
	String obstaclesFixture = "obstaclesFixture";
	String monsterFixture = "monsterFixture";
	String bulletFixture = "bulletFixture";
}
