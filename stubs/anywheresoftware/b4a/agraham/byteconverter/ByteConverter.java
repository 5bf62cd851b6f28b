// Stand-in for agraham's ByteConverter library: big-endian byte/int conversions and char helpers.
package anywheresoftware.b4a.agraham.byteconverter;

import java.nio.ByteBuffer;

public class ByteConverter {
	public void ArrayCopy(byte[] src, int srcOff, byte[] dst, int dstOff, int len) { System.arraycopy(src, srcOff, dst, dstOff, len); }

	/**
	 * Always big-endian here, unlike the library, whose LittleEndian property switches the byte
	 * order.
	 */
	public byte[] IntsToBytes(int[] ints) {
		ByteBuffer b = ByteBuffer.allocate(ints.length * 4);
		for (int i : ints)
			b.putInt(i);
		return b.array();
	}

	public char[] ToChars(String s) { return s.toCharArray(); }
	public String FromChars(char[] c) { return new String(c); }
	public String StringFromBytes(byte[] b, String charset) throws java.io.UnsupportedEncodingException { return new String(b, charset); }
}
