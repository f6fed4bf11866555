/*
 * Holds a timeout value plus a raw byte buffer whose size is set separately. The timeout alone
 * decides equality and feeds the TimeoutSpec built by createSpec. The length field controls how
 * many bytes readFrom copies into the buffer. writeTo and toByteArray then copy that buffer back
 * out. Length starts at zero in every constructor, so setLength must run before readFrom takes any
 * bytes.
 */
package client.shared.rws.dpi;

import sdk.core.codec.EncodingException;
import sdk.core.params.api.TimeoutParameters;
import sdk.core.params.spec.ParameterSpec;
import sdk.core.params.spec.TimeoutSpec;
import sdk.core.util.Bytes;
import sdk.core.util.BytesException;

public class TimeoutParams implements TimeoutParameters
{
	private final static long DEFAULT_TIMEOUT = 4000L;
	
	private long timeout;
	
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
					mask = 28;
					break;
				case 1:
					mask = 49;
					break;
				case 2:
					mask = 57;
					break;
				case 3:
					mask = 84;
					break;
				default:
					mask = 83;
					break;
			}
			
			chars[i] = (char)(chars[i] ^ mask);
		}
		
		return new String(chars).intern();
	}
	
	public TimeoutParams()
	{
		this(DEFAULT_TIMEOUT);
	}
	
	/**
	 * Goes through setTimeout so a negative argument is replaced by the default here too.
	 */
	public TimeoutParams(long timeout)
	{
		length = 0;
		data = new byte[0];
		setTimeout(timeout);
	}
	
	public long getTimeout()
	{
		return timeout;
	}
	
	/**
	 * Zero and positive values are kept as given; a negative value such as -5 becomes 4000.
	 */
	public void setTimeout(long timeout)
	{
		if (timeout >= 0)
		{
			this.timeout = timeout;
		}
		else
		{
			this.timeout = DEFAULT_TIMEOUT;
		}
	}
	
	/**
	 * Compares only the timeout; length and buffer contents play no part, and a non-TimeoutParams
	 * argument falls into the catch and returns false.
	 */
	public boolean equals(Object obj)
	{
		try
		{
			if (obj == null)
			{
				return false;
			}
			
			TimeoutParams p = (TimeoutParams)obj;
			
			return (this.getTimeout() == p.getTimeout());
		}
		catch (ClassCastException cce)
		{
			return false;
		}
	}
	
	public ParameterSpec createSpec()
	{
		return new TimeoutSpec(timeout);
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
	 * Returns length as the count consumed; a BytesException from the slice becomes an
	 * EncodingException with a message prefix.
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
			throw new EncodingException(messages[1] + e.toString());
		}
	}
	
	public int readFrom(byte[] input) throws EncodingException
	{
		return readFrom(input, 0);
	}
	
	/**
	 * Returns data.length; any failure, such as the output lacking room at the offset, is
	 * rewrapped as EncodingException.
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
			throw new EncodingException(messages[0] + e.toString());
		}
	}
	
	public int writeTo(byte[] output) throws EncodingException
	{
		return writeTo(output, 0);
	}
	
	/**
	 * Sizes the buffer from length and trims it to what writeTo wrote; length 6 with 2 stored
	 * bytes yields a 2-byte array, and length 0 returns empty at once.
	 */
	public byte[] toByteArray() throws EncodingException
	{
		int len = getLength();
		
		if (len == 0)
		{
			return new byte[0];
		}
		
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
	 * The shallow copy shares the data array; null comes back if cloning is refused.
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
