/*
 * Handles the text response of the delete-favorite step for a HeartRadioDetailFragment. The base
 * handler runs first. A non-empty text is then passed to IHeartClient.removeFavoriteStation with
 * the fragment's favoriteCallback. A failure hides the loading message, shows the delete failure
 * toast and closes the options dialog if it is showing.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart3.IHeartClient;
import com.galsaza.app.WAApplication;
import com.galsaza.callback.StringResponseHandler;

import org.apache.http.Header;

final class DeleteFavoriteCallback extends StringResponseHandler
{
   @Override
   public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
   {
	  super.onFailure(statusCode, headers, responseBody, error);
	  // With no activity the fragment is detached, so the toast and dialog steps are skipped.
	  if (this.fragment.getActivity() == null)
		 return;
	  WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
	  WAApplication.instance.showToast(this.fragment.getActivity(), this.fragment.getString(R.string.ihr_delfavorite_fail));
	  if ((this.fragment.optionsDialog != null) && (this.fragment.optionsDialog.isShowing()))
	  {
		 this.fragment.optionsDialog.dismiss();
	  }
   }

   @Override
   public final void onText(String description)
   {
	super.onText(description);
	if ((description != null) && (description.length() != 0))
	{
	   // favoriteCallback is passed as it stands; unlike the add path, it is never created here.
	   IHeartClient.removeFavoriteStation("CR", description, this.fragment.favoriteCallback);
	}
   }
   final HeartRadioDetailFragment fragment;

   DeleteFavoriteCallback(HeartRadioDetailFragment fragment)
   {
	  this.fragment = fragment;
   }
}
