/*
 * Computes a basic Diffie-Hellman shared value. init must run first: it stores the private key and
 * its group, and it picks a random source either from the wrapper or from the shared RandomSource.
 * calculateAgreement then requires the peer key to use the same group and a peer value strictly
 * between 1 and p-1. It raises that value to the private exponent mod p and rejects a result of 1.
 */
package crypto.dh;

import app.common.security.random.RandomSource;
import app.lib.crypto.Agreement;
import app.lib.crypto.CipherParams;
import app.lib.crypto.params.AsymmetricKey;
import app.lib.crypto.params.DhGroup;
import app.lib.crypto.params.DhPrivateKey;
import app.lib.crypto.params.DhPublicKey;
import app.lib.crypto.params.ParamsWithRandom;

import java.math.BigInteger;
import java.util.Random;

public class DhBasicAgreement
    implements Agreement
{
    private DhPrivateKey params;
    private DhGroup group;
    private Random random;
    private static String[] messages = { decode(""), decode("") };

    // Undoes the XOR mask applied to the stored message strings
    private static String decode(String s)
    {
        char[] chars = s.toCharArray();

        for (int i = 0; i < chars.length; i++)
        {
            int mask;

            switch (i % 5)
            {
                case 0:
                    mask = 75;
                    break;
                case 1:
                    mask = 105;
                    break;
                case 2:
                    mask = 117;
                    break;
                case 3:
                    mask = 27;
                    break;
                default:
                    mask = 125;
                    break;
            }

            chars[i] = (char)(chars[i] ^ mask);
        }

        return new String(chars).intern();
    }

    /**
     * A ParamsWithRandom wrapper supplies both the random source and the inner key; otherwise the
     * key itself is used.
     */
    public void init(CipherParams key)
    {
        AsymmetricKey params;

        if (key instanceof ParamsWithRandom)
        {
            ParamsWithRandom p = (ParamsWithRandom)key;

            this.random = p.getRandom();
            params = (AsymmetricKey)p.getParameters();
        }
        else
        {
            this.random = RandomSource.getInstance().getRandom();
            params = (AsymmetricKey)key;
        }

        // Keys that are not DH private keys are rejected; a non-AsymmetricKey argument already
        // fails at the cast above.
        if (!(params instanceof DhPrivateKey))
        {
            throw new IllegalArgumentException(messages[0]);
        }

        this.params = (DhPrivateKey)params;
        this.group = this.params.getGroup();
    }

    /**
     * The cast means a non-DhPublicKey argument throws ClassCastException.
     */
    public BigInteger calculateAgreement(CipherParams pubKey)
    {
        DhPublicKey pub = (DhPublicKey)pubKey;
        if (!pub.getGroup().equals(this.group))
        {
            throw new IllegalArgumentException(messages[1]);
        }

        BigInteger p = this.group.getP();
        BigInteger peerY = pub.getY();

        // Accepts only 2 through p-2; with p = 23 the peer value must lie in 2..21.
        if (peerY == null || peerY.compareTo(BigInteger.ONE) <= 0 || peerY.compareTo(p.subtract(BigInteger.ONE)) >= 0)
        {
            throw new IllegalArgumentException("Diffie-Hellman public key is weak");
        }

        // Raises the peer value to the private exponent mod p; with p = 23, x = 6 and y = 5, 5^6 =
        // 15625 and 15625 mod 23 = 8.
        BigInteger result = peerY.modPow(params.getX(), p);
        if (result.equals(BigInteger.ONE))
        {
            throw new IllegalStateException("Shared key can't be 1");
        }

        return result;
    }
}
