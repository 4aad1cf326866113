/*
 * Holds the identifier of the default arena.
 */
package com.garririx.domain.arena;

public class ArenaBattle {

    public static final int DEFAULT_ARENA = 0;

}
