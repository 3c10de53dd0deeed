/*
 * Static entry points that turn UI requests into calls on a PlayQueueController. Most methods take
 * the controller from WAApplication.instance.getDeviceListener(); fetchQueue and fetchQueueItem
 * instead look it up by device uuid in DlnaServiceManager. Each wraps the caller's callback in an
 * adapter such as TaskListCallback or QueueContextCallback. When no controller is found, a method
 * either reports failure synchronously or returns without calling back, depending on the method.
 * Most of the logic is in playQueueFrom, which orders, localises and splits a track list, builds
 * playlist XML per source, starts playback and records lastCallTime.
 */
package com.galsaza.service;

import android.util.Log;

import com.galsaza.action.deezer.DeezerAccount;
import com.galsaza.action.qobuz.UserCache;
import com.galsaza.action.rhapsody.LoginStore;
import com.galsaza.app.WAApplication;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.BrowseItem;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.callback.ResultCallback;
import com.galsaza.utils.MediaUrlUtils;
import com.galsaza.utils.WifiIpUtils;

import java.util.ArrayList;
import java.util.List;

import org.teleal.cling.support.c.a.b.d.SourceItemBase;
import org.teleal.cling.support.c.a.f.SourceNameChecks;
import org.teleal.cling.support.c.a.f.XmlEscape;
import org.teleal.cling.support.playlist.PlayListXml;

public final class QueueUtils
{

    /**
     * Forwards to savePreset only when a controller exists; otherwise resultcallback is never
     * called.
     */
    public static void addToQueue(org.teleal.cling.support.c.a.e.MediaResource mediaresource, List<org.teleal.cling.support.c.a.c.PresetKey> list, int i, ResultCallback resultcallback)
    {
        PlayQueueController playqueuecontroller = WAApplication.instance.getDeviceListener();
        if(playqueuecontroller != null)
            playqueuecontroller.savePreset(mediaresource, list, i, resultcallback);
    }

    /**
     * Works like addToQueue but sends an explicit track list through savePresetWithTracks; with no
     * controller there is no callback.
     */
    public static void addTracksToQueue(org.teleal.cling.support.c.a.e.MediaResource mediaresource, List<AlbumInfo> list, List<org.teleal.cling.support.c.a.c.PresetKey> list1, ResultCallback resultcallback)
    {
        PlayQueueController playqueuecontroller = WAApplication.instance.getDeviceListener();
        if(playqueuecontroller != null)
            playqueuecontroller.savePresetWithTracks(mediaresource, list, list1, resultcallback);
    }

    /**
     * The controller receives i + 1, so list position 0 is sent as 1, the same offset that
     * appendQueue and some playQueueFrom paths use. Nothing happens without a controller.
     */
    public static void advanceQueue(String s, int i)
    {
        if(WAApplication.instance.getDeviceListener() != null)
            WAApplication.instance.getDeviceListener().playQueueWithIndex(s, i + 1);
    }

