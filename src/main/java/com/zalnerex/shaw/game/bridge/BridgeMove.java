package com.zalnerex.shaw.game.bridge;

/** A moving bridge plank; no level builds one, and props pass through it (PropsBasis). */
public class BridgeMove extends BridgeBasis {
}
