/*
 * Forwards each change of the checked radio button, with the newly checked button's id, to
 * PurchasesFragment.switchTab for the fragment it holds.
 */
package com.galsaza.view.pagesmsccontent.qobuz.purchases;

import android.widget.RadioGroup;

final class RadioCheckListener
    implements android.widget.RadioGroup.OnCheckedChangeListener
{

    RadioCheckListener(PurchasesFragment purchasesfragment1)
    {
        purchasesfragment = purchasesfragment1;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radiogroup, int i)
    {
        PurchasesFragment.switchTab(purchasesfragment, i);
    }

    final PurchasesFragment purchasesfragment;
}
