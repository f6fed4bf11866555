/*
 * Holds a single SecureRandom made when the class loads, and every getInstance().getRandom() call
 * returns that same generator.
 */
package app.common.security.random;

import java.security.SecureRandom;

/**
 * The application's one source of secure randomness.
 */
public class RandomSource
{
    private static RandomSource instance = new RandomSource();

    private final SecureRandom random = new SecureRandom();

    public static RandomSource getInstance()
    {
        return instance;
    }

    public SecureRandom getRandom()
    {
        return random;
    }
}
