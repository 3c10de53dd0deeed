package com.galsaza.view.pagesmsccontent.deezer;

// Referenced classes of package com.galsaza.view.pagesmsccontent.deezer:
//            ArtistDetailFragment

final class ArtistMixLayoutListener
    implements android.view.ViewTreeObserver.OnGlobalLayoutListener
{

    /**
     * Pulls the mix button up by half its height, e.g. 80 px tall gives a -40 px top margin. This
     * reruns on every layout; the params are set only when the margin changes, since setting them
     * asks for another layout.
     */
    @Override
    public final void onGlobalLayout()
    {
        android.widget.LinearLayout.LayoutParams layoutparams = (android.widget.LinearLayout.LayoutParams)fragment.artistMixButton.getLayoutParams();
        if(layoutparams.topMargin == 0 - fragment.artistMixButton.getHeight() / 2)
            return;
        layoutparams.topMargin = 0 - fragment.artistMixButton.getHeight() / 2;
        fragment.artistMixButton.setLayoutParams(layoutparams);
    }

    final ArtistDetailFragment fragment;

    ArtistMixLayoutListener(ArtistDetailFragment artistdetailfragment)
    {
        fragment = artistdetailfragment;
    }
}
