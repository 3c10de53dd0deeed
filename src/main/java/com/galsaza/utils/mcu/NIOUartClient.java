/*
 * Keeps one TCP link to a device and turns its status messages into device and menu updates.
 * connect opens a non-blocking channel and polls finishConnect. On success it queues two query
 * commands and registers for reads; on failure it hands the next attempt to a new
 * NIOUartConnectThread, which runs connect and then readLoop on its own thread. readLoop
 * reassembles framed messages and updates the looked-up device item, the active device and
 * MenuModel. sendCommand gives each command to an NIOUartSendTask on the registry's shared
 * executor, and disconnect sets stopped and closes the selector, which ends readLoop and further
 * attempts.
 */
package com.galsaza.utils.mcu;

import android.util.Log;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.event.MenuModel;
import com.galsaza.service.UpnpDeviceManager;
import com.galsaza.utils.HexUtils;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.Set;
import java.util.Timer;

public class NIOUartClient {
    private String deviceKey;
    String host;
    int port;
    /**
     * Same constant that NIOUartSendTask writes at offset 0 of each frame.
     */
    private final int packetMagic = 538482200;
    /**
     * Once disconnect sets it, it blocks connect's retry thread and reconnect; nothing in this
     * class clears it.
     */
    private boolean stopped = false;
    private Timer timer;
    private Selector selector;
    public String tag = "NIOUartClient";
    /**
     * Gate for readLoop: the constructor and connect set it true, and only a failed connect or an
     * ended stream clears it.
     */
    private boolean connected = false;
    SocketChannel channel;
    boolean reconnecting = false;
    private long lastActivityTime = 0;
    public static String usbOffCommand = "AXX+USB+000";
    public static String mmcOnCommand = "AXX+MMC+001";
    public static String mmcOffCommand = "AXX+MMC+000";

