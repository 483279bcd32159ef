package com.tallelia.loan;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

import unnamed.CryptoUtils;

/** Requests go out under the request pair and replies are read under the response pair, as the server uses them. */
public class CryptoUtilsTest {

    private static Cipher serverCipher(int mode, String side) throws Exception {
        Properties p = new Properties();
        try (InputStream in = CryptoUtilsTest.class.getResourceAsStream("/loan.properties")) {
            p.load(in);
        }
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(hex(p.getProperty("loan.crypto." + side + ".key")), "AES"),
                new IvParameterSpec(hex(p.getProperty("loan.crypto." + side + ".iv"))));
        return c;
    }

    private static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    @Test
    public void requestsUseTheRequestPairAndRepliesTheResponsePair() throws Exception {
        String json = "{\"userId\":\"7\",\"page\":\"homePage\"}";
        String sent = CryptoUtils.encrypt(json, CryptoUtils.getKey(CryptoUtils.ENCRYPT_KEY));
        byte[] plain = serverCipher(Cipher.DECRYPT_MODE, "request").doFinal(Base64.decode(sent, Base64.NO_WRAP));
        assertEquals(json, new String(plain, StandardCharsets.UTF_8));

        String reply = Base64.encodeToString(serverCipher(Cipher.ENCRYPT_MODE, "response")
                .doFinal(json.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        assertEquals(json, CryptoUtils.decrypt(reply, CryptoUtils.getKey(CryptoUtils.DECRYPT_KEY)));
    }
}
