/*
 * Shows a cancelable, custom-styled dialog from a fixed layout whose confirm button just closes it
 * through AlexaCloseClickListener.
 */
package com.galsaza.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.galsaza.MusicMecca.R;

public final class AlexaGroupDialog extends Dialog {
  private Context context = null;
  private View contentView = null;
  private Button confirmButton;
  private ImageView imageView;

  public AlexaGroupDialog(Context context) {
    super(context, R.style.CustomDialog);
    this.context = context;

    // The back key can also close the dialog, besides the confirm button.
    setCancelable(true);
    // With a null context no layout is inflated, so the dialog has no content and no button
    // handler.
    if (context != null) {
      contentView = LayoutInflater.from(context).inflate(R.layout.dlg_fabriq_group_speakers_alexa, null);
      setContentView(contentView);
      
      confirmButton = (Button) contentView.findViewById(R.id.btn_confirm);
      imageView = (ImageView) contentView.findViewById(R.id.vimg);
      
      confirmButton.setOnClickListener(new AlexaCloseClickListener(this));
    }
  }
}
