/*
 * Turns a tapped station row into a one-item radio source and then either hands it to the alarm
 * picker or starts playing it. The source carries the station title, the Qingtingfm source name,
 * and the station url with QINGTING_SUFFIX appended.
 */
package com.galsaza.view.pagesmsccontent.qingting;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.BrowseResult;
import com.galsaza.model.keyvalue.KeyValueItem;
import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.model.o.QingtingAlbum;
import com.galsaza.model.o.QingtingItem;
import com.galsaza.service.QueueUtils;
import com.galsaza.view.alarm.AlarmMusicSelectActivity;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.MusicContentPagersActivity;

import java.util.Arrays;

final class FragmentItemClickListener implements AdapterView.OnItemClickListener {
    final QingtingEntryStationsFragment owner;

    FragmentItemClickListener(QingtingEntryStationsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView parent, View v, int pos, long id) {
        // pos indexes the adapter's own station list, so the adapter must hold the same list the
        // rows were drawn from.
        QingtingItem qitem = this.owner.adapter.getStations().get(pos);

        // The cast requires every listed station to be a QingtingAlbum.
        AlbumInfo item = QingtingAlbum.toItem((QingtingAlbum) qitem);

        org.teleal.cling.support.c.a.b.d.SourceItemBase sourceItem = new org.teleal.cling.support.c.a.b.d.SourceItemBase();
        sourceItem.name = item.title;
        sourceItem.source = "Qingtingfm";
        sourceItem.searchUrl = qitem.url + org.teleal.cling.support.c.a.f.SourceNames.QINGTING_SUFFIX;
        sourceItem.radio = true;

        // In preset-hidden mode the fragment runs inside the alarm music picker: the choice is
        // wrapped with its source as a key-value item, announced through PlayerNotifier, and the
        // picker activity is finished.
        if (this.owner.hidePreset) {
            BrowseResult result = new BrowseResult(sourceItem, Arrays.asList(new AlbumInfo[]{item}));
            KeyValueItem kv = new KeyValueItem("Qingtingfm", result);
            kv.setTitle(item.title);
            AlarmMusicSelectActivity activity = (AlarmMusicSelectActivity) this.owner.getActivity();
            PlayerNotifier.getInstance().alarmContextChanged(kv);
            activity.finish();
        } else {
            // Otherwise the one-item queue plays from index 0 and the bottom player panel opens,
            // with a wait message shown until DelayedDismissTask hides it 3000 ms later.
            QueueUtils.playQueueFrom(sourceItem, Arrays.asList(new AlbumInfo[]{item}), 0, new Object[0]);
            BottomPlayFragment.setPanelExpanded((MusicContentPagersActivity) this.owner.getActivity(), true);
            WAApplication.instance.showMessageOnUi(this.owner.getActivity(), true, this.owner.resources.getString(R.string.pleasewait));
            this.owner.handler.postDelayed(new DelayedDismissTask(this.owner), 3000);
        }
    }
}
