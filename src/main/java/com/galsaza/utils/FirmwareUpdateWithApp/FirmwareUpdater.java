/*
 * Serves files from one directory over plain HTTP. The constructor binds port 5000 and starts a
 * daemon accept thread, and each accepted connection gets its own thread that answers one GET or
 * HEAD and then closes. release ends the loop by closing the listening socket.
 */
package com.galsaza.utils.FirmwareUpdateWithApp;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;

/**
 * Small HTTP server on port 5000 that hands the downloaded firmware files under rootDir to the
 * speaker: the upgrade request (getMvRemoteUpdateStart) carries http://<phone ip>:5000 and the
 * speaker GETs the files from there. Runs until release.
 */
public final class FirmwareUpdater {
    public static final int PORT = 5000;

    private final File rootDir;
    private final ServerSocket serverSocket;
    private volatile boolean running = true;

    public FirmwareUpdater(File rootDir) throws IOException {
        // Canonical form is what serve compares request paths against, so symbolic links or ..
        // inside rootDir itself cannot throw off the prefix check.
        this.rootDir = rootDir.getCanonicalFile();
        serverSocket = new ServerSocket();
        try {
            // Reuse lets the port be bound again right after a previous server closed it, while
            // old connections are still in TIME_WAIT.
            serverSocket.setReuseAddress(true);
            serverSocket.bind(new java.net.InetSocketAddress(PORT));
        } catch (IOException e) {
            try {
                // A failed bind closes the socket before rethrowing, so no half-built server is
                // left open.
                serverSocket.close();
            } catch (IOException ignored) {
            }
            throw e;
        }
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                acceptLoop();
            }
        }, "FirmwareUpdater");
        t.setDaemon(true);
        t.start();
    }

    private void acceptLoop() {
        while (running) {
            try {
                final Socket socket = serverSocket.accept();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        serve(socket);
                    }
                }).start();
            } catch (IOException e) {
                // After release, accept fails because the socket was closed; running is false
                // then, so that expected error is not logged and the loop ends.
                if (running) {
                    Log.i("FirmwareUpdater", "accept failed " + e);
                }
            }
        }
    }

    private void serve(Socket socket) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(socket.getInputStream(), "UTF-8"));
            String requestLine = reader.readLine();
            OutputStream out = socket.getOutputStream();
            // Only the request line is read and headers are ignored; "GET /a.bin HTTP/1.1" splits
            // into method, path and version, while an empty connection or a line without a path
            // gets 400.
            String[] parts = requestLine == null ? new String[0] : requestLine.split(" ");
            if (parts.length < 2 || !("GET".equals(parts[0]) || "HEAD".equals(parts[0]))) {
                writeStatus(out, "400 Bad Request", 0);
                return;
            }
            String path = parts[1];
            int q = path.indexOf('?');
            if (q >= 0) {
                path = path.substring(0, q);
            }
            // The decoded path is resolved under rootDir and made canonical. With rootDir
            // /data/fw, a request for /../x becomes /data/x, fails the prefix test and gets 404,
            // as do rootDir itself, a sibling such as /data/fw2, and any directory.
            File file = new File(rootDir, URLDecoder.decode(path, "UTF-8")).getCanonicalFile();
            if (!file.getPath().startsWith(rootDir.getPath() + File.separator) || !file.isFile()) {
                writeStatus(out, "404 Not Found", 0);
                return;
            }
            writeStatus(out, "200 OK", file.length());
            // HEAD gets the same status and length but no body.
            if ("GET".equals(parts[0])) {
                InputStream in = new FileInputStream(file);
                try {
                    byte[] buf = new byte[8192];
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                    }
                } finally {
                    in.close();
                }
            }
            out.flush();
        } catch (IOException e) {
            Log.i("FirmwareUpdater", "serve failed " + e);
        } finally {
            try {
                socket.close();
            } catch (IOException e) {
            }
        }
    }

    private static void writeStatus(OutputStream out, String status, long length) throws IOException {
        String head = "HTTP/1.1 " + status + "\r\nContent-Type: application/octet-stream\r\nContent-Length: "
                + length + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes("UTF-8"));
    }

    public void release() {
        running = false;
        try {
            serverSocket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
