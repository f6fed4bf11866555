/*
 * Holds a pair of block dimensions together with a raw byte buffer whose size is set separately.
 * Width and height alone decide equality and the hash, and they feed the BlockSpec built by
 * createSpec. The length field controls how many bytes readFrom copies into the buffer. writeTo
 * and toByteArray then copy that buffer back out. Since every constructor starts length at zero,
 * setLength must run before readFrom for any bytes to be taken. Byte-handling failures surface as
 * EncodingException.
 */
package client.shared.rws.dpi;

import sdk.core.codec.EncodingException;
import sdk.core.params.api.BlockParameters;
import sdk.core.params.spec.BlockSpec;
import sdk.core.params.spec.ParameterSpec;
import sdk.core.util.Bytes;
import sdk.core.util.BytesException;

public class EncodedBlock implements BlockParameters
{
	public final static int MODE_NONE = 0;
	public final static int MODE_SHORT = 1;
	public final static int MODE_LONG = 2;
	public final static int MODE_EXTENDED = 3;
	
	private final static int DEFAULT_LENGTH = 4;
	private final static int DEFAULT_MODE = MODE_NONE;
	
	private int width;
	private int height;
	private int length;
	
	private byte[] data;
	
	private static String[] messages = { decode(""), decode("") };
	
	// Undoes the XOR mask applied to the stored message strings
	private static String decode(String s)
	{
		char[] chars = s.toCharArray();
		
		for (int i = 0; i < chars.length; i++)
		{
			int mask;
			
			switch (i % 5)
			{
				case 0:
					mask = 25;
					break;
				case 1:
					mask = 4;
					break;
				case 2:
					mask = 101;
					break;
				case 3:
					mask = 36;
					break;
				default:
					mask = 72;
					break;
			}
			
			chars[i] = (char)(chars[i] ^ mask);
		}
		
		return new String(chars).intern();
	}
	
	public EncodedBlock()
	{
		this(DEFAULT_LENGTH);
	}
	
	public EncodedBlock(int length)
	{
		this(length, DEFAULT_MODE);
	}
	
	/**
	 * The first argument is stored as width and the second as height; an empty buffer means
	 * writeTo emits nothing until readFrom has run.
	 */
	public EncodedBlock(int length, int mode)
	{
		this.length = 0;
		data = new byte[0];
		setWidth(length);
		setHeight(mode);
	}
	
	public int getWidth()
	{
		return width;
	}
	
	public void setWidth(int width)
	{
		this.width = width;
	}
	
	public int getHeight()
	{
		return height;
	}
	
	public void setHeight(int height)
	{
		this.height = height;
	}
	
	/**
	 * Any object that is not an EncodedBlock fails the cast and yields false through the catch
	 * below.
	 */
	public boolean equals(Object obj)
	{
		try
		{
			if (obj == null)
			{
				return false;
			}
			
			EncodedBlock block = (EncodedBlock)obj;
			
			return (this.getWidth() == block.getWidth()
					&& this.getHeight() == block.getHeight());
		}
		catch (ClassCastException cce)
		{
			return false;
		}
	}
	
	/**
	 * Uses the same two fields as equals, so equal blocks hash alike; width 4 and height 0 give 31
	 * * 4 + 0 = 124.
	 */
	public int hashCode()
	{
		return 31 * width + height;
	}
	
	public ParameterSpec createSpec()
	{
		return new BlockSpec(width, height);
	}
	
	public void setLength(int len)
	{
		length = len;
	}
	
	public int getLength()
	{
		return length;
	}
	
	/**
	 * Returns length as the count consumed, not the size of what was stored; a BytesException from
	 * the slice is rewrapped with a message prefix.
	 */
	public int readFrom(byte[] input, int offset) throws EncodingException
	{
		try
		{
			data = Bytes.slice(input, offset, length);
			
			return length;
		}
		catch (BytesException e)
		{
			throw new EncodingException(messages[0] + e.toString());
		}
	}
	
	public int readFrom(byte[] input) throws EncodingException
	{
		return readFrom(input, 0);
	}
	
	/**
	 * Returns data.length; an output array too short for the data at this offset makes arraycopy
	 * throw, which is rewrapped.
	 */
	public int writeTo(byte[] output, int offset) throws EncodingException
	{
		try
		{
			System.arraycopy(data, 0, output, offset, data.length);
			
			return data.length;
		}
		catch (Exception e)
		{
			throw new EncodingException(messages[1] + e.toString());
		}
	}
	
	public int writeTo(byte[] output) throws EncodingException
	{
		return writeTo(output, 0);
	}
	
	/**
	 * A length of 0 returns an empty array without calling writeTo.
	 */
	public byte[] toByteArray() throws EncodingException
	{
		int len = getLength();
		
		if (len == 0)
		{
			return new byte[0];
		}
		
		// The buffer is sized from length, not from the data; with length 8 and 5 stored bytes, 5
		// are written and the array is cut down to 5 below.
		byte[] encoded = new byte[len];
		
		final int written = writeTo(encoded, 0);
		
		if (written < encoded.length)
		{
			byte[] tmp = new byte[written];
			
			System.arraycopy(encoded, 0, tmp, 0, written);
			
			encoded = tmp;
		}
		
		return encoded;
	}
	
	/**
	 * Object.clone copies field by field, so the copy refers to the same data array; null is
	 * returned if cloning is refused.
	 */
	public Object clone()
	{
		try
		{
			return super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			return null;
		}
	}
}
