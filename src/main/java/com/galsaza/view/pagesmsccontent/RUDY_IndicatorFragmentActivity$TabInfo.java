/*
 * Parcelable description of one pager tab: id, tag, style and a boolean flag, plus the fragment
 * class and a lazily made fragment instance. Only id, tag, style and the flag go through a Parcel,
 * so a tab rebuilt from a parcel has no fragment class and no fragment. getFragment builds the
 * fragment once with the class's no-argument constructor and caches it for later calls.
 */
package com.galsaza.view.pagesmsccontent;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

public class RUDY_IndicatorFragmentActivity$TabInfo implements Parcelable
{

    public static final Parcelable.Creator<RUDY_IndicatorFragmentActivity$TabInfo> CREATOR = new TabInfoCreator();
    private int id;
    private String tag;
    private int style;
    public boolean selected;
    public Fragment fragment;
    public boolean hasFlag;
    public Class fragmentClass;

    public RUDY_IndicatorFragmentActivity$TabInfo(int i, String s, Class class1)
    {
        // The byte only selects the private constructor; its value is never read.
        this(i, s, class1, (byte)0);
    }

    private RUDY_IndicatorFragmentActivity$TabInfo(int i, String s, Class class1, byte byte0)
    {
        // Defaults are assigned first, then overwritten by the arguments; style is always 0 here.
        tag = "";
        selected = false;
        fragment = null;
        hasFlag = false;
        fragmentClass = null;
        tag = s;
        id = i;
        style = 0;
        fragmentClass = class1;
    }

    /**
     * Reads in the same order writeToParcel writes: id, tag, style, flag. fragmentClass stays
     * null, so getFragment on such a tab catches the resulting exception and returns null.
     */
    public RUDY_IndicatorFragmentActivity$TabInfo(Parcel parcel)
    {
        tag = "";
        selected = false;
        fragment = null;
        hasFlag = false;
        fragmentClass = null;
        id = parcel.readInt();
        tag = parcel.readString();
        style = parcel.readInt();
        int i = parcel.readInt();
        boolean flag = false;
        // Only 1 maps to true; any other stored int gives false.
        if(i == 1)
            flag = true;
        hasFlag = flag;
    }

    public int describeContents()
    {
        return 0;
    }

    public final int getId()
    {
        return id;
    }

    public final String getTag()
    {
        return tag;
    }

    public final int getStyle()
    {
        return style;
    }

    public final Fragment getFragment()
    {
        // Built once and cached. If construction fails, the exception is printed, null is
        // returned, and the next call tries again.
        if(fragment == null)
        {
            try
            {
                fragment = (Fragment)fragmentClass.getConstructor(new Class[0]).newInstance(new Object[0]);
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
        }
        return fragment;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        // Field order must match the Parcel constructor, which reads them back in this sequence.
        parcel.writeInt(id);
        parcel.writeString(tag);
        parcel.writeInt(style);
        int j;
        if(hasFlag)
            j = 1;
        else
            j = 0;
        parcel.writeInt(j);
    }

}