    public static void appendQueue(SourceItemBase sourceitembase, List<AlbumInfo> list, int i)
    {
        if(WAApplication.instance.getDeviceListener() != null)
        {
            PlayQueueController playqueuecontroller = WAApplication.instance.getDeviceListener();
            if(playqueuecontroller != null)
            {
                // The XML carries only ListName and a ListInfo holding Radio, SourceName,
                // TrackNumber 0 and SearchUrl, with no Tracks element. Radio is 1 when
                // SourceNameChecks.isTuneIn accepts the source, otherwise 0. Names go through
                // unescapeOrEmpty and then escape before insertion.
                StringBuffer stringbuffer = new StringBuffer().append("<?xml version=\"1.0\" ?>").append("<PlayList>")
                        .append("<ListName>" + XmlEscape.escape(XmlEscape.unescapeOrEmpty(sourceitembase.name)) + "</ListName>")
                        .append("<ListInfo>").append("<Radio>" + (SourceNameChecks.isTuneIn(sourceitembase.source) ? 1 : 0) + "</Radio>");
                // The escaped searchUrl is kept here, so the caller's item is left as it was: null
                // becomes "", otherwise escape is applied.
                String searchUrl = sourceitembase.searchUrl == null ? "" : XmlEscape.escape(sourceitembase.searchUrl);
                // createQueueAndPlay gets the XML, the list name and the start value i + 1.
                playqueuecontroller.createQueueAndPlay(stringbuffer.append("<SourceName>" + XmlEscape.escape(XmlEscape.unescapeOrEmpty(sourceitembase.source)) + "</SourceName>")
                        .append("<TrackNumber>0</TrackNumber>")
                        .append("<SearchUrl>" + XmlEscape.unescapeOrEmpty(searchUrl) + "</SearchUrl>")
                        .append("</ListInfo>").append("</PlayList>").toString(), sourceitembase.name, i + 1);
                // list must hold an element at i and activeDevice must be set, because the cover
                // is taken from list.get(i) after the queue has already been sent.
                WAApplication.instance.activeDevice.playerStatus.setAlbumCover(list.get(i).playUri);
            }
        }
    }

    /**
     * With no controller onFailure runs synchronously; otherwise the answer to the controller's
     * getMediaDiskInfo reaches stringcallback through ParseResultCallback.
     */
    public static void clearQueue(StringCallback stringcallback)
    {
        if(WAApplication.instance.getDeviceListener() == null)
        {
            stringcallback.onFailure();
        } else
        {
            PlayQueueController playqueuecontroller = WAApplication.instance.getDeviceListener();
            ParseResultCallback parseresultcallback = new ParseResultCallback(stringcallback);
            playqueuecontroller.getMediaDiskInfo(parseresultcallback);
        }
    }

    /**
     * Without a controller onFailure is called at once; otherwise DeleteDownloadCallback relays
     * the outcome of deleteDownloadTask for s and i.
     */
    public static void deleteDownloadTask(String s, int i, StringCallback stringcallback)
    {
        if(WAApplication.instance.getDeviceListener() == null)
        {
            Throwable throwable = new Throwable("deletedownload task provider is null");
            stringcallback.onFailure();
        } else
        {
            PlayQueueController playqueuecontroller = WAApplication.instance.getDeviceListener();
            DeleteDownloadCallback deletedownloadcallback = new DeleteDownloadCallback(stringcallback);
            playqueuecontroller.deleteDownloadTask(s, i, deletedownloadcallback);
        }
    }

    /**
     * The controller comes from DlnaServiceManager by the device's uuid, so any registered device
     * works, not only the active one. A null device or an unregistered uuid ends in onFailure;
     * otherwise getKeyMapping answers through QueueListCallback.
     */
    public static void fetchQueue(DeviceItem deviceinfo, PresetKeysCallback queuecallback2)
    {
        if(deviceinfo == null)
        {
            IllegalArgumentException illegalargumentexception = new IllegalArgumentException("Device operation is  null");
            queuecallback2.onFailure();
        } else
        {
            PlayQueueController playqueuecontroller = DlnaServiceManager.getInstance().getProvider(deviceinfo.uuid);
            if(playqueuecontroller == null)
            {
                IllegalArgumentException illegalargumentexception1 = new IllegalArgumentException("Device operation dlnaSerivceProvider is  null");
                queuecallback2.onFailure();
            } else
            {
                QueueListCallback queuelistcallback = new QueueListCallback(queuecallback2);
                playqueuecontroller.getKeyMapping(queuelistcallback);
            }
        }
    }

    /**
     * Also calls getKeyMapping, but on the active device's controller and through
     * QueueContextCallback, which parses the QueueContext entry of the result.
     */
    public static void fetchQueueContext(PresetKeysCallback queuecallback2)
    {
        if(WAApplication.instance.getDeviceListener() == null)
        {
            Exception exception = new Exception(" has no dlna provider");
            queuecallback2.onFailure();
        } else
        {
            PlayQueueController playqueuecontroller = WAApplication.instance.getDeviceListener();
            QueueContextCallback queuecontextcallback = new QueueContextCallback(queuecallback2);
            playqueuecontroller.getKeyMapping(queuecontextcallback);
        }
    }

