// Stand-in for the outside SDK: the type of a block parameter object.
package sdk.core.params.api;

public interface BlockParameters extends Cloneable
{
}
