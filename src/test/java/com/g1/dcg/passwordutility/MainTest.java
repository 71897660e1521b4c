/*
 * Runs the utility's Main as a separate java process on the test JVM's own classpath and checks
 * its merged output and exit status. The run helper starts the process, stores the exit code in
 * the status field and returns the text, so each test must call run before reading status.
 */
package com.g1.dcg.passwordutility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.g1.cdq.util.security.ColumnEncryptor;

import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;

import org.jasypt.encryption.pbe.StandardPBEStringEncryptor;
import org.junit.Test;

/**
 * Runs Main in a child JVM, as the jar is run, so that its exit status is the real one.
 */
public class MainTest {

    private int status;

    /**
     * Builds the command from the running JVM's java executable, the same classpath and Main's
     * class name, followed by the given arguments.
     */
    private String run(String... args) throws Exception {
        String[] command = new String[4 + args.length];
        command[0] = Paths.get(System.getProperty("java.home"), "bin", "java").toString();
        command[1] = "-cp";
        command[2] = System.getProperty("java.class.path");
        command[3] = Main.class.getName();
        System.arraycopy(args, 0, command, 4, args.length);
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        // All output is read before waitFor, so a child that fills its pipe cannot block while the
        // test waits for it.
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        status = process.waitFor();
        return output;
    }

    @Test
    public void printsTheBuiltInPasswordEncrypted() throws Exception {
        String output = run();
        assertEquals(0, status);
        assertTrue(output, output.contains("############  Encrypted String for the password"));
        String[] lines = output.trim().split("\n");
        // The encrypted value is the last output line; trim also drops a trailing carriage return
        // when lines end in CRLF.
        String encrypted = lines[lines.length - 1].trim();
        assertNotEquals("PASSWORD_PLACEHOLDER", encrypted);

        // Decrypting with the same algorithm and key shows that the printed text round-trips to
        // the built-in password.
        StandardPBEStringEncryptor decryptor = new StandardPBEStringEncryptor();
        decryptor.setAlgorithm("PBEWITHMD5ANDDES");
        decryptor.setPassword(ColumnEncryptor.KEY);
        assertEquals("PASSWORD_PLACEHOLDER", decryptor.decrypt(encrypted));
    }

    @Test
    public void helpPrintsUsageAndExitsZero() throws Exception {
        String output = run("-?");
        assertEquals(0, status);
        assertTrue(output, output.contains("usage: java -jar passwordutility.jar [options]"));
        assertFalse(output, output.contains("Encrypted String"));
    }

    @Test
    public void unknownOptionPrintsTheParserMessageAndExitsMinusFour() throws Exception {
        String output = run("-a", "PBEWITHMD5ANDDES");
        // On POSIX systems only the low eight bits of an exit code reach the parent, so the exit
        // of -4 named by this test reads as 252.
        assertEquals(252, status);
        assertTrue(output, output.contains("Unrecognized option: -a"));
    }
}
