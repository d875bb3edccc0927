/*
 * Runs MailAgent.main with System.in and System.out swapped for in-memory streams, with
 * Setup.setupFile aimed at a per-test temporary folder. The tests check that -s stores the five
 * typed lines owner-only, that a saved file's second line becomes Setup.port, and that a missing
 * file or non-numeric port prints an IO error without the closing thanks.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MailAgentTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * The finally block restores the real streams even if main throws, so later tests do not read
     * from a drained array or print into this buffer.
     */
    private String run(String input, String... args) {
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            System.setIn(new ByteArrayInputStream(input.getBytes()));
            System.setOut(new PrintStream(printed, true));
            MailAgent.main(args);
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        return printed.toString();
    }

    /**
     * Setup.setupFile is static, so each test calls this before run to point Setup at its own
     * file.
     */
    private Path setupFile() {
        Path file = dir.getRoot().toPath().resolve("mail.setup");
        Setup.setupFile = file.toString();
        return file;
    }

    @Test
    public void changeStoresFiveValuesForOwnerAndShowsHost() throws Exception {
        Path file = setupFile();
        String printed = run("proxy.local\n8080\nmail.example.com\nbob\nsecret\n", "-s");

        assertEquals(List.of("proxy.local", "8080", "mail.example.com", "bob", "secret"),
                Files.readAllLines(file));
        assertEquals("rw-------",
                PosixFilePermissions.toString(Files.getPosixFilePermissions(file)));
        assertTrue(printed.contains("mailServer at mail.example.com"));

        // CRLF input must still give a host line ending in a bare newline and port 8081.
        printed = run("proxy.local\r\n8081\r\nmail.example.org\r\nbob\r\nsecret\r\n", "-s");
        assertTrue(printed.contains("mailServer at mail.example.org\n"));
        assertEquals(8081, Setup.port);
    }

    @Test
    public void startReadsSavedSetup() throws Exception {
        Files.writeString(setupFile(), "cache.lan\n3128\nhttp://post.example.org\nann\npw\n");
        String printed = run("");

        assertTrue(printed.contains("mailServer at http://post.example.org"));
        assertEquals(3128, Setup.port);
    }

    @Test
    public void startWithoutUsableSetupReportsIoError() throws Exception {
        Path file = setupFile();
        String printed = run("");

        assertTrue(printed.contains("error in IO"));
        assertFalse(printed.contains("Thanks for using"));

        // A port line of abc cannot be parsed, which must also print the IO error.
        Files.writeString(file, "cache.lan\nabc\nhttp://post.example.org\nann\npw\n");
        printed = run("");
        assertTrue(printed.contains("error in IO"));
        assertFalse(printed.contains("Thanks for using"));
    }
}
