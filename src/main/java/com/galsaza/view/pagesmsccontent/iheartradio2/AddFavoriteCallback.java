/*
 * Handles the text response of the add-favorite step for a HeartRadioDetailFragment. A non-empty
 * text is passed on to IHeartClient.saveCustomRadio together with the fragment's
 * AddFavoriteResponseHandler. A failure hides the loading message, shows the add-favorite failure
 * toast and closes the options dialog if it is open.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart3.IHeartClient;
import com.galsaza.app.WAApplication;
import com.galsaza.callback.StringResponseHandler;

import org.apache.http.Header;

final class AddFavoriteCallback extends StringResponseHandler
{
   @Override
   public final void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error)
   {
	  // A detached fragment has no activity to show UI on, so the method stops here and leaves the
	  // dialog as it is.
	  if (this.fragment.getActivity() == null)
		 return;
	  WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
	  WAApplication.instance.showToast(this.fragment.getActivity(), this.fragment.getString(R.string.ihr_addfavorite_fail));
	  if ((this.fragment.optionsDialog != null) && (this.fragment.optionsDialog.isShowing()))
	  {
		 this.fragment.optionsDialog.dismiss();
	  }
   }

   @Override
   public final void onText(String description)
   {
	// A null or empty text does nothing, so no save request is sent.
	if ((description != null) && (description.length() != 0))
	{
	   // The handler is created lazily and stored on the fragment, so every later add reuses the
	   // same instance.
	   if (this.fragment.callback == null)
		  this.fragment.callback = new AddFavoriteResponseHandler(this.fragment);
	   IHeartClient.saveCustomRadio("CR", description, this.fragment.callback);
	}
   }
   final HeartRadioDetailFragment fragment;

   AddFavoriteCallback(HeartRadioDetailFragment fragment)
   {
	  this.fragment = fragment;
   }
}
