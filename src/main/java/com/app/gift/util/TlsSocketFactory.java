package com.app.gift.util;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;

public class TlsSocketFactory extends cz.msebera.android.httpclient.conn.ssl.SSLSocketFactory {

    /**
     * getInstance runs during field initialization and so can throw NoSuchAlgorithmException from
     * the constructor.
     */
    SSLContext sslContext = SSLContext.getInstance("TLS");

    public TlsSocketFactory(KeyStore truststore) throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, java.security.UnrecoverableKeyException {
        super(truststore);

        // 使用系统默认的证书校验
        sslContext.init(null, null, null);
    }

    @Override
    public Socket createSocket() throws IOException {
        return sslContext.getSocketFactory().createSocket();
    }

    @Override
    public Socket createSocket(
        Socket socket, String host, int port, boolean autoClose
    ) throws IOException {
        // Layers TLS over an existing socket, for example one opened through a proxy, and checks
        // the certificate against the host name as the base factory does.
        javax.net.ssl.SSLSocket sslSocket = (javax.net.ssl.SSLSocket) sslContext.getSocketFactory().createSocket(
            socket, host, port, autoClose
        );
        getHostnameVerifier().verify(host, sslSocket);
        return sslSocket;
    }

}