    public final void disconnect() {
        // Setting stopped first keeps a failing connect from starting another attempt; closing the
        // selector makes readLoop return on its next pass.
        stopped = true;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (selector != null && selector.isOpen()) {
            try {
                selector.close();
                selector = null;
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }

    public NIOUartClient(String deviceKey, String host, int port) {
        super();
        this.connected = false;
        this.reconnecting = false;
        this.lastActivityTime = System.currentTimeMillis();
        this.host = host;
        this.port = port;
        this.deviceKey = deviceKey;
        this.connected = true;
    }

    public final void connect(String host, int port) {
        // Each call replaces the channel and selector; this field turns true at once and is
        // cleared only in the failure branch below.
        this.connected = true;
        try {
            if (channel != null) {
                channel.close();
            }
            channel = SocketChannel.open();
            channel.configureBlocking(false);
            selector = Selector.open();

            channel.socket().setSoTimeout(10000);

            channel.connect(new InetSocketAddress(host, port));

            // stays true when the first finishConnect throws
            boolean connected = true;
            // Trace: finishConnect returns false, times becomes 1, a one-second sleep follows and
            // connect is called again if none is pending; a second false makes times 2 and ends
            // polling, so a slow handshake gets about one second.
            int times = 0;
            while (true) {

                try {
                    connected = channel.finishConnect();
                    if (connected) {
                        break;
                    }
                    times++;
                    if (times >= 2) {
                        break;
                    }

                    Thread.sleep(1000);

                    if (!channel.isConnectionPending()) {
                        channel.connect(new InetSocketAddress(host, port));
                    }

                } catch (AssertionError ae) {
                    ae.printStackTrace();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            }

            if (connected) {
                // Both sends run later on the shared two-thread executor, so they may go out in
                // either order.
                sendCommand("MCU+USB+GET&MCU+MMC+GET&");
                sendCommand("MCU+PAS+GET&");
                channel.register(selector, SelectionKey.OP_READ);
                Log.i(tag, host + " " + deviceKey + " 连接成功");
            } else {
                Log.i(tag, host + " " + deviceKey + " 连接不成功");
                // Each failed round closes the selector, sleeps one more second and, unless
                // stopped is set, starts a new connect thread, so attempts repeat about every two
                // seconds with no limit.
                if (!stopped) {
                    this.connected = false;
                    if (selector != null && selector.isOpen()) {
                        try {
                            selector.close();
                            selector = null;
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                    }
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    if (!stopped) {
                        NIOUartConnectThread connectThread = new NIOUartConnectThread(this);
                        connectThread.start();
                    }

                }
            }

            lastActivityTime = System.currentTimeMillis();
        } catch (AssertionError ae) {
            ae.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();

            Log.e(tag, "initClient Exception " + e.getMessage());
        }
    }


    public final void reconnect() {
        if (!stopped) {
            NIOUartConnectThread connectThread = new NIOUartConnectThread(this);
            connectThread.start();
        }
    }

    /**
     * Strips every "MCU+PAS+B", every "&" and every '0' character, then parses what is left:
     * "MCU+PAS+B005&" gives 5, "MCU+PAS+B000&" leaves nothing and gives 0, and
     * "MCU+PAS+B005&MCU+PAS+T003&" leaves "5MCU+PAS+T3", which fails to parse and returns
     * defaultValue.
     */
    private static int parseBassValue(String resp, int defaultValue) {
        resp = resp.replace("MCU+PAS+B", "");
        resp = resp.replaceAll("&", "");
        resp = resp.replaceAll("0", "");
        if (resp.length() == 0) {
            return 0;
        } else {
            try {
                return Integer.parseInt(resp);
            } catch (Exception e) {

            }
            return defaultValue;
        }
    }

    /**
     * Same steps with the "MCU+PAS+T" prefix; e.g. "MCU+PAS+T003&" gives 3.
     */
    private static int parseTrebleValue(String resp, int defaultValue) {
        resp = resp.replace("MCU+PAS+T", "");
        resp = resp.replaceAll("&", "");
        resp = resp.replaceAll("0", "");
        if (resp.length() == 0) {
            return 0;
        } else {
            try {
                return Integer.parseInt(resp);
            } catch (Exception e) {

            }
            return defaultValue;
        }
    }

    /**
     * Runs on the calling thread until connected is false or the selector is null or closed,
     * checked before each one-second select. A SocketException is logged and the loop goes on; any
     * other IOException leaves the method to the caller.
     */
    public final void readLoop() throws IOException {
        // Holds this link's bytes read but not yet handled: the start of a frame whose rest has
        // not arrived.
        byte[] btHeader = new byte[256];
        // bbRead writes straight into btHeader, so header and payload are read from the array
        // while position counts the bytes held.
        ByteBuffer bbRead = ByteBuffer.wrap(btHeader);
        while (true) {
            if (!(this.connected && this.selector != null && this.selector.isOpen())) {
                return;
            }

            int result = selector.select(1000);
            if (result > 0) {
                Set<SelectionKey> readyKeys = selector.selectedKeys();
                Iterator<SelectionKey> i = readyKeys.iterator();

                while (i.hasNext()) {
                    SelectionKey selectionKey = i.next();
                    i.remove();

                    if (selectionKey.isConnectable()) {
                        SocketChannel channel = (SocketChannel) selectionKey.channel();
                        if (channel.isConnectionPending()) {
                            channel.finishConnect();
                        }
                        channel.configureBlocking(false);
                        channel.register(selector, SelectionKey.OP_READ);
                    } else if (selectionKey.isReadable()) {
                        lastActivityTime = System.currentTimeMillis();
                        SocketChannel channel = (SocketChannel) selectionKey.channel();

                        // A read may hold part of a frame or several frames: bytes gather in
                        // bbRead, each whole frame there is handled in turn, and a frame's start
                        // waits for its rest. The 20-byte header leaves room for at most 236
                        // payload bytes; longer or negative lengths drop the bytes held.
                        try {

                            int readBytes = channel.read(bbRead);
                            // A read of zero or -1 bytes takes the else branch, which clears
                            // connected and closes the selector so the loop returns on its next
                            // check.
                            if (readBytes > 0) {
                                while (bbRead.position() >= 20) {
                                int packageLength = HexUtils.bytesToInt(btHeader);
                                if (packageLength < 0 || packageLength > btHeader.length - 20) {
                                    bbRead.clear();
                                    continue;
                                }
                                // E.g. with 50 bytes held and a length of 11 the frame needs 31;
                                // after it is handled, compact keeps the other 19 bytes at
                                // position 19 and the loop stops until more arrive.
                                if (bbRead.position() < 20 + packageLength) {
                                    break;
                                }

                                byte[] btData = new byte[packageLength];
                                for (int j = 0; j < packageLength; j++) {
                                    btData[j] = btHeader[j + 20];
                                }
                                // Drops the frame, moving any bytes after it to the front.
                                bbRead.flip();
                                bbRead.position(20 + packageLength);
                                bbRead.compact();

                                String command = new String(btData, "utf-8");

                                Log.i(tag, Thread.currentThread().getId() + " " + host + " " + deviceKey + " " + command);

                                DeviceItem item = UpnpDeviceManager.getInstance().getDevice(deviceKey);

                                DeviceItem selItem = WAApplication.instance.activeDevice;

                                // The frame is already consumed, so continue moves on to the next
                                // buffered frame instead of retrying this one.
                                if (selItem == null || item == null) {
                                    continue;
                                }

                                // Only the first matching branch runs, tried in the order USB on,
                                // MMC on, USB off, MMC off, bass/treble; the raw message goes into
                                // deviceIcon for USB and deviceModel for MMC on both items.
                                if (command.contains("AXX+USB+001") || command.contains("AXX+USB+FFF")) {
                                    selItem.deviceIcon = command;
                                    item.deviceIcon = command;
                                    setUsbState(true);
                                } else if (command.contains(mmcOnCommand) || command.contains("AXX+MMC+FFF")) {
                                    selItem.deviceModel = command;
                                    item.deviceModel = command;
                                    setMmcState(true);
                                } else if (command.contains(usbOffCommand)) {
                                    selItem.deviceIcon = command;
                                    item.deviceIcon = command;
                                    setUsbState(false);
                                }else if(command.contains(mmcOffCommand)){
                                    selItem.deviceModel = command;
                                    item.deviceModel = command;
                                    setMmcState(false);
                                }else if(command.contains("MCU+PAS+B") || command.contains("MCU+PAS+T")){//接受MCU+PAS+B/T
                                    Log.i("BASS_TREBLE", "1111111111111: " + command);
                                    // Stores the raw message in group; treble is checked first, so
                                    // a message holding both prefixes sets only sequence, and
                                    // unparsable text keeps the current value.
                                    item.group = command;
                                    if(command.contains("MCU+PAS+T")){
                                        item.sequence=parseTrebleValue(command, item.sequence);
                                        Log.i("BASS_TREBLE","trebleVlue: "+item.sequence);
                                    }else if(command.contains("MCU+PAS+B")){
                                        item.sortIndex=parseBassValue(command,item.sortIndex);
                                        Log.i("BASS_TREBLE","bassValue: "+item.sortIndex);
                                    }
                                    Log.i("BASS_TREBLE","trebleVlue"+item.sequence+"       bassValue: "+item.sortIndex);
                                }
                                }
                            } else {
                                connected = false;

                                if (selector != null && selector.isOpen())
                                    try {
                                        selector.close();
                                        selector = null;
                                    } catch (IOException e1) {
                                        e1.printStackTrace();
                                    }
                            }
                        } catch (SocketException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * Both lookups must be non-null, as readLoop checks before calling. The active item's online
     * flag and the menu refresh change only when the active item is this device and its flag
     * differs; the looked-up item is updated every time.
     */
    private void setUsbState(final boolean state) {
        DeviceItem item = UpnpDeviceManager.getInstance().getDevice(deviceKey);
        DeviceItem selItem = WAApplication.instance.activeDevice;

        if (item.uuid.equals(selItem.uuid)) {
            if (selItem.online != state) {

                selItem.online = state;
                MenuModel.getInstance().notifyPlmChanged();
                MenuModel.getInstance().refreshPlaceholder();
            }
        }
        item.online = state;
    }

    /**
     * Same pattern as setUsbState, applied to the selected flag.
     */
    private void setMmcState(final boolean state) {
        DeviceItem item = UpnpDeviceManager.getInstance().getDevice(deviceKey);
        DeviceItem selItem = WAApplication.instance.activeDevice;

        if (item.uuid.equals(selItem.uuid)) {
            if (selItem.selected != state) {

                selItem.selected = state;
                MenuModel.getInstance().notifyPlmChanged();
                MenuModel.getInstance().refreshPlaceholder();
            }
        }
        item.selected = state;
    }

    /**
     * 发送mcu命令
     */
    public final void sendCommand(final String command) {
        // Returns at once; the write happens later on a registry executor thread.
        Log.i(tag, "command: " + command);
        MCUDispatchRegistry.getExecutor().execute(new NIOUartSendTask(this, command));
    }
}
