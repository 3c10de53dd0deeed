/*
 * Owns a TCP connection to host and port and sends queued string commands over it, each wrapped in
 * a 20-byte binary header. run opens the socket with a 20-second read timeout and starts a
 * SocketReaderThread that reads replies from the same socket. It then polls the queue every 50 ms
 * while running is true. A send that leaves the socket closed puts the command back and drops the
 * socket so the next pass reconnects, and any IOException in the loop ends it.
 */
package com.galsaza.utils.mcu.lumisound;

import com.galsaza.utils.HexUtils;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.LinkedList;

public class SocketCommThread extends Thread {
    private final String tag;
    private String name;
    private String host;
    private int port;
    /**
     * Commands are taken from the tail with pollLast.
     */
    private LinkedList<String> pendingCommands;
    private SocketAddress address;
    Socket socket;
    /**
     * Shared with SocketReaderThread, which stops retrying reads once this is false.
     */
    boolean running;

    public SocketCommThread(String deviceName, String deviceId, int id) {
        super();
        this.tag = "MCU";
        this.pendingCommands = new LinkedList<>();
        this.address = null;
        this.socket = null;
        this.running = true;
        this.name = deviceName;
        this.host = deviceId;
        this.port = id;
    }

    @Override
    public void run() {
        super.run();
        try {
            if(this.socket == null) {
                this.socket = new Socket(this.host, this.port);
                this.socket.setSoTimeout(20000);
            }
        }
        catch(IOException e) {
            e.printStackTrace();
        }

        // If the connect above failed, socket is still null here and the reader returns at once.
        new SocketReaderThread(this).start();
        while(this.running) {
            try {
                Thread.sleep(50L);
            }
            catch(InterruptedException e) {
                e.printStackTrace();
            }

            if(!this.running) {
                break;
            }

            try {
                if(this.socket == null) {
                    this.socket = new Socket(this.host, this.port);
                    this.socket.setSoTimeout(20000);
                }

                if(this.address == null) {
                    this.address = new InetSocketAddress(this.host, this.port);
                }

                if(this.pendingCommands.size() <= 0) {
                    continue;
                }

                Socket socket = this.socket;
                String command = this.pendingCommands.pollLast();
                SocketCommThread.sendPacket(socket, command, command.getBytes().length);
                if(socket.isClosed()) {
                    // sendPacket closes the socket when a write fails; requeuing at the tail makes
                    // this command the next one polled, and a null socket forces a reconnect.
                    this.pendingCommands.addLast(command);
                    this.socket = null;
                }
            }
            catch(IOException e) {
                e.printStackTrace();
                this.running = false;
                break;
            }
        }
    }

    /**
     * The third parameter carries the payload length, then is reused as zero and as a loop index.
     */
    private static void sendPacket(Socket socket, String content, int command) {
        byte[] buffer = new byte[2048];
        // 20-byte header (magic, payload length, zero fields) followed by the payload
        HexUtils.intToBytes(buffer, 0, 538482200);
        HexUtils.intToBytes(buffer, 4, command);
        command = 0;
        HexUtils.intToBytes(buffer, 8, command);
        int i;
        for(i = 12; i < 20; ++i) {
            buffer[i] = 0;
        }

        byte[] contentByte = content.getBytes();
        // The payload starts at byte 20, so more than 2028 payload bytes overrun the 2048-byte
        // buffer and throw ArrayIndexOutOfBoundsException.
        for(i = command; i < contentByte.length; ++i) {
            buffer[i + 20] = contentByte[i];
        }

        // Bytes to write: a 10-byte payload gives 30.
        i = contentByte.length + 20;
        char[] result = new char[i];
        while(i > command) {
            result[command] = (char)buffer[command];
            ++command;
        }

        try {
            if(socket.isConnected()) {
                OutputStream outputStream = socket.getOutputStream();
                new DataOutputStream(outputStream).write(buffer, 0, i);
            }
        }
        catch(IOException e) {
            e.printStackTrace();
            try {
                socket.close();
            }
            catch(IOException closeError) {
                closeError.printStackTrace();
            }
        }
    }

    @Override
    protected void finalize() throws Throwable {
        // Clearing running stops the send loop and the reader's retry loop.
        this.running = false;
        if(this.socket != null) {
            try {
                if(!this.socket.isClosed()) {
                    this.socket.close();
                }

                this.socket = null;
            }
            catch(IOException e) {
                e.printStackTrace();
            }
        }

        super.finalize();
    }
}
