/*
 * Feeds CitiesCallback iHeartRadio city search replies and checks which hits become
 * IHeartStationDetail entries. It then checks that IHeartApi.groupByKey files those entries under
 * their state names, with both the states and the cities in name order.
 */
package com.galsaza.action.iheart;

import static org.junit.Assert.assertEquals;

import com.galsaza.model.iheart.IHeartStationDetail;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** IHeartRadio by location: a country's cities listed under their states, in name order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CitiesCallbackTest {

	/**
	 * Builds one complete hit: a city with its station count and a state object that has every
	 * key, so every city built here should be kept.
	 */
	private static String city(String id, String name, String state) {
		return "{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"abbreviation\":\"\",\"stationCount\":\"3\","
				+ "\"state\":{\"id\":\"s\",\"name\":\"" + state + "\",\"abbreviation\":\"\",\"stationCount\":\"9\"}}";
	}

	@Test
	public void citiesAreGroupedByStateAndSorted() {
		final List<IHeartStationDetail> cities = new ArrayList<IHeartStationDetail>();
		CitiesListener listener = new CitiesListener() {
			public void onCitiesLoaded(List<IHeartStationDetail> list) { cities.addAll(list); }
			public void onError(Throwable error) { }
		};
		String reply = "{\"hits\":[" + city("1", "Dallas", "Texas") + "," + city("2", "Akron", "Ohio") + ","
				+ city("3", "Austin", "Texas") + ",{\"id\":\"4\",\"name\":\"No count\"}]}";
		new CitiesCallback(listener).onSuccess(200, null, reply.getBytes());
		assertEquals(3, cities.size());

		Map<String, List<IHeartStationDetail>> byState = IHeartApi.groupByKey(cities);
		// Keys come out sorted by state name, not in reply order, where Texas came first.
		assertEquals("[Ohio, Texas]", byState.keySet().toString());
		// Within Texas, Austin is expected before Dallas even though Dallas came first in the
		// reply.
		assertEquals("Austin", byState.get("Texas").get(0).name);
		assertEquals("Dallas", byState.get("Texas").get(1).name);
		// count holds the city's own stationCount (3), not its state's count (9).
		assertEquals("3", byState.get("Ohio").get(0).count);
	}

	@Test
	public void aCityWhoseStateLacksAKeyIsLeftOut() {
		final List<IHeartStationDetail> cities = new ArrayList<IHeartStationDetail>();
		CitiesListener listener = new CitiesListener() {
			public void onCitiesLoaded(List<IHeartStationDetail> list) { cities.addAll(list); }
			public void onError(Throwable error) { }
		};
		// Akron's state object lacks abbreviation and stationCount, and that alone is expected to
		// drop the whole city.
		String reply = "{\"hits\":[" + city("1", "Dallas", "Texas") + ",{\"id\":\"2\",\"name\":\"Akron\","
				+ "\"abbreviation\":\"\",\"stationCount\":\"3\",\"state\":{\"id\":\"s\",\"name\":\"Ohio\"}}]}";
		new CitiesCallback(listener).onSuccess(200, null, reply.getBytes());
		assertEquals(1, cities.size());
		// Only the complete hit, Dallas, remains.
		assertEquals("Dallas", cities.get(0).name);
	}
}
