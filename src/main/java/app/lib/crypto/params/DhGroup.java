/*
 * An immutable Diffie-Hellman modulus p and generator g. Equality and hash use both numbers, so
 * two groups built separately from the same numbers count as one group.
 */
package app.lib.crypto.params;

import app.lib.crypto.CipherParams;

import java.math.BigInteger;

/**
 * A Diffie-Hellman group: the prime modulus p and the generator g.
 */
public class DhGroup
    implements CipherParams
{
    private final BigInteger p;
    private final BigInteger g;

    public DhGroup(BigInteger p, BigInteger g)
    {
        this.p = p;
        this.g = g;
    }

    public BigInteger getP()
    {
        return p;
    }

    public boolean equals(Object obj)
    {
        // A null argument fails instanceof, so equals(null) is false.
        if (!(obj instanceof DhGroup))
        {
            return false;
        }

        DhGroup other = (DhGroup)obj;

        return p.equals(other.p) && g.equals(other.g);
    }

    public int hashCode()
    {
        // Equal groups have equal p and g, so they get equal hashes.
        return p.hashCode() ^ g.hashCode();
    }
}
