/*
 * Frames one command and writes it on the client's channel from an executor thread.
 * HexUtils.intToBytes puts 538482200 at offset 0, the byte length at 4 and 0 at 8; bytes 12-19 are
 * zeroed and the payload follows from byte 20.
 */
package com.galsaza.utils.mcu;

import com.galsaza.utils.HexUtils;

import java.nio.ByteBuffer;

final class NIOUartSendTask implements Runnable
{
    final String command;
    final NIOUartClient client;

    NIOUartSendTask(NIOUartClient client, String command) {
        this.client = client;
        this.command = command;
    }

    public final void run() {
        if (client.channel != null) {
            // The length and the copied bytes both come from getBytes with the platform charset,
            // so the header matches the payload; more than 2028 bytes overflow the 2048-byte array
            // and throw before any write.
            int commandLen = this.command.getBytes().length;

            byte[] data = new byte[2048];
            HexUtils.intToBytes(data, 0, 538482200);
            HexUtils.intToBytes(data, 4, commandLen & 0xffffffff);
            HexUtils.intToBytes(data, 8, 0);

            for (int i = 12; i < 20; i++) {
                data[i] = 0x00;
            }
            //设置内容
            byte[] btContent = this.command.getBytes();
            for (int i = 0; i < btContent.length; i++) {
                data[i + 20] = btContent[i];
            }

            char[] cc = new char[20 + commandLen];
            for (int i = 0; i < 20 + commandLen; i++) {
                cc[i] = (char) data[i];
            }

            for (int i = 0; i < cc.length; i++) {
                System.out.println(cc[i]);
            }

            ByteBuffer byteBuffer = ByteBuffer.wrap(data, 0, 20 + commandLen);

            try {
                // The task ends quietly when the channel is not connected, and write errors are
                // only logged.
                if (client.channel.isConnected()) {
                    client.channel.write(byteBuffer);
                }
            } catch (AssertionError ae) {
                ae.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

            byteBuffer.clear();
        }
    }
}
