/*
 * Shows the iHeartRadio entry page with a sign-up button and a log-in button, and replaces itself
 * with the matching page when either is tapped. onCreate must run before onCreateView, because
 * view creation opens the "index" preferences through the context stored in onCreate. When that
 * preference still reads 0, it is set to 1 and the radio client is registered with an
 * IndexLoadCallback. IHeartLoginFragment checks and sets the same key, so only the first of the
 * two pages to be built does the registration.
 */
package com.galsaza.view.pagesmsccontent.iheart;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart3.IHeartClient;
import com.galsaza.view.pagesmsccontent.BottomPlayFragment;
import com.galsaza.view.pagesmsccontent.iheartradio2.IHeartBaseFragment;

public final class IHeartIndexFragment
    extends IHeartBaseFragment
{

    private TextView titleView;
    private Button backButton;
    /**
     * Holds the header's vmore button, which setupViews hides and which gets no listener.
     */
    private Button bindListeners;
    /**
     * Holds btn_sign_in, which setupListeners wires to SignInClickListener.
     */
    private Button refresh;
    private Button logInButton;
    private Context context;

    public IHeartIndexFragment()
    {
        logInButton = null;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // The view is inflated once per instance; later calls return the cached view, so setup and
        // the first-launch check do not run again.
        if(contentView == null)
        {
            contentView = layoutinflater.inflate(R.layout.frag_niheartradio_index_page, null);
            setupViews();
            setupListeners();
            super.applyTheme();
            SharedPreferences sharedpreferences = context.getSharedPreferences("index", Context.MODE_PRIVATE);
            // A missing key yields 0, so a fresh install counts as the first launch.
            int i = sharedpreferences.getInt("index", 0);
            // first launch only: remember it and register the radio client once
            if(i == 0)
            {
                android.content.SharedPreferences.Editor editor = sharedpreferences.edit();
                i++;
                editor.putInt("index", i);
                // commit writes synchronously, so a page built later reads 1 and skips registering
                // a second client.
                editor.commit();
                IHeartClient.registerRadioClient(new IndexLoadCallback(this));
            }
        }
        return contentView;
    }

    @Override
    @TargetApi(16)
    public final void setupViews()
    {
        Button button;
        // View.setBackground needs API 16, which is why the method carries @TargetApi(16).
        contentView.findViewById(R.id.vheader).setBackground(null);
        titleView = (TextView)contentView.findViewById(R.id.vtitle);
        titleView.setText("");
        backButton = (Button)contentView.findViewById(R.id.vback);
        bindListeners = (Button)contentView.findViewById(R.id.vmore);
        bindListeners.setVisibility(View.INVISIBLE);
        refresh = (Button)contentView.findViewById(R.id.btn_sign_in);
        button = (Button)contentView.findViewById(R.id.btn_log_in);
        logInButton = button;
    }

    @Override
    public final void setupListeners()
    {
        bindBackClick(backButton);
        refresh.setOnClickListener(new SignInClickListener(this));
        logInButton.setOnClickListener(new LogInClickListener(this));
    }

    @Override
    public final void applyTheme()
    {
        super.applyTheme();
    }

    @Override
    public final void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);
        // The footer player bar stays visible while this page is shown.
        BottomPlayFragment.setFooterVisible(true);
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // The application context is kept rather than the activity; getActivity must be non-null
        // when this runs.
        context = getActivity().getApplicationContext();
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
    }
}
