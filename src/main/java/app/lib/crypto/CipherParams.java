package app.lib.crypto;

/**
 * The type of every key and parameter object.
 */
public interface CipherParams
{
}
