/*
 * Abstract certificate store: set up via engineInit, queried via engineGetMatches with a
 * CertSelector.
 */
package x509store;

import app.codec.CertSelector;

import java.util.Collection;

public abstract class CertStoreSpi
{
    public abstract Collection engineGetMatches(CertSelector selector);

    public abstract void engineInit(StoreParameters params);
    
}
