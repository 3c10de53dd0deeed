package com.galsaza.view.pagesmsccontent.radio.model;

import static org.junit.Assert.assertEquals;

import com.galsaza.model.AlbumInfo;

import org.junit.Test;

/** radio.net: a station is sent to the speaker as a track whose artist line lists its genres. */
public class RadioStationTest {

	@Test
	public void stationBecomesRadioNetTrackWithGenresAsArtist() {
		RadioStation station = new RadioStation();
		station.title = "Jazz Radio";
		station.playUri = "http://stream/jazz";
		station.genreList.add("Jazz");
		station.genreList.add("Blues");
		AlbumInfo track = RadioStation.toBaseEntry(station);
		assertEquals("Jazz Radio", track.title);
		assertEquals("http://stream/jazz", track.playUri);
		assertEquals("Jazz, Blues", track.artist);
		assertEquals("RadioNet", track.sourceType);
	}
}
