package com.galsaza.view.pagesmsccontent.download;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.service.QueueUtils;

/**
 * ListView item click listener for the unfinished tasks footer.
 *
 * <p>When the footer row is clicked, requests deletion of all unfinished tasks.</p>
 */
final class ItemClickListener implements AdapterView.OnItemClickListener {
    final DownloadMainFragment fragment;

    ItemClickListener(DownloadMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the footer row reacts, compared by reference, and only while a device listener is
        // set. The wait message stays until UnfinishedTasksCallback hides it.
        if (view == this.fragment.footerView && WAApplication.instance.getDeviceListener() != null) {
            WAApplication.instance.showMessageOnUi(
                    this.fragment.getActivity(),
                    true,
                    this.fragment.getString(R.string.pleasewait));

            QueueUtils.deleteDownloadTask("UnfinishedTasks", 0, new UnfinishedTasksCallback(this));
        }
    }
}
