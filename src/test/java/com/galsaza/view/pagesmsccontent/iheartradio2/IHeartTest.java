package com.galsaza.view.pagesmsccontent.iheartradio2;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.pulltorefresh.library.view.PTRListView;
import com.galsaza.app.UserSteps;
import com.galsaza.view.pagesmsccontent.ServiceMenu;
import com.galsaza.view.pagesmsccontent.iheart.IHeartMainFragment;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** J23 iHeartRadio: the menu entry asks the speaker who is signed in, the account's page opens, Live Radio lists its genres. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class IHeartTest {

	@Test
	public void signedInSpeakerOpensLiveRadioGenres() throws Exception {
		FragmentActivity main = ServiceMenu.open("Kitchen", "IHeartRadio");
		UserSteps.idleUntil(() -> ServiceMenu.shown(main) instanceof IHeartMainFragment);

		ListView rows = ((PTRListView) main.findViewById(R.id.vcombox_list)).getRefreshableView();
		String live = main.getString(R.string.sourcemanage_iheartunregistered_002);
		for (int i = 0; i < rows.getAdapter().getCount(); i++) {
			View row = rows.getAdapter().getView(i, null, rows);
			TextView title = row.findViewById(R.id.id_txt);
			if (title != null && live.contentEquals(title.getText())) rows.performItemClick(row, i, i);
		}
		UserSteps.idleUntil(() -> ServiceMenu.shown(main) instanceof IHeartLiveFragment);
		IHeartLiveFragment genres = (IHeartLiveFragment) ServiceMenu.shown(main);
		UserSteps.idleUntil(() -> genres.stationNames != null);
		assertEquals(Arrays.asList("Country", "News & Talk", "Top 40 & Pop"), genres.stationNames);
	}
}
