/*
 * Listens to the text-input dialog that names a playlist. Both buttons hide the keyboard for the
 * dialog's input field and dismiss the dialog. Confirm then rejects a blank name with a toast.
 * Otherwise it builds a request URL from the playlist item's subtitle and sends it, with
 * PlaylistInsertCallback handling the answer.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.galsaza.action.deezer.DeezerClient;
import com.galsaza.model.deezer.DeezerItem;
import com.galsaza.view.alarm.util.TextUtil;
import com.galsaza.view.dialog.TextInputDialog;
import com.galsaza.view.dialog.TextInputDialogListener;

import com.galsaza.MusicMecca.R;

import java.net.URLEncoder;

final class PlaylistNameDialogListener
    implements TextInputDialogListener
{

    final AddToPlaylistFragment fragment;
    final TextInputDialog dialog;
    final DeezerItem playlist;

    @Override
    public final void onCancel()
    {
        // "input_method" is the platform's input-method service name. The keyboard is hidden
        // before dismiss, while the field's window token is still valid.
        InputMethodManager inputmethodmanager = (InputMethodManager)fragment.getActivity().getSystemService("input_method");
        EditText edittext = dialog.inputField;
        inputmethodmanager.hideSoftInputFromWindow(edittext.getWindowToken(), 0);
        dialog.dismiss();
    }

    @Override
    public final void onConfirm(String s)
    {
        InputMethodManager inputmethodmanager = (InputMethodManager)fragment.getActivity().getSystemService("input_method");
        EditText edittext = dialog.inputField;
        inputmethodmanager.hideSoftInputFromWindow(edittext.getWindowToken(), 0);
        dialog.dismiss();
        // Trimming first means a name of spaces alone, such as "   ", gets the blank-name toast
        // and sends nothing.
        if(TextUtil.isBlank(s.trim()))
        {
            Toast.makeText(fragment.getActivity(), fragment.resources.getString(R.string.name_can_not_be_blank), Toast.LENGTH_SHORT).show();
        } else
        {
            // The trimmed name is URL-encoded into the name parameter. For example, subtitle "…/playlists"
            // with "My List" gives "…/playlists?name=My+List".
            String url = (new StringBuilder()).append(playlist.subtitle).append(String.format("?name=%s", new Object[] {
                URLEncoder.encode(s.trim())
            })).toString();
            // The same url goes to the callback so each retry repeats exactly this request.
            DeezerClient.requestItem(url, new PlaylistInsertCallback(fragment, url));
        }
    }

    PlaylistNameDialogListener(AddToPlaylistFragment addtoplaylistfragment, TextInputDialog textinputdialog, DeezerItem deezeritem)
    {
        fragment = addtoplaylistfragment;
        dialog = textinputdialog;
        playlist = deezeritem;
    }
}
