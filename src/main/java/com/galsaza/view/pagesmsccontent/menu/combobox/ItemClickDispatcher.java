/*
 * Forwards list item clicks to whatever listener the owning ComboBoxPopup holds at that moment,
 * reading its itemClickListener field on each click and doing nothing while it is null.
 */
package com.galsaza.view.pagesmsccontent.menu.combobox;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickDispatcher implements AdapterView.OnItemClickListener
{
    final ComboBoxPopup owner;
    
    ItemClickDispatcher(ComboBoxPopup owner)
    {   this.owner = owner;
    }
    
	public final void onItemClick(AdapterView<?> adapterview, View view, int position, long id)
	{   if(owner.itemClickListener != null)
			owner.itemClickListener.onItemClick(adapterview, view, position, id);
	}

}
