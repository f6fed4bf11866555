package app.lib.crypto.params;

import app.lib.crypto.CipherParams;

import java.util.Random;

/**
 * Parameters handed on together with the source of randomness to use.
 */
public class ParamsWithRandom
    implements CipherParams
{
    private final CipherParams parameters;
    private final Random random;

    /**
     * Lets an init take a key together with its randomness; the Diffie-Hellman agreement accepts
     * this wrapper in place of the key.
     */
    public ParamsWithRandom(CipherParams parameters, Random random)
    {
        this.parameters = parameters;
        this.random = random;
    }

    public CipherParams getParameters()
    {
        return parameters;
    }

    public Random getRandom()
    {
        return random;
    }
}
