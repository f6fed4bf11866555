// Stand-in for the outside SDK: the checked exception of its encoders.
package sdk.core.codec;

public class EncodingException extends Exception
{
	public EncodingException(String message)
	{
		super(message);
	}
}
