/*
 * Caches a post row's image, name and layout views together with the PostsAdapter that created it;
 * the byte constructor argument is ignored.
 */
package com.galsaza.rhapsody;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class PostViewHolder
{

    ImageView image;
    TextView name;
    final PostsAdapter owner;
    RelativeLayout layout;

    private PostViewHolder(PostsAdapter postsadapter)
    {
        owner = postsadapter;
    }

    PostViewHolder(PostsAdapter postsadapter, byte byte0)
    {
        this(postsadapter);
    }
}
