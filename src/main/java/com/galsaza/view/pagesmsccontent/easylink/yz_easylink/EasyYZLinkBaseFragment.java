/*
 * Empty base Fragment that this package's page fragments extend.
 */
package com.galsaza.view.pagesmsccontent.easylink.yz_easylink;

import android.support.v4.app.Fragment;

public class EasyYZLinkBaseFragment extends Fragment
{
}
