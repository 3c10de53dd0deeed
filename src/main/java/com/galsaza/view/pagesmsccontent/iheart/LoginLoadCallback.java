/*
 * Registration listener that IHeartLoginFragment passes to IHeartClient.registerRadioClient on
 * first launch; it only keeps a reference to that fragment.
 */
package com.galsaza.view.pagesmsccontent.iheart;

import com.galsaza.action.iheart3.RegistrationListener;

// Referenced classes of package com.galsaza.view.pagesmsccontent.iheart:
//            IHeartLoginFragment

final class LoginLoadCallback
    implements RegistrationListener
{

    final IHeartLoginFragment fragment;

    LoginLoadCallback(IHeartLoginFragment iheartloginfragment)
    {
        fragment = iheartloginfragment;
    }
}
