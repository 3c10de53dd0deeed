/*
 * Starts a loopback HTTP server whose only handler echoes the request back, then checks that
 * HttpClient.get and post2 hand a ResultCallback either that echo or an exception when nothing
 * listens. Each reply lands in a Result and is pulled in through await, which keeps running the
 * main looper so callbacks queued there get delivered; startSpeaker and stopSpeaker give every
 * test a fresh server.
 */
package com.galsaza.utils.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The speaker httpapi calls (BT transmitter, log upload): replies and failures reach the main thread. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HttpClientTest {

	private HttpServer server;
	private String base;

	/**
	 * Holds whichever arrived, the reply text or the exception; null means neither yet, which is
	 * what await polls for.
	 */
	static class Result extends ResultCallback<String> {
		Object value;
		public void onSuccess(String response) { value = response; }
		public void onError(Exception error) { value = error; }
	}

	@Before
	public void startSpeaker() throws Exception {
		// Port 0 lets the system pick a free port, read back below to build base.
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
		server.createContext("/httpapi.asp", exchange -> {
			InputStream in = exchange.getRequestBody();
			ByteArrayOutputStream sent = new ByteArrayOutputStream();
			byte[] buf = new byte[512];
			for (int n; (n = in.read(buf)) > 0;) sent.write(buf, 0, n);
			// The echo is method, query, X-Token header and body, separated by spaces; a missing
			// header prints as null and an empty body leaves a trailing space, giving "GET
			// command=getbtstatus null ".
			String reply = exchange.getRequestMethod() + " " + exchange.getRequestURI().getQuery()
					+ " " + exchange.getRequestHeaders().getFirst("X-Token") + " " + sent;
			byte[] body = reply.getBytes("utf-8");
			exchange.sendResponseHeaders(200, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort() + "/httpapi.asp";
	}

	@After
	public void stopSpeaker() {
		server.stop(0);
	}

	/**
	 * Polls up to 200 times, 50 ms apart, about 10 seconds in all, idling the main looper each
	 * round; returns null if nothing arrived.
	 */
	private static Object await(Result r) throws InterruptedException {
		for (int i = 0; i < 200 && r.value == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return r.value;
	}

	@Test
	public void getDeliversReplyAndRefusedConnectionDeliversError() throws Exception {
		Result ok = new Result();
		HttpClient.get(base + "?command=getbtstatus", ok);
		assertEquals("GET command=getbtstatus null ", await(ok));

		int port = server.getAddress().getPort();
		// With the server stopped, nothing listens on the same port, so the request must end in
		// onError.
		server.stop(0);
		Result refused = new Result();
		HttpClient.get("http://127.0.0.1:" + port + "/httpapi.asp?command=getbtstatus", refused);
		assertNotNull(await(refused));
		assertEquals(true, refused.value instanceof Exception);
	}

	@Test
	public void postSendsHeadersAndBody() throws Exception {
		List<RequestHeader> headers = new ArrayList<RequestHeader>();
		headers.add(new RequestHeader("X-Token", "abc"));
		Result r = new Result();
		HttpClient.post2(base + "?command=upload", r, headers, "log-lines");
		assertEquals("POST command=upload abc log-lines", await(r));
	}
}
