// Plain stand-in for a MikroTik RouterOS device: API (plain and TLS) on 127.0.0.1 and MNDP discovery on UDP 5678, state in memory.
package routeros;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class RouterStandIn {
	private static final String HS_USER = "/ip/hotspot/user", HS_PROFILE = "/ip/hotspot/user/profile",
			UM_USER = "/tool/user-manager/user", UM_PROFILE = "/tool/user-manager/profile", SCRIPT = "/system/script";
	private static final String KS_PASS = "standin-throwaway";
	private static final Pattern REMOVE_LINE = Pattern.compile("(/[\\w -]+?)\\s+remove\\s+(?:numbers=)?\"?([^\"]*)\"?");
	private final Map<String, List<Map<String, String>>> tables = new LinkedHashMap<>();
	private final List<Closeable> sockets = new CopyOnWriteArrayList<>();
	private final SecureRandom random = new SecureRandom();
	private String user = "admin", password = "";
	private ServerSocket plain, ssl;
	private int nextId = 1;

	public static RouterStandIn start(String... args) {
		RouterStandIn r = new RouterStandIn();
		try {
			r.open(args);
		} catch (Exception e) {
			r.stop();
			throw new IllegalStateException("RouterOS stand-in failed to start: " + e, e);
		}
		return r;
	}

	public static void main(String[] args) throws Exception {
		RouterStandIn r = start(args);
		System.out.println("RouterOS stand-in on 127.0.0.1: api port " + r.port() + ", api-ssl port " + r.sslPort());
		Thread.currentThread().join();
	}

	public int port() { return plain.getLocalPort(); }
	public int sslPort() { return ssl.getLocalPort(); }

	public void stop() {
		for (Closeable c : sockets) try { c.close(); } catch (IOException ignored) { }
	}

	public synchronized Map<String, String> hotspotUsers() { return view(HS_USER, "name", "profile"); }
	public synchronized Map<String, String> userManagerUsers() { return view(UM_USER, "username", "actual-profile"); }
	public synchronized Map<String, String> scripts() { return view(SCRIPT, "name", "source"); }

	private Map<String, String> view(String table, String key, String value) {
		Map<String, String> m = new LinkedHashMap<>();
		for (Map<String, String> r : tables.get(table)) m.put(r.get(key), r.getOrDefault(value, ""));
		return m;
	}

	private void open(String[] args) throws Exception {
		for (String t : new String[] {HS_USER, HS_PROFILE, UM_USER, UM_PROFILE, SCRIPT}) tables.put(t, new ArrayList<>());
		int port = 8728, sslPort = 8729;
		boolean discovery = true;
		String bc = "127.255.255.255";
		for (int i = 0; i < args.length; i++) {
			switch (args[i]) {
				case "--user" -> user = args[++i];
				case "--password" -> password = args[++i];
				case "--port" -> port = Integer.parseInt(args[++i]);
				case "--ssl-port" -> sslPort = Integer.parseInt(args[++i]);
				case "--um-profile" -> {
					String[] p = args[++i].split("=", 2);
					Map<String, String> m = new LinkedHashMap<>();
					m.put("name", p[0]);
					m.put("price", p.length > 1 ? p[1] : "0");
					add(UM_PROFILE, m);
				}
				case "--hs-profile" -> add(HS_PROFILE, new LinkedHashMap<>(Map.of("name", args[++i])));
				case "--broadcast" -> bc = args[++i];
				case "--no-discovery" -> discovery = false;
				default -> throw new IllegalArgumentException("unknown option " + args[i]);
			}
		}
		InetAddress lo = InetAddress.getByName("127.0.0.1");
		// Both API listeners bind to loopback only, whereas RouterOS serves the API on its own
		// interfaces.
		plain = keep(new ServerSocket(port, 50, lo));
		ssl = keep(sslContext().getServerSocketFactory().createServerSocket(sslPort, 50, lo));
		for (ServerSocket ss : List.of(plain, ssl)) daemon(() -> accept(ss));
		if (discovery) {
			InetAddress to = InetAddress.getByName(bc);
			DatagramSocket u = keep(new DatagramSocket(null));
			u.setReuseAddress(true);
			u.setBroadcast(true);
			u.bind(new InetSocketAddress("0.0.0.0", 5678));
			daemon(() -> discovery(u, to));
		}
	}

	private <T extends Closeable> T keep(T c) { sockets.add(c); return c; }

	private static void daemon(Runnable r) {
		Thread t = new Thread(r, "routeros-standin");
		t.setDaemon(true);
		t.start();
	}

	private static synchronized SSLContext sslContext() throws Exception {
		File f = new File("target/routeros-standin.p12");
		if (!f.isFile()) {
			f.getAbsoluteFile().getParentFile().mkdirs();
			Process p = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(), "-genkeypair",
					"-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-storetype", "PKCS12", "-alias", "routeros",
					"-keystore", f.getPath(), "-storepass", KS_PASS, "-keypass", KS_PASS, "-dname", "CN=localhost")
					.redirectErrorStream(true).start();
			String out = new String(p.getInputStream().readAllBytes());
			if (p.waitFor() != 0) throw new IOException("keytool failed: " + out);
		}
		KeyStore ks = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(f)) { ks.load(in, KS_PASS.toCharArray()); }
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(ks, KS_PASS.toCharArray());
		SSLContext c = SSLContext.getInstance("TLS");
		c.init(kmf.getKeyManagers(), null, null);
		return c;
	}

	private void accept(ServerSocket ss) {
		try {
			while (true) {
				Socket s = keep(ss.accept());
				daemon(() -> serve(s));
			}
		} catch (IOException closed) { }
	}

	// ---- discovery (MNDP): answer each probe by broadcast with a TLV reply naming MikroTik
	private void discovery(DatagramSocket u, InetAddress to) {
		byte[] buf = new byte[1500];
		try {
			while (true) {
				DatagramPacket p = new DatagramPacket(buf, buf.length);
				u.receive(p);
				if (new String(buf, 0, p.getLength(), StandardCharsets.ISO_8859_1).contains("MikroTik")) continue;
				// The reply fields are fixed, with the MikroTik strings, the version text and a
				// loopback address, rather than the device's own values, and a reply is sent only
				// when a probe arrives, while RouterOS also announces itself on a timer.
				byte[] r = mndpReply();
				u.send(new DatagramPacket(r, r.length, to, 5678));
			}
		} catch (IOException closed) { }
	}

	private byte[] mndpReply() throws IOException {
		ByteArrayOutputStream b = new ByteArrayOutputStream();
		b.write(new byte[4]);
		tlv(b, 1, new byte[] {2, 0, 0, 0, 0, 1});
		tlv(b, 5, "MikroTik".getBytes(StandardCharsets.US_ASCII));
		tlv(b, 7, "6.49".getBytes(StandardCharsets.US_ASCII));
		tlv(b, 8, "MikroTik".getBytes(StandardCharsets.US_ASCII));
		tlv(b, 17, InetAddress.getByName("127.0.0.1").getAddress());
		return b.toByteArray();
	}

	private static void tlv(ByteArrayOutputStream b, int type, byte[] v) {
		b.write(type >> 8); b.write(type); b.write(v.length >> 8); b.write(v.length);
		b.writeBytes(v);
	}

	// ---- API wire format
	private static String readWord(InputStream in) throws IOException {
		int b = next(in), len;
		if ((b & 0x80) == 0) len = b;
		else if ((b & 0xC0) == 0x80) len = ((b & 0x3F) << 8) | next(in);
		else if ((b & 0xE0) == 0xC0) len = ((b & 0x1F) << 16) | (next(in) << 8) | next(in);
		else if ((b & 0xF0) == 0xE0) len = ((b & 0x0F) << 24) | (next(in) << 16) | (next(in) << 8) | next(in);
		else if (b == 0xF0) len = (next(in) << 24) | (next(in) << 16) | (next(in) << 8) | next(in);
		else throw new IOException("bad length byte " + b);
		if (len < 0 || len > 1 << 24) throw new IOException("word too long");
		return new String(in.readNBytes(len), StandardCharsets.UTF_8);
	}

	private static int next(InputStream in) throws IOException {
		int b = in.read();
		if (b < 0) throw new EOFException();
		return b;
	}

	private static void writeWord(ByteArrayOutputStream out, String w) {
		byte[] d = w.getBytes(StandardCharsets.UTF_8);
		int n = d.length;
		if (n < 0x80) out.write(n);
		else if (n < 0x4000) { out.write(n >> 8 | 0x80); out.write(n); }
		else if (n < 0x200000) { out.write(n >> 16 | 0xC0); out.write(n >> 8); out.write(n); }
		else if (n < 0x10000000) { out.write(n >> 24 | 0xE0); out.write(n >> 16); out.write(n >> 8); out.write(n); }
		else { out.write(0xF0); out.write(n >> 24); out.write(n >> 16); out.write(n >> 8); out.write(n); }
		out.writeBytes(d);
	}

	private static final class Session { boolean in; byte[] challenge; }

	private void serve(Socket s) {
		Session session = new Session();
		try (s; InputStream in = new BufferedInputStream(s.getInputStream()); OutputStream out = s.getOutputStream()) {
			while (true) {
				List<String> words = new ArrayList<>();
				for (String w; !(w = readWord(in)).isEmpty(); ) words.add(w);
				if (words.isEmpty()) continue;
				String tag = null;
				Map<String, String> attrs = new LinkedHashMap<>();
				Map<String, String> query = new LinkedHashMap<>();
				for (String w : words.subList(1, words.size())) {
					if (w.startsWith(".tag=")) tag = w.substring(5);
					else if (w.startsWith("=")) { int e = w.indexOf('=', 1); attrs.put(e < 0 ? w.substring(1) : w.substring(1, e), e < 0 ? "" : w.substring(e + 1)); }
					else if (w.startsWith("?")) { String q = w.substring(w.startsWith("?=") ? 2 : 1); int e = q.indexOf('='); if (e > 0) query.put(q.substring(0, e), q.substring(e + 1)); }
				}
				List<List<String>> reply = words.get(0).equals("/quit")
						? List.of(List.of("!fatal", "session terminated on request")) : handle(session, words.get(0), attrs, query);
				ByteArrayOutputStream b = new ByteArrayOutputStream();
				for (List<String> sentence : reply) {
					for (String w : sentence) writeWord(b, w);
					if (tag != null) writeWord(b, ".tag=" + tag);
					b.write(0);
				}
				out.write(b.toByteArray());
				out.flush();
				if (reply.get(0).get(0).equals("!fatal")) return;
			}
		} catch (IOException closed) { }
	}

	private static List<List<String>> done(String... extra) {
		List<String> d = new ArrayList<>(List.of("!done"));
		d.addAll(List.of(extra));
		return List.of(d);
	}

	private static List<List<String>> trap(String message) {
		return List.of(List.of("!trap", "=message=" + message), List.of("!done"));
	}

	private List<List<String>> handle(Session ss, String cmd, Map<String, String> a, Map<String, String> q) {
		if (cmd.equals("/login")) return login(ss, a);
		if (!ss.in) return trap("not logged in");
		int k = cmd.lastIndexOf('/');
		String path = cmd.substring(0, Math.max(k, 0)), verb = cmd.substring(k + 1);
		synchronized (this) {
			List<Map<String, String>> t = tables.get(path);
			// This stub knows only the five hotspot, user-manager and script menus, so any other
			// path traps "no such command", whereas RouterOS answers many more menus.
			if (t == null) return trap("no such command");
			switch (verb) {
				case "print": {
					List<List<String>> r = new ArrayList<>();
					for (Map<String, String> rec : t) {
						// Only exact ?key=value (or ?=key=value) words filter rows here; RouterOS
						// also treats ?-, ?<, ?> and ?# query words as operators, but this stub
						// reads them as plain keys that no record matches.
						if (!q.entrySet().stream().allMatch(e -> e.getValue().equals(rec.getOrDefault(e.getKey(), "")))) continue;
						List<String> s = new ArrayList<>(List.of("!re"));
						// Every stored field is printed, because =.proplist= is ignored, unlike
						// RouterOS, which limits replies to the listed properties; records also
						// hold only .id and the attributes sent to add, without the counters and
						// defaults RouterOS reports.
						rec.forEach((key, v) -> s.add("=" + key + "=" + v));
						r.add(s);
					}
					r.addAll(done());
					return r;
				}
				case "add": {
					String key = keyOf(path);
					if (!a.containsKey(key) || a.get(key).isEmpty()) return trap("missing " + key);
					if (find(t, a.get(key)) != null) return trap("failure: already have such " + key);
					if (path.equals(HS_USER)) a.putIfAbsent("profile", "default");
					if (path.equals(HS_USER) && !a.get("profile").equals("default") && find(tables.get(HS_PROFILE), a.get("profile")) == null)
						return trap("input does not match any value of profile");
					if (path.equals(UM_USER)) a.putIfAbsent("actual-profile", "");
					return done("=ret=" + add(path, a));
				}
				case "remove": {
					String err = remove(path, a.getOrDefault(".id", a.getOrDefault("numbers", a.get("number"))));
					return err == null ? done() : trap(err);
				}
				case "create-and-activate-profile": {
					if (!path.equals(UM_USER)) break;
					Map<String, String> u = find(t, a.getOrDefault("numbers", ""));
					if (u == null) return trap("no such item");
					if (find(tables.get(UM_PROFILE), a.getOrDefault("profile", "")) == null) return trap("input does not match any value of profile");
					u.put("actual-profile", a.get("profile"));
					return done();
				}
				case "run": {
					if (!path.equals(SCRIPT)) break;
					Map<String, String> sc = find(t, a.getOrDefault(".id", a.getOrDefault("number", a.getOrDefault("numbers", ""))));
					if (sc == null) return trap("no such item");
					String err = run(sc.getOrDefault("source", ""));
					return err == null ? done() : trap(err);
				}
			}
			return trap("no such command");
		}
	}

	private List<List<String>> login(Session ss, Map<String, String> a) {
		if (!a.containsKey("password") && !a.containsKey("response")) {
			ss.challenge = new byte[16];
			random.nextBytes(ss.challenge);
			return done("=ret=" + hex(ss.challenge));
		}
		String r = a.get("response");
		ss.in = user.equals(a.get("name")) && (r == null ? password.equals(a.get("password"))
				: ss.challenge != null && r.startsWith("00") && chapMatches(r.substring(2), ss.challenge));
		ss.challenge = null;
		return ss.in ? done() : trap("invalid user name or password");
	}

	// the RouterOS answer is MD5 over 0, the password bytes and the challenge bytes
	private boolean chapMatches(String response, byte[] challenge) {
		ByteArrayOutputStream raw = new ByteArrayOutputStream();
		raw.write(0);
		raw.writeBytes(password.getBytes(StandardCharsets.UTF_8));
		raw.writeBytes(challenge);
		return response.equalsIgnoreCase(md5(raw.toByteArray()));
	}

	private static String md5(byte[] b) {
		try { return hex(MessageDigest.getInstance("MD5").digest(b)); } catch (Exception e) { throw new IllegalStateException(e); }
	}

	private static String hex(byte[] b) {
		StringBuilder s = new StringBuilder();
		for (byte x : b) s.append(String.format("%02x", x & 0xff));
		return s.toString();
	}

	private static String keyOf(String path) { return path.equals(UM_USER) ? "username" : "name"; }

	private String add(String path, Map<String, String> attrs) {
		Map<String, String> rec = new LinkedHashMap<>();
		rec.put(".id", "*" + Integer.toHexString(nextId++).toUpperCase());
		rec.putAll(attrs);
		tables.get(path).add(rec);
		return rec.get(".id");
	}

	private static Map<String, String> find(List<Map<String, String>> t, String nameOrId) {
		for (Map<String, String> r : t)
			if (nameOrId.equals(r.get(".id")) || nameOrId.equals(r.get("name")) || nameOrId.equals(r.get("username"))) return r;
		return null;
	}

	// removes every listed item (comma separated names or ids), or none if one is missing
	private String remove(String path, String numbers) {
		List<Map<String, String>> t = tables.get(path), hit = new ArrayList<>();
		if (numbers == null || numbers.isEmpty()) return "missing numbers";
		for (String n : numbers.split(",")) {
			Map<String, String> r = find(t, n.trim());
			if (r == null) return "no such item";
			hit.add(r);
		}
		t.removeAll(hit);
		return null;
	}

	// runs a script: each line (or ;-separated command) must be "/menu path remove [numbers=]\"a,b\""
	private String run(String source) {
		String body = source.trim();
		if (body.startsWith("{") && body.endsWith("}")) body = body.substring(1, body.length() - 1);
		for (String line : body.split("[;\\n]")) {
			if (line.isBlank()) continue;
			Matcher m = REMOVE_LINE.matcher(line.trim());
			String path = m.matches() ? m.group(1).trim().replaceAll("\\s+", "/") : null;
			if (path == null || !tables.containsKey(path)) return "script error: cannot run " + line.trim();
			String err = remove(path, m.group(2));
			if (err != null) return "script error: " + err;
		}
		return null;
	}
}
