/*
 * Click handler that opens the fragment's album url with an ACTION_VIEW intent, and does nothing
 * when no album item is set.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class UrlOpenClickListener
    implements android.view.View.OnClickListener
{

    final QobuzDescriptionFragment fragment;

    UrlOpenClickListener(QobuzDescriptionFragment qobuzdescriptionfragment)
    {
        fragment = qobuzdescriptionfragment;
    }

    public final void onClick(View view)
    {
        if (fragment.item != null)
        {
            Uri uri = Uri.parse(fragment.item.url);
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            // If no installed app can handle the url, startActivity throws
            // ActivityNotFoundException.
            fragment.startActivity(intent);
        }
    }
}
