// Stand-in for the outside SDK: the specification of a timeout.
package sdk.core.params.spec;

public class TimeoutSpec implements ParameterSpec
{
	private final long timeout;
	
	public TimeoutSpec(long timeout)
	{
		this.timeout = timeout;
	}
}
