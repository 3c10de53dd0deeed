/*
 * Quality picker screen with three rows. The saved preference index is mapped to a local choice of
 * 1, 2 or 3 in selectedQuality. The row click listeners change that field and call
 * updateQualityIcons, so at most one row shows a check. The finish button (the header's more
 * button) passes the fragment to saveSelectedQuality, which maps the choice back, sets the shared
 * playback level and saves it. Fields are package-private so those listener classes can read and
 * write them.
 */
package com.galsaza.view.pagesdevcenter.local;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.quality.QualityPrefs;
import com.galsaza.app.WAApplication;

public final class QualityChooseFragment extends Fragment {
    Button backButton;
    Button moreButton;
    Button qualityFdButton;
    Button qualityHdButton;
    Button qualitySdButton;
    private Resources resources = null;
    /**
     * Inflated once and kept across view recreations.
     */
    View rootView;
    TextView titleView;
    final int sdQuality = 1;
    final int hdQuality = 2;
    final int fdQuality = 3;
    /**
     * 0 means no choice. It stays 0 when the saved index matches none of the three stream
     * qualities; then updateQualityIcons changes no icon and saveSelectedQuality writes nothing.
     */
    int selectedQuality = 0;

    @Override // android.support.v4.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A kept root still attached to an old parent is removed from it first, since a view can
        // have only one parent.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.frag_ls_qualitychoose, null);
        } else if (this.rootView.getParent() != null) {
            ((ViewGroup) this.rootView.getParent()).removeView(this.rootView);
        }
        this.resources = WAApplication.instance.getResources();
        this.backButton = (Button) this.rootView.findViewById(R.id.vback);
        this.moreButton = (Button) this.rootView.findViewById(R.id.vmore);
        this.qualitySdButton = (Button) this.rootView.findViewById(R.id.vquality_sd);
        this.qualityHdButton = (Button) this.rootView.findViewById(R.id.vquality_hd);
        this.qualityFdButton = (Button) this.rootView.findViewById(R.id.vquality_fd);
        this.titleView = (TextView) this.rootView.findViewById(R.id.vtitle);
        // The title is the second entry of list_setting, uppercased. The array needs at least two
        // entries, or this throws ArrayIndexOutOfBoundsException.
        String[] settingNames = this.resources.getStringArray(R.array.list_setting);
        this.titleView.setText(settingNames[1].toUpperCase());
        this.moreButton.setText(R.string.global_finish);
        // -1 is the colour int 0xFFFFFFFF, opaque white.
        this.moreButton.setTextColor(-1);
        this.moreButton.setPadding(10, 0, 10, 0);
        // The header's more button becomes a plain white text button with no background.
        this.moreButton.setBackgroundDrawable(null);
        // The more button serves as the finish button here.
        this.moreButton.setVisibility(View.VISIBLE);
        // Maps HIGH to 1, STANDARD to 2 and SMOOTH to 3. saveSelectedQuality uses the same mapping in
        // reverse, so change both together.
        int savedQuality = QualityPrefs.getQualityIndex(WAApplication.instance);
        // Example: a saved SMOOTH index gives 3, so the FD row is checked below; tapping the SD
        // row later sets 1, which is saved as HIGH.
        if (savedQuality == org.teleal.cling.support.c.a.e.StreamQuality.HIGH) {
            this.selectedQuality = 1;
        } else if (savedQuality == org.teleal.cling.support.c.a.e.StreamQuality.STANDARD) {
            this.selectedQuality = 2;
        } else if (savedQuality == org.teleal.cling.support.c.a.e.StreamQuality.SMOOTH) {
            this.selectedQuality = 3;
        }
        // Icons are drawn once from the loaded value before any listener can change it.
        updateQualityIcons();
        // QualityTouchListener consumes every touch on the page background.
        this.rootView.setOnTouchListener(new QualityTouchListener(this));
        this.backButton.setOnClickListener(new QualityBackClickListener(this));
        this.qualityFdButton.setOnClickListener(new FdQualityClickListener(this));
        this.qualityHdButton.setOnClickListener(new HdQualityClickListener(this));
        this.qualitySdButton.setOnClickListener(new SdQualityClickListener(this));
        // ConfirmClickListener saves through saveSelectedQuality and then pops the back stack.
        this.moreButton.setOnClickListener(new ConfirmClickListener(this));
        this.qualitySdButton.setTextColor(this.resources.getColor(R.color.white));
        this.qualityHdButton.setTextColor(this.resources.getColor(R.color.white));
        this.qualityFdButton.setTextColor(this.resources.getColor(R.color.white));
        ((TextView) this.rootView.findViewById(R.id.vquality_sda)).setTextColor(this.resources.getColor(R.color.white));
        ((TextView) this.rootView.findViewById(R.id.vquality_hda)).setTextColor(this.resources.getColor(R.color.white));
        ((TextView) this.rootView.findViewById(R.id.vquality_fda)).setTextColor(this.resources.getColor(R.color.white));
        // Colours on this page are fixed resources, not ThemeColors.
        this.rootView.setBackgroundColor(this.resources.getColor(R.color.content_bg));
        return this.rootView;
    }

    /**
     * Puts icon_check on the left of the row matching selectedQuality and icon_check_false on the
     * other two; for example, 2 checks the HD row only. Any other value leaves all three drawables
     * as they were.
     */
    final void updateQualityIcons() {
        if (this.selectedQuality == 1) {
            this.qualitySdButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_check, 0, 0, 0);
            this.qualityHdButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_check_false, 0, 0, 0);
            this.qualityFdButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_check_false, 0, 0, 0);
        } else if (this.selectedQuality == 2) {
            this.qualitySdButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_check_false, 0, 0, 0);
            this.qualityHdButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_check, 0, 0, 0);
            this.qualityFdButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_check_false, 0, 0, 0);
        } else if (this.selectedQuality == 3) {
            this.qualitySdButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_check_false, 0, 0, 0);
            this.qualityHdButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_check_false, 0, 0, 0);
            this.qualityFdButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_check, 0, 0, 0);
        }
    }

    // Applies the chosen quality to the current playback setting and stores it in the preferences.
    static void saveSelectedQuality(QualityChooseFragment fragment) {
        // Each branch sets the shared SelectedQuality.level and stores the same StreamQuality
        // value through QualityPrefs, so the running setting and the saved one match; for example,
        // 2 stores STANDARD.
        if (fragment.selectedQuality == 1) {
            org.teleal.cling.support.c.a.f.SelectedQuality.level = org.teleal.cling.support.c.a.e.StreamQuality.HIGH;
            QualityPrefs.setQualityIndex(WAApplication.instance, org.teleal.cling.support.c.a.e.StreamQuality.HIGH);
        } else if (fragment.selectedQuality == 2) {
            org.teleal.cling.support.c.a.f.SelectedQuality.level = org.teleal.cling.support.c.a.e.StreamQuality.STANDARD;
            QualityPrefs.setQualityIndex(WAApplication.instance, org.teleal.cling.support.c.a.e.StreamQuality.STANDARD);
        } else if (fragment.selectedQuality == 3) {
            org.teleal.cling.support.c.a.f.SelectedQuality.level = org.teleal.cling.support.c.a.e.StreamQuality.SMOOTH;
            QualityPrefs.setQualityIndex(WAApplication.instance, org.teleal.cling.support.c.a.e.StreamQuality.SMOOTH);
        }
    }
}