    /**
     * Looks up the controller by uuid as fetchQueue does, but reports both lookup failures to
     * onError as IllegalArgumentException. When a controller is found, browseQueue(s) answers
     * through RawQueueContextCallback.
     */
    public static void fetchQueueItem(DeviceItem deviceinfo, String s, StringErrorCallback stringerrorcallback)
    {
        if(deviceinfo == null)
        {
            IllegalArgumentException illegalargumentexception = new IllegalArgumentException("Device operation is  null");
            stringerrorcallback.onError(illegalargumentexception);
        } else
        {
            PlayQueueController playqueuecontroller = DlnaServiceManager.getInstance().getProvider(deviceinfo.uuid);
            if(playqueuecontroller == null)
            {
                IllegalArgumentException illegalargumentexception1 = new IllegalArgumentException("Device operation dlnaSerivceProvider is  null");
                stringerrorcallback.onError(illegalargumentexception1);
            } else
            {
                RawQueueContextCallback queuecontextcallback2 = new RawQueueContextCallback(stringerrorcallback);
                playqueuecontroller.browseQueue(s, queuecontextcallback2);
            }
        }
    }

    /**
     * TaskListCallback turns the TaskContext output of browseDownloadTask into a list of download
     * tasks; with no controller onFailure fires at once.
     */
    public static void fetchServiceTasks(String s, PagedListCallback pagedlistcallback)
    {
        if(WAApplication.instance.getDeviceListener() == null)
        {
            Throwable throwable = new Throwable("service provider is null");
            pagedlistcallback.onFailure();
        } else
        {
            PlayQueueController playqueuecontroller = WAApplication.instance.getDeviceListener();
            TaskListCallback tasklistcallback = new TaskListCallback(pagedlistcallback);
            playqueuecontroller.browseDownloadTask(s, tasklistcallback);
        }
    }

    // Local tracks get their URIs rewritten to this device's address
    public static AlbumInfo localizeTrack(String s, String host, AlbumInfo albuminfo)
    {
        // Only PHONE_MUSIC tracks are rewritten, and on a copy, so the caller's AlbumInfo stays
        // unchanged. For any other source the same object is returned and host is not used.
        if(s.equals(SourceNameChecks.PHONE_MUSIC))
        {
            AlbumInfo albuminfo1 = new AlbumInfo();
            albuminfo1.copyFrom(albuminfo);
            albuminfo1.playUri = MediaUrlUtils.replaceHostAndPort(host, albuminfo1.playUri);
            albuminfo1.albumArtUri = MediaUrlUtils.replaceHostAndPort(host, albuminfo1.albumArtUri);
            albuminfo = albuminfo1;
        }
        return albuminfo;
    }

