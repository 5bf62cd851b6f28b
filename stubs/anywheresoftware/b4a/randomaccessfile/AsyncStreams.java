// Stand-in for the B4A RandomAccessFile library's AsyncStreams: a reader and a writer thread, events on the main looper.
package anywheresoftware.b4a.randomaccessfile;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingQueue;

import anywheresoftware.b4a.BA;

public class AsyncStreams {
private BA ba;
private String event;
private InputStream in;
private OutputStream out;
// the current connection's write queue; null once closed, so threads of an older connection stay silent
private volatile LinkedBlockingQueue<byte[]> queue;

public void Initialize(BA ba, InputStream in, OutputStream out, String eventName) {
Close();
this.ba = ba;
this.in = in;
this.out = out;
event = eventName.toLowerCase(BA.cul);
LinkedBlockingQueue<byte[]> q = new LinkedBlockingQueue<>();
queue = q;
// Both streams must be non-null here: a null one makes its thread fail and raise _error, while
// B4A's AsyncStreams accepts null for a read-only or write-only connection.
new Thread(() -> {
byte[] buf = new byte[8192];
try {
int n;
while ((n = in.read(buf)) >= 0) {
if (n > 0) raise(q, "_newdata", Arrays.copyOf(buf, n));
}
raise(q, "_terminated");
} catch (Exception e) {
error(q, e);
}
}, "asyncstreams-read").start();
new Thread(() -> {
try {
while (queue == q) {
byte[] b = q.take();
if (queue != q) break;
out.write(b);
out.flush();
}
} catch (Exception e) {
error(q, e);
}
}, "asyncstreams-write").start();
}
public boolean Write(byte[] data) {
return Write2(data, 0, data.length);
}
public boolean Write2(byte[] data, int start, int length) {
LinkedBlockingQueue<byte[]> q = queue;
return q != null && q.add(Arrays.copyOfRange(data, start, start + length));
}
public void Close() {
LinkedBlockingQueue<byte[]> q = queue;
if (q == null) return;
queue = null;
q.add(new byte[0]);
try {
in.close();
out.close();
} catch (Exception ignored) {
}
}
private void error(LinkedBlockingQueue<byte[]> q, Exception e) {
if (queue == q && !(e instanceof InterruptedException)) BA.handler.post(() -> {
BA.lastException = e;
ba.raiseEvent(this, event + "_error");
});
}
private void raise(LinkedBlockingQueue<byte[]> q, String ev, Object... args) {
if (queue == q) BA.handler.post(() -> ba.raiseEvent(this, event + ev, args));
}
}
