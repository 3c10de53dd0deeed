/*
 * Holds two display style constants, 1 and 2, as plain ints; ALL_STYLES lists both in that order.
 */
package com.galsaza.adapter;

/**
 * 显示的类型
 */
public final class DisplayMode {

    protected DisplayMode() {
        super();
    }

    /**
     * 显示样式一
     */
    public static final int STYLE_SINGLE = 1;

    /**
     * 显示样式二
     */
    public static final int STYLE_DOUBLE = 2;

    private static final int[] ALL_STYLES = new int[] { STYLE_SINGLE, STYLE_DOUBLE };
}