    /**
     * Requires a controller, a non-empty list and i < list.size(); if any check fails, nothing is
     * sent. lastCallTime is stamped as soon as a controller exists, before the list checks, so
     * even a call that sends nothing updates it.
     */
    public static void playQueueFrom(SourceItemBase sourceitembase, List<AlbumInfo> list, int i, Object... aobj)
    {
        if(WAApplication.instance.getDeviceListener() != null)
        {
            lastCallTime = System.currentTimeMillis();
            if(list != null && list.size() > 0 && i < list.size())
            {
                // arraylist holds the ordered tracks (at most 100), arraylist2 the two-track queue
                // context and arraylist3 the rest to append.
                List arraylist = new ArrayList<>();
                List arraylist2 = new ArrayList<>();
                List arraylist3 = new ArrayList<>();
                String s;
                // Only phone music uses the phone's Wi-Fi address as the host for localizeTrack;
                // every other source passes null.
                if(sourceitembase.source.equals(SourceNameChecks.PHONE_MUSIC))
                    s = WifiIpUtils.getIpAddress2(WAApplication.instance);
                else
                    s = null;
                if(list.size() <= 100)
                {
                    // Selected track first, earlier tracks appended after the rest
                    List arraylist4 = new ArrayList<>();
                    List arraylist5 = new ArrayList<>();
                    // Example: 5 tracks with i = 2 become tracks 2, 3, 4, 0, 1. The whole list is
                    // kept because it has at most 100 entries.
                    for(int j = 0; j < list.size(); j++)
                    {
                        if(j >= i)
                            arraylist5.add(localizeTrack(sourceitembase.source, s, list.get(j)));
                        else
                            arraylist4.add(localizeTrack(sourceitembase.source, s, list.get(j)));
                    }

                    arraylist.addAll(arraylist5);
                    arraylist.addAll(arraylist4);
                } else
                {
                    // At most 100 tracks, starting at the selected one and wrapping to the list start
                    List<AlbumInfo> list1 = list.subList(i, list.size());
                    // Example with 150 tracks: i = 20 gives tracks 20 to 119. i = 120 gives 120 to
                    // 149 followed by 0 to 69, filling up to 100 from the start of the list.
                    if(list1.size() >= 100)
                    {
                        for(AlbumInfo albuminfo : list1.subList(0, 100))
                            arraylist.add(localizeTrack(sourceitembase.source, s, albuminfo));

                    } else
                    if(list1.size() < 100)
                    {
                        List<AlbumInfo> list2 = list.subList(0, 100 - list1.size());
                        for(AlbumInfo albuminfo1 : list1)
                            arraylist.add(localizeTrack(sourceitembase.source, s, albuminfo1));
                        for(AlbumInfo albuminfo2 : list2)
                            arraylist.add(localizeTrack(sourceitembase.source, s, albuminfo2));

                    }
                }
                // The first two tracks go in the queue context, the rest are appended
                if(arraylist.size() == 1)
                {
                    // A single track is put in the context twice so the context always has two
                    // entries, and the append list stays empty. With 5 ordered tracks the context
                    // gets the first two and the append list the other three.
                    arraylist2.add(arraylist.get(0));
                    arraylist2.add(arraylist.get(0));
                } else
                {
                    arraylist2.add(arraylist.get(0));
                    arraylist2.add(arraylist.get(1));
                    for(int k = 2; k < arraylist.size(); k++)
                        arraylist3.add(arraylist.get(k));

                }
                // The controller is fetched again; if it is null by now, nothing is sent and the
                // cover is not changed.
                PlayQueueController playqueuecontroller = WAApplication.instance.getDeviceListener();
                if(playqueuecontroller != null)
                {
                    String contextXml;
                    String appendXml;
                    // Tidal, RadioNet, iHeartRadio and the default branch serialise the track
                    // lists. Rhapsody, Deezer and Qobuz build one header with empty Tracks, so
                    // contextXml equals appendXml and the split lists are not sent.
                    if(sourceitembase.source.equals("Tidal"))
                    {
                        contextXml = PlayListXml.toXmlWithLogin(sourceitembase, arraylist2);
                        appendXml = PlayListXml.toXmlWithLogin(sourceitembase, arraylist3);
                    } else
                    if(sourceitembase.source.equals("RadioNet"))
                    {
                        contextXml = PlayListXml.toXmlConditionalNoLogin(sourceitembase, arraylist2);
                        appendXml = PlayListXml.toXmlConditionalNoLogin(sourceitembase, arraylist3);
                    } else
                    if(sourceitembase.source.equals("iHeartRadio"))
                    {
                        contextXml = PlayListXml.toXmlConditional(sourceitembase, arraylist2);
                        appendXml = PlayListXml.toXmlConditional(sourceitembase, arraylist3);
                    } else
                    if(sourceitembase.source.equals("Rhapsody"))
                    {
                        StringBuffer stringbuffer = new StringBuffer().append("<?xml version=\"1.0\" ?>").append("<PlayList>")
                                .append("<ListName>" + XmlEscape.escape(XmlEscape.unescapeOrEmpty(sourceitembase.name)) + "</ListName>").append("<ListInfo>");
                        // Escapes searchUrl into a local, as in appendQueue; the caller's item is left as it was.
                        String searchUrl = sourceitembase.searchUrl == null ? "" : XmlEscape.escape(sourceitembase.searchUrl);
                        // A null username from the stored login is sent as an empty
                        // Login_username; the Deezer and Qobuz branches below do the same.
                        LoginStore.getInstance();
                        String rhapsodyUser = LoginStore.loadCurrentLoginInfo().username;
                        String rhapsodyUserName = rhapsodyUser == null ? "" : rhapsodyUser;
                        contextXml = appendXml = stringbuffer.append("<SourceName>" + XmlEscape.escape(XmlEscape.unescapeOrEmpty(sourceitembase.source)) + "</SourceName>")
                                .append("<SearchUrl>" + XmlEscape.unescapeOrEmpty(searchUrl) + "</SearchUrl>")
                                .append("<Login_username>" + XmlEscape.unescapeOrEmpty(rhapsodyUserName) + "</Login_username>").append("<MarkSearch>0</MarkSearch>")
                                .append("<TrackNumber>0</TrackNumber>").append("<Quality>1</Quality>")
                                .append("<LastPlayIndex>0</LastPlayIndex>").append("<SwitchPageMode>0</SwitchPageMode>")
                                .append("<CurrentPage>1</CurrentPage>").append("<TotalPages>1</TotalPages>")
                                .append("</ListInfo>").append("<Tracks></Tracks>").append("</PlayList>").toString();
                    } else
                    if(sourceitembase.source.equals("Deezer"))
                    {
                        StringBuffer stringbuffer36 = new StringBuffer().append("<?xml version=\"1.0\" ?>").append("<PlayList>")
                                .append("<ListName>" + XmlEscape.escape(XmlEscape.unescapeOrEmpty(sourceitembase.name)) + "</ListName>").append("<ListInfo>");
                        String searchUrl = sourceitembase.searchUrl == null ? "" : XmlEscape.escape(sourceitembase.searchUrl);
                        DeezerAccount.getInstance();
                        String deezerUser = DeezerAccount.getLoginInfo().userName;
                        String deezerUserName = deezerUser == null ? "" : deezerUser;
                        // Deezer sends the item's currentPage and totalPages. Rhapsody and
                        // Qobuz always send 1 and 1.
                        contextXml = appendXml = stringbuffer36.append("<SourceName>" + XmlEscape.escape(XmlEscape.unescapeOrEmpty(sourceitembase.source)) + "</SourceName>")
                                .append("<SearchUrl>" + XmlEscape.unescapeOrEmpty(searchUrl) + "</SearchUrl>")
                                .append("<Login_username>" + XmlEscape.unescapeOrEmpty(deezerUserName) + "</Login_username>").append("<MarkSearch>0</MarkSearch>")
                                .append("<TrackNumber>0</TrackNumber>").append("<Quality>1</Quality>")
                                .append("<LastPlayIndex>0</LastPlayIndex>").append("<SwitchPageMode>0</SwitchPageMode>")
                                .append("<CurrentPage>" + sourceitembase.currentPage + "</CurrentPage>")
                                .append("<TotalPages>" + sourceitembase.totalPages + "</TotalPages>").append("</ListInfo>")
                                .append("<Tracks></Tracks>").append("</PlayList>").toString();
                    } else
                    if(sourceitembase.source.equals("Qobuz"))
                    {
                        StringBuffer stringbuffer63 = new StringBuffer().append("<?xml version=\"1.0\" ?>").append("<PlayList>")
                                .append("<ListName>" + XmlEscape.escape(XmlEscape.unescapeOrEmpty(sourceitembase.name)) + "</ListName>").append("<ListInfo>");
                        String searchUrl = sourceitembase.searchUrl == null ? "" : XmlEscape.escape(sourceitembase.searchUrl);
                        UserCache.getInstance();
                        String qobuzUser = UserCache.loadForCurrentUser().username;
                        String qobuzUserName = qobuzUser == null ? "" : qobuzUser;
                        // Qobuz takes Quality from the item's quality field; Rhapsody and Deezer always
                        // send 1.
                        contextXml = appendXml = stringbuffer63.append("<SourceName>" + XmlEscape.escape(XmlEscape.unescapeOrEmpty(sourceitembase.source)) + "</SourceName>")
                                .append("<TrackNumber>0</TrackNumber>")
                                .append("<MarkSearch>0</MarkSearch>")
                                .append("<SearchUrl>" + XmlEscape.unescapeOrEmpty(searchUrl) + "</SearchUrl>")
                                .append("<Quality>" + sourceitembase.quality + "</Quality>")
                                .append("<Login_username>" + XmlEscape.unescapeOrEmpty(qobuzUserName) + "</Login_username>").append("<LastPlayIndex>0</LastPlayIndex>")
                                .append("<SwitchPageMode>0</SwitchPageMode>").append("<CurrentPage>1</CurrentPage>")
                                .append("<TotalPages>1</TotalPages>").append("</ListInfo>").append("<Tracks></Tracks>")
                                .append("</PlayList>").toString();
                    } else
                    {
                        sourceitembase.source.equals(SourceNameChecks.PHONE_MUSIC);
                        contextXml = PlayListXml.toXmlWithSourceInfo(sourceitembase, arraylist2);
                        appendXml = PlayListXml.toXmlWithSourceInfo(sourceitembase, arraylist3);
                    }
                    // Both XML strings are logged under the RHAPSODY tag for every source, not
                    // only for Rhapsody.
                    Log.i("RHAPSODY", "queueContext:" + contextXml);
                    Log.i("RHAPSODY", "queueContextAppended:" + appendXml);
                    // Only Rhapsody, Deezer and Qobuz pass i + 1 as the last argument, so i = 4
                    // sends 5. Phone music, RadioNet without a callback, Tidal, iHeartRadio and
                    // every other source send 0.
                    if(!sourceitembase.source.equals(SourceNameChecks.PHONE_MUSIC))
                    {
                        if(sourceitembase.source.equals("Rhapsody") || sourceitembase.source.equals("Deezer"))
                        {
                            playqueuecontroller.createQueuePlayAndAppend(contextXml, appendXml, sourceitembase.name, i + 1);
                        } else
                        if(sourceitembase.source.equals("Qobuz"))
                        {
                            playqueuecontroller.createQueuePlayAndAppend(contextXml, appendXml, sourceitembase.name, i + 1);
                        } else
                        if(sourceitembase.source.equals("RadioNet"))
                        {
                            // With an extra argument, RadioNet takes aobj[0] as a ResultCallback
                            // and uses createQueueAppendAndPlay with it; any other type there
                            // throws ClassCastException.
                            if(aobj.length > 0)
                            {
                                ResultCallback resultcallback = (ResultCallback)aobj[0];
                                playqueuecontroller.createQueueAppendAndPlay(contextXml, appendXml, sourceitembase.name, resultcallback);
                            } else
                            {
                                playqueuecontroller.createQueuePlayAndAppend(contextXml, appendXml, sourceitembase.name, 0);
                            }
                        } else
                        {
                            playqueuecontroller.createQueuePlayAndAppend(contextXml, appendXml, sourceitembase.name, 0);
                        }
                    } else
                    {
                        playqueuecontroller.createQueuePlayAndAppend(contextXml, appendXml, sourceitembase.name, 0);
                    }
                    // The cover uses the selected track from the caller's list, not the localised
                    // copy, so for phone music it keeps the URI as the caller gave it.
                    DeviceItem deviceinfo = WAApplication.instance.activeDevice;
                    if(deviceinfo != null)
                        deviceinfo.playerStatus.setAlbumCover(list.get(i).playUri);
                }
            }
        }
    }

