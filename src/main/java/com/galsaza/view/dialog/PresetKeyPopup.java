/*
 * Full-window popup that lists a device's preset keys in a swipeable list, themed from
 * ThemeColors. The constructor builds the views and wires listener objects, each holding this
 * popup and reading its package-visible fields. Row taps go through PresetItemClickListener to
 * actionListener, and the swipe delete item goes through PresetMenuItemListener to the device
 * controller. Data enters through updatePresets, which posts the trimming to handler, while
 * replacePreset and replacePresetAt patch single entries in the adapter's list. The static helpers
 * trim preset lists and turn raw preset names into display text.
 */
package com.galsaza.view.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.swipemenulistview.SwipeMenuListView;
import com.galsaza.MusicMecca.R;
import com.galsaza.adapter.PresetAdapter;
import com.galsaza.adapter.PresetSelectListener;
import com.galsaza.app.WAApplication;
import com.galsaza.service.DlnaServiceManager;
import com.galsaza.service.PlayQueueController;
import com.galsaza.utils.HtmlUtils;
import com.skin.DrawableUtils;
import config.AppConfig;
import config.RuntimeConfig;
import config.ThemeColors;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PresetKeyPopup extends PopupWindow {
    private SwipeMenuListView presetList = null;

    RelativeLayout contentLayout = null;

    /**
     * Bound to the looper of the thread that constructs the popup. Used by updatePresets and by
     * PresetMenuItemListener for its delayed status task.
     */
    Handler handler = new Handler();

    View rootView;

    Activity activity;

    /**
     * Holds the list that the edit methods read and write back; the listeners and static helpers
     * reach it through this field.
     */
    PresetAdapter presetAdapter;

    /**
     * Notified with a position and the full preset list when a slot is chosen. It may be null, and
     * every caller checks it first.
     */
    PresetSelectListener actionListener;

    /**
     * Builds the single swipe item, a delete button, which PresetMenuItemListener handles as index
     * 0.
     */
    com.swipemenulistview.SwipeMenuCreator menuCreator = new PresetSwipeMenuCreator(this);

    TextView nameView, descView;

    LinearLayout infoLayout;

    TextView        titleView;
    Button          backButton, moreButton;

    View            headerView;
    
    public PresetKeyPopup(Activity activity) {
        super(activity);

        this.activity = activity;

        boolean useNewTheme = RuntimeConfig.useNewTheme;
        
        this.rootView = LayoutInflater.from(activity).inflate(R.layout.dlg_preset_key_new, null);
        
        setContentView(rootView);
        // The popup covers the whole window.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // With a transparent background and full-window size, the content layout's own background
        // is what shows.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        // Focusable, so the popup takes key events such as back while it is open.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        setAnimationStyle(R.style.dlg_favorite_anim_style);

        infoLayout = (LinearLayout) rootView.findViewById(R.id.line_preset_info);
        
        nameView = (TextView) rootView.findViewById(R.id.vpreset_name);
        descView = (TextView) rootView.findViewById(R.id.vpreset_desc);
                
        presetList = (SwipeMenuListView)rootView.findViewById(R.id.vlist);
        contentLayout = (RelativeLayout) rootView.findViewById(R.id.vview_layout);
        
        headerView = rootView.findViewById(R.id.vheader);
        backButton = (Button) rootView.findViewById(R.id.vback);
        titleView = (TextView) rootView.findViewById(R.id.vtitle);
        moreButton = (Button) rootView.findViewById(R.id.vmore);
        
        // INVISIBLE rather than GONE, so the hidden more button still takes up its space in the
        // header.
        moreButton.setVisibility(View.INVISIBLE);
        
        // The back icon is tinted with a state list built from the text color and the secondary
        // color. It is applied only when both the button and the tinted drawable exist.
        Drawable tinted = DrawableUtils.tintable(activity.getResources().getDrawable(R.drawable.select_icon_menu_back));
        DrawableCompat.setTintList(tinted, DrawableUtils.stateList(ThemeColors.textColor, ThemeColors.secondaryColor));
        if (backButton != null && tinted != null) {
            backButton.setBackground(tinted);
        }
        
        headerView.setBackgroundColor(ThemeColors.headerColor);
        titleView.setText(WAApplication.instance.getResources().getString(R.string.txt_popup_preset));
        titleView.setTextColor(ThemeColors.textColor);
        
        contentLayout.setBackgroundColor(ThemeColors.rootColor);

        presetAdapter = new PresetAdapter(activity);
        // The adapter starts without presets here; data arrives later through updatePresets.
        presetList.setAdapter(presetAdapter);
        presetList.setMenuCreator(menuCreator);

        // Touches that reach the content layout itself, rather than being taken by the list,
        // dismiss the popup.
        contentLayout.setOnTouchListener(new DismissOnTouchListener(this));

        rootView.setOnTouchListener(new NoOpTouchListener(this));

        // Row taps either select an empty slot at once or ask for confirmation before replacing an
        // occupied one.
        presetList.setOnItemClickListener(new PresetItemClickListener(this, activity));

        presetList.setOnMenuItemClickListener(new PresetMenuItemListener(this));

        // set SwipeListener
        presetList.setOnSwipeListener(new PresetSwipeListener(this));

        // set MenuStateChangeListener
        presetList.setOnMenuStateChangeListener(new PresetMenuStateListener(this));
    }

    /**
     * A null deviceName throws here; one specific name switches the root view to a fixed
     * background color.
     */
    public PresetKeyPopup(Activity activity, String deviceName) {
        this(activity);
        if(deviceName.equals("Rhapsody")) {
            rootView.setBackgroundColor(android.graphics.Color.parseColor("#2a2a2a"));
        }
    }

    // Replaces every preset sharing the chosen preset's name with an empty entry and saves the list.
    static void clearPresetAt(PresetKeyPopup popup, int position) {
        List<org.teleal.cling.support.c.a.c.PresetKey> presets = popup.presetAdapter.getPresets();
        if (presets != null) {
            // Nothing happens when the adapter has no list or when no controller exists for the
            // active device's uuid.
            PlayQueueController controller = DlnaServiceManager.getInstance().getProvider(WAApplication.instance.activeDevice.uuid);
            if (controller != null) {
                // position must index presets, and each entry's name must be non-null, since
                // equals is called on it. Example: names [A, B, A] with position 2 yield [empty,
                // B, empty].
                org.teleal.cling.support.c.a.c.PresetKey target = presets.get(position);
                List<org.teleal.cling.support.c.a.c.PresetKey> updated = new ArrayList<org.teleal.cling.support.c.a.c.PresetKey>();
                for (int i = 0; i < presets.size(); i++) {
                    org.teleal.cling.support.c.a.c.PresetKey cur = presets.get(i);
                    if (cur.name.equals(target.name)) {
                        org.teleal.cling.support.c.a.c.PresetKey empty = new org.teleal.cling.support.c.a.c.PresetKey();
                        empty.name = "";
                        empty.source = "";
                        empty.picUrl = "";
                        updated.add(empty);
                    } else {
                        updated.add(cur);
                    }
                }
                // The callback gets the original list and position; this method itself leaves the
                // adapter unchanged.
                controller.setKeyMapping(updated, new PresetUpdateCallback(popup, presets, position));
            }
        }
    }

    /**
     * Returns maxPresets - 1 entries: the first element of presets is dropped and the rest is
     * padded with new empty PresetKeys. Traces with maxPresets 10: empty input gives 9 new keys,
     * 12 entries give elements 1 to 9, and 4 entries give elements 1 to 3 plus 6 new keys.
     */
    public static List<org.teleal.cling.support.c.a.c.PresetKey> trimPresetList(List<org.teleal.cling.support.c.a.c.PresetKey> presets,
                                                                      int maxPresets) {
        List<org.teleal.cling.support.c.a.c.PresetKey> pres = new ArrayList<org.teleal.cling.support.c.a.c.PresetKey>();
        // presets must be non-null.
        if (presets.size() == 0) {
            for (int i = 0; i < maxPresets - 1; i++)
                pres.add(new org.teleal.cling.support.c.a.c.PresetKey());
        } else if (presets.size() > maxPresets) {
            // subList returns a view backed by presets, not a copy.
            pres = presets.subList(1, maxPresets);
        } else {
            int count = presets.size();
            pres = presets.subList(1, count);
            // Adding to the subList view inserts the padding into the caller's list as well. The
            // loop runs maxPresets - count times, so count - 1 + (maxPresets - count) = maxPresets
            // - 1.
            for (int j = 0; j <= maxPresets - 1 - count; j++)
                pres.add(new org.teleal.cling.support.c.a.c.PresetKey());
        }

        return pres;
    }

    /**
     * A null preset gives an empty string; a preset with a null name throws, since
     * stripServiceSuffix calls contains on it.
     */
    public static String getPresetDisplayName(org.teleal.cling.support.c.a.c.PresetKey preset) {
        if (preset == null) {
            return "";
        }

        return stripServiceSuffix(preset.name);
    }

    public static void resolveSourceName(String src) {
        // The resolved values are not used.
        if (src.equals("RecentlyQueue")) {
            WAApplication.instance.getString(R.string.my_music_recently_played);
        } else if (src.contains("IxbenixCustomList")) {
            src.replace("IxbenixCustomList_", "");
        } else if (src.contains("MyFavouriteQueue")) {
            WAApplication.instance.getString(R.string.title_favourite);
        } else if (src.contains("_#~ttpodsearch")) {
            src.replace("_#~ttpodsearch", "");
        } else if (src.contains("SPOTIFY")) {
            WAApplication.instance.getString(R.string.title_spotify);
        } else if (src.contains("_#~")) {
        	src.split("_#~");
        }
    }

    /**
     * Order matters: the named markers are tested before the generic "_#~", and every test uses
     * contains, so a marker anywhere in the string matches. Examples: "Jazz_#~spotify" gives
     * "Jazz", and "IxbenixCustomList_Road_#~x" gives "Road". A null src throws.
     */
    public static String stripServiceSuffix(String src) {
        // Matched anywhere in the string; the whole name is replaced by the localized
        // recently-played title.
        if (src.contains("RecentlyQueue"))
            return WAApplication.instance.getString(R.string.my_music_recently_played);
        else if (src.contains("IxbenixCustomList")) {
            // replace removes every occurrence of the prefix, and the rest is then cut at the
            // first "_#~" marker, if any.
            src = src.replace("IxbenixCustomList_", "");

            if (src.contains("_#~"))
                src = src.split("_#~")[0];

            return src;
        } else if (src.contains("MyFavouriteQueue"))
            return WAApplication.instance.getString(R.string.title_favourite);
        else if (src.contains("_#~ttpodsearch"))
            src = src.split("_#~ttpodsearch")[0];
        else if (src.contains("_#~ttdt")) {
            // Splitting on the full marker keeps any earlier "_#~" text: "A_#~B_#~ttdt" gives
            // "A_#~B", where the generic branch would give "A".
            src = src.split("_#~ttdt")[0];
        } else if (src.contains("_#~xmly"))
            src = src.split("_#~xmly")[0];
        else if (src.contains("_#~mytfcard"))
            src = src.split("_#~mytfcard")[0];
        else if (src.contains("_#~download"))
            src = src.split("_#~download")[0];
        else if (src.contains("_#~spotify"))
            src = src.split("_#~spotify")[0];
        else if (src.contains("_#~qingting"))
            src = src.split("_#~qingting")[0];
        else if (src.contains("_#~"))
            src = src.split("_#~")[0];

        // A string with no known marker comes back unchanged.
        return src;
    }

    /**
     * Replaces any earlier listener; PresetItemClickListener and PresetDialogCallback read the
     * field at tap time.
     */
    public void setActionListener(PresetSelectListener listener) {
        actionListener = listener;
    }

    /**
     * Fills the header with the preset name, stripped of its service suffix and wrapped in a font
     * tag, inside the preset_dlg_title format, then sets the back button's dismiss handler. The
     * new theme also applies ThemeColors text colors and picks the accent color on a light theme,
     * the neutral one otherwise; the old theme always uses neutral. name must be non-null.
     */
    public void bindPresetName(String name) {
        if(RuntimeConfig.useNewTheme) {
            String fmt = rootView.getContext().getString(R.string.preset_dlg_title);
            String desc = rootView.getContext().getString(R.string.preset_dlg_title_desc);
            String clr = AppConfig.isLightTheme ? HtmlUtils.formatTrimmed(ThemeColors.accentColor) : HtmlUtils.formatTrimmed(ThemeColors.neutralColor);
            
            if (nameView != null) {
                nameView.setTextColor(ThemeColors.titleColor);
                // The colored name fills the first placeholder of the format string, and
                // Html.fromHtml turns the font tag into a colored span.
                nameView.setText(Html.fromHtml(String.format(fmt, "<font color=" + clr + ">" + stripServiceSuffix(name) + "</font>")));
            }

            if (descView != null) {
                descView.setTextColor(ThemeColors.secondaryColor);
                descView.setText(desc);
            }
            
            backButton.setOnClickListener(new PresetBackClickListener(this));
        }
        else {
            String fmt = rootView.getContext().getString(R.string.preset_dlg_title);
            String desc = rootView.getContext().getString(R.string.preset_dlg_title_desc);
            
            String clr = HtmlUtils.formatTrimmed(ThemeColors.neutralColor);
            
            if (nameView != null) {
                nameView.setText(Html.fromHtml(String.format(fmt, "<font color=" + clr + ">" + stripServiceSuffix(name) + "</font>")));
            }

            if (descView != null) {
                descView.setText(desc);
            }

            backButton.setOnClickListener(new PresetCloseClickListener(this));
        }
    }

    public void updatePresets(List<org.teleal.cling.support.c.a.c.PresetKey> presets) {
        // Posting rather than applying directly lets callers on other threads reach the adapter on
        // the handler's thread. There the list is trimmed to the device's reported preset count.
        handler.post(new PresetListUpdater(this, presets));
    }

    /**
     * Swaps in preset at the first entry whose trimmed name equals preset's trimmed name, then
     * pushes the list back to the adapter even when nothing matched. Example: names ["Jazz ",
     * "Rock"] and a preset named "Jazz" replace index 0. All names involved must be non-null.
     */
    public void replacePreset(org.teleal.cling.support.c.a.c.PresetKey preset) {
        List<org.teleal.cling.support.c.a.c.PresetKey> ps = presetAdapter.getPresets();

        int i = 0;
        // i advances with the iterator, so it is the index of cur; set keeps the list size, and
        // the loop stops right after it.
        for (Iterator<org.teleal.cling.support.c.a.c.PresetKey> iter = ps.iterator(); iter.hasNext(); i++) {
            org.teleal.cling.support.c.a.c.PresetKey cur = iter.next();
            if (cur.name.trim().equals(preset.name.trim())) {
                ps.set(i, preset);
                break;
            }
        }

        presetAdapter.setPresets(ps);
    }

    /**
     * Overwrites the entry at position and pushes the list back. A null or empty list is left
     * alone; otherwise position must lie inside the list.
     */
    public void replacePresetAt(org.teleal.cling.support.c.a.c.PresetKey preset, int position) {
        List<org.teleal.cling.support.c.a.c.PresetKey> ps = presetAdapter.getPresets();
        if (ps == null || ps.size() == 0) {
            return;
        }

        ps.set(position, preset);
        presetAdapter.setPresets(ps);
    }
}
