/*
 * Sets the visibility of option items 7 and 8 from the HTTP response and then shows the options
 * again. A failure shows item 7 and hides item 8. A successful, non-empty body is searched for a
 * marker: if it is found, item 7 is hidden and item 8 shown, otherwise the reverse. Each
 * visibility write happens only while the fragment is active.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.callback.StringResponseHandler;

import org.apache.http.Header;

final class FollowStatusCallback
  extends StringResponseHandler
{
  
  final RhapsodyContentFragment fragment;
  
  FollowStatusCallback(final RhapsodyContentFragment aw)
  {
    fragment = aw;
  }
  
  @Override
  public final void onFailure(int i, Header[] aheader, byte abyte0[], Throwable throwable)
  {
    super.onFailure(i, aheader, abyte0, throwable);
    if (fragment.isActive())
    {
      fragment.optionItems.get(7).visible = true;
    }
    if (fragment.isActive())
    {
      fragment.optionItems.get(8).visible = false;
    }
    if (fragment.optionsDialog == null || fragment.optionsDialog.isShowing())
    {
      fragment.showOptions(fragment.contentView);
    }
  }
  
  @Override
  public final void onSuccess(int i, Header[] aheader, byte abyte0[])
  {
    super.onSuccess(i, aheader, abyte0);
    // A null or empty body leaves both items as they were and does not show the options again.
    if (abyte0 != null && abyte0.length != 0) {
	    String s = new String(abyte0);
	    // The body is lowercased before the search, so a body containing "ID" or "Tra" also counts
	    // as a match.
	    if (s.toLowerCase().contains("id") || s.toLowerCase().contains("tra"))
	    {
	      if (fragment.isActive())
	      {
	        fragment.optionItems.get(7).visible = false;
	      }
	      if (fragment.isActive())
	      {
	        fragment.optionItems.get(8).visible = true;
	      }
	    } else
	    {
	      if (fragment.isActive())
	      {
	        fragment.optionItems.get(7).visible = true;
	      }
	      if (fragment.isActive())
	      {
	        fragment.optionItems.get(8).visible = false;
	      }
	    }
	    if (fragment.optionsDialog == null || fragment.optionsDialog.isShowing())
	    {
	      fragment.showOptions(fragment.contentView);
	    }
	}
  }
}
