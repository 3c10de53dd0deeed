/*
 * Adjusts bass and treble on the selected device with two SeekBars ranging from 0 to 100. setBass
 * and setTreble save the value on the DeviceItem, in sortIndex and sequence, and send a command
 * string through the device's UART client. updateSeekBars reads those same fields back into the
 * bars. A BassTrebleQueryThread is started in onResume when none is running and is stopped only in
 * onDestroy, so it keeps running while the activity is paused.
 */
package com.galsaza.view.pagesdevcenter;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.DlnaServiceManager;

public class BassTrebleActivity extends Activity {
    private Button backButton;
    private TextView titleView;
    SeekBar bassSeekBar, trebleSeekBar;
    private Resources resources;
    BassTrebleQueryThread queryThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_bass_treble);
        resources = WAApplication.instance.getResources();

        backButton = (Button) findViewById(R.id.vback);
        titleView = (TextView) findViewById(R.id.vtitle);
        bassSeekBar = (SeekBar) findViewById(R.id.sb_bass);
        trebleSeekBar = (SeekBar) findViewById(R.id.sb_treble);

        titleView.setText(resources.getString(R.string.bass_treble).toUpperCase());

        bassSeekBar.setMax(100);
        trebleSeekBar.setMax(100);

        backButton.setOnClickListener(new BassTrebleBackListener(this));
        bassSeekBar.setOnSeekBarChangeListener(new BassSeekBarListener(this));
        trebleSeekBar.setOnSeekBarChangeListener(new TrebleSeekBarListener(this));

        updateSeekBars();

    }

    /**
     * The value is written to sortIndex, which updateSeekBars reads back as bass. The command pads
     * it to two digits: 7 gives "MCU+PAS+B07&". No device selected means nothing is stored or
     * sent.
     */
    static void setBass(int bassValue) {
        DeviceItem deviceItem = WAApplication.instance.selectedDevice;
        if (deviceItem != null) {
            WAApplication.instance.selectedDevice.sortIndex = bassValue;
            String command = String.format("MCU+PAS+B%02d&", Integer.valueOf(bassValue));
            Log.i("BASS_TREBLE", "command: " + command);
            DlnaServiceManager.getInstance().getProvider(deviceItem.uuid).getUartClient().sendCommand(command);
        }
    }

    /**
     * Same as setBass but stores in sequence and uses the T prefix: 12 gives "MCU+PAS+T12&".
     */
    static void setTreble(int trebleValue) {
        DeviceItem deviceItem = WAApplication.instance.selectedDevice;
        if (deviceItem != null) {
            WAApplication.instance.selectedDevice.sequence = trebleValue;
            String command = String.format("MCU+PAS+T%02d&", Integer.valueOf(trebleValue));
            Log.i("BASS_TREBLE", "command: " + command);
            DlnaServiceManager.getInstance().getProvider(deviceItem.uuid).getUartClient().sendCommand(command);
        }
    }

    final void updateSeekBars() {
        DeviceItem deviceItem = WAApplication.instance.selectedDevice;

        if (deviceItem == null)
            return;

        // A device with no group value leaves the bars at their default progress.
        if (deviceItem.group == null || deviceItem.group.length() == 0)
            return;

        int bassValue = deviceItem.sortIndex;
        int trebleValue = deviceItem.sequence;

        Log.i("MUZO-UI", "bassValue: " + bassValue + "   trebleValue: " + trebleValue);
        // Stored values map onto the 0 to 100 bar by value * 10 + 50. Example: 0 gives 50, 3 gives
        // 80, -5 gives 0 and 5 gives 100.
        bassSeekBar.setProgress(bassValue * 10 + 50);
        trebleSeekBar.setProgress(trebleValue * 10 + 50);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is cleared after stopping, so a later onResume on the same instance would
        // start a new thread.
        if (queryThread != null) {
            queryThread.stopPolling();
            queryThread = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check keeps repeated onResume calls from starting a second polling thread.
        if (queryThread == null) {
            queryThread = new BassTrebleQueryThread(this);
            queryThread.start();
        }
    }

}
