package com.galsaza.view.pagesmsccontent;

/**
 * Base of the player bar pages (PlayerBarFragment, BottomPlayFragment).
 */
public abstract class BasePlayerFragment extends BaseMenuFragment {
}
