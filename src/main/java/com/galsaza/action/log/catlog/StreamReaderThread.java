/*
 * Reads a stream to its end on its own thread, appending each line to a list supplied by the
 * caller when one is given.
 */
package com.galsaza.action.log.catlog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

final class StreamReaderThread extends Thread{
	final LogCatService service;
	InputStream stream;
	List<String> lines;
	
	StreamReaderThread(LogCatService service, InputStream stream) {
		this.service = service;
		this.stream = stream;
	}

	StreamReaderThread(LogCatService service, InputStream stream,
			List list) {
		this.service = service;
		this.stream = stream;
		this.lines = list;
	}

	@Override
	public void run() {
		try {
			InputStreamReader reader = new InputStreamReader(stream);
			BufferedReader bufferedReader = new BufferedReader(reader);
			String line = null;
			// Without a list, the lines are read and dropped, so the stream is still consumed to
			// its end.
			while ((line = bufferedReader.readLine()) != null) {
				if (lines != null)
					lines.add(line);
			} // while
		} catch (IOException e) {
			// A read error stops the loop; lines added before it stay in the list.
			e.printStackTrace();
		}
	}
}
