/*
 * Plain mutable record for one artefact type, filled field by field by ArtefactTypeStorage; the
 * public string constants are fixed code values kept alongside its fields.
 */
package com.garririx.storage.avatar;

public class ArtefactType {
    public static final String HEAL    = "heal";
    public static final String DEAD_RAY = "dead_ray";

    public static final String DOUBLE_TARGET = "double_target";
    public static final String DOUBLE_POWER  = "double_power";
    public static final String DYNAMIC_SHIELD = "dynamic_shield";

    public long id;
    public String name;
    public String description;
    public String code;
    public int minLevel;
    public int price;
    public float value;
}
