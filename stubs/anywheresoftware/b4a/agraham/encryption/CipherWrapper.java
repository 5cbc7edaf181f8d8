// Stand-in for the B4A runtime library, written from this app's calls: only the members it uses.
package anywheresoftware.b4a.agraham.encryption;

import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CipherWrapper {
    private Cipher cipher;
    private byte[] iv;

    public void Initialize(String transformation) throws GeneralSecurityException {
        cipher = Cipher.getInstance(transformation);
    }

    public void setInitialisationVector(byte[] iv) {
        this.iv = iv;
    }

    public byte[] Encrypt(byte[] data, Object key, boolean useIv) throws GeneralSecurityException {
        return run(Cipher.ENCRYPT_MODE, data, key, useIv);
    }

    public byte[] Decrypt(byte[] data, Object key, boolean useIv) throws GeneralSecurityException {
        return run(Cipher.DECRYPT_MODE, data, key, useIv);
    }

    private byte[] run(int mode, byte[] data, Object key, boolean useIv) throws GeneralSecurityException {
        if (useIv) cipher.init(mode, (Key) key, new IvParameterSpec(iv));
        else cipher.init(mode, (Key) key);
        return cipher.doFinal(data);
    }

    public static class MessageDigestWrapper {
        public byte[] GetMessageDigest(byte[] data, String algorithm) throws GeneralSecurityException {
            return MessageDigest.getInstance(algorithm).digest(data);
        }
    }

    public static class KeyGeneratorWrapper {
        private String algorithm;
        private Key key;

        public void Initialize(String algorithm) {
            this.algorithm = algorithm;
        }

        public void KeyFromBytes(byte[] keyBytes) {
            key = new SecretKeySpec(keyBytes, algorithm);
        }

        public Key getKey() {
            return key;
        }
    }
}
