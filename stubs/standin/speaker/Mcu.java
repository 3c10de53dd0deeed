// Stand-in for a speaker's MCU pass-through link (a device, not rebuilt): the TCP port the status names as
// uart_pass_port. Each frame (20-byte header, payload length little-endian in bytes 4-7) carries commands ending in
// '&'; the speaker answers the queries with frames of the same form (USB and TF card present or not, bass and
// treble) and tells its USB and TF card state every second.
package standin.speaker;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

final class Mcu {
	private final Speaker speaker;
	private final Socket socket;

	Mcu(Speaker speaker, Socket socket) {
		this.speaker = speaker;
		this.socket = socket;
	}

	void run() throws IOException {
		// the MCU tells its USB and TF card state every second
		Thread notices = new Thread(() -> {
			try {
				while (!socket.isClosed()) {
					Thread.sleep(1000);
					send("AXX+USB+" + (speaker.usb ? "001" : "000") + "&");
					send("AXX+MMC+" + (speaker.tfCard ? "001" : "000") + "&");
				}
			} catch (Exception e) {
				// the app closed the link
			}
		}, "standin-mcu");
		notices.setDaemon(true);
		notices.start();
		DataInputStream in = new DataInputStream(socket.getInputStream());
		byte[] head = new byte[20];
		while (true) {
			in.readFully(head);
			int length = (head[4] & 0xff) | (head[5] & 0xff) << 8 | (head[6] & 0xff) << 16 | (head[7] & 0xff) << 24;
			byte[] body = new byte[length];
			in.readFully(body);
			for (String command : new String(body, StandardCharsets.UTF_8).split("&"))
				answer(command);
		}
	}

	private void answer(String command) throws IOException {
		if (command.equals("MCU+USB+GET")) send("AXX+USB+" + (speaker.usb ? "001" : "000") + "&");
		else if (command.equals("MCU+MMC+GET")) send("AXX+MMC+" + (speaker.tfCard ? "001" : "000") + "&");
		else if (command.equals("MCU+PAS+GET")) {
			send(String.format("MCU+PAS+B%03d&", speaker.bass));
			send(String.format("MCU+PAS+T%03d&", speaker.treble));
		} else if (command.startsWith("MCU+PAS+B")) speaker.bass = Integer.parseInt(command.substring(9));
		else if (command.startsWith("MCU+PAS+T")) speaker.treble = Integer.parseInt(command.substring(9));
		else speaker.mcu.add(command);
	}

	private synchronized void send(String payload) throws IOException {
		byte[] p = payload.getBytes(StandardCharsets.UTF_8), frame = new byte[20 + p.length];
		int magic = 538482200;
		for (int i = 0; i < 4; i++) {
			frame[i] = (byte) (magic >> (8 * i));
			frame[4 + i] = (byte) (p.length >> (8 * i));
		}
		System.arraycopy(p, 0, frame, 20, p.length);
		OutputStream out = socket.getOutputStream();
		out.write(frame);
		out.flush();
		try {
			// the app reads one frame at a time
			Thread.sleep(50);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}
}
