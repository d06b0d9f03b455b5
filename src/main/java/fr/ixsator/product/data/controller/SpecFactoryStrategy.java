/*
 * Derives cipher parameters from the device id joined with a fixed salt. The secret key and the IV
 * are both built from the same UTF-8 bytes, cut or padded to keyLength, and the key is tagged with
 * the configured algorithm name.
 */
package fr.ixsator.product.data.controller;

import fr.ixsator.product.domain.infrastructure.provider.DeviceIdProvider;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Android SpecFactory strategy that uses device id as key/iv parameters
 *
 */
public class SpecFactoryStrategy {

    private final static String loggerTag = "LOGGER_PREFIX" + SpecFactoryStrategy.class.getSimpleName();

    private final DeviceIdProvider deviceIdProvider;
    private final String salt;
    private final String algorithm;
    private final int keyLength;

    public SpecFactoryStrategy(DeviceIdProvider deviceIdProvider, String salt, String algorithm, int keyLength) {
        this.deviceIdProvider = deviceIdProvider;
        this.salt = salt;
        this.algorithm = algorithm;
        this.keyLength = keyLength;
    }

    private byte[] buildKeyBytes() {
        byte[] rawKey = new byte[0];
        try {
            rawKey = (deviceIdProvider.getDeviceId() + salt).getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.getLogger(loggerTag).log(Level.SEVERE, "Problem while encoding string", e);
        }
        // Arrays.copyOf truncates or zero-pads to keyLength: with keyLength 16, a 20-byte string
        // keeps its first 16 bytes, and a 10-byte string gets 6 zero bytes appended.
        return Arrays.copyOf(rawKey, keyLength);
    }

    public SecretKeySpec createKey() {
        return new SecretKeySpec(buildKeyBytes(), algorithm);
    }

    public IvParameterSpec createIv() {
        // The IV has the same bytes as the key and so the same length, keyLength.
        return new IvParameterSpec(buildKeyBytes());
    }
}
