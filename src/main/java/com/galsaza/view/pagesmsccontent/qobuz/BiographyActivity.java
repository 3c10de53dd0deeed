/*
 * Shows an artist biography from the ArtistDetail passed in the launching intent, with an
 * uppercase title, a hidden more button and a back button that closes the screen. onCreate does
 * all the setup, so every view is bound before its text or listener is set. style lets other code
 * apply the same default styling to any view.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.data.alarm.ArtistDetail;
import com.galsaza.view.theme.DefaultViewStyler;
import com.galsaza.view.theme.ViewStyler;

/**
 * QOBUZ 音乐家简介页
 *
 */
public class BiographyActivity extends Activity implements ViewStyler {

	private TextView         		contentText = null;
	private Button 					backButton = null;
	private Button 					moreButton;
	private TextView 				titleText = null;
	private Resources 				resources = null;
    /**
     * Replaced in onCreate by the intent extra, which is null when the extra is absent; the text
     * assignment below covers that case.
     */
    private ArtistDetail            artistDetail = new ArtistDetail();
	
    // create method
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		setContentView(R.layout.act_biography);
        resources = WAApplication.instance.getResources();
        artistDetail = (ArtistDetail) this.getIntent().getSerializableExtra("BiographyActivity");
        contentText = (TextView) this.findViewById(R.id.vtxt1);
		backButton = (Button) this.findViewById(R.id.vback);
		moreButton = (Button) this.findViewById(R.id.vmore);
		titleText = (TextView) this.findViewById(R.id.vtitle);
		View view = this.findViewById(R.id.vcontent);
		DefaultViewStyler styler = new DefaultViewStyler();
		styler.style(view);
		// INVISIBLE hides the button but keeps its room in the layout.
		moreButton.setVisibility(View.INVISIBLE);
        titleText.setText(resources.getString(R.string.Biography).toUpperCase());
        // A null detail and a null content both yield an empty text.
        contentText.setText(artistDetail == null ? "" : artistDetail.content == null ? "" : artistDetail.content);
        backButton.setOnClickListener(new BiographyClickListener(this));
	}
    
    @Override
    public final void style(final View view) {
        final DefaultViewStyler defaultviewstyler = new DefaultViewStyler();
        defaultviewstyler.style(view);
    }
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is reported unhandled without reaching the superclass; every other key goes
		// on to it.
		if (keyCode == KeyEvent.KEYCODE_BACK)
			return false;
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
}
