package com.galsaza.view.pagesmsccontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.UserSteps;
import com.galsaza.model.DeviceItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.speaker.Speaker;
import standin.speaker.Speakers;

/** A speaker dragged onto another, its row telling what letting go does, joins its group; dragged out onto "drag here to leave", it plays alone again. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GroupDragTest {

    /**
     * Long-presses the row named from on its name and moves it, as a finger does, until it lies on the row named to;
     * returns the hint the dragged row shows there (empty when it shows none), then lets go.
     */
    public static String drag(FragmentActivity main, String from, String to) {
        View row = UserSteps.row(main, from);
        // Each rectangle is in window coordinates, so the offsets between them are comparable.
        Rect name = new Rect(), fromRow = new Rect(), toRow = new Rect();
        row.findViewById(R.id.drag_handle_title).getGlobalVisibleRect(name);
        row.getGlobalVisibleRect(fromRow);
        UserSteps.row(main, to).getGlobalVisibleRect(toRow);
        View window = row.getRootView();
        // toY keeps the finger at the same spot relative to the row: name centre y 320,
        // fromRow.top 300, toRow.top 100 gives toY 120.
        float x = name.exactCenterX(), y = name.exactCenterY(), toY = y + toRow.top - fromRow.top;
        long t = SystemClock.uptimeMillis();
        // All events share downTime t, so the view handles them as one gesture.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advances the looper past the long-press timeout so the long press fires and the drag
        // starts before any move arrives.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100, TimeUnit.MILLISECONDS);
        // Three equal steps: from y 320 to toY 120, the finger passes 253.3, 186.7 and 120.
        for (int i = 1; i <= 3; i++)
            window.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + (toY - y) * i / 3, 0));
        // Lets the dragged row update its hint before it is read.
        ShadowLooper.idleMainLooper();
        TextView hint = (TextView) row.findViewById(R.id.vmenu_setting);
        String shown = hint.isShown() ? hint.getText().toString() : "";
        // Lifting the finger at toY drops the row onto the target.
        window.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, toY, 0));
        return shown;
    }

    /**
     * Returns the role of the first listed device with this name, or null when none is listed.
     */
    public static String role(FragmentActivity main, String name) {
        for (DeviceItem d : UserSteps.list(main).deviceList)
            if (name.equals(d.name)) return d.slaveRole;
        return null;
    }

    @Test
    public void speakerDroppedOnAnotherJoinsItsGroupAndLeavesItAgain() throws Exception {
        FragmentActivity main = UserSteps.startWithSpeakers();
        Speaker kitchen = Speakers.get("Kitchen"), living = Speakers.get("Living Room");

        // Over another speaker, the hint must offer playing in sync.
        assertEquals(main.getString(R.string.drag_msg_release_to_sync_play), drag(main, "Kitchen", "Living Room"));
        UserSteps.idleUntil(() -> kitchen.master == living && "slave".equals(role(main, "Kitchen")));
        assertSame(living, kitchen.master);
        assertEquals("slave", role(main, "Kitchen"));
        assertEquals("master", role(main, "Living Room"));

        // Over the leave row, the hint must offer playing on its own instead.
        assertEquals(main.getString(R.string.drag_msg_release_to_async_play), drag(main, "Kitchen", "split_region"));
        UserSteps.idleUntil(() -> kitchen.master == null && "master".equals(role(main, "Kitchen")) && !ContentHost.groupOperating);
        assertNull(kitchen.master);
        assertEquals(0, living.slaves.size());
        assertEquals("master", role(main, "Kitchen"));
    }

    @Test
    public void dropHereLineTappedExplainsTheDragAndItsBackClosesIt() throws Exception {
        FragmentActivity main = UserSteps.startWithSpeakers();
        // Tapping the leave row, without dragging, opens the help dialog.
        UserSteps.tap(UserSteps.row(main, "split_region"));
        Dialog help = ShadowDialog.getLatestDialog();
        UserSteps.reachable(help.findViewById(R.id.vdev_drag_holder_hint));
        UserSteps.tap(help.findViewById(R.id.vback));
        assertFalse(help.isShowing());
    }
}
