/*
 * Builds the completion screen. It inflates the layout once and reuses it on later onCreateView
 * calls, title-cases the fabriq_txt_045 string into tv_goto, loads an image into vimg, and
 * attaches ActionClickListener to vbtn2 when that button is present. The other lifecycle overrides
 * only call super.
 */
package com.galsaza.view.pagesmsccontent.amazon.alexa;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.utils.ResourceUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AlexaCompletionFragment extends Fragment {
    private View rootView = null;
    private Resources resources = null;
    private TextView gotoText = null;
    private Button actionButton = null;
    private ImageView imageView = null;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        // rootView outlives onDestroyView, so a returning fragment skips inflation but still
        // rebinds the child view fields below.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.frag_amazon_alexa_villo_completion, null);
        }
        resources = WAApplication.instance.getResources();
        gotoText = (TextView) rootView.findViewById(R.id.tv_goto);
        TextView gotoView = gotoText;
        String string = WAApplication.instance.getResources().getString(R.string.fabriq_txt_045);
        StringBuffer buffer = new StringBuffer();
        // Each run of letters is capitalised, with the first letter upper case and the rest lower,
        // so "GO TO settings" becomes "Go To Settings" and "wi-fi" becomes "Wi-Fi"; other
        // characters pass through appendReplacement and appendTail untouched.
        Matcher matcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(string);
        while (matcher.find()) {
            matcher.appendReplacement(buffer, matcher.group(1).toUpperCase() + matcher.group(2).toLowerCase());
        }
        gotoView.setText(matcher.appendTail(buffer).toString());
        actionButton = (Button) rootView.findViewById(R.id.vbtn2);
        imageView = (ImageView) rootView.findViewById(R.id.vimg);
            Resources resources = WAApplication.instance.getResources();
            int resId = ResourceUtils.getResourceId("sourcemanage_alexa_006","drawable");
            // A resource id of 0 means the named drawable was not resolved, so global_images is
            // used instead.
            if (resId == 0) {
                resId = R.drawable.global_images;
            }
            Bitmap bitmap = BitmapFactory.decodeResource(resources, resId);
            // decodeResource returns null when the resource can't be decoded as a bitmap; the
            // image view then keeps whatever the layout set.
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
        if (actionButton != null) {
            actionButton.setOnClickListener(new ActionClickListener(this));
        }
        return rootView;
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
