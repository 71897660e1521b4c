/*
 * Checks that SSLContextFactoryBuilder fills an SSLContextFactory from a properties file at the
 * given location, or from JVM system properties with the same keys when no file is there. Each
 * test builds through create(), setLocation() and build(), then reads the settings back through
 * the getters.
 */
package com.g1.dcg.executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pb.spectrum.common.spring.web.SSLContextFactory;

import java.io.File;
import java.nio.file.Files;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SSLContextFactoryBuilderTest {

    /**
     * JUnit creates a fresh folder before each test and deletes it afterwards, so a file written
     * in one test never reaches the other.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void readsThePropertiesFile() throws Exception {
        File file = folder.newFile("ssl.properties");
        Files.writeString(file.toPath(), String.join("\n",
                "spectrum.encryption.keystore=/stores/key.p12",
                "spectrum.encryption.keystorePassword=a2H1OCZtR0VlkG==",
                "spectrum.encryption.truststore=/stores/trust.jks",
                "spectrum.encryption.truststorePassword=dHE7b5Axg2IisaL4",
                "spectrum.encryption.truststoreType=jks",
                "spectrum.encryption.trustAllHosts=TRUE",
                "spectrum.encryption.trustSelfSigned=yes"));

        SSLContextFactory factory = SSLContextFactoryBuilder.create().setLocation(file.getPath()).build();

        assertEquals("/stores/key.p12", factory.getKeystore());
        // The password is expected in decoded form, not as the Base64 text written to the file.
        assertEquals("key-secret", factory.getKeystorePassword());
        // The file sets no keystoreType, so the expected "pkcs12" must come from the builder
        // itself.
        assertEquals("pkcs12", factory.getKeystoreType());
        assertEquals("/stores/trust.jks", factory.getTruststore());
        assertEquals("trust-secret", factory.getTruststorePassword());
        assertEquals("jks", factory.getTruststoreType());
        // "TRUE" must count as true while "yes" on the next assertion must count as false.
        assertTrue(factory.isTrustAllHosts());
        assertFalse(factory.isTrustSelfSigned());
    }

    @Test
    public void readsSystemPropertiesWhenNoFileIsThere() throws Exception {
        // Every system property is copied here and restored in finally, so the keys set below do
        // not leak into later tests in the same JVM.
        Properties saved = (Properties) System.getProperties().clone();
        try {
            System.setProperty("spectrum.encryption.keystore", "/stores/key.p12");
            System.setProperty("spectrum.encryption.keystorePassword", "a2H1OCZtR0VlkG==");
            System.setProperty("spectrum.encryption.truststorePassword", "dHE7b5Axg2IisaL4");
            System.setProperty("spectrum.encryption.trustSelfSigned", "true");
            // This file is never created, which sends the builder to the system properties.
            String location = new File(folder.getRoot(), "absent.properties").getPath();

            SSLContextFactory factory = SSLContextFactoryBuilder.create().setLocation(location).build();

            assertEquals("/stores/key.p12", factory.getKeystore());
            assertEquals("key-secret", factory.getKeystorePassword());
            assertNull(factory.getTruststore());
            // Unlike the keystore password, this one is expected back exactly as set, without
            // decoding.
            assertEquals("dHE7b5Axg2IisaL4", factory.getTruststorePassword());
            assertTrue(factory.isTrustSelfSigned());
            assertFalse(factory.isTrustAllHosts());
        } finally {
            System.setProperties(saved);
        }
    }
}
