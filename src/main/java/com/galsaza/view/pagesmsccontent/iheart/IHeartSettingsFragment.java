/*
 * Shows a settings list of account, options and legal rows that the caller hands over with
 * setItems, and owns the logout dialog that SettingsItemClickListener creates. onCreateView
 * inflates the layout once, finds the views and installs the adapter; the list must be set before
 * that point, because the adapter only receives it in setupViews. The logout flow runs through
 * SettingsDialogListener, SettingsLogoutCallback and SettingsLogoutRunnable, and each of them
 * reaches back into this fragment's logoutDialog, handler and logoutCallback. refreshOptionState
 * reads the stored user info again to update the value shown in the options row.
 */
package com.galsaza.view.pagesmsccontent.iheart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.pulltorefresh.library.view.PTRListView;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart2.IHeartLoginListener;
import com.galsaza.action.iheart2.IHeartUserStore;
import com.galsaza.adapter2.SettingsAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.m.DeviceAlarm;
import com.galsaza.model.m.ItemRef;
import com.galsaza.view.dialog.MessageDialog;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.iheartradio2.BackClickListener;
import com.galsaza.view.pagesmsccontent.iheartradio2.IHeartBaseFragment;

import java.util.List;

public final class IHeartSettingsFragment extends IHeartBaseFragment {
    View headerView;
    private View rootView = null;
    private PTRListView itemListView;
    private Button backButton;
    private Button moreButton;
    private TextView titleView;
    /**
     * SettingsItemClickListener indexes this list with the same positions the adapter shows, so
     * both must hold the same list.
     */
    List<ItemRef> settingsItems;
    SettingsAdapter settingsAdapter;
    MessageDialog logoutDialog = null;
    /**
     * One callback per fragment; SettingsDialogListener passes it to the client when the user
     * confirms.
     */
    IHeartLoginListener logoutCallback = new SettingsLogoutCallback(this);

    String[] sectionAccount = new String[]{"Logged In As"};
    String[] sectionOptions = new String[]{"Options"};
    String[] sectionLegal = new String[]{"Terms Of Use", "Privacy Policy"};
    String[][] sectionGroups = new String[][]{this.sectionAccount, this.sectionOptions, this.sectionLegal};
    String[] sectionTitles = new String[]{"Account", "Options", "Legal"};


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and wired once; the listeners are attached here instead of through
        // setupListeners.
        if (this.rootView == null) {
            this.rootView = inflater.inflate(R.layout.frag_iheartradio_settings_layout, null);
            setupViews();
            this.backButton.setOnClickListener(new BackClickListener(this));
            this.itemListView.setOnItemClickListener(new SettingsItemClickListener(this));
        }
        return this.rootView;
    }

    @Override
    public final void setupViews() {
        this.headerView = this.rootView.findViewById(R.id.vheader);
        this.itemListView = (PTRListView) this.rootView.findViewById(R.id.vlist);
        this.itemListView.setMode(com.pulltorefresh.library.view.p.BOTH);
        this.itemListView.setJustScrolling(true);

        this.settingsAdapter = new SettingsAdapter(getActivity());
        // If setItems was never called, the adapter is left without items.
        if (this.settingsItems != null) {
            this.settingsAdapter.setItems(this.settingsItems);
        }
        this.itemListView.setAdapter(this.settingsAdapter);
        this.backButton = (Button) this.rootView.findViewById(R.id.vback);
        this.titleView = (TextView) this.rootView.findViewById(R.id.vtitle);
        this.moreButton = (Button) this.rootView.findViewById(R.id.vmore);
        this.titleView.setText(WAApplication.instance.getResources().getString(R.string.action_settings).toUpperCase());
        this.moreButton.setVisibility(View.GONE);
        style(this.rootView);
    }

    /**
     * This only stores the reference; the adapter gets it in setupViews. A call after the view is
     * built changes what SettingsItemClickListener reads but not the rows shown.
     */
    public final void setItems(List<ItemRef> items) {
        this.settingsItems = items;
    }

    @Override
    public final void setupListeners() {
        this.backButton.setOnClickListener(new BackClickListener(this));
        this.itemListView.setOnItemClickListener(new SettingsItemClickListener(this));
    }

    @Override
    public final void applyTheme() {
    }

    /**
     * Maps the stored explicitValue "0" to "Off" and "1" to "On"; any other non-null value passes
     * null to the adapter. A null user info or a null value leaves the list unchanged. For
     * example, "1" updates the options row to "On". The method needs settingsAdapter, which only
     * exists after setupViews.
     */
    public final void refreshOptionState() {
        DeviceAlarm info = IHeartUserStore.getInstance().loadUserInfo(sourceName);
        String value = null;
        if (info != null) {
            String explicitValue = info.explicitValue;
            if (explicitValue != null) {
                if (explicitValue.equals("0")) {
                    value = "Off";
                } else if (explicitValue.equals("1")) {
                    value = "On";
                }
                this.settingsAdapter.updateItemValue(value);
                this.settingsAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    protected final void dismissDialogs() {
        super.dismissDialogs();
        // Removes the logout dialog together with the base class's dialogs.
        if (logoutDialog != null && logoutDialog.isShowing()) {
            logoutDialog.dismiss();
            logoutDialog = null;
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The settings screen shows the bottom player footer that IHeartMainFragment hid.
        BottomPlayFragment.setFooterVisible(true);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismissing on destroy keeps the dialog from outliving its activity's window.
        if (this.logoutDialog != null && this.logoutDialog.isShowing()) {
            this.logoutDialog.dismiss();
            this.logoutDialog = null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
