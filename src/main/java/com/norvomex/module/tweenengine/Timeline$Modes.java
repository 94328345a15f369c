package com.norvomex.module.tweenengine;

/**
 * A timeline runs its children one after another or all together.
 */
public enum Timeline$Modes {
	SEQUENCE, PARALLEL
}
