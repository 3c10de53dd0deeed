/*
 * Holds two strings together with the SearchResultsFragment it was created for; both strings start
 * as null.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.view.pagesmsccontent.iheartradio.pages.SearchResultsFragment;

public final class StringPair
{
   public String first;
   public String second;
   final SearchResultsFragment fragment;

   public StringPair(SearchResultsFragment fragment)
   {
	  this.fragment = fragment;
   }
}