    /**
     * Works on browse items: containers are dropped, items from i onward come first and those
     * before i follow. Unlike playQueueFrom, there is no URI rewrite and no lastCallTime update,
     * and the start value sent is always 1. i must lie between 0 and list.size().
     */
    public static void playQueueSlice(SourceItemBase sourceitembase, List<BrowseItem> list, int i)
    {
        List<BrowseItem> list1 = list.subList(0, i);
        List<BrowseItem> list2 = list.subList(i, list.size());
        List arraylist = new ArrayList<>();
        for(BrowseItem browseitem : list2)
        {
            if(!browseitem.isContainer())
                arraylist.add(AlbumInfo.fromItem(browseitem.getItem()));
        }

        for(BrowseItem browseitem1 : list1)
        {
            if(!browseitem1.isContainer())
                arraylist.add(AlbumInfo.fromItem(browseitem1.getItem()));
        }

        List list3;
        List list4;
        // list3 and list4 are subList views of arraylist, so adding to list3 in the single-item
        // case writes a second copy into arraylist itself. If no non-container item remains, the
        // last branch runs and subList(0, 2) throws IndexOutOfBoundsException.
        if(arraylist.size() == 1)
        {
            list3 = arraylist.subList(0, 1);
            list3.add(list3.get(0));
            list4 = new ArrayList<>();
        } else
        if(arraylist.size() == 2)
        {
            list3 = arraylist.subList(0, 2);
            list4 = new ArrayList<>();
        } else
        {
            list3 = arraylist.subList(0, 2);
            // The append part stops at index 100, so at most 98 items follow the two in the
            // context; with 150 items, items 2 to 99 are sent.
            if(arraylist.size() > 100)
                list4 = arraylist.subList(2, 100);
            else
                list4 = arraylist.subList(2, arraylist.size());
        }
        PlayQueueController playqueuecontroller = WAApplication.instance.getDeviceListener();
        if(playqueuecontroller != null)
        {
            playqueuecontroller.createQueuePlayAndAppend(PlayListXml.toXmlWithKey(sourceitembase, list3), PlayListXml.toXmlWithKey(sourceitembase, list4), sourceitembase.name, 1);
            DeviceItem deviceinfo = WAApplication.instance.activeDevice;
            if(deviceinfo != null)
                deviceinfo.playerStatus.setAlbumCover(((AlbumInfo)arraylist.get(0)).playUri);
        }
    }

