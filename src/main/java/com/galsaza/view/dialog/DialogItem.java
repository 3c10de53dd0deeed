/*
 * Value holder for one action-sheet entry: its owning dialog, title, position and tap callback,
 * each set once by the constructor.
 */
package com.galsaza.view.dialog;

public final class DialogItem {
    final ActionSheetDialog owner;
    String title = "";
    int position;
    SheetItemCallback callback = null;

    public DialogItem(ActionSheetDialog dialog, String title, int position, SheetItemCallback callback) {
        this.owner = dialog;
        this.title = title;
        this.position = position;
        this.callback = callback;
    }
}
