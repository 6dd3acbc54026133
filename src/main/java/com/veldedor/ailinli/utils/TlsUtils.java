/*
 * Builds the TLS pieces for an HTTPS client from platform defaults. getTrustManager picks the
 * default X509 trust manager, getSocketFactory wraps it in an SSLContext that uses TlsConfig's
 * protocol, and HostnameVerifierImpl defers to the platform verifier. A security failure surfaces
 * as an IllegalStateException rather than as a checked exception.
 */
package com.veldedor.ailinli.utils;

import android.content.Context;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TLS setup for the HTTP client: the platform's trusted certificates and host name check, set up
 * explicitly.
 */
public class TlsUtils {

    /**
     * The TLS protocol name used for the socket factory.
     */
    public static class TlsConfig {
        /**
         * The protocol name passed to SSLContext.getInstance. getSocketFactory builds a fresh
         * TlsConfig on each call, so this default value is the one used.
         */
        public String protocol = "TLS";
    }

    /**
     * Checks host names as the platform does.
     */
    public static class HostnameVerifierImpl implements HostnameVerifier {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            // The default verifier is looked up on every call, so a later change to
            // HttpsURLConnection's default applies here too.
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
        }
    }

    public static X509TrustManager getTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // Initialising with a null KeyStore makes the factory use the system's default trusted
            // certificates.
            factory.init((KeyStore) null);
            // The first X509TrustManager found is returned; the exception below is thrown only
            // when there is none.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
            throw new IllegalStateException("no X509TrustManager");
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public static SSLSocketFactory getSocketFactory(Context context) {
        try {
            SSLContext sslContext = SSLContext.getInstance(new TlsConfig().protocol);
            // Null key managers mean no client certificate is offered, and a null SecureRandom
            // lets the provider choose its default.
            sslContext.init(null, new TrustManager[]{getTrustManager()}, null);
            return sslContext.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
