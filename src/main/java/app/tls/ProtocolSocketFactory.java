/*
 * Wraps another SSLSocketFactory so every socket it creates has its enabled protocols set to
 * TlsSettings.tlsVersions. Cipher-suite queries pass straight through to the delegate. Each
 * createSocket overload calls the delegate, casts the result to SSLSocket and applies the protocol
 * list before returning it.
 */
package app.tls;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

import app.support2.TlsSettings;

public class ProtocolSocketFactory extends SSLSocketFactory {
    public SSLSocketFactory delegate;

    public ProtocolSocketFactory(SSLSocketFactory delegate) {
        this.delegate = delegate;
    }

    @Override
    public Socket createSocket(Socket socket, String s, int i, boolean b) throws IOException {
        // Layers TLS over an already connected socket; the boolean tells the delegate whether
        // closing the TLS socket also closes the underlying one.
        SSLSocket r = (SSLSocket) delegate.createSocket(socket, s, i, b);
        // The list is read on each call, so changes to TlsSettings.tlsVersions apply to later
        // sockets; a protocol the socket does not support makes this throw
        // IllegalArgumentException.
        r.setEnabledProtocols(TlsSettings.tlsVersions);
        return r;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(String s, int i) throws IOException {
        // The cast throws ClassCastException if the delegate returns a socket that is not an
        // SSLSocket.
        SSLSocket r = (SSLSocket) delegate.createSocket(s, i);
        r.setEnabledProtocols(TlsSettings.tlsVersions);
        return r;
    }

    @Override
    public Socket createSocket(String s, int i, InetAddress inetAddress, int i1) throws IOException {
        SSLSocket r = (SSLSocket) delegate.createSocket(s, i, inetAddress, i1);
        r.setEnabledProtocols(TlsSettings.tlsVersions);
        return r;
    }

    @Override
    public Socket createSocket(InetAddress inetAddress, int i) throws IOException {
        SSLSocket r = (SSLSocket) delegate.createSocket(inetAddress, i);
        r.setEnabledProtocols(TlsSettings.tlsVersions);
        return r;
    }

    @Override
    public Socket createSocket(InetAddress inetAddress, int i, InetAddress inetAddress1, int i1) throws IOException {
        SSLSocket r = (SSLSocket) delegate.createSocket(inetAddress, i, inetAddress1, i1);
        r.setEnabledProtocols(TlsSettings.tlsVersions);
        return r;
    }
}
