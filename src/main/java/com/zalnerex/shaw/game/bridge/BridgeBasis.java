package com.zalnerex.shaw.game.bridge;

/** A bridge plank; no level builds one, and props pass through it (PropsBasis). */
public class BridgeBasis {
}
