package app.lib.crypto.params;

import java.math.BigInteger;

/**
 * A Diffie-Hellman private key: the secret exponent x in its group.
 */
public class DhPrivateKey
    extends AsymmetricKey
{
    private final BigInteger x;
    private final DhGroup group;

    /**
     * x is the secret exponent; its public key is g^x mod p in the same group.
     */
    public DhPrivateKey(BigInteger x, DhGroup group)
    {
        this.x = x;
        this.group = group;
    }

    public BigInteger getX()
    {
        return x;
    }

    public DhGroup getGroup()
    {
        return group;
    }
}
