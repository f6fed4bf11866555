/*
 * Exercises EncodedBlock and TimeoutParams reading a set number of bytes from an offset and
 * writing them back. It also covers their failures on short input or output, the timeout default,
 * and ParamsHolder's copies and defaults.
 */
package client.shared.rws.dpi;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import sdk.core.codec.EncodingException;

class ParamsTest
{
	private final byte[] input = { 9, 1, 2, 3, 9 };
	
	@Test
	void blockAndTimeoutReadBytesAndWriteThemBack() throws EncodingException
	{
		EncodedBlock block = new EncodedBlock();
		block.setLength(3);
		// Length 3 from offset 1 takes input[1..3], which is 1,2,3; writing at offset 2 then fills
		// out[2..4].
		assertEquals(3, block.readFrom(input, 1));
		assertArrayEquals(new byte[] { 1, 2, 3 }, block.toByteArray());
		byte[] out = new byte[5];
		assertEquals(3, block.writeTo(out, 2));
		assertArrayEquals(new byte[] { 0, 0, 1, 2, 3 }, out);
		
		TimeoutParams timeout = new TimeoutParams();
		timeout.setLength(2);
		assertEquals(2, timeout.readFrom(input, 3));
		assertArrayEquals(new byte[] { 3, 9 }, timeout.toByteArray());
	}
	
	@Test
	void readingPastTheInputOrWritingIntoTooSmallAnOutputFails() throws EncodingException
	{
		EncodedBlock block = new EncodedBlock();
		block.setLength(3);
		// Three bytes from offset 3 would need input[3..5], one past the five-byte array.
		// Likewise, three bytes written at 2 into four bytes overrun.
		assertThrows(EncodingException.class, () -> block.readFrom(input, 3));
		block.readFrom(input);
		assertThrows(EncodingException.class, () -> block.writeTo(new byte[4], 2));
		
		TimeoutParams timeout = new TimeoutParams();
		timeout.setLength(6);
		assertThrows(EncodingException.class, () -> timeout.readFrom(input));
		timeout.setLength(3);
		timeout.readFrom(input);
		assertThrows(EncodingException.class, () -> timeout.writeTo(new byte[2]));
	}
	
	@Test
	void negativeTimeoutFallsBackToDefault()
	{
		// A negative timeout is replaced by the 4000 default, but zero is kept.
		assertEquals(4000L, new TimeoutParams(-1).getTimeout());
		assertEquals(0L, new TimeoutParams(0).getTimeout());
	}
	
	@Test
	void holderHandsOutCopiesOrDefaults()
	{
		ParamsHolder holder = ParamsHolder.getInstance();
		// ParamsHolder is a singleton, so the test clears it first and again at the end to leave
		// the defaults for other tests.
		holder.setBlock(null);
		holder.setTimeout(null);
		EncodedBlock block = (EncodedBlock)holder.getBlock();
		assertEquals(4, block.getWidth());
		assertEquals(0, block.getHeight());
		assertEquals(4000L, ((TimeoutParams)holder.getTimeout()).getTimeout());
		
		EncodedBlock set = new EncodedBlock(8, EncodedBlock.MODE_LONG);
		TimeoutParams timeout = new TimeoutParams(250);
		holder.setBlock(set);
		holder.setTimeout(timeout);
		assertNotSame(set, holder.getBlock());
		assertEquals(set, holder.getBlock());
		assertNotSame(timeout, holder.getTimeout());
		assertEquals(timeout, holder.getTimeout());
		holder.setBlock(null);
		holder.setTimeout(null);
	}
}
