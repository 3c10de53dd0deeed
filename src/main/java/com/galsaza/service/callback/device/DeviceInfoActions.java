/*
 * Builds AlarmClock actions through DeviceInfoFetcher. prepare finds the service and action, or
 * reports the error itself and returns null. Inputs are set only on a prepared call, and send
 * skips a null call, so a missing action reaches the callback once through onError. Alarms go out
 * as XML built by toXml and come back through parse, which reads the same element names into
 * AlarmClockEntry objects. Exceptions thrown while building a request also go to the callback's
 * onError.
 */
package com.galsaza.service.callback.device;

import com.galsaza.service.callback.ErrorReporter;
import com.galsaza.service.callback.ResultCallback;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParserFactory;

import org.teleal.cling.model.meta.Device;
import org.teleal.cling.support.c.a.f.XmlEscape;
import org.teleal.cling.support.d.a.a.AlarmClockEntry;
import org.teleal.cling.support.d.a.a.AlarmEnable;
import org.teleal.cling.support.d.a.a.AlarmMode;
import org.teleal.cling.support.d.a.a.AlarmTrigger;
import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Alarm requests to the speaker's AlarmClock service: the alarm list (GetAlarmQueue, whose
 * AlarmContext is handed on as a List of alarms), storing one alarm (SetAlarmQueue) and deleting
 * one by name (DeleteAlarmQueue). The AlarmContext document is <AlarmList> with one <Alarm> per
 * alarm.
 */
public final class DeviceInfoActions extends ErrorReporter {

    /** Deletes the alarm of that name. */
    public static void getMediaStatus(Device device, String alarmName, ResultCallback callback) {
        try {
            DeviceInfoFetcher.Call call = DeviceInfoFetcher.prepare(device, "AlarmClock", "DeleteAlarmQueue", callback);
            // When prepare has already reported the missing action, call is null and send does
            // nothing, so the callback hears only that one error.
            if (call != null) {
                call.getActionInvocation().setInput("AlarmName", alarmName);
            }
            DeviceInfoFetcher.send(call);
        } catch (Exception ex) {
            callback.onError(ex);
        }
    }

    /** Stores (adds or replaces) one alarm. */
    public static void sendCommand(Device device, AlarmClockEntry alarm, ResultCallback callback) {
        try {
            DeviceInfoFetcher.Call call = DeviceInfoFetcher.prepare(device, "AlarmClock", "SetAlarmQueue", callback);
            if (call != null) {
                // The single alarm is wrapped in the same AlarmList root that parse expects, so
                // the device receives a one-entry list.
                call.getActionInvocation().setInput("AlarmContext", "<AlarmList>" + toXml(alarm) + "</AlarmList>");
            }
            DeviceInfoFetcher.send(call);
        } catch (Exception ex) {
            callback.onError(ex);
        }
    }

    /** The alarm list; the map handed to the callback holds it as a List under AlarmContext. */
    public static void getSystemInfo(Device device, final ResultCallback callback) {
        try {
            // Wraps the caller's callback so that the raw AlarmContext string is swapped for the
            // parsed list before it is handed on. Errors pass through unchanged.
            ResultCallback parsing = new ResultCallback() {
                @Override
                public void onSuccess(Map map) {
                    // The output map is copied, so the other output values stay next to the
                    // replaced AlarmContext.
                    Map<String, Object> result = new HashMap<String, Object>(map);
                    Object context = map.get("AlarmContext");
                    // A missing AlarmContext is parsed as the empty string, which yields an empty
                    // list rather than null.
                    result.put("AlarmContext", parse(context == null ? "" : context.toString()));
                    callback.onSuccess(result);
                }

                @Override
                public void onError(Throwable error) {
                    callback.onError(error);
                }
            };
            // Because parsing is given to prepare, a missing GetAlarmQueue action also reaches the
            // caller, through parsing.onError.
            DeviceInfoFetcher.send(DeviceInfoFetcher.prepare(device, "AlarmClock", "GetAlarmQueue", parsing));
        } catch (Exception ex) {
            callback.onError(ex);
        }
    }

