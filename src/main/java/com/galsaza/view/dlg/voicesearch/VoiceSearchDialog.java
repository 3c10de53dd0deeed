/*
 * Press-to-talk voice search dialog. The constructor builds the views, creates and configures one
 * SpeechUnderstander, and wires the button to PressToTalkListener. show starts a new
 * PressHoldThread that runs sessions with UnderstanderCallback, and layer switches are posted as
 * Show tasks through mainHandler. dismiss resets the view, stops the thread, and cancels, stops
 * and destroys the understander.
 */
package com.galsaza.view.dlg.voicesearch;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechUnderstander;
import com.iflytek.cloud.SpeechUnderstanderListener;
import com.galsaza.MusicMecca.R;
import com.galsaza.action.SearchHistoryDao;
import com.galsaza.app.WAApplication;
import com.galsaza.model.TrackInfo;

public final class VoiceSearchDialog extends Dialog {

	TextView titleView = null;

	Button okButton = null;

	ImageView voiceImage = null;

	TextView resultsView = null;

	PressHoldThread waveThread;

	VoiceWaveView waveView = null;

	/**
	 * Set to PRESSED by the touch listener and copied by the thread when a session starts;
	 * DismissAndSaveTask acts on a result only while it is PRESSED.
	 */
	int recognizeState = PressState.IDLE;

	/**
	 * A no-argument Handler binds to the looper of the thread that constructs the dialog, so
	 * posted tasks run there.
	 */
	final Handler mainHandler = new Handler();

	/**
	 * 识别
	 */
	SpeechUnderstander understander = null;

	SpeechUnderstanderListener understanderListener = new UnderstanderCallback(this);

	private InitListener initListener = new EmptyInitListener(this);

	LinearLayout idleLayer;
	LinearLayout resultLayer;
	FrameLayout errorLayer;
	LinearLayout noMatchLayer;
	View waveBox;
	View playHint;
	TextView failureTitle;

	public VoiceSearchDialog(Context context) {
		super(context);

		// The title feature must be requested before setContentView; the empty ColorDrawable makes
		// the window background transparent.
		this.getWindow().requestFeature( Window.FEATURE_NO_TITLE );
		this.getWindow().setBackgroundDrawable(new ColorDrawable());
		this.setContentView(R.layout.voice_dialog);

		titleView = (TextView) findViewById( R.id.vtitle );

		okButton = (Button) findViewById( R.id.vok );

		voiceImage = (ImageView) findViewById( R.id.vvoice_img );

		resultsView = (TextView) findViewById( R.id.vvoice_results );

		waveView = (VoiceWaveView) findViewById( R.id.vvoice_rect );

		understander = SpeechUnderstander.createUnderstander(context, initListener );

		// Parameters are applied once here, before any session can start.
		UnderstanderSettings.configure(getContext(), understander);

		idleLayer = (LinearLayout) findViewById(R.id.vvoice_layerA);
		resultLayer = (LinearLayout) findViewById(R.id.vvoice_layerB);
		errorLayer = (FrameLayout) findViewById(R.id.vvoice_layerC);
		noMatchLayer = (LinearLayout) findViewById(R.id.vvoice_layerD);
		waveBox = findViewById(R.id.vvoice_wavebox);
		playHint = findViewById(R.id.vvoice_playhint);

		failureTitle = (TextView) findViewById(R.id.vvoice_failure_title);

		mainHandler.post( new ShowIdleStateTask(this) );

		okButton.setOnTouchListener( new PressToTalkListener(this)  );

		this.setCanceledOnTouchOutside( true );
	}

	@Override
	public void dismiss() {
		super.dismiss();

		mainHandler.post( new ShowIdleStateTask(this) );

		if ( this.waveThread != null ){
			this.waveThread.stopRunning();
		}

		if (understander != null) {
			understander.cancel();
			understander.stopUnderstanding();
			understander.destroy();
		}
	}

	@Override
	public void show() {
		super.show();

		if ( this.waveThread != null ){
			this.waveThread.stopRunning();
		}
		// A Thread can be started only once, so each show stops the previous thread and creates a
		// new one.
		this.waveThread = new PressHoldThread(this);
		this.waveThread.start();
	}

	final void showError(SpeechError error) {

		int state = error.getErrorCode();
		String msg = null;
		// Code 20006 selects one dedicated string, 10114 and 10205 share another, and any other
		// code gets the unknown-error string.
		if (state == 20006) {
			msg = WAApplication.instance.getString( R.string.voice_search_error_recordpermission );
		} else if (state == 10114 || state == 10205) {
			msg = WAApplication.instance.getString( R.string.voice_search_error_network );
		} else {
			msg = WAApplication.instance.getString( R.string.voice_search_error_unknown );
		}

		if ( msg != null )
		{
			mainHandler.post(new ShowErrorMessageTask(this, msg) );
		}
	}

	public static void saveSearchHistory( String artist, String songname ){
		String saveKeyword = null;

		// With both present, the keyword is artist, a space, then song, each trimmed; for example,
		// artist x and a tab-prefixed song y give "x y". Either one alone is used by itself, and
		// with neither nothing is saved.
		if ( !TextUtils.isEmpty( artist ) && !TextUtils.isEmpty( songname ) )
		{
			saveKeyword = artist.trim() + " " + songname.trim();
		}
		else if ( TextUtils.isEmpty( artist ) && !TextUtils.isEmpty( songname ) )
		{
			saveKeyword = songname.trim();
		}
		else if ( !TextUtils.isEmpty( artist ) && TextUtils.isEmpty( songname ) )
		{
			saveKeyword = artist.trim();
		}

		if ( saveKeyword == null ){
			return;
		}

		// The keyword goes in title and the current time in length.
		TrackInfo info = new TrackInfo();
		info.title = saveKeyword;
		info.length = System.currentTimeMillis();
		info.url = "ttpod_search";
		(new SearchHistoryDao()).saveSearch( info );
	}
}
