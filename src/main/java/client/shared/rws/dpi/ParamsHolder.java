/*
 * Keeps one process-wide instance that stores a block and a timeout setting. Each getter hands
 * back a clone of what was stored, or a new default object when nothing has been set.
 */
package client.shared.rws.dpi;

import sdk.core.params.api.BlockParameters;
import sdk.core.params.api.ParamsProvider;
import sdk.core.params.api.TimeoutParameters;

public class ParamsHolder implements ParamsProvider
{
	private EncodedBlock block;
	private TimeoutParams timeout;
	
	private static ParamsHolder instance = new ParamsHolder();
	
	public static ParamsHolder getInstance()
	{
		return instance;
	}
	
	public void setBlock(EncodedBlock block)
	{
		this.block = block;
	}
	
	public BlockParameters getBlock()
	{
		if (block != null)
		{
			// The clone comes from EncodedBlock.clone, which yields null if cloning is refused.
			return (EncodedBlock)block.clone();
		}
		else
		{
			return new EncodedBlock();
		}
	}
	
	public void setTimeout(TimeoutParams timeout)
	{
		this.timeout = timeout;
	}
	
	public TimeoutParameters getTimeout()
	{
		if (timeout != null)
		{
			return (TimeoutParams)timeout.clone();
		}
		else
		{
			return new TimeoutParams();
		}
	}
}
