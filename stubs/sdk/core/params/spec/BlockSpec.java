// Stand-in for the outside SDK: the specification of a block.
package sdk.core.params.spec;

public class BlockSpec implements ParameterSpec
{
	private final int width;
	private final int height;
	
	public BlockSpec(int width, int height)
	{
		this.width = width;
		this.height = height;
	}
}
