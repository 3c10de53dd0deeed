/*
 * Feeds a ListView with an array of speaker names, building one white, padded TextView per row.
 * Text size and padding come from the owning fragment's dimension resources. setNames must run
 * before the list asks for rows, and getCount reports zero until it does.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;

final class CompatibleSpeakerAdapter extends BaseAdapter
{
    /**
     * Set only by setNames and null until then; getCount treats null as an empty list.
     */
    private String[] names;

    final LinkCompatibleSpeakerFragment fragment;

    CompatibleSpeakerAdapter(final LinkCompatibleSpeakerFragment f)
    {
        fragment=f;
    }

    public final void setNames(String[] names) {
        this.names = names;
    }

    @Override
    public final int getCount()
    {
        return names == null ? 0 : names.length;
    }

    @Override
    public final Object getItem(final int index)
    {
        return names[index] ;
    }

    @Override
    public final long getItemId(final int id)
    {
        return 0;
    }

    @Override
    public final View getView(final int position, View convertView, final ViewGroup parent)
    {
        // A new TextView is built on every call and convertView is not used, so a row's styling
        // comes only from the lines below.
        TextView textView = new TextView(fragment.getActivity());
        textView.setTextColor(Color.WHITE);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,fragment.getResources().getDimensionPixelSize(R.dimen.ts_big));
        textView.setPadding(fragment.getResources().getDimensionPixelSize(R.dimen.px10),fragment.getResources().getDimensionPixelSize(R.dimen.px10),0,fragment.getResources().getDimensionPixelSize(R.dimen.px10));
        textView.setText(names[position]);
        return textView;
    }
}
