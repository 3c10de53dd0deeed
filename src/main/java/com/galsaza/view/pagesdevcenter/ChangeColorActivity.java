/*
 * Screen for choosing one of three skin colors: black, violet or white. onCreate gives each radio
 * button a skin drawable, or the bundled one when the skin has none, and wires the radio group and
 * the back and finish buttons to shared listener objects. applySkin loads a skin package through
 * ApkResourceLoader, and applyColors repaints the title, the window background and both buttons
 * from a Resources object. onResume disables the button for the color already in use, so it cannot
 * be picked again.
 */
package com.galsaza.view.pagesdevcenter;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.skin.DrawableLoader;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.theme.ColorResolver;
import com.galsaza.action.theme.SkinDrawables;
import com.galsaza.action.theme.ApkResourceLoader;
import com.galsaza.action.theme.SkinPreferences;

public class ChangeColorActivity extends Activity {

    private TextView titleView = null;
    private Button backButton = null;
    Button finishButton = null;
    private RadioGroup colorGroup = null;
    RadioButton blackButton = null;
    RadioButton violetButton = null;
    RadioButton whiteButton = null;

    /**
     * Skin index, read once when the activity object is built. onResume compares it with 0, 1 and
     * 2 to disable black, violet or white. Any other value leaves all three buttons enabled.
     */
    int currentColor = SkinPreferences.getSkinType();

    String pendingColor = null;


    Resources resources = null;

    String savedColor = null;

    /**
     * One listener object serves both the back and the finish button, so both clicks reach the
     * same instance.
     */
    View.OnClickListener clickListener = new ChangeColorClickListener(this);

    /**
     * Attached to colorGroup in onCreate; it is called whenever the checked radio button changes.
     */
    RadioGroup.OnCheckedChangeListener checkedChangeListener = new ChangeColorCheckedListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_change_color_content);
        titleView = (TextView) findViewById(R.id.vtxt_title);
        backButton = (Button) findViewById(R.id.vbtn_back);
        finishButton = (Button) findViewById(R.id.vbtn_finish);
        colorGroup = (RadioGroup) findViewById(R.id.vradiobtn_group);
        blackButton = (RadioButton) findViewById(R.id.vradiobtn_black);
        violetButton = (RadioButton) findViewById(R.id.vradiobtn_violet);
        whiteButton = (RadioButton) findViewById(R.id.vradiobtn_write);
        // Skin drawables take precedence; the bundled ones are the fallback
        if (blackButton != null) {
            Drawable drawable = SkinDrawables.getDrawableByName("select_btn_black");
            if (drawable == null)
                drawable = DrawableLoader.loadDrawable("select_btn_black");
            blackButton.setBackground(drawable);
        }
        if (violetButton != null) {
            Drawable drawable = SkinDrawables.getDrawableByName("select_btn_violet");
            if (drawable == null)
                drawable = DrawableLoader.loadDrawable("select_btn_violet");
            violetButton.setBackground(drawable);
        }
        if (whiteButton != null) {
            Drawable drawable = SkinDrawables.getDrawableByName("select_btn_white");
            if (drawable == null)
                drawable = DrawableLoader.loadDrawable("select_btn_white");
            whiteButton.setBackground(drawable);
        }

        colorGroup.setOnCheckedChangeListener(checkedChangeListener);

        backButton.setOnClickListener(clickListener);
        finishButton.setOnClickListener(clickListener);
    }

    /**
     * Static helper that asks ApkResourceLoader to load the named skin for this activity. The
     * result goes to a ChangeColorSkinCallback bound to the same activity.
     */
    static void applySkin(ChangeColorActivity activity, String skinName) {
        ApkResourceLoader.load(activity, skinName, new ChangeColorSkinCallback(activity));
    }

    /**
     * Resolves the font and content-background colors by passing ColorResolver both the app's own
     * resource ID and the resource name, together with res and source. It then applies the font
     * color to the title and both buttons and the background color to the window. A null res
     * leaves the screen unchanged.
     */
    public final void applyColors(Resources res, String source) {
        if (res != null) {
            int fontColor = ColorResolver.resolveColor(getApplication(), R.color.color_font_default, res, "color_font_default", source);
            int contentBgColor = ColorResolver.resolveColor(getApplication(), R.color.color_content_bg, res, "color_content_bg",
                    source);

            titleView.setTextColor(fontColor);
            getWindow().setBackgroundDrawable(new ColorDrawable(contentBgColor));
            backButton.setTextColor(fontColor);
            finishButton.setTextColor(fontColor);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // All three buttons are re-enabled first, so that after this resume only the button for
        // the current color is disabled.
        blackButton.setEnabled(true);
        violetButton.setEnabled(true);
        whiteButton.setEnabled(true);
        // The currently applied color cannot be chosen again
        if (currentColor == 0) {
            blackButton.setEnabled(false);
        } else if (currentColor == 1) {
            violetButton.setEnabled(false);
        } else if (currentColor == 2) {
            whiteButton.setEnabled(false);
        }
    }
}
