/*
 * Builds an SSLContextFactory from encryption settings read from a properties file at the
 * configured location or, if no file exists there, from the JVM system properties. Callers chain
 * create, then setLocation, then build, because build reads location. Store passwords are decoded
 * only when the matching store path is set, and both store types default to pkcs12.
 */
package com.g1.dcg.executor;

import com.pb.spectrum.common.encryption.CommonPasswordEncodingStrategy;
import com.pb.spectrum.common.spring.web.SSLContextFactory;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Properties;

public class SSLContextFactoryBuilder {
	
	/**
	 * Keys looked up in whichever Properties source build chooses; absent keys fall back to the
	 * defaults below or to null.
	 */
	private static final String KEYSTORE_TYPE = "spectrum.encryption.keystoreType";
	private static final String KEYSTORE = "spectrum.encryption.keystore";
	private static final String KEYSTORE_PASSWORD = "spectrum.encryption.keystorePassword";
	private static final String TRUSTSTORE_TYPE = "spectrum.encryption.truststoreType";
	private static final String TRUSTSTORE = "spectrum.encryption.truststore";
	private static final String TRUSTSTORE_PASSWORD = "spectrum.encryption.truststorePassword";
	private static final String TRUST_ALL_HOSTS = "spectrum.encryption.trustAllHosts";
	private static final String TRUST_SELF_SIGNED = "spectrum.encryption.trustSelfSigned";
	private static final String DEFAULT_TYPE = "pkcs12";
	private static final String FALSE = "false";
	
	/**
	 * Must be set before build, since new File(null) throws NullPointerException.
	 */
	private String location;
	
	public SSLContextFactory build() throws IOException {
		File file = new File(location);
		
		Properties properties;
		// A missing file is not an error; the settings then come from System.getProperties.
		if (file.exists()) {
			properties = new Properties();
			try (FileReader reader = new FileReader(file)) {
				properties.load(reader);
			}
		} else {
			properties = System.getProperties();
		}
        CommonPasswordEncodingStrategy encoding = new CommonPasswordEncodingStrategy();
        
        String keystoreType = properties.getProperty(KEYSTORE_TYPE, DEFAULT_TYPE);
        String keystore = properties.getProperty(KEYSTORE);
        String keystorePassword;
        // Decoding runs only when a keystore path is present; otherwise the raw value is passed
        // on, e.g. an unset password stays the empty string.
        if (keystore != null) {
            keystorePassword = encoding.decode(properties.getProperty(KEYSTORE_PASSWORD, ""));
        } else {
            keystorePassword = properties.getProperty(KEYSTORE_PASSWORD, "");
        }

        String truststoreType = properties.getProperty(TRUSTSTORE_TYPE, DEFAULT_TYPE);
        String truststore = properties.getProperty(TRUSTSTORE);
        String truststorePassword;
        if (truststore != null) {
            truststorePassword = encoding.decode(properties.getProperty(TRUSTSTORE_PASSWORD, ""));
        } else {
            truststorePassword = properties.getProperty(TRUSTSTORE_PASSWORD, "");
        }

        // Boolean.parseBoolean is true only for a case-insensitive "true", so a value such as
        // "yes" leaves the flag false.
        boolean trustSelfSigned = Boolean.parseBoolean(properties.getProperty(TRUST_SELF_SIGNED, FALSE));
        boolean trustAllHosts = Boolean.parseBoolean(properties.getProperty(TRUST_ALL_HOSTS, FALSE));
        
        // Keystore and truststore reach the factory as null when their keys are absent.
        SSLContextFactory sslContextFactory = new SSLContextFactory();
        sslContextFactory.setKeystoreType(keystoreType);
        sslContextFactory.setKeystore(keystore);
        sslContextFactory.setKeystorePassword(keystorePassword);
        sslContextFactory.setTruststoreType(truststoreType);
        sslContextFactory.setTruststore(truststore);
        sslContextFactory.setTruststorePassword(truststorePassword);
        sslContextFactory.setTrustAllHosts(trustAllHosts);
        sslContextFactory.setTrustSelfSigned(trustSelfSigned);
        
        return sslContextFactory;
	}
	
	public SSLContextFactoryBuilder setLocation(String location) {
		this.location = location;
		return this;
	}
	
	/**
	 * Starts the fluent chain, e.g. create().setLocation(path).build().
	 */
	public static SSLContextFactoryBuilder create() {
		return new SSLContextFactoryBuilder();
	}
}
