/*
 * Marker type with no methods, taken by CertStoreSpi.engineInit.
 */
package x509store;

public interface StoreParameters
{
}
