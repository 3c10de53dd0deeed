/*
 * Shows the user's music folders as a list with an empty-state panel, and hosts the listeners in
 * this package that switch it into edit or pick mode. onCreate creates the folder and song stores.
 * onCreateView then inflates the layout and runs initViews, bindListeners and applyTheme in that
 * order, because the last two use views the first one finds. loadPlaylists fills the read-only
 * list, while EditToggleListener swaps in an editable list backed by items. A MenuEvent of type
 * TYPE_LOC_MUSIC_BARS arriving at update reloads the folders through the handler.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import config.AppConfig;
import config.ThemeColors;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.skin.DrawableLoader;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.AlbumInfoDao;
import com.galsaza.action.MusicFolderDao;
import com.galsaza.adapter.MenuMusicAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.MyMusicItem;
import com.galsaza.model.NamedEntry;
import com.galsaza.model.event.EventType;
import com.galsaza.model.event.MenuEvent;
import com.galsaza.utils.HtmlUtils;
import com.galsaza.view.alarm.util.StringUtils;
import com.galsaza.view.dialog.AliasEditorDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public final class MyMusicFragment extends BaseMusicFragment {
    public MyMusicFragment() {
        ready = false;
    }

    View contentView;
    ListView listView;
    View headerView;
    Button backButton;
    Button moreButton;
    TextView tvPlaylistLabel;
    TextView titleView;
    final boolean ready;
    RelativeLayout layoutList;

    @Override
    public final void initViews() {
        // Taken from the application and shared with the listeners for strings and drawables.
        resources = WAApplication.instance.getResources();
        headerView = contentView
                .findViewById(R.id.vheader);
        listView = (ListView) contentView
                .findViewById(R.id.vlist);
        titleView = (TextView) contentView
                .findViewById(R.id.vtitle);
        backButton = (Button) contentView
                .findViewById(R.id.vback);
        moreButton = (Button) contentView
                .findViewById(R.id.vmore);
        moreButton.setVisibility(View.VISIBLE);
        tvPlaylistLabel = (TextView) contentView.findViewById(R.id.tv_playlist_label);
        layoutList = (RelativeLayout) contentView.findViewById(R.id.emtpy_layout);
        tvEmptyImageView = (ImageView) contentView.findViewById(R.id.img_empty);
        tvEmptyTextView = (TextView) contentView.findViewById(R.id.emtpy_textview);
        tvEmptyTextView_tip2 = (TextView) contentView.findViewById(R.id.emtpy_textview_tip2);
        WAApplication mContext = WAApplication.instance;
        String drawableName = "sourcemanage_mymusic_008_an";
        // The result may be null; applyTheme sets it on the image view only when it is present.
        imgEmpty = DrawableLoader.load(drawableName);
        tvEmptyTextView.setText(resources.getString(R.string.my_music_no_playlists));
        tvEmptyTextView.setTextColor(ThemeColors.primaryTextColor);
        // the inline image is referenced by its drawable resource id
        String tip = String.format(WAApplication.instance.getResources().getString(R.string.my_music_tip_1), WAApplication.instance.getResources().getString(R.string.my_music_tip_2)) + " <img src='2130838894'/> " + WAApplication.instance.getResources().getString(R.string.my_music_tip_3);
        // sText stays empty when the tip is blank, which gives an empty styled text.
        String sText = "";
        if (!StringUtils.isBlank(tip)) {
            // Highlighted words use the link color on tablets and the secondary text color
            // elsewhere.
            String colorHexString = AppConfig.isTabletLayout ? HtmlUtils.formatTrimmed(ThemeColors.linkColor) : HtmlUtils.formatTrimmed(ThemeColors.secondaryTextColor);
            // replaceAll reads the tip_2 text as a regular expression and wraps each match in a
            // font tag of that color.
            sText = tip.replaceAll(WAApplication.instance.getResources().getString(R.string.my_music_tip_2), "<font color='" + colorHexString + "'>" + WAApplication.instance.getResources().getString(R.string.my_music_tip_2) + "</font>");
        }
        // fromHtml turns the font tag into a colored span and resolves the img tag through the
        // activity's image getter.
        Spanned spText = Html.fromHtml(sText, HtmlUtils.getImageGetter(getActivity()), null);
        tvEmptyTextView_tip2.setText(spText);
        titleView.setSingleLine(false);
        // title keeps its original case; only the displayed text is uppercased.
        title = getString(R.string.my_music_allsongs);
        titleView.setText(title.toUpperCase());
        // A single dialog instance serves both creating and renaming folders; callers set its
        // callback before each show.
        inputDialog = new AliasEditorDialog(getActivity());
        // Starts read-only, matching the button text set below and the adapter that loadPlaylists
        // installs.
        editMode = false;
        backButton.setBackgroundResource(0);
        moreButton.setText(R.string.my_music_edit);
        style(contentView);
        {
            moreButton.setBackground(null);
        }
        // Needs dirManager and songManager, so onCreate must have run first.
        loadPlaylists();
    }

    @Override
    public final void applyTheme() {
        if(imgEmpty!=null){
            tvEmptyImageView.setImageDrawable(imgEmpty);
        }
        contentView
                .findViewById(R.id.emtpy_layout)
                .setBackgroundColor(resources.getColor(R.color.transparent));
        // A light theme only recolors the empty text. A dark theme resizes text and colors the
        // header and background on tablets, or recolors the playlist label on phones.
        if (AppConfig.isLightTheme) {
            tvEmptyTextView.setTextColor(ThemeColors.secondaryTextColor);
        } else {
            if (AppConfig.isTabletLayout) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_20));
                moreButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_20));
                tvEmptyTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_bigger));
                tvEmptyTextView_tip2.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.ts_15));
                headerView.setBackgroundColor(ThemeColors.headerColor);
                contentView.setBackgroundColor(ThemeColors.backgroundColor);
            }else{
                tvPlaylistLabel.setTextColor(ThemeColors.primaryTextColor);
            }
        }
    }

    /**
     * Builds one MyMusicItem per folder with its song-store count, shows the empty panel only when
     * there are no folders, and sets a new read-only MenuMusicAdapter; items is left untouched.
     * For example, folders holding 3 and 0 entries give two rows and a hidden panel.
     */
    final void loadPlaylists() {
        ListView _listView = listView;
        List<MyMusicItem> items = new ArrayList<MyMusicItem>();
        List<String> folders = dirManager.getFolderNames();
        for (int i = 0; i < folders.size(); i++) {
            MyMusicItem item = new MyMusicItem(folders.get(i));
            item.itemCount = songManager.countInFolder(folders.get(i));
            items.add(item);
        }
        boolean isEmptyPlayList = items.size() > 0 ? false : true;
        if (isEmptyPlayList) {
            layoutList.setVisibility(View.VISIBLE);
        } else {
            layoutList.setVisibility(View.GONE);
        }
        _listView.setAdapter(new MenuMusicAdapter(getActivity(), items));
    }

    MusicFolderDao dirManager;
    AlbumInfoDao songManager;
    AliasEditorDialog inputDialog;
    /**
     * Null until edit mode is first entered; after that it holds the editable rows.
     */
    List<NamedEntry> items = null;
    String title = "";
    /**
     * True while the editable adapter is showing; only EditToggleListener flips it after
     * initViews.
     */
    boolean editMode;
    /**
     * Set by enablePickMode; while it is true, a row tap adds targetItem to that folder.
     */
    boolean pickMode;

    /**
     * The album inserted in pick mode; while it is null, pick-mode taps do nothing.
     */
    AlbumInfo targetItem;

    public final void setTargetItem(AlbumInfo targetItem) {
        this.targetItem = targetItem;
    }

    @Override
    public final void bindListeners() {
        style(listView);
        moreButton.setOnClickListener(new EditToggleListener(this));
        backButton.setOnClickListener(new HeaderButtonListener(this));
        listView.setOnItemClickListener(new MusicFolderClickListener(this));
    }

    public final void enablePickMode() {
        this.pickMode = true;
    }

    Resources resources = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dirManager = new MusicFolderDao();
        songManager = new AlbumInfoDao();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                                   ViewGroup container, Bundle savedInstanceState) {
        contentView = inflater.inflate(R.layout.frag_menu_mymusic,
                null);
        initViews();
        bindListeners();
        applyTheme();
        return contentView;
    }

    /**
     * Bound to the looper of the thread that constructs the fragment.
     */
    private Handler handler = new Handler();

    @Override
    public final void update(Observable observable, Object data) {
        super.update(observable, data);
        if (data instanceof MenuEvent) {
            MenuEvent event = ((MenuEvent) data);
            if (event.getType() == EventType.TYPE_LOC_MUSIC_BARS) {
                if (handler != null) {
                    // The reload is posted rather than run inline, so the list is rebuilt on the
                    // handler's thread whichever thread calls update.
                    handler.post(new ReloadFoldersRunnable(this));
                }
            }
        }
    }

    Drawable imgEmpty;
    ImageView tvEmptyImageView;
    TextView tvEmptyTextView;
    TextView tvEmptyTextView_tip2;
}
