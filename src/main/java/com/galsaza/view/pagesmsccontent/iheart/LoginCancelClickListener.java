/*
 * Button action for the error dialogs raised by LoginSubmitClickListener. Tapping it only closes
 * the current dialog through DialogHelper and leaves the typed email and password in place.
 */
package com.galsaza.view.pagesmsccontent.iheart;

import android.view.View;

import com.galsaza.view.pagesmsccontent.dialogutil.DialogHelper;

// Referenced classes of package com.galsaza.view.pagesmsccontent.iheart:
//            IHeartLoginFragment

final class LoginCancelClickListener
    implements android.view.View.OnClickListener
{

    final IHeartLoginFragment fragment;

    LoginCancelClickListener(IHeartLoginFragment iheartloginfragment)
    {
        fragment = iheartloginfragment;
    }

    @Override
    public final void onClick(View view)
    {
        DialogHelper.dismissDialog();
    }
}
