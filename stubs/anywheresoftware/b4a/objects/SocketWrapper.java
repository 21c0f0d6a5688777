// Stand-in for the runtime library's TCP socket: connects on a background thread and raises
// <eventName>_connected(successful) on the main thread. Initialize starts a new socket and leaves the old one open.
// The JVM system property b4a.host.<host>, where set, names the address to use in place of the given host.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class SocketWrapper {
    private Socket socket;
    private String eventName;

    public void Initialize(String eventName) {
        this.socket = new Socket();
        this.eventName = eventName;
    }

    public void Connect(BA ba, String host, int port, int timeout) {
        Socket target = socket;
        String address = System.getProperty("b4a.host." + host, host);
        String event = eventName + "_connected";
        new Thread(() -> {
            boolean connected;
            try {
                target.connect(new InetSocketAddress(address, port), timeout);
                connected = true;
            } catch (IOException e) {
                connected = false;
            }
            boolean successful = connected;
            BA.handler.post(() -> ba.raiseEvent(this, event, successful));
        }, "socket-connect").start();
    }

    /** Whether the socket is connected and not closed since. */
    public boolean getConnected() {
        return socket != null && socket.isConnected() && !socket.isClosed();
    }

    public InputStream getInputStream() throws IOException {
        return socket.getInputStream();
    }

    public OutputStream getOutputStream() throws IOException {
        return socket.getOutputStream();
    }
}
