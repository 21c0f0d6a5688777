// Stand-in for the runtime library's asynchronous streams: each Initialize starts a reader thread that raises
// <eventName>_newdata(bytes) on the main thread for every chunk read, until its stream ends, and then closes its
// streams. Write sends to the newest output stream; Close closes the newest streams.
package anywheresoftware.b4a.randomaccessfile;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

public class AsyncStreams {
    private InputStream in;
    private OutputStream out;

    public void Initialize(BA ba, InputStream in, OutputStream out, String eventName) {
        this.in = in;
        this.out = out;
        String event = eventName + "_newdata";
        new Thread(() -> {
            byte[] buffer = new byte[8192];
            try {
                for (int count; (count = in.read(buffer)) > 0; ) {
                    byte[] chunk = Arrays.copyOf(buffer, count);
                    BA.handler.post(() -> ba.raiseEvent(this, event, (Object) chunk));
                }
            } catch (IOException e) {
                BA.LogInfo("AsyncStreams: " + e.getMessage());
            }
            close(in, out);
        }, "asyncstreams-reader").start();
    }

    public void Close() {
        close(in, out);
    }

    private static void close(InputStream in, OutputStream out) {
        try {
            if (in != null) {
                in.close();
            }
            if (out != null) {
                out.close();
            }
        } catch (IOException e) {
            BA.LogInfo("AsyncStreams: " + e.getMessage());
        }
    }

    public void Write(byte[] data) throws IOException {
        out.write(data);
        out.flush();
    }
}
