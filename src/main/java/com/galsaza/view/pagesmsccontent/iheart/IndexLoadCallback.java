/*
 * Registration listener that IHeartIndexFragment passes to IHeartClient.registerRadioClient on
 * first launch; it only keeps a reference to that fragment.
 */
package com.galsaza.view.pagesmsccontent.iheart;

import com.galsaza.action.iheart3.RegistrationListener;

// Referenced classes of package com.galsaza.view.pagesmsccontent.iheart:
//            IHeartIndexFragment

final class IndexLoadCallback
    implements RegistrationListener
{

    final IHeartIndexFragment fragment;

    IndexLoadCallback(IHeartIndexFragment iheartindexfragment)
    {
        fragment = iheartindexfragment;
    }
}
