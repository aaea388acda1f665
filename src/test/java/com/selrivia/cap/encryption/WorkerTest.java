/*
 * Exercises Worker's command line end to end: text mode (-l) must round trip, file mode (-f) must
 * encrypt line by line, and decrypting non-ciphertext must fail. Most tests call Worker.main in
 * this JVM and read what it prints, while the failure test starts a child JVM so its exit status
 * can be checked.
 */
package com.selrivia.cap.encryption;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import org.junit.Test;

public class WorkerTest {
	/**
	 * Redirects System.out to a buffer while main runs and restores it in finally, even if main
	 * throws, then returns the trimmed output.
	 */
	private String run(String... args) {
		PrintStream old = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true));
		try {
			Worker.main(args);
		} finally {
			System.setOut(old);
		}
		return buf.toString().trim();
	}

	@Test
	public void encryptsAndDecryptsText() {
		String secret = run("-e", "-l", "some text");
		assertNotEquals("some text", secret);
		assertEquals("some text", run("-d", "-l", secret));
	}

	@Test
	public void failsOnTextThatIsNotCiphertext() throws Exception {
		String java = System.getProperty("java.home") + "/bin/java";
		// A child process lets the exit status be checked without stopping the test JVM.
		Process p = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), Worker.class.getName(), "-d", "-l", "not cipher").start();
		assertNotEquals(0, p.waitFor());
	}

	@Test
	public void encryptsAndDecryptsFileLineByLine() throws Exception {
		Path dir = Files.createTempDirectory("fed");
		Path in = dir.resolve("in"), enc = dir.resolve("enc"), dec = dir.resolve("dec");
		// An empty line and a non-ASCII character cover blank input and UTF-8 handling.
		List<String> lines = List.of("first line", "", "dritte Zeile ü");
		Files.write(in, lines);
		run("-e", "-f", in.toString(), enc.toString());
		List<String> secret = Files.readAllLines(enc);
		assertEquals(lines.size(), secret.size());
		for (int i = 0; i < lines.size(); i++) {
			assertNotEquals(lines.get(i), secret.get(i));
		}
		run("-d", "-f", enc.toString(), dec.toString());
		assertEquals(lines, Files.readAllLines(dec));
		// Decrypting the plaintext file must fail, with the printed message starting with this
		// prefix.
		assertTrue(run("-d", "-f", in.toString(), dec.toString()).startsWith("Some File IO Error"));
	}
}
