/*
 * Reads framed replies from the owner's socket: each frame is a 20-byte header whose decoded
 * length gives the number of payload bytes that follow. The payload is decoded as UTF-8 and split
 * into a key and a value. These are turned into a new youzhuan LightState and passed to
 * MenuModel.notifyYouzhuanMcu. The thread ends on end of stream or when the socket is null, and
 * after other I/O errors it reopens the stream while the owner is still running.
 */
package com.galsaza.utils.mcu.lumisound;

import com.galsaza.model.event.MenuModel;
import com.galsaza.utils.HexUtils;
import com.galsaza.utils.mcu.youzhuan.LightMode;
import com.galsaza.utils.mcu.youzhuan.LightState;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;

final class SocketReaderThread extends Thread {
    final SocketCommThread owner;

    @Override
    public final void run() {
        while(true) {
            try {
                if(this.owner.socket != null) {
                    DataInputStream inputStream = new DataInputStream(this.owner.socket.getInputStream());
                    byte[] chunk = new byte[1000];
                    while(true) {
                        inputStream.readFully(chunk, 0, 20);
                        int length = HexUtils.bytesToInt(chunk);
                        // An out-of-range length skips the payload read and goes straight to the
                        // next 20-byte read.
                        if(length < 0 || length > 900) {
                            continue;
                        }

                        // chunk holds 1000 bytes, enough for the 20-byte header plus the 900-byte
                        // maximum payload.
                        inputStream.readFully(chunk, 20, length);
                        byte[] message = new byte[length];
                        boolean error = false;
                        // the payload follows a 20-byte header; payloads over 900 bytes are dropped
                        int i = 0;
                        while(i < length) {
                            message[i] = chunk[i + 20];
                            if(length > 900) {
                                error = true;
                                break;
                            }

                            ++i;
                        }

                        if(error) {
                            continue;
                        }

                        String text = new String(message, "utf-8");
                        if(text.length() <= 0) {
                            continue;
                        }

                        String[] which = text.replace("MCU+PAS+", "").split("-");
                        if(which.length != 2) {
                            continue;
                        }

                        // A fresh state per message, so a style message reports brightness 0 and
                        // off, and an unknown key still notifies the defaults.
                        LightState lightState = new LightState();
                        String key = which[0];
                        text = which[1].replace("&", "");
                        if(key.trim().toUpperCase().equals("LIGHT")) {
                            lightState.mode = LightMode.BRIGHTNESS;
                            // A non-numeric value throws NumberFormatException, which no catch
                            // here handles, so the thread ends.
                            lightState.brightness = Integer.parseInt(text);
                            lightState.on = lightState.brightness > 0;
                        }

                        if(key.trim().toUpperCase().equals("LIGHTSTYLE")) {
                            lightState.mode = LightMode.STYLE;
                            lightState.style = text;
                        }

                        MenuModel.getInstance().notifyYouzhuanMcu(lightState);
                    }
                }

                // Reached only when socket is null, since the inner loop leaves only by exception.
                return;
            }
            catch(EOFException e) {
                // the peer closed the connection
                return;
            }
            catch(IOException e) {
                // keep reading until the owning thread stops
                if(!this.owner.running) {
                    return;
                }
            }
        }
    }

    SocketReaderThread(SocketCommThread thread) {
        super();
        this.owner = thread;
    }
}
