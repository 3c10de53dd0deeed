/*
 * Runs on DoubanFragment's handler after a queue result arrives. It reads the fragment's
 * selectedItem to decide whether a user is signed in. If so, it shows the user's name and round
 * icon, fills the list with the results grouped by groupName and saves the login name and
 * password. Otherwise it only shows the default user label.
 */
package com.galsaza.view.pagesmsccontent.detail;

import com.image.loader.ImageDiskCachePolicy;
import com.image.loader.ImageLoader;
import com.image.loader.ImageRequestBuilder;
import com.image.loader.ImageSize;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.douban.DoubanCredentials;
import com.galsaza.app.WAApplication;

final class UserInfoUpdater
        implements Runnable {

    final LoginCallback owner;
    final org.teleal.cling.support.c.a.b.d.SourceItemGroup results;

    UserInfoUpdater(LoginCallback callback, org.teleal.cling.support.c.a.b.d.SourceItemGroup groups) {
        owner = callback;
        results = groups;
    }

    @Override
    public final void run() {
        // selectedItem is dereferenced without a check, so it must be set through setSelectedItem
        // before this runs.
        org.teleal.cling.support.c.a.b.d.SourceItemDouban item = owner.owner.selectedItem;
        boolean flag;
        // Only a markSearch of "1", ignoring surrounding spaces, counts as signed in. Any other value,
        // including null, shows the default user label.
        if (item.markSearch != null && item.markSearch.trim().equals("1")) {
            flag = true;
        } else {
            flag = false;
        }
        if (flag) {
            owner.owner.userNameView.setText(owner.owner.selectedItem.name);
            String url = owner.owner.selectedItem.icon;
            // The icon is requested as a square of the px80 dimension and cropped to a circle,
            // with the empty-user drawable shown while loading and on error.
            int i = WAApplication.instance.getResources().getDimensionPixelSize(R.dimen.px80);
            ImageSize imagesize = new ImageSize(i, i);
            ImageRequestBuilder imagerequest = ImageRequestBuilder.from(ImageLoader.instance).circle().fitCenter().placeholder(Integer.valueOf(R.drawable.icon_empty_user)).error(Integer.valueOf(R.drawable.icon_empty_user)).diskCachePolicy(ImageDiskCachePolicy.SOURCE).size(imagesize).build();
            ImageLoader.display(owner.owner.getContext(), owner.owner.userIcon, url, imagerequest);
            // The list is refreshed only on the signed-in path; the default-label path leaves the
            // earlier groups in place.
            owner.owner.adapter.setGroups(DoubanFragment.groupBySource(results));
            owner.owner.listView.setAdapter(owner.owner.adapter);
            owner.owner.adapter.notifyDataSetChanged();
            DoubanCredentials.saveCredentials(owner.owner.selectedItem.loginUsername, owner.owner.selectedItem.loginPassword);
        } else {
            owner.owner.userNameView.setText(owner.owner.getString(R.string.douban_login_curr_user));
        }
    }
}
