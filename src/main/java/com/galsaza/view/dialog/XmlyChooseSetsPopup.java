/*
 * Full-width popup that shows a grid of five choice cells, each built from the item layout with
 * its label in the dlg_xmly_choose_sets_button view. Grid clicks go to XmlyChooseSetsItemListener.
 */
package com.galsaza.view.dialog;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.galsaza.MusicMecca.R;

public final class XmlyChooseSetsPopup extends PopupWindow {
    private Context context = null;
    private View contentView = null;
    private GridView gridView = null;
    
    protected Handler handler = new Handler();
    
    public XmlyChooseSetsPopup(Context context)
    {
        super(context);
        this.context = context;
        contentView = LayoutInflater.from(context).inflate(R.layout.dlg_xmly_choose_sets, null);
        setContentView(contentView);
        
        gridView = (GridView) contentView.findViewById(R.id.dlg_xmly_choose_sets_gv);
        // The adapter is fixed at construction with five identical "1~50" labels, so changing the
        // cells means replacing this array or the adapter.
        gridView.setAdapter(new ArrayAdapter<String>(
                this.context, R.layout.dlg_xmly_choose_sets_item, R.id.dlg_xmly_choose_sets_button, new String[] {"1~50", "1~50", "1~50", "1~50", "1~50"}));
        gridView.setOnItemClickListener(new XmlyChooseSetsItemListener(this));

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setOutsideTouchable(false);
        // Focusable, so the popup takes input focus, including key events, while shown.
        this.setFocusable(true);

        this.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.sourcemanage_xmlystorylist_005));

        this.setAnimationStyle(R.style.dlg_favorite_anim_style);
    }
}
