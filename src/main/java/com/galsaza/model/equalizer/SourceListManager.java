/*
 * Reads and writes lists of EqualizerBand entries stored as XML: a bundled asset, all_source.xml,
 * holds the default list, and user_source.xml in the app's files directory holds the user's copy.
 * loadAllSources, loadUserSources, loadSavedSources and restoreDefaults parse the same
 * root/item/key/open layout with an XmlPullParser. The loaders then narrow the result through
 * selectByCodes, which sets each band's enabled flag by id and keeps only enabled bands, and
 * through filterSources, which chains several such passes driven by RuntimeConfig and AppConfig
 * flags. Because those passes change the band objects themselves, a flag cleared in one pass stays
 * cleared in every later list built from the same objects. saveUserSources writes the layout the
 * loaders read back.
 */
package com.galsaza.model.equalizer;

import android.content.res.AssetManager;
import android.util.Xml;

import com.galsaza.action.AppStatus;
import com.galsaza.app.WAApplication;
import com.galsaza.model.SourceStateStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

import config.AppConfig;
import config.RuntimeConfig;

/**
 * Obtained through getInstance; the id filters are static and act only on the band lists passed to
 * them.
 */
public final class SourceListManager {
    /**
     * Computed when the single instance is constructed, so WAApplication.instance must already be
     * set before the first getInstance call; loadUserSources, loadSavedSources, hasUserSources and
     * saveUserSources all use this path.
     */
    private String userSourceFilePath = WAApplication.instance.getApplicationContext().getFilesDir().getAbsolutePath() + File.separator + "user_source.xml";
    private String allSourceFileName = "all_source.xml";
    private static SourceListManager instance = null;

    private SourceListManager() {
    }

    /**
     * Creates the instance lazily on the first call and returns that same object on each later
     * call.
     */
    public static SourceListManager getInstance() {
        if (instance == null)
            instance = new SourceListManager();
        return instance;
    }

    public static List<EqualizerBand> filterSources(List<EqualizerBand> src) {
        List<EqualizerBand> all = new ArrayList<>();
        all.addAll(src);
        // Clears enabled on id 21 and then on 29; src1 and src2 hold only the bands still enabled
        // after each step.
        List<EqualizerBand> src1 = selectByCodes(false, new StringBuffer().append(21).toString(), src);
        List<EqualizerBand> src2 = selectByCodes(false, new StringBuffer().append(29).toString(), src1);
        List<EqualizerBand> local = new ArrayList<>();
        local.addAll(src2);
        // Runs over the copy of the whole input, turning 21 back on; 29 stays off because its band
        // object was already changed. Example: ids 3, 21, 29, 40, all enabled, give src1 = [3, 29,
        // 40], src2 = [3, 40], src3 = [3, 21, 40].
        List<EqualizerBand> src3 = selectByCodes(true, new StringBuffer().append(21).toString(), all);
        List<EqualizerBand> musicServers = selectByCodes(false, new StringBuffer().append(101).toString(), src3);
        // The returned list is dropped here and at the next two calls; only the side effect of
        // clearing enabled on the listed ids matters. Later passes still walk musicServers, which
        // keeps those now-disabled bands but leaves them out of each result.
        if (RuntimeConfig.dropRegionalSources)
            selectByCodes(false, (new StringBuffer()).append(10).append(",").append(11).append(",")
                    .append(15).append(",").append(14).append(",").append(3).toString(), musicServers);
        selectByCodes(false, (new StringBuffer()).append(23).toString(), musicServers);
        selectByCodes(false, (new StringBuffer()).append(27).toString(), musicServers);
        List<EqualizerBand> webServerSources = selectByCodes(false, (new StringBuffer()).append(28).toString(), musicServers);
        // When useFixedSourceList is set, webServerSources is rebuilt with 21 and 101 disabled
        // along with 10, 11, 15, 14 and 3, and these cleared flags carry into rootSources below.
        if (AppConfig.useFixedSourceList)
            webServerSources = selectByCodes(false, (new StringBuffer()).append(10).append(",").
                    append(21).append(",").append(11).append(",").append(15).append(",").append(14).
                    append(",").append(3).append(",").append(101).toString(), musicServers);
        // Both flags may be set; exclusiveMode runs second, so it wins and leaves every band in
        // webServerSources selected.
        if (RuntimeConfig.hideSourcesOnFirstStart)
            if (AppStatus.isFirstStartPending())
                setOpen(false, webServerSources);
        if (RuntimeConfig.exclusiveMode)
            setOpen(true, webServerSources);
        // The final pass disables 10 and returns the enabled bands of musicServers, so anything
        // disabled above, including 29 and 101, is left out. With the example above and no flags
        // set, the result is [3, 21, 40].
        List<EqualizerBand> rootSources = selectByCodes(false, (new StringBuffer()).append(10).toString(), musicServers);
        return rootSources;
    }

