/*
 * Adds nothing to the support Fragment; it only serves as a common fragment type.
 */
package com.galsaza.view.pagesmsccontent.globalactivity;

import android.support.v4.app.Fragment;

public class GlobalFragment extends Fragment
{
}
