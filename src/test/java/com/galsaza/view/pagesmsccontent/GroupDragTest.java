package com.galsaza.view.pagesmsccontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.UserSteps;
import com.galsaza.model.DeviceItem;
import com.views.view.dslv.DragSortController;
import com.views.view.dslv.DragSortListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

import standin.speaker.Speaker;
import standin.speaker.Speakers;

/** J04: a speaker dragged onto another joins its group; dragged out onto "drag here to leave", it plays alone again. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GroupDragTest {

    /** Long-presses the row named from and drops it on the row named to, as a finger does. */
    static void drag(FragmentActivity main, String from, String to) {
        DragSortListView list = (DragSortListView) main.findViewById(R.id.vdslv);
        List<DeviceItem> rows = UserSteps.list(main).deviceList;
        int f = -1, t = -1;
        for (int i = 0; i < rows.size(); i++) {
            if (f < 0 && from.equals(rows.get(i).name)) f = i;
            if (t < 0 && to.equals(rows.get(i).name)) t = i;
        }
        ((DragSortController) shadowOf(list).getOnTouchListener()).startDrag(f, 0, 0);
        View target = list.getChildAt(list.getHeaderViewsCount() + t - list.getFirstVisiblePosition());
        int x = list.getWidth() / 2, y = target.getTop() + (target.getHeight() - list.getmFloatViewHeight()) / 2;
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0));
        list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
    }

    static String role(FragmentActivity main, String name) {
        for (DeviceItem d : UserSteps.list(main).deviceList)
            if (name.equals(d.name)) return d.slaveRole;
        return null;
    }

    @Test
    public void speakerDroppedOnAnotherJoinsItsGroupAndLeavesItAgain() throws Exception {
        FragmentActivity main = UserSteps.startWithSpeakers();
        Speaker kitchen = Speakers.get("Kitchen"), living = Speakers.get("Living Room");

        drag(main, "Kitchen", "Living Room");
        UserSteps.idleUntil(() -> kitchen.master == living && "slave".equals(role(main, "Kitchen")));
        assertSame(living, kitchen.master);
        assertEquals("slave", role(main, "Kitchen"));
        assertEquals("master", role(main, "Living Room"));

        drag(main, "Kitchen", "split_region");
        UserSteps.idleUntil(() -> kitchen.master == null && "master".equals(role(main, "Kitchen")));
        assertNull(kitchen.master);
        assertEquals(0, living.slaves.size());
        assertEquals("master", role(main, "Kitchen"));
    }
}
