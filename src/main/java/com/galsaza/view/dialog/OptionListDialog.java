/*
 * Dialog pinned to the bottom of the screen that lists MusicListItem titles above a cancel button.
 * The constructor inflates the layout, stretches the window to full width at the bottom, and binds
 * an OptionListAdapter. Row taps reach selectListener through the adapter's per-row listeners,
 * while taps on the cancel button or on the root view dismiss the dialog.
 */
package com.galsaza.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.music.MusicListItem;
import com.galsaza.view.pagesdevcenter.local.ActionCallback;

import java.util.List;

public final class OptionListDialog extends Dialog {
    private Context context = null;

    private View contentView = null;

    private ListView listView = null;

    private OptionListAdapter adapter;

    private List<MusicListItem> options;

    protected Handler handler = new Handler();

    /**
     * Read by AdapterItemClickListener when a row is tapped; while it is null, row taps are
     * ignored.
     */
    ActionCallback selectListener;
    
    public OptionListDialog(Context context, List<MusicListItem> options) {
        super(context, R.style.ShareDialog);

        this.context = context;

        this.options = options;
        
        setCancelable(true);

        // With a null context the dialog gets no content view and none of the listeners below.
        if (context != null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.dlg_list_option, null);
            setContentView(contentView);

            Window dialogWindow = getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            // Full width, height fitting the list, pinned to the bottom.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(lp);

            listView = (ListView) contentView.findViewById(R.id.list_view);
            // A null options list dismisses the dialog at once and leaves the list without an
            // adapter; the listeners below are still attached.
            if (this.options == null) {
                dismiss();
            } else {
                adapter = new OptionListAdapter(this, this.context, this.options);
                listView.setAdapter(adapter);
            }
            
            // Taps that land on the root view itself, rather than on a child that handles its own
            // clicks, close the dialog.
            contentView.setOnClickListener(new OptionListDismissListener(this));
            
            contentView.findViewById(R.id.cancel).setOnClickListener(new OptionListCancelListener(this));

            listView.setOnItemClickListener(new OptionItemClickListener(this));
        }
    }

    public void setSelectListener(ActionCallback selectListener) {
        this.selectListener = selectListener;
    }
}
