// Stand-in for the B4A Network library's Socket, UDPSocket and UDPPacket (java.net on threads, events on the main looper).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import anywheresoftware.b4a.BA;

public class SocketWrapper {
private String event;
private boolean ssl;
private volatile Socket socket;

public void Initialize(String eventName) {
event = eventName.toLowerCase(BA.cul);
ssl = false;
}
// TLS that accepts any server certificate
public void InitializeSSLAcceptAll(String eventName) {
Initialize(eventName);
ssl = true;
}
public void Connect(BA ba, String host, int port, int timeout) {
new Thread(() -> {
Exception err = null;
try {
Socket s = new Socket();
socket = s;
s.connect(new InetSocketAddress(host, port), timeout);
if (ssl) {
SSLContext ctx = SSLContext.getInstance("TLS");
ctx.init(null, new TrustManager[]{new X509TrustManager() {
public void checkClientTrusted(X509Certificate[] c, String a) {}
public void checkServerTrusted(X509Certificate[] c, String a) {}
public X509Certificate[] getAcceptedIssuers() { return new X509Certificate[0]; }
}}, null);
SSLSocket t = (SSLSocket) ctx.getSocketFactory().createSocket(s, host, port, true);
t.startHandshake();
socket = t;
}
} catch (Exception e) {
err = e;
Close();
}
Exception fe = err;
BA.handler.post(() -> {
if (fe != null) BA.lastException = fe;
ba.raiseEvent(this, event + "_connected", fe == null);
});
}, "socket-connect").start();
}
public InputStream getInputStream() throws java.io.IOException {
return socket.getInputStream();
}
public OutputStream getOutputStream() throws java.io.IOException {
return socket.getOutputStream();
}
public void Close() {
try {
if (socket != null) socket.close();
} catch (Exception ignored) {
}
}

public static class UDPSocket {
private DatagramSocket socket;

// binds 0.0.0.0:port (shared, broadcast allowed) and raises <event>_packetarrived for each datagram
public void Initialize(BA ba, String eventName, int port, int receiveBufferSize) throws java.io.IOException {
String ev = eventName.toLowerCase(BA.cul) + "_packetarrived";
DatagramSocket s = new DatagramSocket(null);
s.setReuseAddress(true);
s.setBroadcast(true);
s.bind(new InetSocketAddress(port));
socket = s;
// A size of 0 or less still starts receiving here, with an 8192-byte buffer, unlike B4A's
// UDPSocket, where passing 0 means no packets are received.
int size = receiveBufferSize > 0 ? receiveBufferSize : 8192;
new Thread(() -> {
while (!s.isClosed()) {
try {
DatagramPacket p = new DatagramPacket(new byte[size], size);
s.receive(p);
UDPPacket u = new UDPPacket();
u.packet = p;
BA.handler.post(() -> ba.raiseEvent(this, ev, u));
} catch (Exception e) {
if (!s.isClosed()) BA.LogInfo("UDP receive: " + e);
}
}
}, "udp-receive").start();
}
public void Send(UDPPacket packet) {
DatagramSocket s = socket;
new Thread(() -> {
try {
if (packet.host.isEmpty()) throw new java.io.IOException("no address");
packet.packet.setAddress(InetAddress.getByName(packet.host));
s.send(packet.packet);
} catch (Exception e) {
BA.LogInfo("UDP send: " + e);
}
}, "udp-send").start();
}
// a closed socket is no longer initialized
public void Close() {
if (socket != null) socket.close();
socket = null;
}
public boolean IsInitialized() {
return socket != null;
}
// the IPv4 broadcast address of the active network, "" when there is none
public String GetBroadcastAddress() {
ConnectivityManager cm = (ConnectivityManager) BA.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE);
Network n = cm == null ? null : cm.getActiveNetwork();
LinkProperties lp = n == null ? null : cm.getLinkProperties(n);
if (lp == null) return "";
for (LinkAddress la : lp.getLinkAddresses()) {
if (!(la.getAddress() instanceof Inet4Address)) continue;
byte[] a = la.getAddress().getAddress();
int bits = la.getPrefixLength();
for (int i = 0; i < 4; i++) {
int keep = Math.max(0, Math.min(8, bits - 8 * i));
a[i] |= (byte) (0xFF >>> keep);
}
try {
return InetAddress.getByAddress(a).getHostAddress();
} catch (Exception e) {
return "";
}
}
return "";
}

public static class UDPPacket {
DatagramPacket packet;
String host = "";

public void Initialize(byte[] data, String host, int port) {
this.host = host;
packet = new DatagramPacket(data, data.length);
packet.setPort(port);
}
public byte[] getData() {
return packet.getData();
}
public int getOffset() {
return packet.getOffset();
}
public int getLength() {
return packet.getLength();
}
public String getHostAddress() {
return packet.getAddress().getHostAddress();
}
}
}
}
