/*
 * Click handler on the purchases screen that opens the Qobuz genre picker, passing genre type 2 in
 * the intent extras.
 */
package com.galsaza.view.pagesmsccontent.qobuz.purchases;

import android.content.Intent;
import android.view.View;

import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;
import com.galsaza.view.pagesmsccontent.qobuz.QobuzGenresActivity;

final class GenreClickListener
    implements android.view.View.OnClickListener
{

    GenreClickListener(PurchasesFragment purchasesfragment1)
    {
        purchasesfragment = purchasesfragment1;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(purchasesfragment.getActivity(), QobuzGenresActivity.class);
        intent.putExtra("QobuzGenresActivity genre type", 2);
        ((MusicContentPagersActivity)purchasesfragment.getActivity()).startActivity(intent);
    }

    final PurchasesFragment purchasesfragment;
}
