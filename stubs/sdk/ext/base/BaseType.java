// Stand-in for the outside SDK: the base class of its extension types.
package sdk.ext.base;

public class BaseType
{
}
