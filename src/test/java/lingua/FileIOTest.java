/*
 * Tests FileIO in a temporary folder: saving and reading text, deleting files, folders and DTM
 * folders past a count, and parsing a tab-separated corpus.
 */
package lingua;

import static lingua.TestFiles.write;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileIOTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	FileIO fio = new FileIO();

	String dir(String name) {
		return tmp.getRoot().getPath() + "/" + name + "/";
	}

	void fill(String dir, int n) throws IOException {
		for (int i = 0; i < n; i++) {
			write(new File(dir, i + ".csv"), "x", StandardCharsets.UTF_8);
		}
	}

	@Test
	public void savedTextIsAppendedOrOverwritten() {
		fio.saveResult("가", dir("new"), "a.txt", "euc-kr", true, "\r\n");
		fio.saveResult("나", dir("new"), "a.txt", "euc-kr", true, "\r\n");
		assertEquals("가\r\n나\r\n", fio.openFile(dir("new"), "a.txt", "euc-kr"));
		// The expected text ends in \r\n even though the separator passed is empty.
		fio.saveResult("다", dir("new"), "a.txt", "euc-kr", false, "");
		assertEquals("다\r\n", fio.openFile(dir("new"), "a.txt", "euc-kr"));
		// A missing file raises nothing; the returned text starts with "ERROR: ".
		assertTrue(fio.openFile(dir("new"), "missing.txt", "euc-kr").startsWith("ERROR: "));
	}

	@Test
	public void deleteFilesEmptiesAFolderAndAMissingFileIsNoError() throws IOException {
		fill(dir("d"), 2);
		// Success returns an empty string; deleting the same file again returns a message.
		assertEquals("", fio.deleteFile(dir("d") + "0.csv"));
		assertFalse(fio.deleteFile(dir("d") + "0.csv").isEmpty());
		fio.deleteFiles(dir("d"));
		assertEquals(0, new File(dir("d")).list().length);
		fio.deleteFiles(dir("made"));
		assertTrue(new File(dir("made")).isDirectory());
	}

	@Test
	public void dtmFilesAreDeletedOnlyPastTheCount() throws IOException {
		fill(dir("dtm"), 3);
		// With count 3 and three files nothing goes; with count 2 every file is removed, not just
		// the one over the count.
		fio.deleteDTMfiles(dir("dtm"), 3);
		assertEquals(3, new File(dir("dtm")).list().length);
		fio.deleteDTMfiles(dir("dtm"), 2);
		assertEquals(0, new File(dir("dtm")).list().length);

		fill(dir("counted"), 3);
		fill(dir("other"), 1);
		// The count is checked in the first folder, 3 > 2, but the files deleted are those of the
		// second.
		fio.deleteDTMfiles_origin(dir("counted"), dir("other"), 2);
		assertEquals(3, new File(dir("counted")).list().length);
		assertEquals(0, new File(dir("other")).list().length);
	}

	@Test
	public void corpusRowsKeepExtraTabsAndStopAtAShortLine() throws IOException {
		write(new File(dir("c"), "corpus.txt"), "a\tb\tc\td\r\nx\ty\r\nm\tn\to\r\n", StandardCharsets.UTF_8);
		assertEquals(3, fio.countCorpusNum(dir("c") + "corpus.txt", "UTF-8"));
		String[][] rows = fio.makeFileAllContents2DArray(dir("c"), "corpus.txt", "UTF-8", 3);
		// With 3 columns the fourth field stays in the last column, tab included.
		assertArrayEquals(new String[] {"a", "b", "c\td"}, rows[0]);
		assertNull(rows[1][2]);
		// The two-field line leaves its third cell null, and the three-field line after it is not
		// read, so row 2 stays empty.
		assertNull(rows[2][0]);
	}
}