    static String toXml(AlarmClockEntry alarm) {
        // Text values are escaped. Mode and Trigger use the enum constant names and Enable becomes
        // 1 or 0, which are the forms parse maps back. An enabled EveryDay alarm, for example,
        // round-trips as <Trigger>EveryDay</Trigger><Enable>1</Enable>.
        return "<Alarm>"
                + "<AlarmName>" + XmlEscape.escape(alarm.getName()) + "</AlarmName>"
                + "<PlayQueueName>" + XmlEscape.escape(alarm.getQueueName()) + "</PlayQueueName>"
                + "<Mode>" + alarm.getMode().name() + "</Mode>"
                + "<Time>" + XmlEscape.escape(alarm.getTime()) + "</Time>"
                + "<Trigger>" + alarm.getTrigger().name() + "</Trigger>"
                + "<Days>" + XmlEscape.escape(alarm.getDays()) + "</Days>"
                + "<Volume>" + XmlEscape.escape(alarm.getVolume()) + "</Volume>"
                + "<Enable>" + (alarm.getEnable() == AlarmEnable.Enable ? 1 : 0) + "</Enable>"
                + "</Alarm>";
    }

    static List<AlarmClockEntry> parse(String xml) {
        final List<AlarmClockEntry> list = new ArrayList<AlarmClockEntry>();
        // Blank input returns an empty list without starting the parser.
        if (xml.trim().length() == 0) {
            return list;
        }
        try {
            SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(new StringReader(xml.trim())),
                    new DefaultHandler() {
                        AlarmClockEntry current;
                        final StringBuilder text = new StringBuilder();

                        @Override
                        public InputSource resolveEntity(String publicId, String systemId) {
                            // Any external entity resolves to empty text, so the parser reads
                            // nothing from outside the given string.
                            return new InputSource(new StringReader(""));
                        }

                        @Override
                        public void startElement(String uri, String localName, String qName, Attributes attrs) {
                            // The buffer is cleared at each start tag, so a leaf element's text
                            // holds only its own characters.
                            text.setLength(0);
                            if (qName.equals("Alarm")) {
                                current = new AlarmClockEntry();
                            }
                        }

                        @Override
                        public void characters(char[] ch, int start, int length) {
                            text.append(ch, start, length);
                        }

                        @Override
                        public void endElement(String uri, String localName, String qName) {
                            String v = text.toString().trim();
                            text.setLength(0);
                            // Elements outside an Alarm element, such as the AlarmList root, are
                            // ignored.
                            if (current == null) {
                                return;
                            }
                            if (qName.equals("Alarm")) {
                                // An alarm joins the list only at its closing tag, so an alarm cut
                                // off by a parse error is dropped.
                                list.add(current);
                                current = null;
                            } else if (qName.equals("AlarmName")) {
                                current.setName(v);
                            } else if (qName.equals("PlayQueueName")) {
                                current.setQueueName(v);
                            } else if (qName.equals("Mode")) {
                                // Only the exact text PlayKeyMap selects that mode; any other
                                // value, including empty, falls back to PlayQueue.
                                current.setMode("PlayKeyMap".equals(v) ? AlarmMode.PlayKeyMap : AlarmMode.PlayQueue);
                            } else if (qName.equals("Time")) {
                                current.setTime(v);
                            } else if (qName.equals("Trigger")) {
                                // Only EveryDay makes a repeating trigger; any other value is read
                                // as Once.
                                current.setTrigger("EveryDay".equals(v) ? AlarmTrigger.EveryDay : AlarmTrigger.Once);
                            } else if (qName.equals("Days")) {
                                current.setDays(v);
                            } else if (qName.equals("Volume")) {
                                current.setVolume(v);
                            } else if (qName.equals("Enable")) {
                                // Only 0 disables the alarm; 1, empty or any other text reads as
                                // enabled.
                                current.setEnable("0".equals(v) ? AlarmEnable.Disable : AlarmEnable.Enable);
                            }
                        }
                    });
        } catch (Exception ex) {
            // After a parse error, the alarms completed before it are still returned.
            ex.printStackTrace();
        }
        return list;
    }
}