    /**
     * QueueReplaceCallback is given the controller as well as the callback; with no controller,
     * onFailure gets an Exception.
     */
    public static void queryQueue(QueueCallback queuecallback)
    {
        PlayQueueController playqueuecontroller = WAApplication.instance.getDeviceListener();
        if(playqueuecontroller == null)
        {
            Exception exception = new Exception("queryCurrentQueueAndReplaceLocalQueue Failed.");
            queuecallback.onFailure(exception);
        } else
        {
            playqueuecontroller.browseCurrentQueue(new QueueReplaceCallback(queuecallback, playqueuecontroller));
        }
    }

    /**
     * With no controller onFailure receives null, so QueueCallback implementations must accept a
     * null Throwable. Otherwise the answer comes through CurrentQueueCallback.
     */
    public static void queryQueueReplace(QueueCallback queuecallback)
    {
        PlayQueueController playqueuecontroller = WAApplication.instance.getDeviceListener();
        if(playqueuecontroller == null)
        {
            queuecallback.onFailure(((Throwable) (null)));
        } else
        {
            CurrentQueueCallback currentqueuecallback = new CurrentQueueCallback(queuecallback);
            playqueuecontroller.browseCurrentQueue(currentqueuecallback);
        }
    }

    /**
     * Calls pauseDownloadTask with s on the active controller; nothing happens without one.
     */
    public static void removeQueueItem(String s)
    {
        if(WAApplication.instance.getDeviceListener() != null)
            WAApplication.instance.getDeviceListener().pauseDownloadTask(s);
    }

