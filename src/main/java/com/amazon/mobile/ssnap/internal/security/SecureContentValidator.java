/*
 * validate loads the certificate chain from a file and checks it against the platform trust store
 * through validateChain. It then checks the signer's validity dates and streams the content
 * through a SHA-256 signature check. Each check throws on failure, so returning normally is the
 * only success result. The order means signature work is done only for a chain that has already
 * validated.
 */
package com.amazon.mobile.ssnap.internal.security;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.Signature;
import java.security.cert.CertPathValidator;
import java.security.cert.CertificateFactory;
import java.security.cert.PKIXParameters;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Checks downloaded content against its detached signature: the certificate chain (PEM or DER,
 * signing certificate first) must lead to a certificate authority the platform trusts, the signing
 * certificate must be valid now, and the base64 signature (SHA-256 with the signing key's RSA or
 * EC key) must match the content. Anything else throws.
 */
public class SecureContentValidator {

    /**
     * The content stream is read to its end but not closed here; the caller owns it.
     */
    public void validate(InputStream content, String base64Signature, File certificateChainFile)
            throws IOException, GeneralSecurityException {
        List<X509Certificate> chain = new ArrayList<>();
        try (InputStream in = new FileInputStream(certificateChainFile)) {
            // Every certificate in the file is loaded in file order, and that order is the path
            // order given to validation.
            for (java.security.cert.Certificate certificate
                    : CertificateFactory.getInstance("X.509").generateCertificates(in)) {
                chain.add((X509Certificate) certificate);
            }
        }
        // A file with no certificates would leave no signer, so it is refused before any other
        // check.
        if (chain.isEmpty()) {
            throw new GeneralSecurityException("Empty certificate chain " + certificateChainFile);
        }
        validateChain(chain);

        X509Certificate signer = chain.get(0);
        // Throws when the signer is expired or not yet valid by the current clock.
        signer.checkValidity();
        // Any key algorithm other than "EC" is verified as RSA; a key of some third kind then
        // fails at initVerify.
        Signature signature = Signature.getInstance(
                "EC".equals(signer.getPublicKey().getAlgorithm()) ? "SHA256withECDSA" : "SHA256withRSA");
        signature.initVerify(signer.getPublicKey());
        byte[] buffer = new byte[8192];
        for (int n; (n = content.read(buffer)) > 0; ) {
            signature.update(buffer, 0, n);
        }
        byte[] expected;
        try {
            // Base64.DEFAULT tolerates line breaks; malformed input is turned into
            // GeneralSecurityException, so callers catch a single exception family.
            expected = Base64.decode(base64Signature, Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            throw new GeneralSecurityException("Signature is not base64", e);
        }
        if (!signature.verify(expected)) {
            throw new GeneralSecurityException("Content does not match its signature");
        }
    }

    /** The chain must validate up to one of the platform's trusted certificate authorities. */
    private static void validateChain(List<X509Certificate> chain) throws GeneralSecurityException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the platform's default trusted certificates.
        factory.init((KeyStore) null);
        Set<TrustAnchor> anchors = new HashSet<>();
        for (TrustManager trustManager : factory.getTrustManagers()) {
            if (trustManager instanceof X509TrustManager) {
                for (X509Certificate issuer : ((X509TrustManager) trustManager).getAcceptedIssuers()) {
                    anchors.add(new TrustAnchor(issuer, null));
                }
            }
        }
        if (anchors.isEmpty()) {
            throw new GeneralSecurityException("No trusted certificate authorities");
        }
        PKIXParameters parameters = new PKIXParameters(anchors);
        // Revocation is not checked, so validation makes no CRL or OCSP lookups.
        parameters.setRevocationEnabled(false);
        // PKIX needs the path ordered from the signer toward the authority; a broken link or an
        // unknown root throws CertPathValidatorException.
        CertPathValidator.getInstance("PKIX").validate(
                CertificateFactory.getInstance("X.509").generateCertPath(chain), parameters);
    }
}
