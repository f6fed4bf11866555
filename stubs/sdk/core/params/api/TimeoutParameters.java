// Stand-in for the outside SDK: the type of a timeout parameter object.
package sdk.core.params.api;

public interface TimeoutParameters extends Cloneable
{
}
