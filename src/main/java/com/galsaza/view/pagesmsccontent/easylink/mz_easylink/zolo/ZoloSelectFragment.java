/*
 * Lets the user pick one of two speakers before linking. Each row's click listener moves a check
 * mark and writes the chosen index into LinkDeviceAddActivity.selectedDeviceIndex.
 * ZoloIntroFragment reads that index after the ready button calls onStepNext. Every view creation
 * resets the index to 0, themes the button and background from ThemeColors and hides the base
 * navigation's next control. Going back finishes the whole activity.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.zolo;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import config.ThemeColors;

import com.skin.DrawableLoader;
import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.EasyLinkBaseFragment;

public final class ZoloSelectFragment extends EasyLinkBaseFragment {
	  private View rootView = null;

	  private ImageView deviceImage1;

	  private ImageView deviceImage2;

	  /**
	   * These package-private rows, check views and icon are read by the row click listeners.
	   */
	  LinearLayout device1Layout;

	  LinearLayout device2Layout;

	  ImageView check1;

	  ImageView check2;
	  private Drawable unselectedIcon;
	  private Drawable selectedIcon;
	  /**
	   * Shown in check1 or check2 for the selected row; setting null clears the mark.
	   */
	  Drawable checkedIcon;
	  
	  private Button readyButton;

	  @Override
	  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)  {
	    // The inflated view is kept, so returning to this fragment reuses it and applies
	    // everything below again.
	    if (this.rootView == null) {
    	  this.rootView = inflater.inflate(R.layout.frag_easy_link_zolo_select, null);
	    }
	    
	    WAApplication app = WAApplication.instance;
	    this.unselectedIcon = DrawableLoader.getDrawable("devicemanage_selectspeaker_001");
	    WAApplication app1 = WAApplication.instance;
	    this.selectedIcon = DrawableLoader.getDrawable("devicemanage_selectspeaker_002");
	    WAApplication app2 = WAApplication.instance;
	    this.checkedIcon = DrawableLoader.getDrawable("devicemanage_selectspeaker_check");

	    this.device1Layout = ((LinearLayout)this.rootView.findViewById(R.id.device_1));
	    this.device2Layout = ((LinearLayout)this.rootView.findViewById(R.id.device_2));

	    this.check1 = ((ImageView)this.rootView.findViewById(R.id.check_1));
	    this.check2 = ((ImageView)this.rootView.findViewById(R.id.check_2));

	    this.deviceImage1 = ((ImageView)this.rootView.findViewById(R.id.devImg_1));
	    this.deviceImage2 = ((ImageView)this.rootView.findViewById(R.id.devImg_2));

	    this.readyButton = ((Button)this.rootView.findViewById(R.id.btn_ready));

	    // Each row's image is fixed, so the selection shows only through the check marks, not
	    // through these icons.
	    this.deviceImage1.setImageDrawable(this.unselectedIcon);
	    this.deviceImage2.setImageDrawable(this.selectedIcon);

	    this.readyButton.setOnClickListener(new ReadyClickListener(this));

	    this.device1Layout.setOnClickListener(new Device1ClickListener(this));

	    this.device2Layout.setOnClickListener(new Device2ClickListener(this));

	    // Each view creation resets the selection to the first speaker and clears the check marks of
	    // the reused view, so coming back to this screen starts from index 0 whatever was chosen before.
	    LinkDeviceAddActivity.selectedDeviceIndex = 0;
	    this.check1.setImageDrawable(null);
	    this.check2.setImageDrawable(null);
	    
        Drawable bgDrawable = WAApplication.instance.getResources().getDrawable(R.drawable.btn_background);
        // Same tinted-background setup as ZoloIntroFragment: the wrapped drawable is tinted when a
        // color list exists and is applied only when both the raw drawable and the button exist.
        Drawable tintedDrawable = DrawableUtils.wrap(bgDrawable);
        ColorStateList csl = DrawableUtils.createColorStateList(ThemeColors.buttonNormalColor, ThemeColors.buttonPressedColor);
        if (csl != null) {
          DrawableCompat.setTintList(tintedDrawable, csl);
        }

        if ((bgDrawable != null) && (this.readyButton != null)) {
        	this.readyButton.setBackground(tintedDrawable);
        	this.readyButton.setTextColor(ThemeColors.buttonTextColor);
        }
        
        this.rootView.setBackgroundColor(ThemeColors.backgroundColor);
        
        View allStepLayout = this.rootView.findViewById(R.id.easy_link_step_btm);
        if (allStepLayout != null) {
        	allStepLayout.setBackgroundColor(ThemeColors.stepBarColor);
        }
	    // Bound after theming; the next control it wires up is then hidden, leaving the ready
	    // button as the way forward.
	    bindNavigationButtons(this.rootView);
	    
	    String title = getString(R.string.zolo_select_title);
	    ((TextView)this.rootView.findViewById(R.id.vtxt_title)).setText(title);
	    
	    View btnNext = rootView.findViewById(R.id.veasy_link_next);
        if (btnNext != null) {
        	btnNext.setVisibility(View.INVISIBLE);
        }
	    return this.rootView;
	  }

	  @Override
	  public final void onStepBack()
	  {
	    super.onStepBack();
	    // Back leaves the linking flow entirely by finishing the activity instead of popping a
	    // fragment.
	    if (getActivity() != null)
	      getActivity().finish();
	  }

	  @Override
	  public final void onStepNext()
	  {
	    super.onStepNext();
	    // ZoloIntroFragment picks its name and image from selectedDeviceIndex when it builds its
	    // view, so it shows whichever row was last checked, or row 0 if none was.
	    if (getActivity() != null) {
	      ZoloIntroFragment nextfrag = new ZoloIntroFragment();
	      ((LinkDeviceAddActivity)getActivity()).showFragment(nextfrag, true);
	    }
	  }

	  @Override
	  public final void onCreate(Bundle savedInstanceState)  {
	    super.onCreate(savedInstanceState);
	  }
	}
