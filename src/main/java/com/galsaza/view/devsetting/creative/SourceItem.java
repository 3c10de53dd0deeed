/*
 * One source row: key is compared with the device's track source, while iconRes and label fill the
 * row.
 */
package com.galsaza.view.devsetting.creative;

final class SourceItem {

    final SourceSelectFragment owner;

    public String key;

    public int iconRes;

    public String label;

    public SourceItem(SourceSelectFragment frag, String key2, int resId, String label2) {
        owner = frag;

        key = key2;
        iconRes = resId;
        label = label2;
    }

}
