// Starts the stand-ins for what the app talks to and can't have here: the speakers on the LAN (devices) and the
// services' servers. Each run takes its own loopback subnet 127.A.B.0/24 of this machine, so runs that share the
// machine don't meet; the host names the code's URLs name are pointed at the web server through the JVM's hosts file
// (-Djdk.net.hosts.file), and the JVM trusts the certificate made here for them (-Djavax.net.ssl.trustStore), both
// set in the pom's surefire argLine. The app's URLs stay as they are.
package standin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.Random;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StandIns {
	static final String STORE_PASSWORD = "standin";

	/** This run's subnet, "127.A.B." (the speakers' LAN); null before start(). */
	public static String subnet;
	/** The services' web server. */
	public static WebServer web;

	private StandIns() {
	}

	/** Starts the stand-ins once per JVM; the start of the app (LaunchApp) calls it before the app runs. */
	public static synchronized void start() throws Exception {
		if (web != null) return;
		Random random = new Random();
		for (int tries = 0; web == null; tries++) {
			String net = "127." + (16 + random.nextInt(230)) + "." + random.nextInt(256) + ".";
			try (ServerSocket probe = new ServerSocket(80, 1, InetAddress.getByName(net + "2"))) {
				subnet = net;
				web = new WebServer(InetAddress.getByName(net + "2"));
			} catch (BindException taken) {
				if (tries > 50) throw taken;
			}
		}
		// The speakers and the music server on the phone's Wi-Fi (this run's subnet).
		standin.speaker.Speakers.start();
		// Each service's stand-in registers its host names here.
		standin.radio.QingtingServer.register(web);
		standin.radio.XimalayaServer.register(web);
		standin.radio.TtpodServer.register(web);
		standin.radio.TuneInServer.register(web);
		standin.radio.VTunerServer.register(web);
		standin.radio.IHeartServer.register(web);
		standin.radio.RadioNetServer.register(web);
		standin.speaker.Speaker.parts.add(new standin.speaker.IHeartSignIn());
		standin.streaming.TidalServer.register(web);
		standin.streaming.QobuzServer.register(web);
		standin.streaming.NapsterServer.register(web);
		standin.speaker.Speaker.parts.add(new standin.streaming.SignIns());
		DeezerCatalogue.register(web);
		AmazonSignIn.register(web);
		standin.speaker.Speaker.parts.add(new standin.speaker.ServiceSignIns());
		standin.speaker.Speaker.parts.add(new standin.speaker.AlexaPart());
		FirmwareServer.register(web);
		LogServer.register(web);
		standin.speaker.Speaker.parts.add(0, new standin.speaker.SysLogPart());
		standin.speaker.Speaker.parts.add(new standin.speaker.FirmwarePart());
		standin.speaker.Speaker.parts.add(new standin.speaker.WlanPart());

		writeHostsFile();
		web.open(tls());
	}

	/** Points every registered host name at the web server, in the file the JVM's resolver reads. */
	static void writeHostsFile() throws IOException {
		String path = System.getProperty("jdk.net.hosts.file");
		if (path == null) return;
		StringBuilder out = new StringBuilder("127.0.0.1 localhost\n");
		for (String host : web.hosts.keySet()) out.append(web.address.getHostAddress()).append(' ').append(host).append('\n');
		File file = new File(path);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
	}

	/** A certificate for the registered names, made with the JDK's keytool into the trust store the JVM is given. */
	static SSLContext tls() throws Exception {
		File store = new File(System.getProperty("javax.net.ssl.trustStore", "target/standin/keystore.p12"));
		StringBuilder san = new StringBuilder("ip:" + web.address.getHostAddress());
		for (String host : web.hosts.keySet()) san.append(",dns:").append(host);
		File made = new File(store.getPath() + ".names");
		if (!store.exists() || !made.exists() || !new String(Files.readAllBytes(made.toPath()), StandardCharsets.UTF_8).equals(san.toString())) {
			store.getParentFile().mkdirs();
			store.delete();
			Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
					"-genkeypair", "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
					"-dname", "CN=standin", "-ext", "SAN=" + san, "-storetype", "PKCS12", "-keystore", store.getPath(),
					"-storepass", STORE_PASSWORD, "-keypass", STORE_PASSWORD).inheritIO().start();
			if (keytool.waitFor() != 0) throw new IOException("keytool failed");
			Files.write(made.toPath(), san.toString().getBytes(StandardCharsets.UTF_8));
		}
		KeyStore ks = KeyStore.getInstance("PKCS12");
		try (InputStream in = Files.newInputStream(store.toPath())) {
			ks.load(in, STORE_PASSWORD.toCharArray());
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, STORE_PASSWORD.toCharArray());
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(kmf.getKeyManagers(), null, null);
		return tls;
	}

	/** A stand-in's data file, stubs/standin/data/name. */
	public static String data(String name) throws IOException {
		File file = new File(System.getProperty("basedir", "."), "stubs/standin/data/" + name);
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}
}
