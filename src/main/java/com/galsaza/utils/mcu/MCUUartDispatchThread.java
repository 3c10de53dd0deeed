/*
 * Runs one TCP link to a device on its own thread: run opens a selector, connects through
 * reconnect, then selects in one-second rounds while running holds. Incoming bytes are split into
 * framed messages whose text drives setUsbMounted, and queued commands, guarded by queueLock, go
 * out through writeCommand as frames with a 20-byte header. reconnect replaces both selector and
 * channel and, once it passes maxRetries attempts, calls shutdown, whose cleared running flag ends
 * the loop.
 */
package com.galsaza.utils.mcu;

import android.util.Log;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.event.MenuModel;
import com.galsaza.service.UpnpDeviceManager;
import com.galsaza.utils.HexUtils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

public class MCUUartDispatchThread extends Thread
{
    /**
     * Cleared only by shutdown; run then leaves its loop after the current select returns.
     */
    private boolean running;
    private int port;
    private String host;
    private Selector selector;
    private SocketChannel socketChannel;
    // Bytes read but not yet handled: the start of a frame whose rest has not arrived.
    private ByteBuffer readBuffer = ByteBuffer.allocate(2048);

    private String deviceKey;

    /**
     * retryCount is never reset, so maxRetries caps reconnect attempts over the thread's whole
     * life, not per outage.
     */
    private final int maxRetries;
    private int retryCount;
    private boolean paused;

    private final String usbOnCommand = "AXX+USB+001";
    private final String usbOffCommand = "AXX+USB+000";
    private final String mmcOnCommand = "AXX+MMC+001";
    private final String mmcOffCommand = "AXX+MMC+000";

    /**
     * Guards commandQueue and pendingCount; dequeueCommand lowers pendingCount by one for each
     * removed command.
     */
    private Object queueLock;
    private LinkedList<String> commandQueue;
    private int pendingCount;

    private static Object instanceLock = new Object();

