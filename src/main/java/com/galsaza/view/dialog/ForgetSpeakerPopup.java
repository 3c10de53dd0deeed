/*
 * Popup window that shows a forget row and a cancel row, inflated from dlg_forget_speaker. A
 * single ForgetSpeakerClickListener handles the forget row, the cancel row and the whole content
 * view. It dismisses the popup for cancel or for a tap on the content, and forwards forget taps to
 * the listener given through setClickListener.
 */
package com.galsaza.view.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.galsaza.MusicMecca.R;

public final class ForgetSpeakerPopup extends PopupWindow {

    static Handler handler = new Handler();

    View contentView = null;
    LinearLayout forgetLayout;
    LinearLayout cancelLayout;
    private Context context;
    View.OnClickListener clickHandler = new ForgetSpeakerClickListener(this);
    View.OnClickListener clickListener;

    public ForgetSpeakerPopup(Context context) {
        super(context);
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.dlg_forget_speaker, null);
        setContentView(contentView);

        forgetLayout = (LinearLayout) contentView.findViewById(R.id.ll_forget);
        cancelLayout = (LinearLayout) contentView.findViewById(R.id.ll_cancel);

        forgetLayout.setOnClickListener(clickHandler);
        cancelLayout.setOnClickListener(clickHandler);
        // The content view also gets the handler, so a tap on it that no child row consumes
        // dismisses the popup.
        contentView.setOnClickListener(clickHandler);

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setOutsideTouchable(false);
        this.setFocusable(true);

        ColorDrawable dw = new ColorDrawable(context.getResources().getColor(R.color.transparent));
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.dlg_favorite_anim_style);
    }

    /**
     * Must be set for forget taps to have any effect; while it is null they are ignored.
     */
    public final void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

}
