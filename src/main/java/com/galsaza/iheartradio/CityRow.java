/*
 * One SectionedCityAdapter row, where type picks header or item and value holds the key String or
 * the IHeartStationDetail.
 */
package com.galsaza.iheartradio;

public final class CityRow
{
    final SectionedCityAdapter adapter;
    public int type;
    public Object value;

    public CityRow(final SectionedCityAdapter adapter) {
        this.adapter = adapter;
    }
}
