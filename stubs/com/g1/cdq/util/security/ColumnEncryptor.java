// Stand-in for the outside class ColumnEncryptor, which can't be had here: it encrypts with
// jasypt under one fixed key, with only the members that the password utility calls.
package com.g1.cdq.util.security;

import org.jasypt.encryption.pbe.StandardPBEStringEncryptor;

public class ColumnEncryptor {

    /** The fixed key that every value is encrypted under. */
    public static final String KEY = "passwordutility-stand-in-key";

    private static final ColumnEncryptor INSTANCE = new ColumnEncryptor();

    private final StandardPBEStringEncryptor encryptor = new StandardPBEStringEncryptor();

    private ColumnEncryptor() {
        encryptor.setAlgorithm("PBEWITHMD5ANDDES");
        encryptor.setPassword(KEY);
    }

    public static ColumnEncryptor getInstance() {
        return INSTANCE;
    }

    /** Returns jasypt's base64 text of the salted, encrypted value. */
    public String encrypt(String value) {
        return encryptor.encrypt(value);
    }
}
