package app.lib.crypto.params;

import app.lib.crypto.CipherParams;

/**
 * A public or private key.
 */
public class AsymmetricKey
    implements CipherParams
{
}
