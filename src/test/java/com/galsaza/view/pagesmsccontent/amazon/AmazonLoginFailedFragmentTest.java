package com.galsaza.view.pagesmsccontent.amazon;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;

import com.galsaza.app.LaunchApp;
import com.galsaza.action.alexa.AlexaAuthCallback;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.server.AmazonAuthInfo;
import com.galsaza.model.server.ServerConfig;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Constructor;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLooper;

/** J47: the tokens in Amazon's token reply (token_type bearer) are handed to the speaker. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AmazonLoginFailedFragmentTest {

	@Test
	public void amazonTokenReplyIsSentToSpeaker() throws Exception {
		BlockingQueue<String> sent = new ArrayBlockingQueue<String>(8);
		HttpServer speaker = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
		speaker.createContext("/httpapi.asp", ex -> {
			sent.add(ex.getRequestURI().getQuery());
			ex.sendResponseHeaders(200, 2);
			ex.getResponseBody().write("OK".getBytes());
			ex.close();
		});
		speaker.start();
		try {
			LaunchApp.startMainScreen();
			FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
			FrameLayout frame = new FrameLayout(host);
			frame.setId(0x7f0a0002);
			host.setContentView(frame);
			AmazonLoginFailedFragment login = new AmazonLoginFailedFragment();
			login.device = new AlexaDeviceState();
			login.device.mode = frame.getId();
			login.device.device = new DeviceItem();
			login.device.device.ip = "127.0.0.1:" + speaker.getAddress().getPort();
			login.setAuthInfo(new AmazonAuthInfo());
			FragmentNavigator.addFragment(host, frame.getId(), login, false);
			ShadowLooper.idleMainLooper();
			login.deviceConfig = new ServerConfig();

			Constructor<?> reply = Class.forName("com.galsaza.action.alexa.TokenResponseHandler")
					.getDeclaredConstructor(AlexaAuthCallback.class);
			reply.setAccessible(true);
			((AsyncHttpResponseHandler) reply.newInstance(login.loginAction)).onSuccess(200, null,
					"{\"access_token\":\"AtzaA1\",\"refresh_token\":\"AtzrR1\",\"token_type\":\"bearer\",\"expires_in\":3600}".getBytes());
			ShadowLooper.idleMainLooper();
			assertEquals("command=setAmazonAccessToken:AtzaA1:AtzrR1", sent.poll(10, TimeUnit.SECONDS));
		} finally {
			speaker.stop(0);
		}
	}
}
