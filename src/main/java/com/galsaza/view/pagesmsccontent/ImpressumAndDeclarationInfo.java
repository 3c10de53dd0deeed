/*
 * Shows either the impressum or the declaration page, chosen by the intent's "type" extra. It sets
 * the matching layout and title, and a back button that uses ImpressumCloseListener.
 */
package com.galsaza.view.pagesmsccontent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;

public class ImpressumAndDeclarationInfo extends Activity {

	private int type = -1; //1-impressum  2-declaration
	private Button backButton;
	private TextView titleView;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
	    super.onCreate(savedInstanceState);
	    Intent intent = getIntent();
	    // A missing extra defaults to 1, the impressum.
	    type = intent.getIntExtra("type", 1);
	    if(type==1)
	    	setContentView(R.layout.layout_impressum);
	    else if(type==2)
	    	setContentView(R.layout.layout_declaration);
	    backButton = (Button) findViewById(R.id.vback);
	    titleView = (TextView) findViewById(R.id.vtitle);
	    if(type==1)
	    	titleView.setText(getString(R.string.IMPRESSUM));
	    else if(type==2)
	    	titleView.setText(R.string.DECLARATION);
	    // The listener receives this activity.
	    backButton.setOnClickListener(new ImpressumCloseListener(this));
	}
}
