/*
 * Stand-in for the app's backend and the two public IP services it calls (my-ip style "my IP"
 * and ip-api style IP info), plus the VPN servers' TCP ports. Not part of the app build.
 *
 * Start (JDK 17, no dependencies, single-file source launch):
 *   java stubs/server/StubServer.java <port> [push-log-file]
 * then run the app with -Dapi.base=http://127.0.0.1:<port>. Port 0 picks a free port; the chosen
 * one is printed on stderr as "READY http://127.0.0.1:<port>".
 *
 * Data files are read once at start from the directory holding this file (or from
 * -Dstub.data=<dir>); the directory is only read:
 *   servers.json   the ServerConfig result of the server list: {countryCodes, configPackages,
 *                  serverList:[VpnModel...]}. A server with "stubClosed": true gets no listener
 *                  (its port stays closed); that key is removed before the list is sent.
 *   adconfig.json  the AdConfig result of the ad config.
 *   configmap.json the Map<String,String> result of the config map.
 *   ipinfo.json    {"<ip>": IpInfo, ..., "default": IpInfo}; "default" answers unknown addresses.
 *
 * HTTP endpoints (any body is accepted and ignored, except push bodies, which are recorded):
 *   GET  /ip                     the caller's address, text/plain
 *   GET  /json/{ip}?lang=..      IpInfo for {ip} from ipinfo.json ("query" set to {ip})
 *   POST /server/list            {"code":0,"msg":"success","result":servers.json,"ipinfo":"<IpInfo JSON of the caller>"}
 *   POST /ad/config              {"code":0,"msg":"success","result":adconfig.json}
 *   POST /config/map             {"code":0,"msg":"success","result":configmap.json}
 *   POST /push, /external/push   {"code":0,"msg":"success"}; the body is printed as one line on
 *                                stdout and appended to [push-log-file] when given
 * Everything else is 404 with {"code":404,...}. Request logs go to stderr, so stdout holds only the
 * push bodies.
 *
 * VPN ports: for each server in servers.json on 127.0.0.1 (not stubClosed) a TCP listener echoes
 * back every byte it receives until the peer closes.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public class StubServer {

    private static final String HOST = "127.0.0.1";

    private final Path pushLog;
    private final String serversJson;
    private final String adConfigJson;
    private final String configMapJson;
    private final Map<String, Object> ipInfo;
    private final List<Integer> vpnPorts = new ArrayList<>();
    private final List<Integer> closedPorts = new ArrayList<>();

    @SuppressWarnings("unchecked")
    StubServer(Path dataDir, Path pushLog) throws IOException {
        this.pushLog = pushLog;
        Map<String, Object> servers = (Map<String, Object>) Json.parse(read(dataDir, "servers.json"));
        for (Object o : (List<Object>) servers.get("serverList")) {
            Map<String, Object> server = (Map<String, Object>) o;
            int port = Integer.parseInt(String.valueOf(server.get("port")));
            boolean closed = Boolean.TRUE.equals(server.remove("stubClosed"));
            if (closed) {
                closedPorts.add(port);
            } else if (HOST.equals(server.get("serverIp")) && !vpnPorts.contains(port)) {
                vpnPorts.add(port);
            }
        }
        serversJson = Json.write(servers);
        adConfigJson = Json.write(Json.parse(read(dataDir, "adconfig.json")));
        configMapJson = Json.write(Json.parse(read(dataDir, "configmap.json")));
        ipInfo = (Map<String, Object>) Json.parse(read(dataDir, "ipinfo.json"));
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        Path pushLog = args.length > 1 ? Paths.get(args[1]) : null;
        new StubServer(dataDir(), pushLog).start(port);
    }

    /** -Dstub.data, else the directory of this source file, else stubs/server under the cwd. */
    private static Path dataDir() {
        String dir = System.getProperty("stub.data");
        if (dir != null && !dir.isEmpty()) return Paths.get(dir);
        try {
            Path source = Paths.get(StubServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
            Path parent = Files.isDirectory(source) ? source : source.getParent();
            if (parent != null && Files.exists(parent.resolve("servers.json"))) return parent;
        } catch (Exception ignored) {
        }
        return Paths.get("stubs", "server");
    }

    private static String read(Path dir, String name) throws IOException {
        return new String(Files.readAllBytes(dir.resolve(name)), StandardCharsets.UTF_8);
    }

    void start(int port) throws IOException {
        List<Integer> echoing = new ArrayList<>();
        for (int vpnPort : vpnPorts) if (startEcho(vpnPort)) echoing.add(vpnPort);
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName(HOST), port), 50);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
        System.err.println("StubServer: VPN echo ports " + echoing + ", closed " + closedPorts);
        System.err.println("READY http://" + HOST + ":" + http.getAddress().getPort());
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String caller = ex.getRemoteAddress().getAddress().getHostAddress();
            System.err.println("StubServer: " + ex.getRequestMethod() + " " + ex.getRequestURI() + " from " + caller);
            if (path.equals("/ip")) {
                send(ex, 200, "text/plain; charset=utf-8", caller);
            } else if (path.startsWith("/json/")) {
                String ip = URLDecoder.decode(path.substring("/json/".length()), StandardCharsets.UTF_8);
                send(ex, 200, "application/json; charset=utf-8", ipInfoFor(ip));
            } else if (path.equals("/server/list")) {
                sendResult(ex, serversJson, ipInfoFor(caller));
            } else if (path.equals("/ad/config")) {
                sendResult(ex, adConfigJson, null);
            } else if (path.equals("/config/map")) {
                sendResult(ex, configMapJson, null);
            } else if (path.equals("/push") || path.equals("/external/push")) {
                recordPush(body);
                sendResult(ex, null, null);
            } else {
                send(ex, 404, "application/json; charset=utf-8",
                        "{\"code\":404,\"msg\":" + Json.write("no stub for " + path) + "}");
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "application/json; charset=utf-8",
                    "{\"code\":500,\"msg\":" + Json.write(String.valueOf(e)) + "}");
        } finally {
            ex.close();
        }
    }

    @SuppressWarnings("unchecked")
    private String ipInfoFor(String ip) {
        Object entry = ipInfo.get(ip);
        if (entry == null) entry = ipInfo.get("default");
        Map<String, Object> copy = new LinkedHashMap<>(entry == null ? Map.of() : (Map<String, Object>) entry);
        copy.put("query", ip);
        return Json.write(copy);
    }

    private void sendResult(HttpExchange ex, String resultJson, String ipInfoJson) throws IOException {
        StringBuilder sb = new StringBuilder("{\"code\":0,\"msg\":\"success\"");
        if (resultJson != null) sb.append(",\"result\":").append(resultJson);
        if (ipInfoJson != null) sb.append(",\"ipinfo\":").append(Json.write(ipInfoJson));
        send(ex, 200, "application/json; charset=utf-8", sb.append('}').toString());
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized void recordPush(String body) throws IOException {
        String line = body.replace("\r", " ").replace("\n", " ");
        System.out.println(line);
        System.out.flush();
        if (pushLog != null) {
            Files.writeString(pushLog, line + "\n", StandardCharsets.UTF_8,
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        }
    }

    // ---- VPN ports ----

    /** False when the port is taken (for instance by another stub instance, which echoes too). */
    private static boolean startEcho(int port) {
        ServerSocket server;
        try {
            server = new ServerSocket(port, 50, InetAddress.getByName(HOST));
        } catch (IOException e) {
            System.err.println("StubServer: cannot listen on VPN port " + port + ": " + e.getMessage());
            return false;
        }
        // Real VPN servers answer with their protocol handshake, but this listener only echoes
        // bytes back.
        daemon(() -> {
            while (true) {
                try {
                    Socket socket = server.accept();
                    daemon(() -> echo(socket), "echo-" + port);
                } catch (IOException e) {
                    return;
                }
            }
        }, "vpn-" + port);
        return true;
    }

    private static void echo(Socket socket) {
        try (Socket s = socket; InputStream in = s.getInputStream(); OutputStream out = s.getOutputStream()) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
        }
    }

    private static void daemon(Runnable r, String name) {
        Thread t = new Thread(r, name);
        t.setDaemon(true);
        t.start();
    }

    // ---- minimal JSON: objects -> LinkedHashMap, arrays -> ArrayList, numbers kept as text ----

    static final class Json {
        private final String s;
        private int i;

        private Json(String s) {
            this.s = s;
        }

        static Object parse(String text) {
            Json p = new Json(text);
            Object v = p.value();
            p.ws();
            if (p.i != text.length()) throw p.error("trailing text");
            return v;
        }

        static String write(Object v) {
            StringBuilder sb = new StringBuilder();
            write(sb, v);
            return sb.toString();
        }

        @SuppressWarnings("unchecked")
        private static void write(StringBuilder sb, Object v) {
            if (v == null) {
                sb.append("null");
            } else if (v instanceof Map) {
                sb.append('{');
                boolean first = true;
                for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) {
                    if (!first) sb.append(',');
                    first = false;
                    write(sb, e.getKey());
                    sb.append(':');
                    write(sb, e.getValue());
                }
                sb.append('}');
            } else if (v instanceof List) {
                sb.append('[');
                boolean first = true;
                for (Object o : (List<Object>) v) {
                    if (!first) sb.append(',');
                    first = false;
                    write(sb, o);
                }
                sb.append(']');
            } else if (v instanceof Number || v instanceof Boolean) {
                sb.append(v);
            } else if (v instanceof RawNumber) {
                sb.append(((RawNumber) v).text);
            } else {
                String str = v.toString();
                sb.append('"');
                for (int k = 0; k < str.length(); k++) {
                    char c = str.charAt(k);
                    switch (c) {
                        case '"': sb.append("\\\""); break;
                        case '\\': sb.append("\\\\"); break;
                        case '\n': sb.append("\\n"); break;
                        case '\r': sb.append("\\r"); break;
                        case '\t': sb.append("\\t"); break;
                        default:
                            if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
                            else sb.append(c);
                    }
                }
                sb.append('"');
            }
        }

        private Object value() {
            ws();
            if (i >= s.length()) throw error("unexpected end");
            char c = s.charAt(i);
            if (c == '{') return object();
            if (c == '[') return array();
            if (c == '"') return string();
            if (s.startsWith("true", i)) { i += 4; return Boolean.TRUE; }
            if (s.startsWith("false", i)) { i += 5; return Boolean.FALSE; }
            if (s.startsWith("null", i)) { i += 4; return null; }
            int start = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            if (start == i) throw error("unexpected '" + c + "'");
            return new RawNumber(s.substring(start, i));
        }

        private Map<String, Object> object() {
            Map<String, Object> map = new LinkedHashMap<>();
            i++;
            ws();
            if (s.charAt(i) == '}') { i++; return map; }
            while (true) {
                ws();
                String key = string();
                ws();
                expect(':');
                map.put(key, value());
                ws();
                if (s.charAt(i) == ',') { i++; continue; }
                expect('}');
                return map;
            }
        }

        private List<Object> array() {
            List<Object> list = new ArrayList<>();
            i++;
            ws();
            if (s.charAt(i) == ']') { i++; return list; }
            while (true) {
                list.add(value());
                ws();
                if (s.charAt(i) == ',') { i++; continue; }
                expect(']');
                return list;
            }
        }

        private String string() {
            expect('"');
            StringBuilder sb = new StringBuilder();
            while (true) {
                char c = s.charAt(i++);
                if (c == '"') return sb.toString();
                if (c != '\\') { sb.append(c); continue; }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n': sb.append('\n'); break;
                    case 'r': sb.append('\r'); break;
                    case 't': sb.append('\t'); break;
                    case 'b': sb.append('\b'); break;
                    case 'f': sb.append('\f'); break;
                    case 'u': sb.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                    default: sb.append(e);
                }
            }
        }

        private void expect(char c) {
            if (i >= s.length() || s.charAt(i) != c) throw error("expected '" + c + "'");
            i++;
        }

        private void ws() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        private IllegalArgumentException error(String what) {
            return new IllegalArgumentException("JSON: " + what + " at offset " + i);
        }
    }

    /** A JSON number as written in the data file. */
    static final class RawNumber {
        final String text;

        RawNumber(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }
    }
}
