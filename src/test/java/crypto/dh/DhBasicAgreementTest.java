/*
 * Checks that two parties with different exponents reach the same secret. Also checks that the
 * agreement refuses a public key at init, a peer key from another group, and the peer values 1 and
 * p−1.
 */
package crypto.dh;

import static org.junit.jupiter.api.Assertions.*;

import app.lib.crypto.params.DhGroup;
import app.lib.crypto.params.DhPrivateKey;
import app.lib.crypto.params.DhPublicKey;
import app.lib.crypto.params.ParamsWithRandom;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.junit.jupiter.api.Test;

class DhBasicAgreementTest
{
    private final BigInteger p = BigInteger.valueOf(2147483647L);
    private final BigInteger g = BigInteger.valueOf(7);
    private final DhGroup group = new DhGroup(p, g);

    /**
     * y always uses the test's own g and p; only the group attached to the key varies.
     */
    private DhPublicKey publicKey(BigInteger x, DhGroup group)
    {
        return new DhPublicKey(g.modPow(x, p), group);
    }

    @Test
    void twoPartiesReachTheSameSecret()
    {
        BigInteger xa = BigInteger.valueOf(123456);
        BigInteger xb = BigInteger.valueOf(654321);

        DhBasicAgreement alice = new DhBasicAgreement();
        alice.init(new DhPrivateKey(xa, group));
        DhBasicAgreement bob = new DhBasicAgreement();
        // Bob's key comes wrapped with a random source and sits in a separate but equal DhGroup.
        // For Bob to agree, init has to unwrap it and the group check has to go by equals.
        bob.init(new ParamsWithRandom(new DhPrivateKey(xb, new DhGroup(p, g)), new SecureRandom()));

        BigInteger secret = alice.calculateAgreement(publicKey(xb, group));
        // Both sides get g^(xa·xb) mod p, since (g^xb)^xa = (g^xa)^xb.
        assertEquals(g.modPow(xa.multiply(xb), p), secret);
        assertEquals(secret, bob.calculateAgreement(publicKey(xa, group)));
    }

    @Test
    void refusesPublicKeyForInitForeignGroupAndWeakPeerKeys()
    {
        DhBasicAgreement agreement = new DhBasicAgreement();
        assertThrows(IllegalArgumentException.class,
            () -> agreement.init(publicKey(BigInteger.TEN, group)));

        agreement.init(new DhPrivateKey(BigInteger.TEN, group));
        DhGroup other = new DhGroup(p, BigInteger.valueOf(5));
        assertThrows(IllegalArgumentException.class,
            () -> agreement.calculateAgreement(publicKey(BigInteger.TWO, other)));
        // 1 and p−1 have order at most 2 mod p, so a peer key of either value would leave at most
        // two possible secrets.
        assertThrows(IllegalArgumentException.class,
            () -> agreement.calculateAgreement(new DhPublicKey(BigInteger.ONE, group)));
        assertThrows(IllegalArgumentException.class,
            () -> agreement.calculateAgreement(new DhPublicKey(p.subtract(BigInteger.ONE), group)));
    }
}
