/*
 * Integer constants for skin event states; STATE_CHANGED is the only one defined.
 */
package com.galsaza.action.theme;

public final class SkinEventType
{
    public static final int STATE_CHANGED = 1;
    private static final int[] values;
    static
    {
        values = (new int[] {STATE_CHANGED});
    }

    protected SkinEventType()
    {
    }

}
