/*
 * Static helpers that the other test classes use to create input files and to read outputs as
 * whole strings in an explicit charset.
 */
package lingua;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;

// Writes and reads the test files in a given encoding.
public class TestFiles {
	public static final Charset EUC_KR = Charset.forName("EUC-KR");

	public static void write(File file, String text, Charset charset) throws IOException {
		// Missing parent folders are created first, so tests can write into new paths.
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(charset));
	}

	public static String read(File file, Charset charset) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), charset);
	}
}
