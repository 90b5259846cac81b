package x509store;

import java.io.InputStream;
import java.util.Collection;

import org.spongycastle.x509.util.StreamParsingException;

public abstract class CertStreamParserSpi
{

    /**
     * Initialize the parser.
     *
     * @param in input stream containing the encoded certificates.
     */
    public abstract void engineInit(InputStream in);

    /**
     * Read the next object in the stream.
     *  @return a certificate, an object supporting a certificate attribute or null.
     * @throws StreamParsingException if there is a parsing error.
     */
    public abstract Object engineRead() throws StreamParsingException;

    /**
     * Decode all the objects in the stream.
     *
     * @return a collection of objects.
     * @throws StreamParsingException if there is a parsing error.
     */
    public abstract Collection engineReadAll() throws StreamParsingException;

}