    @Override
    public void run() {
        super.run();

        try {
            selector = Selector.open();
            reconnect();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        while (this.running) {
            try {
                if (selector.isOpen()) {
                    // The timeout lets the loop notice a cleared running flag when there is no
                    // traffic; a count of zero skips the key scan.
                    int result = selector.select(1000);
                    if (result == 0) {
                        continue;
                    }
                } else {
                    MCUDispatchRegistry.stopDispatch(deviceKey, host, port);
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                Set<SelectionKey> readyKeys = selector.selectedKeys();
                Iterator<SelectionKey> i = readyKeys.iterator();

                while (i.hasNext()) {
                    SelectionKey sk = i.next();
                    // The selector never removes handled keys itself; without this the same key
                    // would be reported again on the next select.
                    i.remove();

                    SocketChannel sc = (SocketChannel) sk.channel();
                    try {
                        if (sk.isReadable()) {
                            try {
                                // Incoming frame: a 20-byte header whose leading int, read by
                                // HexUtils.bytesToInt, is the payload length, then the payload
                                // from offset 20. A read may hold part of a frame or several
                                // frames: bytes gather in readBuffer, each whole frame there is
                                // handled in turn, and a frame's start waits for its rest.
                                ByteBuffer bb = readBuffer;
                                if (sc.read(bb) != -1) {
                                    byte[] data = bb.array();

                                    while (bb.position() >= 20) {
                                    int lenData = HexUtils.bytesToInt(data);
                                    // The clamp keeps 20 + lenData within the 2048-byte buffer, so
                                    // any accepted length fits; a rejected one becomes 0 and
                                    // consumes just the 20 header bytes as an empty message.
                                    if (lenData < 0 || lenData > data.length - 20) {
                                        lenData = 0;
                                    }
                                    if (bb.position() < 20 + lenData) {
                                        break;
                                    }
                                    byte[] btData = new byte[lenData];
                                    for (int k = 0; k < lenData; k++) {
                                        btData[k] = data[20 + k];
                                    }
                                    // Drops the frame, moving any bytes after it to the front.
                                    bb.flip();
                                    // E.g. position 30 with lenData 8: flip sets limit 30,
                                    // position moves to 28, and compact leaves the 2 trailing
                                    // bytes at the front with position 2, so the loop waits for
                                    // more.
                                    bb.position(20 + lenData);
                                    bb.compact();

                                    String str = new String(btData, "utf-8");
                                    DeviceItem selItem = null;

                                    DeviceItem item = UpnpDeviceManager.getInstance().getDevice(deviceKey);

                                    selItem = WAApplication.instance.activeDevice;

                                    // Frames that arrive while there is no active device or no
                                    // item for deviceKey are consumed and dropped.
                                    if (selItem != null && item != null) {
                                        // Matching is by substring and the on texts are tested
                                        // first, so a message holding both an on and an off text
                                        // counts as mounted.
                                        if (str.contains(usbOnCommand) || str.contains(mmcOnCommand)) {
                                            //usb insert
                                            setUsbMounted(true);
                                        } else if (str.contains(usbOffCommand) || str.contains(mmcOffCommand)) {
                                            //usb remove
                                            setUsbMounted(false);
                                        }
                                    }
                                    }
                                } else {
                                    reconnect();
                                }
                            } catch (IOException e) {
                                // Any read failure also rebuilds the link; reconnect clears
                                // readBuffer, which discards a half-read frame.
                                reconnect();
                            }
                        }

                        if (sk.isValid() && sk.isWritable()) {
                            // queueLock is held for the whole drain; dequeueCommand's nested lock
                            // on the same monitor is reentrant.
                            synchronized (queueLock) {
                                if (this.pendingCount > 0) {
                                    while (commandQueue.size() > 0) {
                                        String command = dequeueCommand();
                                        if (command != null) {
                                            writeCommand(sc, command, command.getBytes().length);
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // Other failures for this key, including those from the handlers above,
                        // rebuild the link and count toward maxRetries.
                        e.printStackTrace();
                        reconnect();
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Needs both lookups to be non-null, as run checks before calling. The active item and the
     * menu change only when the active item is this device and its online flag differs; the
     * looked-up item is set every time.
     */
    private void setUsbMounted(boolean aUsbMounted) {
        DeviceItem item = UpnpDeviceManager.getInstance().getDevice(deviceKey);

        DeviceItem selItem = null;

        selItem = WAApplication.instance.activeDevice;

        if (item.uuid.equals(selItem.uuid)) {
            // Starts from the current source id; mounting while the active source is
            // "USBDiskQueue" selects id 3 instead.
            int selectedId = MenuModel.getInstance().getSourceState().getId();
            if (aUsbMounted) {
                String source = selItem.playerStatus.getSource();
                if (source.equals("USBDiskQueue")) {
                    selectedId = 3;
                }
            }
            //保证仅在变化的情况下刷新.
            if (selItem.online != aUsbMounted) {
                selItem.online = aUsbMounted;
                MenuModel.getInstance().getSourceState().setId(selectedId);
                MenuModel.getInstance().notifyPlmChanged();
            }
        }
        item.online = aUsbMounted;
    }

    /**
     * Frames one command: HexUtils.intToBytes writes 538482200 at offset 0, l at 4 and 0 at 8,
     * bytes 12-19 are zeroed and the payload is copied from byte 20; only the first 20 + l bytes
     * are sent. l must be the command's getBytes length, and a payload over 2028 bytes makes the
     * copy throw ArrayIndexOutOfBoundsException.
     */
    private void writeCommand(SocketChannel sc, String command, int l) {

        byte[] data = new byte[2048];
        //设置长度
        HexUtils.intToBytes(data, 0, 538482200);
        HexUtils.intToBytes(data, 4, l & 0xffffffff);
        HexUtils.intToBytes(data, 8, 0);

        for (int i = 12; i < 20; i++) {
            data[i] = 0x00;
        }
        //设置内容
        byte[] btContent = command.getBytes();
        for (int i = 0; i < btContent.length; i++) {
            data[i + 20] = btContent[i];
        }

        char[] cc = new char[20 + l];
        for (int i = 0; i < 20 + l; i++) {
            cc[i] = (char) data[i];
        }

        // Prints each frame byte, header included, as one char per line on standard output.
        for (int i = 0; i < cc.length; i++) {
            System.out.println(cc[i]);
        }

        ByteBuffer bb = ByteBuffer.wrap(data, 0, 20 + l);
        try {
            if (sc.isConnected()) {
                int bytesWritten = sc.write(bb);
                Log.v("mcucommand", "command:writable :out:写入：" + bytesWritten);
            }
        } catch (IOException e) {
            e.printStackTrace();
            reconnect();
        }
        String sent = new String(data, 0, 20 + l);

        Log.v("mcucommand", "command:writable:ok:" + sent);
        bb.clear();
    }

    /**
     * Needs a non-empty queue: LinkedList.remove throws NoSuchElementException when the list is
     * empty, before pendingCount changes.
     */
    private String dequeueCommand() {
        final String command;
        synchronized (queueLock) {
            Log.v("mcucommand", "command:remove:ok");
            command = commandQueue.remove();
            pendingCount--;
        }
        return command;
    }

    public MCUUartDispatchThread(String deviceKey, String host, int port) {
        super();
        this.running = true;
        this.queueLock = new Object();
        this.commandQueue = new LinkedList<String>();
        this.pendingCount = 0;
        this.running = true;
        this.maxRetries = 20;
        this.retryCount = 0;
        this.paused = false;
        this.deviceKey = deviceKey;
        this.host = host;
        this.port = port;
    }

    /**
     * running is cleared first so that run and reconnect stop; nulling the selector makes any
     * later reconnect return at once.
     */
    private void shutdown() {
        this.running = false;
        try {
            if (selector != null) {
                selector.close();
                selector = null;
            }
            if (socketChannel != null) {
                socketChannel.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Tries until one attempt registers a fresh channel or a stop condition holds: more than
     * maxRetries attempts in total (which calls shutdown), a null selector, or running cleared.
     * Every failed attempt sleeps 2000 ms, so 20 failures take at least 40 seconds.
     */
    private void reconnect() {
        while (true) {
            this.retryCount++;
            if (this.retryCount > this.maxRetries) {
                this.shutdown();
                break;
            }

            if (selector == null) {
                break;
            }

            if (running == false) {
                break;
            }

            try {
                if (selector.isOpen()) {
                    selector.close();
                }

                if (socketChannel != null) {
                    socketChannel.close();
                }
                // The new link starts with none of the old link's bytes.
                readBuffer.clear();

                selector = Selector.open();
                socketChannel = SocketChannel.open();

                final InetAddress addr = InetAddress.getByName(host);
                final InetSocketAddress socketAddress = new InetSocketAddress(addr, port);

                // A blocking connect returns true or throws, so the switch to non-blocking runs
                // whenever connect returns. register needs that switch, since registering a
                // blocking channel throws IllegalBlockingModeException and leads to another
                // attempt.
                socketChannel.configureBlocking(true);
                socketChannel.socket().setSoTimeout(20000);
                if (socketChannel.connect(socketAddress)) {
                    socketChannel.configureBlocking(false);
                    socketChannel.socket().setReuseAddress(true);
                }
                socketChannel.register(selector, SelectionKey.OP_READ);

                break;
            } catch (AssertionError ae) {
                try {
                    sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    sleep(2000);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void finalize() throws Throwable {
        // Releases the selector and channel if the object is finalized while still holding them.
        shutdown();
        super.finalize();
    }
}
