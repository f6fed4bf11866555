// Stand-in for the outside SDK: the type of a parameter specification.
package sdk.core.params.spec;

public interface ParameterSpec
{
}
