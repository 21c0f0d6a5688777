// Stand-in for the home ventilation unit that the app controls: a device, not rebuilt here. It keeps the unit's
// state as the values its messages carry, answers the app's commands over TCP as the app reads them, and prints
// each line it receives. Start it with: java -cp target/classes unit.VentilationUnit [port [key]] [CODE=value ...]
package unit;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class VentilationUnit implements Closeable {
    /** A connection with no command for this long is closed. */
    private static final int IDLE_MILLIS = 10000;
    /** The pause between two answers to one command, so that each reaches the app on its own. */
    private static final int ANSWER_GAP_MILLIS = 100;
    /**
     * The starting state, by the code that comes before each value in the unit's messages. Temperatures are sent
     * as the unit sends them: 0..60, and 256 + t for negatives. okno is the open window, OOK_ the version.
     */
    private static final String[][] STARTING_STATE = {
            {"D01_", "45"}, {"D02_", "12"}, {"D03_", "21"}, {"D04_", "2"}, {"okno", "0"}, {"OOK_", "1"},
            {"D05_", "1"}, {"D06_", "1"}, {"D07_", "0"}, {"D08_", "0"}, {"D09_", "0"},
            {"D10_", "0"}, {"D11_", "20"}, {"D12_", "21"}, {"D13_", "0"}, {"D14_", "1"}, {"D30_", "50"},
            {"D15_", "40"}, {"D16_", "60"}, {"D17_", "80"}, {"D18_", "40"}, {"D19_", "60"}, {"D20_", "80"},
            {"D21_", "12"}, {"D22_", "21"}, {"D23_", "19"}, {"D24_", "14"}, {"D25_", "18"},
            {"D26_", "-70"}, {"local", "127.0.0.1"}, {"remote", "127.0.0.1"}, {"awaria_a11", "0"}};

    private final ServerSocket server;
    private final String key;
    private final Map<String, String> state = new ConcurrentHashMap<>();
    private final List<String> received = new CopyOnWriteArrayList<>();
    private final List<Socket> connections = new CopyOnWriteArrayList<>();

    public VentilationUnit(int port, String key, Map<String, String> settings) throws IOException {
        for (String[] value : STARTING_STATE) {
            state.put(value[0], value[1]);
        }
        state.putAll(settings);
        this.key = key;
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port));
        Thread accept = new Thread(this::accept, "unit-accept");
        accept.setDaemon(true);
        accept.start();
    }

    public String get(String code) {
        return state.get(code);
    }

    /** Every line received so far, in order. */
    public List<String> received() {
        return received;
    }

    @Override
    public void close() throws IOException {
        server.close();
        for (Socket connection : connections) {
            connection.close();
        }
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket connection = server.accept();
                Thread serve = new Thread(() -> serve(connection), "unit-connection");
                serve.setDaemon(true);
                serve.start();
            } catch (IOException e) {
                // closed
            }
        }
    }

    private void serve(Socket connection) {
        connections.add(connection);
        try (connection) {
            connection.setSoTimeout(IDLE_MILLIS);
            connection.setTcpNoDelay(true);
            BufferedReader in = new BufferedReader(
                    new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8));
            OutputStream out = connection.getOutputStream();
            for (String line; (line = in.readLine()) != null && !server.isClosed(); ) {
                System.out.println("unit received: " + line);
                received.add(line);
                List<String> answers = answer(line);
                for (int i = 0; i < answers.size(); i++) {
                    if (i > 0) {
                        Thread.sleep(ANSWER_GAP_MILLIS);
                    }
                    out.write(answers.get(i).getBytes(StandardCharsets.UTF_8));
                    out.flush();
                }
            }
        } catch (SocketTimeoutException e) {
            // idle: closed
        } catch (IOException | InterruptedException e) {
            System.out.println("unit connection ended: " + e);
        } finally {
            connections.remove(connection);
        }
    }

    /** What the unit does with one command, and the messages it answers with. */
    private List<String> answer(String line) {
        List<String> answers = new ArrayList<>();
        if (line.startsWith(key + "SRS6969_")) {
            answers.add("V2019_");
        } else if (line.startsWith(key + "KRO4852_")) {
            answers.add(values("D01_", "D02_", "D03_", "D04_") + "end" + state.get("okno") + "OOK_" + state.get("OOK_")
                    + "WER");
            if (state.get("awaria_a11").equals("1")) {
                answers.add("awaria_a11");
            }
            answers.add(values("D05_", "D06_", "D07_", "D08_", "D09_") + "end");
        } else if (line.startsWith(key + "MOD650")) {
            state.put("D04_", line.substring(key.length() + 6, key.length() + 7));
        } else if (line.startsWith(key + "GRM7475_")) {
            answers.add(values("D10_", "D11_", "D12_", "D13_", "D14_", "D30_") + "end");
        } else if (line.startsWith(key + "EGN2312_")) {
            answers.add(values("D21_", "D22_", "D23_", "D24_", "D25_") + "end");
        } else if (line.startsWith(key + "NIX9580_")) {
            answers.add(values("D15_", "D16_", "D17_", "D18_", "D19_", "D20_") + "end");
        } else if (line.startsWith(key + "N1_")) {
            store(line.substring(key.length()), new String[]{"N1_", "N2_", "N3_"}, "D15_", "D16_", "D17_");
        } else if (line.startsWith(key + "W1_")) {
            store(line.substring(key.length()), new String[]{"W1_", "W2_", "W3_"}, "D18_", "D19_", "D20_");
        } else if (line.startsWith(key + "TK_")) {
            state.put("D11_", line.substring(key.length() + 3));
        } else if (line.startsWith(key + "SO_")) {
            state.put("D10_", line.substring(key.length() + 3));
        } else if (line.equals("TOD5489_")) {
            toggle("D07_");
        } else if (line.equals("ESO6835_")) {
            toggle("D08_");
        } else if (line.equals("TEC4530_")) {
            toggle("D09_");
        } else if (line.equals("TEC4531_")) {
            toggle("okno");
        } else if (line.equals("DHE2870_")) {
            toggle("D06_");
        } else if (line.startsWith("HFY3483_")) {
            state.put("ssid", line.substring(8));
            System.out.println("unit Wi-Fi name: " + state.get("ssid"));
        } else if (line.startsWith("DHO2056_")) {
            state.put("password", line.substring(8));
            System.out.println("unit Wi-Fi password: " + state.get("password"));
        } else if (line.equals("S")) {
            answers.add("D26_" + state.get("D26_") + "end");
        } else if (line.equals("LIP3520_")) {
            answers.add("local_" + state.get("local") + "_remote_" + state.get("remote") + "_end");
        } else if (line.equals("FIR8690_")) {
            answers.add("D27_" + state.get("local") + "end");
        }
        return answers;
    }

    private String values(String... codes) {
        StringBuilder message = new StringBuilder();
        for (String code : codes) {
            message.append(code).append(state.get(code));
        }
        return message.toString();
    }

    /** Stores the values that follow each marker in text, up to the next marker, under the codes. */
    private void store(String text, String[] markers, String... codes) {
        for (int i = 0; i < markers.length; i++) {
            int start = text.indexOf(markers[i]) + markers[i].length();
            int end = i + 1 < markers.length ? text.indexOf(markers[i + 1]) : text.length();
            state.put(codes[i], text.substring(start, end));
        }
    }

    private void toggle(String code) {
        state.put(code, state.get(code).equals("1") ? "0" : "1");
    }

    public static void main(String[] args) throws Exception {
        int port = 50001;
        String key = "";
        Map<String, String> settings = new ConcurrentHashMap<>();
        int positional = 0;
        for (String arg : args) {
            int equals = arg.indexOf('=');
            if (equals > 0) {
                settings.put(arg.substring(0, equals), arg.substring(equals + 1));
            } else if (positional++ == 0) {
                port = Integer.parseInt(arg);
            } else {
                key = arg;
            }
        }
        new VentilationUnit(port, key, settings);
        System.out.println("unit listening on 127.0.0.1:" + port + (key.isEmpty() ? "" : " with key " + key));
        Thread.currentThread().join();
    }
}
