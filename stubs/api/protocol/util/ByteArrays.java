// Stand-in for the outside protocol API: its byte array helpers.
package api.protocol.util;

import java.util.Arrays;

/**
 * Byte array helpers.
 */
public class ByteArrays {

	/**
	 * Copies a range of bytes.
	 * @param data the array to copy from
	 * @param offset index of the first byte
	 * @param length number of bytes
	 * @return a new array with the bytes of the range
	 */
	public static byte[] extract(byte[] data, int offset, int length) throws ByteArrayException {
		if (offset < 0 || length < 0 || offset > data.length - length) {
			throw new ByteArrayException("range " + offset + "+" + length + " outside " + data.length + " bytes");
		}
		return Arrays.copyOfRange(data, offset, offset + length);
	}
}
