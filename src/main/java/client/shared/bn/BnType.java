/*
 * Declares an empty subclass of BaseType that adds no fields or behavior.
 */
package client.shared.bn;

import sdk.ext.base.BaseType;

public class BnType extends BaseType
{
}
