/*
 * Dispatches a choice from an options dialog to exactly one hook method of SongOptionsFragment.
 * The hook is chosen by the type field of the selected DeviceStatus entry, not by its position in
 * the list.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.model.DeviceStatus;
import com.galsaza.view.dialog.OptionSelectListener;

import java.util.List;

final class MenuActionSelectListener
        implements OptionSelectListener {

    final SongOptionsFragment fragment;

    MenuActionSelectListener(final SongOptionsFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onOptionSelected(int position, List<DeviceStatus> options) {
        // Types 0 to 7 are handled here and each case returns after its hook. The order does not
        // follow the hooks' letters: type 0 calls onHookF and type 1 calls onHookE. Check each
        // case when adding or moving a type.
        switch (options.get(position).type) {
            case 0: {
                this.fragment.onHookF();
                return;
            }
            case 1: {
                this.fragment.onHookE();
                return;
            }
            case 2: {
                this.fragment.onHookI();
                return;
            }
            case 3: {
                this.fragment.onHookJ();
                return;
            }
            case 4: {
                this.fragment.onHookG();
                return;
            }
            case 5: {
                this.fragment.onHookH();
                return;
            }
            case 6: {
                this.fragment.onHookK();
                return;
            }
            case 7: {
                this.fragment.onHookL();
                return;
            }
            default:
                break;
        }
        // Only types 8 to 14 reach this second switch, since every earlier match has already
        // returned. A type outside 0 to 14, such as 15 or -1, matches neither switch and no hook
        // runs.
        switch (options.get(position).type) {
            case 8: {
                this.fragment.onHookO();
                return;
            }
            case 9: {
                this.fragment.onHookM();
                return;
            }
            case 10: {
                this.fragment.onHookN();
                return;
            }
            case 11: {
                this.fragment.onHookP();
                return;
            }
            case 12: {
                this.fragment.onHookQ();
                return;
            }
            case 13: {
                this.fragment.onHookR();
                return;
            }
            case 14: {
                this.fragment.onHookS();
                return;
            }
            default:
                break;
        }
    }
}
