package app.lib.crypto;

import java.math.BigInteger;

/**
 * A key agreement: set up with one's own private key, it computes the
 * secret shared with the holder of a public key.
 */
public interface Agreement
{
    /**
     * Takes one's own private key, before any agreement.
     */
    void init(CipherParams key);

    /**
     * pubKey is the other party's public key.
     */
    BigInteger calculateAgreement(CipherParams pubKey);
}
