/*
 * An event carrying a state code for skin observers; its message is always null as constructed.
 */
package com.galsaza.action.theme;

public final class SkinEvent
{
    private String message;
    int state;

    public SkinEvent(int i)
    {
        state = i;
        message = null;
    }
}
