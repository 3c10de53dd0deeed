/*
 * Holds the single SkinObservable, created when this class is first loaded.
 */
package com.galsaza.action.theme;

final class SkinObservableHolder
{
    public static SkinObservable INSTANCE = new com.galsaza.action.theme.SkinObservable((byte)0);
}
