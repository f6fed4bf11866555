package app.lib.crypto.params;

import java.math.BigInteger;

/**
 * A Diffie-Hellman public key: y = g^x mod p in its group.
 */
public class DhPublicKey
    extends AsymmetricKey
{
    private final BigInteger y;
    private final DhGroup group;

    /**
     * y is kept as given; the group ties it to p and g.
     */
    public DhPublicKey(BigInteger y, DhGroup group)
    {
        this.y = y;
        this.group = group;
    }

    public BigInteger getY()
    {
        return y;
    }

    public DhGroup getGroup()
    {
        return group;
    }
}
