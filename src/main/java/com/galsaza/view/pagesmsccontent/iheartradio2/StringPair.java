package com.galsaza.view.pagesmsccontent.iheartradio2;

/**
 * Holds two strings alongside the owning search fragment. Both strings start as null.
 */
final class StringPair
{
   public String first;
   public String second;
   final IHeartSearchFragment fragment;

   StringPair(IHeartSearchFragment paramIHeartSearchFragment)
   {
	  this.fragment = paramIHeartSearchFragment;
   }
}
