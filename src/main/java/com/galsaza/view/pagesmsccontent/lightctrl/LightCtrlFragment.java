/*
 * Supplies the light-control panel view and observes the shared MenuModel from onCreate until
 * onDestroy, where the observer is removed again. The inflated view is cached in rootView and
 * reused whenever the view is recreated, and update does nothing with the notifications it
 * receives.
 */
package com.galsaza.view.pagesmsccontent.lightctrl;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.event.MenuModel;

import java.util.Observable;
import java.util.Observer;

public final class LightCtrlFragment extends Fragment implements Observer
{
    protected View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        MenuModel.getInstance().addObserver(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        if (rootView == null)
        {
            rootView = inflater.inflate(R.layout.frag_light_ctrl, null);
        }
        else
        {
            // A cached view may still be attached to its previous parent, and a View can have only
            // one parent, so it is detached first; returning it while still attached would make
            // the fragment manager throw when it adds the view.
            ViewGroup parent = (ViewGroup)rootView.getParent();
            if (parent != null)
            {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        MenuModel.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable observable, Object data)
    {
        
    }
}
