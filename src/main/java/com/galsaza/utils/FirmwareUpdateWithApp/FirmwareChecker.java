/*
 * Runs a firmware check for one device on the CheckWorker thread. At most once per interval, it
 * fetches the product list and finds the device's entry by UUID prefix and host name. It then
 * downloads that entry's product XML and the version file the XML names, and reads the latest
 * release from the version file. That release is compared with the local record in
 * productinfo.txt. If it is newer, the product's download URLs are added to the shared download
 * record for DownloadLoop. Finally, the device's playerStatus is set to automatic or unknown. The
 * state for each check lives in instance fields, which every check overwrites.
 */
package com.galsaza.utils.FirmwareUpdateWithApp;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.loopj.android.http.SyncHttpClient;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.alarm.util.StringUtils;
import com.ixbenix.util.DebugLog;

import config.RuntimeConfig;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Scanner;
import java.util.concurrent.ConcurrentLinkedQueue;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * Singleton; the first getInstance call also starts the shared worker thread.
 */
public final class FirmwareChecker {

    private static FirmwareChecker instance = null;

    /**
     * Builds the XML parser and the XPath object once, with entity reference expansion disabled,
     * for reuse by the read methods. The worker is created only while the static fields are still
     * null.
     */
    private FirmwareChecker(Context context) {
        this.context = context;

        try {
            documentBuilderFactory = DocumentBuilderFactory.newInstance();
            documentBuilderFactory.setIgnoringElementContentWhitespace(true);
            documentBuilderFactory.setExpandEntityReferences(false);
            documentBuilder = documentBuilderFactory.newDocumentBuilder();

            xPathFactory = XPathFactory.newInstance();
            xPath = xPathFactory.newXPath();

        } catch (ParserConfigurationException e) {
            e.printStackTrace();
        }

        if (workerTask == null) {
            workerTask = new CheckWorker(this);
        }

        if (workerThread == null) {
            workerThread = new Thread(workerTask);
            workerThread.start();
        }

        if (!workerThread.isAlive()) {
            workerThread.start();
        }
    }

    /**
     * Lazily creates the instance with the application context. Being synchronized, concurrent
     * first calls produce a single instance and a single worker thread.
     */
    public static synchronized FirmwareChecker getInstance() {
        if (instance == null) {
            instance = new FirmwareChecker(WAApplication.instance.getApplicationContext());
            Log.i("CheckFirmware", "getInstance");
        }

        return instance;
    }

    /**
     * Read by addTask, CheckWorker and several points in checkFirmware. While it is set, nothing
     * new is queued or polled, and a running check returns at its next checkpoint.
     */
    public static boolean cancelled = false;
    /**
     * Filled by addTask and drained by CheckWorker, one device per poll.
     */
    public static ConcurrentLinkedQueue<DeviceItem> pendingTasks = new ConcurrentLinkedQueue<DeviceItem>();

