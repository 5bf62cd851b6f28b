// Stand-in for the B4A runtime's File: files in the assets, the internal dir, plain folders and content:// URIs.
package anywheresoftware.b4a.objects.streams;

import android.net.Uri;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class File {
	private static final String ASSETS = "AssetsDir", CONTENT = "ContentDir";

	public static String getDirAssets() { return ASSETS; }
	public static String getDirInternal() { return BA.applicationContext.getFilesDir().toString(); }

	private static InputStream open(String dir, String file) throws IOException {
		if (ASSETS.equals(dir)) {
			try {
				return BA.applicationContext.getAssets().open(file);
			} catch (IOException e) {
				return BA.applicationContext.getAssets().open(file.toLowerCase(BA.cul));
			}
		}
		if (CONTENT.equals(dir)) {
			InputStream in = BA.applicationContext.getContentResolver().openInputStream(Uri.parse(file));
			if (in == null)
				throw new FileNotFoundException(file);
			return in;
		}
		return new FileInputStream(new java.io.File(dir, file));
	}

	public static boolean Delete(String dir, String file) { return new java.io.File(dir, file).delete(); }

	public static byte[] ReadBytes(String dir, String file) throws IOException {
		InputStream in = open(dir, file);
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] b = new byte[8192];
			for (int n; (n = in.read(b)) > 0;)
				out.write(b, 0, n);
			return out.toByteArray();
		} finally {
			in.close();
		}
	}

	public static String ReadString(String dir, String file) throws IOException {
		String s = new String(ReadBytes(dir, file), StandardCharsets.UTF_8);
		return s.startsWith("\uFEFF") ? s.substring(1) : s;
	}

	public static void WriteString(String dir, String file, String text) throws IOException {
		OutputStream out = new FileOutputStream(new java.io.File(dir, file));
		try {
			out.write(text.getBytes(StandardCharsets.UTF_8));
		} finally {
			out.close();
		}
	}

	public static OutputStreamWrapper OpenOutput(String dir, String file, boolean append) throws IOException {
		OutputStreamWrapper w = new OutputStreamWrapper();
		w.setObject(new FileOutputStream(new java.io.File(dir, file), append));
		return w;
	}

	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
		public void Close() throws IOException { getObject().close(); }
	}

	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
		public void InitializeFromBytesArray(byte[] b, int start, int len) { setObject(new ByteArrayInputStream(b, start, len)); }
		public int BytesAvailable() throws IOException { return getObject().available(); }
		public int ReadBytes(byte[] b, int start, int len) throws IOException { return getObject().read(b, start, len); }
		public void Close() throws IOException { getObject().close(); }
	}
}
