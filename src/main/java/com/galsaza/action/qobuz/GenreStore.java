/*
 * Persists a list of Genre entries in the private "genres" shared preferences as flattened,
 * indexed keys, and reads them back either whole or filtered to checked ones. Entry i is stored
 * under genre_name_i, genre_id_i, genre_checked_i and genre_path_i, with the count in
 * genreids_size. saveGenres writes this layout and the three readers depend on it.
 * getGenreIdsString builds on getCheckedGenres to produce a comma-separated id string, and every
 * method reloads the static preferences handle from WAApplication.instance before use.
 */
package com.galsaza.action.qobuz;

import android.content.Context;
import android.content.SharedPreferences;

import com.galsaza.app.WAApplication;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.qobuz.Genre;
import com.galsaza.view.alarm.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

final class GenreStore
{
    /**
     * Reassigned at the start of every method, so it carries no state between calls.
     */
    private static SharedPreferences preferences;

    /**
     * Returns every stored genre in index order, or null when the stored count is zero or missing.
     * A missing checked flag reads as true here.
     */
    public static List<DeviceModelBase> getGenres()
    {
        preferences = WAApplication.instance.getSharedPreferences("genres", Context.MODE_PRIVATE);
        List<DeviceModelBase> list = new ArrayList<DeviceModelBase>();
        int size = preferences.getInt("genreids_size", 0);
        if (size > 0)
        {
        	int i=0;
        	
        	for (; i < size; ++i)
        	{
                Genre genre = new Genre();
                genre.name = preferences.getString((new StringBuilder("genre_name_")).append(i).toString(), "");
                genre.id = preferences.getString((new StringBuilder("genre_id_")).append(i).toString(), "");
                genre.checked = preferences.getBoolean((new StringBuilder("genre_checked_")).append(i).toString(), true);
                // A path such as "3,12,40" becomes [3, 12, 40]. An empty path splits to one blank
                // element, which is skipped, leaving the genre with no path. A non-numeric part
                // makes parseInt throw NumberFormatException, which is not caught here.
                String as[] = preferences.getString((new StringBuilder("genre_path_")).append(i).toString(), "").split(",");
                if (as != null && as.length > 0)
                {
                	int j = 0;
                	
                	for (j = 0; j < as.length; ++j)
                	{
                        if (!StringUtils.isBlank(as[j]))
                        {
                            int intVal = Integer.parseInt(as[j]);
                            genre.path.add(intVal);
                        }
                	}

                    list.add(genre);
                }
            }
        }
        else
        {
        	list = null;
        }

        return list;
    }

    /**
     * Replaces all stored genres with the given list, and clear() drops older keys so that a
     * shorter list leaves no stale indices. Each element is cast to Genre, so any other
     * DeviceModelBase subtype throws ClassCastException.
     */
    public static void saveGenres(List<DeviceModelBase> list)
    {
        preferences = WAApplication.instance.getSharedPreferences("genres", Context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        
        int n = 0;
        Genre genre = null;
        List<Integer> list1 = null;
        StringBuffer stringbuffer = null;
        
        editor.putInt("genreids_size", list.size());
        for (int i = 0; i < list.size(); ++i)
        {
        	genre = (Genre)list.get(i);
            editor.putString((new StringBuilder("genre_name_")).append(i).toString(), genre.name);
            editor.putString((new StringBuilder("genre_id_")).append(i).toString(), genre.id);
            editor.putBoolean((new StringBuilder("genre_checked_")).append(i).toString(), genre.checked);
            // The path is stored as a comma-separated list of integers
            stringbuffer = new StringBuffer();
            list1 = genre.path;
            int j = 0;
            
            // Joins the path with commas and no trailing separator. For example, [3, 12, 40]
            // becomes "3,12,40", and an empty path becomes the empty string.
            while (j < list1.size())
            {
            	n = list1.get(j).intValue();
                stringbuffer.append(n);
                if (j < list1.size() - 1)
                {
                    stringbuffer.append(",");                	
                }

                j++;
            }
            editor.putString((new StringBuilder("genre_path_")).append(i).toString(), stringbuffer.toString());
        }

        // The edits take effect only here, and commit() writes synchronously.
        editor.commit();
    }

    /**
     * Returns the ids of checked genres joined by commas. It returns the empty string when none
     * are checked, when nothing is stored, or when every stored genre is checked.
     */
    public static String getGenreIdsString()
    {
        String s = "";
        preferences = WAApplication.instance.getSharedPreferences("genres", Context.MODE_PRIVATE);
        int genreStringBuffer = preferences.getInt("genreids_size", 0);
        StringBuffer stringbuffer = new StringBuffer();
        List<DeviceModelBase> list = getCheckedGenres();
        if (list != null && list.size() != 0)
        {
            int j = list.size();
            int i = 0;
            // When every stored genre is checked, an empty string is returned
            if (j >= genreStringBuffer)
            {
            	s = "";
            }
            else
            {
            	// For example, with five stored genres and only ids 10 and 20 checked, 2 < 5, so
            	// the result is "10,20".
            	for (i = 0; i < j; ++i)
            	{
                    stringbuffer.append(((Genre)list.get(i)).id);
                    
                    if (i < j - 1)
                    {
                        stringbuffer.append(",");
                    }
                }

                s = stringbuffer.toString();
            }
        }

        return s;
    }

    /**
     * Rebuilds only the genres whose checked flag is true, in index order. Here a missing flag
     * reads as false, the opposite of getGenres. It returns null when the stored count is zero,
     * and an empty list when nothing is checked.
     */
    private static List<DeviceModelBase> getCheckedGenres()
    {
        preferences = WAApplication.instance.getSharedPreferences("genres", Context.MODE_PRIVATE);
        List<DeviceModelBase> list2 = new ArrayList<DeviceModelBase>();
        int size = preferences.getInt("genreids_size", 0);
        List<DeviceModelBase> list = null;
        Genre genre = null;
        String as[] = null;
        int i = 0;
        int j = 0;
        
        if (size > 0)
        {
        	list = list2;

            for (i = 0; i < size; ++i)
            {
            	genre = new Genre();
                genre.checked = preferences.getBoolean((new StringBuilder("genre_checked_")).append(i).toString(), false);
                if (genre.checked)
                {
                    genre.name = preferences.getString((new StringBuilder("genre_name_")).append(i).toString(), "");
                    genre.id = preferences.getString((new StringBuilder("genre_id_")).append(i).toString(), "");
                    as = preferences.getString((new StringBuilder("genre_path_")).append(i).toString(), "").split(",");
                    
                    if (as != null && as.length > 0)
                    {
                        for (j = 0; j < as.length; ++j)
                        {
                            if (!StringUtils.isBlank(as[j]))
                            {
                                int path = Integer.parseInt(as[j]);
                                genre.path.add(path);
                            }
                        }

                        list.add(genre);
                    }
                }
            }            
        }
        else
        {
        	list = null;
        }

        return list;
    }
}