    /**
     * Calls resumeDownloadTask with s; nothing happens without a controller.
     */
    public static void saveQueueItem(String s)
    {
        if(WAApplication.instance.getDeviceListener() != null)
            WAApplication.instance.getDeviceListener().resumeDownloadTask(s);
    }

    /**
     * Checks the callback for null before reporting a missing controller. When a controller
     * exists, browseMedia gets all five arguments and BrowseListCallback also receives s2.
     */
    public static void searchService(String s, String s1, String s2, String s3, int i, PagedListCallback pagedlistcallback)
    {
        if(WAApplication.instance.getDeviceListener() == null)
        {
            if(pagedlistcallback != null)
            {
                Exception exception = new Exception(" has no dlna provider");
                pagedlistcallback.onFailure();
            }
        } else
        {
            PlayQueueController playqueuecontroller = WAApplication.instance.getDeviceListener();
            BrowseListCallback browselistcallback = new BrowseListCallback(pagedlistcallback, s2);
            playqueuecontroller.browseMedia(s, s1, s2, s3, i, browselistcallback);
        }
    }

    /**
     * Calls deleteMedia with the four strings and relays its result through DeleteCallback; with
     * no controller onFailure fires at once.
     */
    public static void searchServiceAll(String s, String s1, String s2, String s3, StringCallback stringcallback)
    {
        if(WAApplication.instance.getDeviceListener() == null)
        {
            Throwable throwable = new Throwable("service provider is null");
            stringcallback.onFailure();
        } else
        {
            PlayQueueController playqueuecontroller = WAApplication.instance.getDeviceListener();
            DeleteCallback deletecallback = new DeleteCallback(stringcallback);
            playqueuecontroller.deleteMedia(s, s1, s2, s3, deletecallback);
        }
    }

