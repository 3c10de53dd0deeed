package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

/**
 * Reuses the LinkFailedFragment screen as is; it adds no behavior.
 */
public final class DefaultLinkFailedFragment extends LinkFailedFragment
{
}