    // Sets the visibility of the bands whose ids are in the comma-separated list, then returns the visible bands.
    private static List<EqualizerBand> selectByCodes(boolean angrySun, String potion, List<EqualizerBand> soul) {
        List<EqualizerBand> vortex = new ArrayList<>();
        if (soul != null) {
            String runes[] = null;
            // A null or empty id list leaves runes null, so no flags change and the call just
            // returns the bands that are already enabled.
            if (potion != null && potion.length() > 0)
                runes = potion.split(",");
            int cosmos = soul.size();
            int i = 0;
            while (i < cosmos) {
                EqualizerBand photon = soul.get(i);
                // Null entries are skipped and never appear in the result.
                if (photon != null) {
                    int elemental = runes != null ? runes.length : 0;
                    int p = 0;
                    for (; p < elemental; p++)
                        if (photon.id == Integer.parseInt(runes[p])) {
                            photon.enabled = (angrySun);
                            break;
                        }

                    // Bands whose id is not listed keep their current flag, so a band disabled by
                    // an earlier call stays out of this result.
                    if (photon.enabled)
                        vortex.add(photon);
                }
                i++;
            }
        }
        // A null input list yields an empty list rather than null.
        return vortex;
    }

    /**
     * Sets selected on every band in the list to the given value.
     */
    private static void setOpen(boolean singularity, List<EqualizerBand> nucleus) {
        if (nucleus == null || nucleus.isEmpty())
            return;
        int syntax = 0;
        for (; syntax < nucleus.size(); syntax++){
            nucleus.get(syntax).selected = (singularity);
        }

    }

    /**
     * Copies each band's selected flag from the stored states keyed by id. loadStates receives the
     * filtered list from loadUserSources, which reopens user_source.xml. Bands with no stored
     * entry keep the open value parsed from the file.
     */
    private static List<EqualizerBand> applySavedState(List<EqualizerBand> soleBand) {
        HashMap<Integer, Boolean> soulState = SourceStateStore.loadStates(getInstance().loadUserSources());
        for (int i = 0; i < soleBand.size(); i++) {
            EqualizerBand sourceBand = soleBand.get(i);
            if (soulState.containsKey(sourceBand.id))
                sourceBand.selected = (soulState.get(sourceBand.id));
        }

        // Then disables 21, the regional ids when dropRegionalSources is set, and 10, returning
        // only enabled bands; unlike filterSources, no pass turns 21 back on.
        List<EqualizerBand> mindState = selectByCodes(false, new StringBuffer().append(21).toString(), soleBand);
        if (RuntimeConfig.dropRegionalSources)
            mindState = selectByCodes(false, (new StringBuffer()).append(10).
                    append(",").append(11).append(",").append(15).append(",").append(14).append(",").append(3).toString(), mindState);
        return selectByCodes(false, (new StringBuffer()).append(10).toString(), mindState);
    }

