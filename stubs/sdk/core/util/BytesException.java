// Stand-in for the outside SDK: the checked exception of its byte helpers.
package sdk.core.util;

public class BytesException extends Exception
{
	public BytesException(String message)
	{
		super(message);
	}
}
