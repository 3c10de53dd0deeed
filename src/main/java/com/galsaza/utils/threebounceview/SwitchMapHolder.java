/*
 * Maps each Mode ordinal to a switch case number, with THREE_BOUNCE as 1 and every other mode as
 * 0.
 */
package com.galsaza.utils.threebounceview;

final class SwitchMapHolder {
    static final int[] modeSwitchMap = new int[Mode.values().length];

    static {
        try {
            SwitchMapHolder.modeSwitchMap[Mode.THREE_BOUNCE.ordinal()] = 1;
        }
        catch(NoSuchFieldError ignored) {
        }
    }
}