    /**
     * Parses the bundled asset and returns its enabled bands, or null if opening or parsing fails.
     */
    public List<EqualizerBand> loadAllSources() {
        List<EqualizerBand> list = null;
        EqualizerBand value = null;
        InputStream inputStream = null;
        try {

            AssetManager am = WAApplication.instance.getResources().getAssets();
            inputStream = am.open(allSourceFileName);
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(inputStream, "utf-8");
            for (int eventType = xpp.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = xpp.next()) {

                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        // START_DOCUMENT is the parser's first event, so list exists before any
                        // item is added.
                        list = new ArrayList();
                        break;
                    case XmlPullParser.START_TAG:
                        String tagName = xpp.getName();
                        if (!tagName.equalsIgnoreCase("root")) {
                            if (tagName.equalsIgnoreCase("item")) {
                                value = new EqualizerBand();
                                // A missing or non-numeric visible attribute throws here, which
                                // ends parsing and makes the method return null; any value other
                                // than 1 counts as hidden.
                                int enableFlag = new Integer(xpp.getAttributeValue(null, "visible")).intValue();
                                if (enableFlag == 1) {
                                    value.enabled = true;
                                } else {
                                    value.enabled = false;
                                }
                            } else if (value != null) {
                                if (tagName.equalsIgnoreCase("key")) {
                                    int id = new Integer(xpp.nextText()).intValue();
                                    value.id = id;
                                } else if (tagName.equalsIgnoreCase("open")) {
                                    int open = new Integer(xpp.nextText()).intValue();
                                    value.selected = (open == 1);
                                }//end if
                            }//end if
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        String endTagName = xpp.getName();
                        if ((endTagName.equalsIgnoreCase("item")) && (value != null)) {
                            list.add(value);

                            // With hideHiddenSources set, a hidden item is added and then removed
                            // straight away, so it never reaches the returned list. Clearing value
                            // afterwards keeps stray key or open tags outside an item from
                            // changing it.
                            if (RuntimeConfig.hideHiddenSources&&(!value.enabled))
                                list.remove(value);

                            value = null;
                        }//end if
                        break;
                }//end switch
            }
            inputStream.close();
            // Disabling 10 here also drops every band already hidden, since selectByCodes keeps
            // only enabled bands.
            List<EqualizerBand> list1 = selectByCodes(false, "10", list);
            // filterSources runs only when neither hideHiddenSources nor skipSourceFilter is set.
            if (!RuntimeConfig.hideHiddenSources&&(!RuntimeConfig.skipSourceFilter))
                list1 = filterSources(list1);
            list = list1;
        } catch (Exception e) {
            try {
                inputStream.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
            list = null;
        }
        return list;
    }

    /**
     * Overwrites user_source.xml with one item per band: enabled is written as the visible
     * attribute, id as key and selected as open, the layout the loaders parse back. The empty
     * enable element is ignored by those parsers. Synchronized on the singleton, so two saves do
     * not interleave their writes.
     */
    public synchronized void saveUserSources(List<EqualizerBand> userSrcs) {
        File file = new File(userSourceFilePath);
        FileOutputStream fileos = null;
        try {
            if (!file.exists())
                file.createNewFile();
            fileos = new FileOutputStream(userSourceFilePath);
            XmlSerializer serializer = Xml.newSerializer();

            serializer.setOutput(fileos, "UTF-8");
            serializer.startDocument("UTF-8", true);
            serializer.startTag(null, "root");
            // A null list throws here and is handled by the catch below.
            Iterator iterator = userSrcs.iterator();

            while (iterator.hasNext()) {
                EqualizerBand value = (EqualizerBand) iterator.next();

                serializer.startTag(null, "item");
                serializer.attribute(null, "visible", value.enabled ? "1" : "0");
                serializer.startTag(null, "key");
                serializer.text((new StringBuilder()).append(value.id).toString());
                serializer.endTag(null, "key");
                serializer.startTag(null, "open");
                serializer.text(value.selected ? "1" : "0");
                serializer.endTag(null, "open");
                serializer.startTag(null, "enable");
                serializer.endTag(null, "enable");
                serializer.endTag(null, "item");


            }

            serializer.endTag(null, "root");
            serializer.endDocument();

            fileos.flush();
            fileos.close();
        } catch (Exception e) {
            if (fileos != null) {
                try {
                    fileos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }

            e.printStackTrace();
            // On failure the partly written file is only marked for deletion when the VM exits, so
            // it remains on disk until then.
            file.deleteOnExit();
        }

        return;
    }

    /**
     * True only when the file exists and parses to at least one band after the id filters. A file
     * whose bands are all hidden, or one that fails to parse, counts as having none.
     */
    public boolean hasUserSources() {
        File file = new File(userSourceFilePath);
        if (!file.exists())
            return false;
        List<EqualizerBand> bd = loadUserSources();
        if (bd == null || bd.isEmpty())
            return false;
        else
            return true;
    }

    /**
     * Uses the same parse as loadAllSources but with no hideHiddenSources removal and no id
     * filtering, so every item in the asset, hidden or not, is passed to
     * EqualizerManager.storeBands. If parsing fails, nothing is stored.
     */
    public void restoreDefaults() {
        List<EqualizerBand> list = null;
        EqualizerBand value = null;
        InputStream inputStream = null;
        try {

            AssetManager am = WAApplication.instance.getResources().getAssets();
            inputStream = am.open(allSourceFileName);
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(inputStream, "utf-8");
            for (int eventType = xpp.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = xpp.next()) {

                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        list = new ArrayList();
                        break;
                    case XmlPullParser.START_TAG:
                        String tagName = xpp.getName();
                        if (!tagName.equalsIgnoreCase("root")) {
                            if (tagName.equalsIgnoreCase("item")) {
                                value = new EqualizerBand();
                                int enableFlag = new Integer(xpp.getAttributeValue(null, "visible")).intValue();
                                if (enableFlag == 1) {
                                    value.enabled = true;
                                } else {
                                    value.enabled = false;
                                }
                            } else if (value != null) {
                                if (tagName.equalsIgnoreCase("key")) {
                                    int id = new Integer(xpp.nextText()).intValue();
                                    value.id = id;
                                } else if (tagName.equalsIgnoreCase("open")) {
                                    int open = new Integer(xpp.nextText()).intValue();
                                    value.selected = (open == 1);
                                }
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        String endTagName = xpp.getName();
                        if ((endTagName.equalsIgnoreCase("item")) && (value != null)) {
                            list.add(value);
                            value = null;
                        }
                        break;
                }
            }
            inputStream.close();
            EqualizerManager eqm = EqualizerManager.getInstance();
            eqm.storeBands(list);
        } catch (Exception e) {
            try {
                inputStream.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();

        }
        return;
    }

    /**
     * Reads user_source.xml, first creating an empty file if none exists. It returns the enabled
     * bands with id 10 disabled and, unless skipSourceFilter is set, with the filterSources passes
     * applied; any failure returns null.
     */
    public List<EqualizerBand> loadUserSources() {
        List<EqualizerBand> list = null;
        EqualizerBand value = null;
        File file = new File(userSourceFilePath);
        InputStream inputStream = null;
        try {
            if (!file.exists())
                file.createNewFile();
            inputStream = new FileInputStream(userSourceFilePath);
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(inputStream, "utf-8");
            for (int eventType = xpp.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = xpp.next()) {

                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        list = new ArrayList();
                        break;
                    case XmlPullParser.START_TAG:
                        String tagName = xpp.getName();
                        // Unlike the asset parsers there is no root check; the root start tag
                        // passes through without effect because value is still null at that point.
                        if (tagName.equalsIgnoreCase("item")) {
                            value = new EqualizerBand();
                            int enableFlag = new Integer(xpp.getAttributeValue(null, "visible")).intValue();
                            if (enableFlag == 1)
                                value.enabled = true;
                            else
                                value.enabled = false;
                        } else if (value != null) {
                            if (tagName.equalsIgnoreCase("key")) {
                                int id = new Integer(xpp.nextText()).intValue();
                                value.id = id;
                            } else if (tagName.equalsIgnoreCase("open")) {
                                int open = new Integer(xpp.nextText()).intValue();
                                value.selected = (open == 1);
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        String endTagName = xpp.getName();
                        // The END_TAG case is last in the switch, so the absent break does not
                        // fall into another case.
                        if ((endTagName.equalsIgnoreCase("item")) && (value != null)) {
                            list.add(value);
                            value = null;
                        }
                }
            }
            inputStream.close();
            List<EqualizerBand> list1 = selectByCodes(false, new StringBuffer().append(10).toString(), list);
            if (!RuntimeConfig.skipSourceFilter)
                list1 = filterSources(list1);
            list = list1;
        } catch (Exception e) {
            try {
                inputStream.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
            list = null;
        }
        return list;
    }

    /**
     * Parses the same file as loadUserSources but runs applySavedState instead of filterSources.
     * applySavedState overrides selected flags from SourceStateStore and applies its own id
     * filter. Returns null on any failure, including one thrown inside applySavedState.
     */
    public List<EqualizerBand> loadSavedSources() {
        List<EqualizerBand> list = null;
        EqualizerBand value = null;
        File file = new File(userSourceFilePath);
        InputStream inputStream = null;
        try {
            if (!file.exists())
                file.createNewFile();
            inputStream = new FileInputStream(userSourceFilePath);
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            factory.setNamespaceAware(true);
            XmlPullParser xpp = factory.newPullParser();
            xpp.setInput(inputStream, "utf-8");
            for (int eventType = xpp.getEventType(); eventType != XmlPullParser.END_DOCUMENT; eventType = xpp.next()) {

                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        list = new ArrayList();
                        break;
                    case XmlPullParser.START_TAG:
                        String tagName = xpp.getName();
                        if (tagName.equalsIgnoreCase("item")) {
                            value = new EqualizerBand();
                            int enableFlag = new Integer(xpp.getAttributeValue(null, "visible")).intValue();
                            if (enableFlag == 1)
                                value.enabled = true;
                            else
                                value.enabled = false;
                        } else if (value != null) {
                            if (tagName.equalsIgnoreCase("key")) {
                                int id = new Integer(xpp.nextText()).intValue();
                                value.id = id;
                            } else if (tagName.equalsIgnoreCase("open")) {
                                int open = new Integer(xpp.nextText()).intValue();
                                value.selected = (open == 1);
                            }
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        String endTagName = xpp.getName();
                        if ((endTagName.equalsIgnoreCase("item")) && (value != null)) {
                            list.add(value);
                            value = null;
                        }
                }
            }
            inputStream.close();
            list = applySavedState(list);
        } catch (Exception e) {
            try {
                inputStream.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
            list = null;
        }
        return list;
    }
}