    /**
     * Steps run in a fixed order. First the folders are ensured and remote files are refreshed, at
     * most once per checkIntervalMillis. Next the latest and local releases are read. Last come
     * recordDownloads and notifyResult, which read the instance fields filled here and so must
     * come after them.
     */
    public final void checkFirmware(DeviceItem task) {
        if (cancelled) {
            return;
        }

        // Stored so ServerIpCallback can write the discovered server into this device's
        // deviceSerial.
        currentTask = task;

        File baseDir = new File(RuntimeConfig.firmwareRoot);
        if (!baseDir.exists()) {
            baseDir.mkdirs();
        }

        // If the root still cannot be created, nothing can be stored. The device is marked unknown
        // only when update checking is enabled for it, meaning versionUpdate is "1"; the same rule
        // holds for every unknown status below.
        if (!baseDir.exists()) {
            if (task.devStatus.versionUpdate.equals("1")) {
                task.playerStatus.updateVersion(STATUS_Device_AutoFIRM_UNKNOWN);
            }

            return;
        }

        String uuid = task.devStatus.firmware.replaceAll("\\s*", "");
        String productId = task.hostName;
        try {
            // Dots are removed and the rest is parsed as a number; for example, "1.2.3" becomes
            // 123. Blank or non-numeric values give 0.
            String boxMcuStr = task.devStatus.mcuVersion.trim().replace(".", "");
            if (!TextUtils.isEmpty(boxMcuStr)) {
                boxMcuVersion = Integer.parseInt(boxMcuStr);
            } else {
                boxMcuVersion = 0;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            boxMcuVersion = 0;
        }

        // Each product gets its own folder, named from the first 8 characters of the
        // whitespace-free firmware string plus the host name. For example, firmware "AB CD1234EF"
        // gives "ABCD1234", and with host "X1" the folder is "ABCD1234X1".
        String firmwareName = uuid.substring(0, 8);
        boxRelease = task.devStatus.release.trim();
        firmwareDir = new File(baseDir + "/" + firmwareName + productId);
        // A folder that does not exist yet means nothing has been downloaded for this product, so
        // the status is unknown.
        if (!firmwareDir.exists()) {
            if (task.devStatus.versionUpdate.equals("1")) {
                task.playerStatus.updateVersion(STATUS_Device_AutoFIRM_UNKNOWN);
            }

            firmwareDir.mkdirs();
        }

        if (!firmwareDir.exists()) {
            return;
        }

        // Ensures the shared download record exists. It starts empty, and both DownloadLoop and
        // recordDownloads treat an empty record as having no entries.
        recordFile = new File(FirmwarePaths.recordFilePath);
        if (!recordFile.exists()) {
            try {
                recordFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Cancellation is checked again before any network work starts.
        if (cancelled) {
            return;
        }

        productXmlPath = firmwareDir.getAbsolutePath() + "/product.xml";

        long nowMillsec = System.currentTimeMillis();
        // lastSeen holds the time of this device's last remote refresh. It is reset to 0 below
        // when expected files are missing, which forces a refresh on the next check.
        long span = nowMillsec - task.lastSeen;
        // A remote refresh needs a network, update checking enabled, and more than
        // checkIntervalMillis elapsed since the last refresh.
        if (NetworkUtils.isNetworkAvailable(context) && task.devStatus.versionUpdate.equals("1") && span > checkIntervalMillis) /* check every 4 hours*/ {
            if (cancelled) {
                return;
            }

            // A server already remembered in deviceSerial is reused; otherwise the device itself
            // is asked for its update server. SyncHttpClient blocks this thread, so
            // ServerIpCallback has set serverUrl before the product list download below.
            if (!StringUtils.isEmpty(this.currentTask.deviceSerial)) {
                FirmwarePaths.serverUrl = this.currentTask.deviceSerial;
            } else {
                String xmlUrl = String.format("http://%s/httpapi.asp?command=GetUpdateServer", this.currentTask.ip);
                SyncHttpClient httpClient = new SyncHttpClient();
                httpClient.get(xmlUrl, new ServerIpCallback(this));
            }

            if (task.name != null && cancelled) return;
            // A status of 0 counts as success here and in the later downloads; any other value
            // skips the rest of the downloads.
            int statusCode = HttpDownloader.download(FirmwarePaths.productListPath, FirmwarePaths.serverUrl);
            if (statusCode == 0) {
                // Uses the 8-character UUID prefix and the host name to find this device's product
                // entry.
                String xmlUrl = findMajorUrl(firmwareName, productId, FirmwarePaths.productListPath);

                if (StringUtils.isEmpty(xmlUrl)) {
                    return;
                }

                if (cancelled) {
                    return;
                }

                statusCode = HttpDownloader.download(productXmlPath, xmlUrl);

                if (statusCode == 0) {
                    // The product XML's ver-url names the version file. It is saved in the device
                    // folder under the URL's last path segment, so a URL ending in /fw/ver.txt is
                    // stored as ver.txt.
                    String url = readVersionUrl(productXmlPath);
                    firmwarePath = firmwareDir.getAbsolutePath() + "/" + url.substring(url.lastIndexOf("/") + 1);
                    HttpDownloader.download(firmwarePath, url);
                }
            }

            // Set after any refresh attempt, successful or not, so a failed refresh still waits
            // the full interval unless missing files reset lastSeen below.
            task.lastSeen = System.currentTimeMillis();
        }

        // The checks from here on also run when no refresh happened, using files already on disk.
        File download = new File(FirmwarePaths.productListPath);
        if (!download.exists()) {
            task.lastSeen = 0;

            if (task.devStatus.versionUpdate.equals("1")) {
                task.playerStatus.updateVersion(STATUS_Device_AutoFIRM_UNKNOWN);
            }

            return;
        }

        download = new File(productXmlPath);
        if (!download.exists()) {
            task.lastSeen = 0;

            if (task.devStatus.versionUpdate.equals("1")) {
                task.playerStatus.updateVersion(STATUS_Device_AutoFIRM_UNKNOWN);
            }

            return;
        }

        String url = readVersionUrl(productXmlPath);
        firmwarePath = firmwareDir.getAbsolutePath() + "/" + url.substring(url.lastIndexOf("/") + 1);

        File file = new File(firmwarePath);
        if (!file.exists()) {
            return;
        }

        // The latest release is the line after the first line containing "release" in the version
        // file.
        latestRelease = readReleaseLine(file);
        latestRelease = latestRelease.trim();

        if (StringUtils.isEmpty(latestRelease)) {
            if (task.devStatus.versionUpdate.equals("1")) {
                task.playerStatus.updateVersion(STATUS_Device_AutoFIRM_UNKNOWN);
            }

            return;
        }

        try {
            // Same conversion as the box MCU version, except that a blank value gives -1.
            // notifyResult reads -1 as having no server MCU version. A non-numeric value gives 0.
            String serMcuStr = task.devStatus.mcuVersionNew.trim().replace(".", "");
            if (!TextUtils.isEmpty(serMcuStr)) {
                serMcuVersion = Integer.parseInt(serMcuStr);
            } else {
                serMcuVersion = -1;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            serMcuVersion = 0;
        }

        File jsonFile = new File(firmwareDir.getAbsolutePath() + "/productinfo.txt");
        // When productinfo.txt does not exist yet, it is seeded with release 0 and finish YES. Any
        // latest release above 0 then counts as newer and triggers recordDownloads.
        if (!jsonFile.exists()) {
            try {
                if (!jsonFile.createNewFile()) {
                    if (task.devStatus.versionUpdate.equals("1")) {
                        task.playerStatus.updateVersion(STATUS_Device_AutoFIRM_UNKNOWN);
                    }

                    return;
                } else {
                    String json2Text = String.format("{\"release\":\"%s\",\"finish\":\"%s\"}", 0, "YES");
                    FileTool.writeText(json2Text, jsonFile.getAbsolutePath());
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Reset first so that a failed read leaves them empty and leads to unknown below, instead
        // of reusing the previous device's values.
        localRelease = "";
        finishFlag = "";
        try {
            byte[] recordBytes = FileTool.readBytes(jsonFile.getAbsolutePath());
            String text = new String(recordBytes, "UTF8");
            JSONObject json = new JSONObject(text);
            localRelease = json.getString("release").trim();
            finishFlag = json.getString("finish");
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (task.name != null) {
            Log.i("CheckFirmware", "initial result:  " + task.name + "   " + task.devStatus.versionUpdate.equals("1") + "  " + firmwareDir.getName() + "  " + boxRelease + "    " + localRelease + "  " + latestRelease + "    " + finishFlag);
        }

        if (StringUtils.isEmpty(localRelease)) {
            if (task.devStatus.versionUpdate.equals("1")) {
                task.playerStatus.updateVersion(STATUS_Device_AutoFIRM_UNKNOWN);
            }

            return;
        }

        // recordDownloads rewrites productinfo.txt on disk but not the localRelease or finishFlag
        // fields. So notifyResult reports from the values read above, not from the ones just
        // written.
        recordDownloads();

        notifyResult();
    }

    /**
     * State for each check, written by checkFirmware and read by recordDownloads and notifyResult.
     * Each new check overwrites it.
     */
    File firmwareDir;
    String productXmlPath;
    String firmwarePath;
    File recordFile;
    String latestRelease;
    String localRelease;
    String boxRelease;
    String finishFlag;
    /**
     * A value of -1 means no server MCU version was given.
     */
    int serMcuVersion = 0;
    int boxMcuVersion = 0;

    Context context = null;
    DocumentBuilderFactory documentBuilderFactory;
    DocumentBuilder documentBuilder;
    XPathFactory xPathFactory;
    XPath xPath;
    /**
     * The device whose check is in progress. ServerIpCallback writes to its deviceSerial.
     */
    DeviceItem currentTask;

    /**
     * Queues a device unless it is already queued, as judged by DeviceItem equality through
     * contains, or checking is cancelled.
     */
    public static void addTask(DeviceItem task) {
        if (pendingTasks.contains(task) || cancelled) {
            return;
        }

        pendingTasks.offer(task);

        if (task.name != null) {
            Log.i("CheckFirmware", "add " + task.name);
        }
    }

    /**
     * Shared across instances and set only while still null.
     */
    public static Runnable workerTask;
    public static Thread workerThread;

    /**
     * Runs only when online, with updating enabled, and with the local release number below the
     * latest one. It then deletes every file in the device folder except product.xml and
     * productinfo.txt. Next it adds each http URL from product.xml, other than jffs2 ones, to the
     * download record, mapped to the folder name. Last it marks productinfo.txt with the latest
     * release and finish NO. All of this happens under FileTool.lockObject, so DownloadLoop's
     * locked read sees the record either before or after the update.
     */
    private synchronized void recordDownloads() {
        // Releases compare as integers. For example, local 0 and latest 20 gives 0 < 20 and queues
        // downloads, while equal values queue nothing.
        if (NetworkUtils.isNetworkAvailable(context) && currentTask.devStatus.versionUpdate.equals("1") && Integer.parseInt(localRelease) < Integer.parseInt(latestRelease)) {
            synchronized (FileTool.lockObject) {
                Log.i("CheckFirmware", "get FileTool.lockObject");
                try {
                    // Clears the older release's files, md5.txt and the version file included,
                    // before the new ones are fetched.
                    File[] productFiles = firmwareDir.listFiles(new ProductFileFilter(this));
                    for (File productFile : productFiles) {
                        productFile.delete();
                    }

                    ArrayList<String> downloadUrls = readDownloadUrls(productXmlPath);
                    byte[] recordBytes = FileTool.readBytes(FirmwarePaths.recordFilePath);
                    String jsonText = new String(recordBytes, "UTF8");

                    JSONObject jsonObject ;
                    if (StringUtils.isEmpty(jsonText)) {
                        jsonObject = new JSONObject();
                    } else {
                        jsonObject = new JSONObject(jsonText);
                    }

                    for (String url : downloadUrls) {
                        // jffs2 images are never queued. DownloadLoop likewise drops jffs2 entries
                        // from the record when they fail.
                        if (url.contains("jffs2")) {
                            continue;
                        }

                        DebugLog.log("add download record  " + url + "------" + firmwareDir.getName());
                        // The record is keyed by URL, so a URL already present is replaced rather
                        // than duplicated.
                        jsonObject.put(url, firmwareDir.getName());
                    }

                    DebugLog.log("add urls to  downloadrecord.txt  ---" + jsonObject.toString());

                    FileTool.writeText(jsonObject.toString(), FirmwarePaths.recordFilePath);

                    // A NO flag sends later checks into notifyResult's "finish = NO" branch, which
                    // reports unknown.
                    String json2Text = String.format("{\"release\":\"%s\",\"finish\":\"%s\"}", latestRelease, "NO");
                    String jsonFilePath = firmwareDir.getAbsolutePath() + "/productinfo.txt";
                    FileTool.writeText(json2Text, jsonFilePath);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    }

    /**
     * Sets the device's update status from boxRelease, localRelease and finishFlag. With updating
     * disabled, the status is unknown. When the box release is above the local release, nothing is
     * reported. Otherwise finish YES leads to the md5 and MCU checks below, and any other flag
     * gives unknown.
     */
    private synchronized void notifyResult() {
        try {
            if (currentTask.devStatus.versionUpdate.equals("1")) {
                Log.i("BRAND-UI", "firmware box release " + boxRelease + ", local release " + localRelease);
                // For example, box 15 and local 20 gives 15 <= 20, so the local files are
                // examined; box 20 and local 15 reports nothing.
                int i1 = Integer.parseInt(boxRelease), i2 = Integer.parseInt(localRelease);
                if (i1 <= i2) {
                    synchronized (FileTool.lockObject) {
                        if (finishFlag.contains("YES")) {
                            String url = readVersionUrl(productXmlPath);
                            String currentFirmwarePath = firmwareDir.getAbsolutePath() + "/" + url.substring(url.lastIndexOf("/") + 1);
                            // Opening the version file confirms it still exists. If it is gone,
                            // the FileNotFoundException is caught below and no status is set.
                            FileReader fiReader = new FileReader(currentFirmwarePath);
                            BufferedReader bufferedReader = new BufferedReader(fiReader);
                            bufferedReader.close();
                            fiReader.close();

                            Log.i("BRAND-UI", "firmware newVer = " + currentTask.devStatus.newVersion);
                            // A newVersion that is blank or starts with "0" skips the md5-based
                            // status.
                            if (currentTask.playerStatus != null && !StringUtils.isEmpty(currentTask.devStatus.newVersion) &&
                                    !currentTask.devStatus.newVersion.startsWith("0")) {

                                // The status is automatic only when verifyMd5 passes for the
                                // device's folder; otherwise it is unknown.
                                if (FileTool.verifyMd5(currentTask)) {
                                    Log.i("BRAND-UI", "firmware md5Verify ");
                                    currentTask.playerStatus.updateVersion(STATUS_Device_AutoFIRM_AUTOMATIC);
                                } else {
                                    Log.i("BRAND-UI", "firmware CheckFirmware md5Verify  not equals");
                                    currentTask.playerStatus.updateVersion(STATUS_Device_AutoFIRM_UNKNOWN);
                                }
                            }

                            Log.i("BRAND-UI", "firmware serMCU " + serMcuVersion + ", boxMCU " + boxMcuVersion + " NewVer " + currentTask.devStatus.newVersion);
                            // An MCU mismatch also reports automatic, for example server 124
                            // against box 123. A serMcuVersion of -1 skips this check. Because it
                            // runs after the md5 check, it can replace an unknown set there.
                            if (serMcuVersion >= 0 && boxMcuVersion != serMcuVersion && currentTask.playerStatus != null &&
                                    !StringUtils.isEmpty(currentTask.devStatus.newVersion) &&
                                    !currentTask.devStatus.newVersion.startsWith("0")) {
                                currentTask.playerStatus.updateVersion(STATUS_Device_AutoFIRM_AUTOMATIC);
                            }
                        } else {
                            Log.i("BRAND-UI", "firmware finish = NO");
                            if (currentTask.playerStatus != null) {
                                currentTask.playerStatus.updateVersion(STATUS_Device_AutoFIRM_UNKNOWN);
                            }
                        }
                    }
                }
            } else {
                if (currentTask.playerStatus != null) {
                    currentTask.playerStatus.updateVersion(STATUS_Device_AutoFIRM_UNKNOWN);
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Returns the line that follows the first line containing "release".
    private static String readReleaseLine(File file) {
        // A missing file gives an empty string, and the Scanner is closed in every case through
        // closeQuietly.
        String release = "";

        Scanner sc = null;
        try {
            sc = new Scanner(file);
            while (sc.hasNextLine()) {
                String line = sc.nextLine();
                if (line.contains("release")) {
                    release = sc.nextLine();
                    break;
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(sc);
        }

        return release;
    }

    /**
     * Tolerates null so that finally blocks can call it even when opening the stream failed.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an XPath 1.0 string literal, which has no escape character. It uses single quotes
     * when possible, then double quotes, and otherwise splits the value around single quotes
     * inside concat. For example, a'b"c becomes concat('a',"'",'b"c').
     */
    private static String xpathLiteral(String s) {
        if (!s.contains("'")) {
            return "'" + s + "'";
        }
        if (!s.contains("\"")) {
            return "\"" + s + "\"";
        }
        return "concat('" + s.replace("'", "',\"'\",'") + "')";
    }

    /**
     * Returns the text of the first ver-url element anywhere in the file. It returns an empty
     * string when the file is missing or unparsable, or when it has no such element.
     */
    private String readVersionUrl(String filePath) {
        String url = "";
        Document doc;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(filePath);
            doc = documentBuilder.parse(fis);
            Element root = doc.getDocumentElement();
            if (root != null) {
                NodeList productNodes = root.getElementsByTagName("ver-url");
                if (productNodes != null && productNodes.getLength() != 0) {
                    Node verNode = productNodes.item(0);
                    if (verNode != null) {
                        url = verNode.getTextContent();
                    }
                } else {
                    url = "";
                }
            } else {
                url = "";
            }
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fis);
        }

        return url;
    }

    /**
     * Returns the text of the first major-url inside the first product element whose UUID and
     * productid children exactly equal the given values. The uuid passed in is the 8-character
     * prefix, so an entry matches only if it stores exactly that prefix. It returns an empty
     * string when nothing matches or the file cannot be parsed.
     */
    private String findMajorUrl(String uuid, String productId, String filePath) {
        String url = "";
        Document doc;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(filePath);
            doc = documentBuilder.parse(fis);
            Element root = doc.getDocumentElement();
            if (root != null) {
                // Values are passed through xpathLiteral, so quotes inside them cannot break the
                // expression.
                String xpathString = String.format("/productList/product[UUID=%s][productid=%s]", xpathLiteral(uuid), xpathLiteral(productId));
                Node productNode = (Node) xPath.evaluate(xpathString, root, XPathConstants.NODE);
                if (productNode != null) {
                    Element productEle = (Element) productNode;
                    if (productEle != null) {
                        NodeList productNodes = productEle.getElementsByTagName("major-url");
                        if (productNodes != null && productNodes.getLength() != 0) {
                            Node majorNode = productNodes.item(0);
                            if (majorNode != null) {
                                url = majorNode.getTextContent();
                            }
                        } else {
                            url = "";
                        }
                    } else {
                        url = "";
                    }
                } else {
                    url = "";
                }
            } else {
                url = "";
            }
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (XPathExpressionException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fis);
        }

        return url;
    }

    static HashMap urlCache = new HashMap();

    /**
     * The minimum gap between remote refreshes of one device, measured from DeviceItem.lastSeen.
     */
    static long checkIntervalMillis = 1000 * 60 * 60 * 4; // 4 hours
    /**
     * Status codes passed to playerStatus.updateVersion.
     */
    private static final int STATUS_Device_AutoFIRM_UNKNOWN = 0;
    private static final int STATUS_Device_AutoFIRM_AUTOMATIC = 1;

    /**
     * Collects, in document order, the text of each direct child element of the root whose text
     * begins with http. Deeper elements are not visited on their own. A missing or unparsable file
     * gives an empty list.
     */
    private ArrayList<String> readDownloadUrls(String filePath) {
        ArrayList<String> downloadUrls = new ArrayList<String>();

        Document doc;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(filePath);
            doc = documentBuilder.parse(fis);
            Element root = doc.getDocumentElement();
            if (root != null) {
                NodeList childNodes = root.getChildNodes();
                for (int i = 0; i < childNodes.getLength(); i++) {
                    Node childNode = childNodes.item(i);
                    if (childNode != null && childNode.getNodeType() == Node.ELEMENT_NODE && childNode.getTextContent().startsWith("http")) {
                        downloadUrls.add(childNode.getTextContent());
                    }
                }
            }
        } catch (SAXException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(fis);
        }

        return downloadUrls;
    }
}
