// Stand-in for the outside SDK: the type of a source of parameter objects.
package sdk.core.params.api;

public interface ParamsProvider
{
}
