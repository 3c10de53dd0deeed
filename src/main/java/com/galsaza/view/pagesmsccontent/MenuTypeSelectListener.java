/*
 * Forwards a choice from an options dialog to SongOptionsFragment.onOptionChanged, passing the
 * selected DeviceStatus entry's type unchanged when it lies between 0 and 7.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.model.DeviceStatus;
import com.galsaza.view.dialog.OptionSelectListener;

import java.util.List;

final class MenuTypeSelectListener
        implements OptionSelectListener {

    final SongOptionsFragment fragment;

    MenuTypeSelectListener(final SongOptionsFragment fragment) {
        super();
        this.fragment = fragment;
    }


    @Override
    public final void onOptionSelected(int position, List<DeviceStatus> options) {
        // Each case passes its own label, so type 3 calls onOptionChanged(3). Types such as 8 or
        // -1 match no case and leave the fragment untouched. position must index options or get
        // throws.
        switch (options.get(position).type) {
            case 0:
                this.fragment.onOptionChanged(0);
                break;
            case 1:
                this.fragment.onOptionChanged(1);
                break;
            case 2:
                this.fragment.onOptionChanged(2);
                break;
            case 3:
                this.fragment.onOptionChanged(3);
                break;
            case 4:
                this.fragment.onOptionChanged(4);
                break;
            case 5:
                this.fragment.onOptionChanged(5);
                break;
            case 6:
                this.fragment.onOptionChanged(6);
                break;
            case 7:
                this.fragment.onOptionChanged(7);
                break;
            default:
                break;
        }
    }
}
