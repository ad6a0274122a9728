/*
 * Holds a fixed, ordered array of eighteen literal integer values used as attribute ids.
 */
package ui.theme;

/**
 * 说明:  属性定义id
 */
public final class ThemeAttrIds {

    public static final int[] ATTRS = {2130903932, 2130903933, 2130903937, 2130903938, 2130903939, 2130903940,
            2130903941, 2130903942, 2130903962, 2130903975, 2130903978, 2130903979, 2130903980, 2130903981,
            2130903982, 2130903983, 2130903984, 2130903987};

}