    /**
     * Wraps resultcallback in PlayRangeCallback for removeTracksInCurrentQueue(i, j); without a
     * controller the callback is never called.
     */
    public static void setPlayRange(int i, int j, ResultCallback resultcallback)
    {
        PlayQueueController playqueuecontroller = WAApplication.instance.getDeviceListener();
        if(playqueuecontroller != null)
        {
            playqueuecontroller.removeTracksInCurrentQueue(i, j, new PlayRangeCallback(resultcallback));
            return;
        } else
        {
            return;
        }
    }

    /**
     * With no controller, resultcallback.onError fires synchronously with a Throwable; otherwise
     * the list and i go straight to the controller's setSpotifyPreset.
     */
    public static void setSpotifyPreset(List<org.teleal.cling.support.c.a.c.PresetKey> list, int i, ResultCallback resultcallback)
    {
        PlayQueueController playqueuecontroller = WAApplication.instance.getDeviceListener();
        if(playqueuecontroller == null)
        {
            Throwable throwable = new Throwable("Set Spotify Preset Failed.");
            resultcallback.onError(throwable);
        } else
        {
            playqueuecontroller.setSpotifyPreset(list, i, resultcallback);
        }
    }

    /**
     * First asks for the current queue index. QueueIndexCallback is built with the track, the
     * source item, the controller and resultcallback. With no controller there is no callback.
     */
    public static void playFromRadio(SourceItemBase sourceitembase, AlbumInfo albuminfo, ResultCallback resultcallback)
    {
        PlayQueueController playqueuecontroller = WAApplication.instance.getDeviceListener();
        if(playqueuecontroller != null)
        {
            QueueIndexCallback queueindexcallback = new QueueIndexCallback(albuminfo, sourceitembase, playqueuecontroller, resultcallback);
            playqueuecontroller.getCurrentQueueIndex(queueindexcallback);
        }
    }

    /**
     * Milliseconds since the epoch of the last playQueueFrom call that found a controller, or 0
     * until such a call.
     */
    public static long lastCallTime = 0L;

}
