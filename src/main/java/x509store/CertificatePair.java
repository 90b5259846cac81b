package x509store;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;

import encoding.CertificateEncodings;
import org.spongycastle.jce.provider.X509CertificateObject;
import provider.ProviderStub;

public class CertificatePair
{
    public X509Certificate forward;
    public X509Certificate reverse;

    public CertificatePair(CertificateEncodings encodings) throws CertificateParsingException
    {
        // The instance is not kept.
        new ProviderStub();

        if (encodings.forward != null)
        {
            forward = new X509CertificateObject(encodings.forward);
        }

        if (encodings.reverse != null)
        {
            reverse = new X509CertificateObject(encodings.reverse);
        }

    }

    /**
     * Equality for cross certificate pairs. Two pairs are equal when both their forward and
     * their reverse certificates are equal, a null component only matching a null component.
     *
     * @param o object to test.
     * @return true if equal.
     */
    public boolean equals(Object o)
    {

        if (o == null)
        {
            return false;
        }

        if (!(o instanceof CertificatePair))
        {
            return false;
        }

        CertificatePair other = (CertificatePair)o;

        boolean eq1 = (forward != null) ? forward.equals(other.forward) : (other.forward == null);
        boolean eq2 = (reverse != null) ? reverse.equals(other.reverse) : (other.reverse == null);

        return eq1 && eq2;
    }

    public int hashCode()
    {
        int hash = -1;

        if (forward != null)
        {
            hash ^= forward.hashCode();
        }

        if (reverse != null)
        {
            hash = hash * 17 ^ reverse.hashCode();
        }

        return hash;
    }


}
