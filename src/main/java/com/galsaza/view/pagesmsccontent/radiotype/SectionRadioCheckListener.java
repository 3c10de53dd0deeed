/*
 * Switches RadioTypeFragment between two cached lists when one of its two radio buttons is
 * checked. Each switch sets tabState and points the adapter at that tab's list. It then redraws
 * the list or, if the list is still empty, asks dataLoader to fill it through loadListener. A
 * checkedId matching neither button changes nothing.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import android.widget.RadioGroup;

import com.galsaza.view.pagesmsccontent.radio.BrowseCategory;

final class SectionRadioCheckListener implements RadioGroup.OnCheckedChangeListener {

    final RadioTypeFragment owner;

    SectionRadioCheckListener(final RadioTypeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(final RadioGroup group, final int checkedId) {
        if (checkedId == this.owner.radioOne.getId()) {
            this.owner.tabState = 1;
            this.owner.listAdapter.setItems(this.owner.allItems);
            if (this.owner.allItems.size() == 0) {
                this.owner.dataLoader.load(this.owner.categoryId, 1, this.owner.loadListener);
            } else {
                this.owner.listAdapter.notifyDataSetChanged();
            }
        } else if (checkedId == this.owner.radioTwo.getId()) {
            this.owner.tabState = 2;
            this.owner.listAdapter.setItems(this.owner.visibleItems);
            if (this.owner.visibleItems.size() == 0) {
                String cat = this.owner.categoryId;
                // For the second tab, a cities category is loaded as countries; any other category
                // is loaded as is.
                if (this.owner.categoryId.equals(BrowseCategory.cities)) {
                    cat = BrowseCategory.countries;
                }
                this.owner.dataLoader.load(cat, 2, this.owner.loadListener);
            } else {
                this.owner.listAdapter.notifyDataSetChanged();
            }
        }
    }
}
