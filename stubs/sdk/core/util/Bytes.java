// Stand-in for the outside SDK: its byte array helpers.
package sdk.core.util;

import java.util.Arrays;

public class Bytes
{
	public static byte[] slice(byte[] input, int offset, int length) throws BytesException
	{
		if (offset < 0 || length < 0 || offset > input.length - length)
		{
			throw new BytesException("range " + offset + "+" + length + " outside " + input.length + " bytes");
		}
		
		return Arrays.copyOfRange(input, offset, offset + length);
	}
}
