// Stand-in for the B4A MD5 library: lowercase hex MD5 / SHA-1 of a string, one byte a character (ISO-8859-1).
package anywheresoftware.b4.md5;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class md5 {
	private static String hex(String algorithm, String s) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (byte b : MessageDigest.getInstance(algorithm).digest(s.getBytes(StandardCharsets.ISO_8859_1)))
			sb.append(String.format("%02x", b & 0xff));
		return sb.toString();
	}

	public String getMD5(String s) throws Exception { return hex("MD5", s); }
	public String getSHA1(String s) throws Exception { return hex("SHA-1", s); }
}
