/*
 * Lists the favourites folder followed by every folder name from MusicFolderDao, each with a song
 * count and first song, so the songs passed in the intent extra "ADD_TO_PLAYLIST" can be added to
 * one of them. onCreate builds playlistGroups once and hands it to a PlaylistAdapter.
 * addSongsToPlaylist then reads the chosen row back from that adapter by position and writes
 * through favoriteStore. Favourites is recognised by comparing the row title with the localized
 * title_favourite string, so the first row's label and that check must stay in step. Clicks go to
 * listener classes that receive this activity.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import config.AppConfig;
import config.ThemeColors;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.skin.DrawableUtils;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.AlbumInfoDao;
import com.galsaza.action.MusicFolderDao;
import com.galsaza.adapter.PlaylistAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.NamedEntry;
import com.galsaza.model.SongViewState;
import com.galsaza.view.dialog.AliasEditorDialog;
import com.galsaza.view.theme.DefaultViewStyler;
import com.galsaza.view.theme.ViewStyler;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements ViewStyler so that style() can layer the tinted add icon over the default styling of
 * the view tree.
 */
public class TabAdd2PlayListMgtActivity extends Activity implements ViewStyler {

    RelativeLayout contentLayout;
    RelativeLayout rootLayout;
    View headerView;
    private Button backButton = null;
    private TextView titleView = null;
    private Button moreButton = null;
    ListView playlistView = null;
    /**
     * Row model for the list: index 0 is the favourites row, then one entry per name in the order
     * getFolderNames returns it. addSongsToPlaylist relies on adapter positions matching this
     * order.
     */
    List<NamedEntry> playlistGroups = null;
    /**
     * Songs to add, read from the intent extra; a null element makes addSongsToPlaylist return at
     * that point.
     */
    List<SongViewState> songEntries = null;
    PlaylistAdapter playlistAdapter = null;
    private Resources resources = null;
    /**
     * 歌单管理器
     */
    com.galsaza.action.MusicFolderDao playlistManager;
    AliasEditorDialog addPlaylistDialog;
    /**
     * 收藏管理器
     */
    com.galsaza.action.AlbumInfoDao favoriteStore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_tabmusic_add2playlist);
        resources = WAApplication.instance.getResources();

        contentLayout = (RelativeLayout) findViewById(R.id.vcontent);
        rootLayout = (RelativeLayout) findViewById(R.id.vrootcontent);
        headerView = findViewById(R.id.vheader);
        backButton = (Button) findViewById(R.id.vback);
        titleView = (TextView) findViewById(R.id.vtitle);
        moreButton = (Button) findViewById(R.id.vmore);
        moreButton.setVisibility(View.VISIBLE);

        this.playlistView = (ListView) findViewById(R.id.vlist);

        titleView.setText(resources.getString(R.string.Add_to_Playlists).toUpperCase());
        // Must run after resources and moreButton are assigned above, because style() loads a
        // drawable through resources and sets it on moreButton.
        this.style(rootLayout);

        this.playlistManager = new MusicFolderDao();
        this.addPlaylistDialog = new AliasEditorDialog(this);
        this.favoriteStore = new AlbumInfoDao();
        // Unchecked cast: the extra is expected to be a serializable List of SongViewState.
        songEntries = (List<SongViewState>) this.getIntent().getSerializableExtra("ADD_TO_PLAYLIST");
        this.playlistView = (ListView) this.findViewById(R.id.vlist);
        this.playlistGroups = new ArrayList<NamedEntry>();
        List<String> groupNames = this.playlistManager.getFolderNames();
        // Favourites live under this fixed folder key rather than a user folder name; its count
        // and first item describe the first row.
        List<AlbumInfo> items = this.favoriteStore.getItemsByFolder("@Favorite5_@_2_@_0Default");
        NamedEntry e = new NamedEntry(this.getString(R.string.title_favourite), this.favoriteStore.countInFolder("@Favorite5_@_2_@_0Default"));
        // An empty folder leaves the entry without a target, so the row has no first song to show.
        if (items.size() > 0)
            e.setTarget(items.get(0));
        this.playlistGroups.add(e);
        // Each user folder gets its song count and first song from favoriteStore, using the folder
        // name itself as the key.
        for (String name : groupNames) {
            e = new NamedEntry(name, this.favoriteStore.countInFolder(name));
            items = this.favoriteStore.getItemsByFolder(name);
            if (items.size() > 0)
                e.setTarget(items.get(0));
            this.playlistGroups.add(e);
        }
        PlaylistAdapter adapter = new PlaylistAdapter(this);
        adapter.setPlaylists(this.playlistGroups);
        this.playlistView.setAdapter(adapter);

        this.backButton.setOnClickListener(new CloseClickListener(this));

        this.moreButton.setOnClickListener(new AddToQueueClickListener(this));

        this.playlistView.setOnItemClickListener(new PlaylistItemClickListener(this));

        // Theme colours replace the layout backgrounds only when AppConfig.useThemeColors is set.
        if (AppConfig.useThemeColors) {
            contentLayout.setBackgroundColor(ThemeColors.contentBackground);
            headerView.setBackgroundColor(ThemeColors.headerBackground);
            titleView.setText(titleView.getText().toString().toUpperCase());
        }
    }

    /**
     * Resets the shared dialog on each call: mkdir title, empty input, hint, and a fresh callback
     * bound to this activity, so text or a callback from an earlier use does not carry over.
     */
    static void showCreatePlaylistDialog(TabAdd2PlayListMgtActivity activity) {
        activity.addPlaylistDialog.setTitleText(activity.getString(R.string.my_music_mkdir));
        activity.addPlaylistDialog.setInputText("");
        activity.addPlaylistDialog.setHint(activity.getString(R.string.my_music_mkdir_holder));
        activity.addPlaylistDialog.callback = new NewPlaylistDirDialogListener(activity);
        activity.addPlaylistDialog.show();
    }

    /**
     * Adds each song to the folder at position, skipping songs already there, then shows one
     * toast. Example: three songs with two already in the folder gives one insert, added becomes
     * 1, and the addsong toast shows. If no entry carries a song, handled stays -1 and no toast
     * appears.
     */
    static void addSongsToPlaylist(TabAdd2PlayListMgtActivity activity, int position) {
        ListAdapter adapter = activity.playlistView.getAdapter();
        // Stays empty when the adapter is not a PlaylistAdapter, in which case songs are checked
        // against and inserted into a folder with an empty name.
        String playlistName = "";
        if (adapter instanceof PlaylistAdapter) {
            playlistName = ((PlaylistAdapter) adapter).getPlaylists().get(position).title;
        }
        int added = 0;
        int handled = -1;
        for (SongViewState entry : activity.songEntries) {
            if (entry == null) {
                return;
            }
            AlbumInfo song = entry.getSong();
            if (song != null) {
                // The favourites row is detected by title, and it uses isFavorite and the fixed
                // key instead of the per-folder existence check.
                if (playlistName.trim().equals(activity.getString(R.string.title_favourite).trim())) {
                    if (!activity.favoriteStore.isFavorite(song)) {
                        activity.favoriteStore.insertIntoFolder(song, "@Favorite5_@_2_@_0Default");
                        added = 1;
                    }
                    handled = 0;
                    // Skips the general insert below, so a favourite is not also written to a
                    // folder named after the favourites title.
                    continue;
                }
                if (!activity.favoriteStore.existsInFolder(song, playlistName)) {
                    activity.favoriteStore.insertIntoFolder(song, playlistName);
                    added = 1;
                }
                handled = 0;
            }
        }
        // handled marks that at least one song was processed; added separates the "added" toast
        // from the "already exists" toast.
        if (handled != -1) {
            if (added != 0) {
                WAApplication.instance.showToast(activity, activity.getString(R.string.my_music_addsong));
            } else {
                WAApplication.instance.showToast(activity, activity.getString(R.string.my_music_existssong));
            }
        }
    }


    /**
     * Runs DefaultViewStyler first, then replaces moreButton's background with the add icon tinted
     * with the normal and pressed icon colours.
     */
    @Override
    public void style(View view) {
        new DefaultViewStyler().style(view);

        Drawable d = DrawableUtils.wrap(resources.getDrawable(R.drawable.select_icon_mymusic_edit_add));
        DrawableCompat.setTintList(d, DrawableUtils.colorList(ThemeColors.iconNormalColor, ThemeColors.iconPressedColor));
        this.moreButton.setBackground(d);
    }

}
