/*
 * Builds the Avro context record that goes with recorded events, filling app, device, OS,
 * marketplace and session details from a RunContextHolder and adding the caller's linked message
 * ids. The MetadataType picks the schema: the anonymous form replaces the customer and device ids
 * with encrypt output, while the customer-linkable form carries them unchanged. Dagger's
 * @Singleton scope lets one instance be shared.
 */
package com.amazon.client.metrics.nexus;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import java.security.SecureRandom;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;
import javax.inject.Singleton;

import mbm.AnonymousMobileEventContext;
import mbm.MobileEventContext;

import org.apache.avro.specific.SpecificRecord;

@Singleton
class MetadataProvider {
    private final Context mContext;

    @Inject
    public MetadataProvider(final Context context) {
        mContext = context;
    }

    /**
     * A null metadataType throws NullPointerException at the switch, because switching on an enum
     * reads its ordinal.
     */
    public SpecificRecord getMetadataEvent(final List<CharSequence> linkedMessageIds, final MetadataType metadataType,
                                           final RunContextHolder runContextHolder) {
        switch (metadataType) {
            case ANONYMOUS:
                // Customer and device ids pass through encrypt, so null ids stay null and a failed
                // encryption puts an empty string in the record.
                return AnonymousMobileEventContext.newBuilder()
                        .setProducerId("mbm_nexus_client")
                        .setAppName(runContextHolder.getAppName())
                        .setAppVersion(runContextHolder.getAppVersion())
                        .setCustomerUUID(encrypt(runContextHolder.getCustomerId()))
                        .setDeviceModel(runContextHolder.getDeviceModel())
                        .setDeviceType(runContextHolder.getDeviceType())
                        .setDeviceUUID(encrypt(runContextHolder.getDeviceId()))
                        .setLinkedMessageIds(linkedMessageIds)
                        .setMarketplaceId(runContextHolder.getMarketplaceId())
                        .setOsName(runContextHolder.getOsName())
                        .setOsVersion(runContextHolder.getOsVersion())
                        .setSessionUUID(runContextHolder.getSessionId())
                        .build();
            case CUSTOMER_LINKABLE:
                return MobileEventContext.newBuilder()
                        .setProducerId("mbm_nexus_client")
                        .setAppName(runContextHolder.getAppName())
                        .setAppVersion(runContextHolder.getAppVersion())
                        .setCustomerId(runContextHolder.getCustomerId())
                        .setDeviceModel(runContextHolder.getDeviceModel())
                        .setDeviceType(runContextHolder.getDeviceType())
                        .setDeviceId(runContextHolder.getDeviceId())
                        .setLinkedMessageIds(linkedMessageIds)
                        .setMarketplaceId(runContextHolder.getMarketplaceId())
                        .setOsName(runContextHolder.getOsName())
                        .setOsVersion(runContextHolder.getOsVersion())
                        .setSessionId(runContextHolder.getSessionId())
                        .build();
            // Both MetadataType constants have cases, so this is reached only if a constant is
            // added without a matching case; callers then get null.
            default:
                Log.e(Constants.TAG, "Unsupported MetadataType: " + metadataType.toString());
                return null;
        }
    }

    /**
     * Returns null for null input and an empty string when any crypto step fails, so callers can
     * tell a missing id from a failed one.
     */
    private String encrypt(final String plainText) {
        if (plainText == null) {
            return null;
        }
        try {
            // Each encrypt call creates a new random key from the platform's default SecureRandom
            final SecureRandom sr = new SecureRandom();
            // Each call makes a new 128-bit AES key and never returns or stores it, so encrypting
            // the same text twice gives different output.
            final KeyGenerator keyGen = KeyGenerator.getInstance("AES");
            keyGen.init(128, sr);
            final SecretKey key = keyGen.generateKey();
            final byte[] raw = key.getEncoded();
            final SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            // CBC mode with no IV passed lets the cipher pick a random IV, which is not added to
            // the returned text.
            final Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            // PKCS5 padding fills the text out to whole 16-byte blocks; a 36-character ASCII id
            // becomes 48 bytes, which Base64 NO_WRAP turns into 64 characters with no line breaks.
            final byte[] encoded = cipher.doFinal(plainText.getBytes(Constants.UTF8));
            return new String(Base64.encode(encoded, Base64.NO_WRAP), Constants.UTF8);
        } catch (Exception e){
            Log.e(Constants.TAG, "AES encryption error", e);
            return "";
        }
    }
}
