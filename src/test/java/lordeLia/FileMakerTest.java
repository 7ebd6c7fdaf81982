/*
 * Tests FileMaker: an exact-match stopword check, copying and merging EUC-KR text files between
 * folders, deleting files, and splitting large files into numbered chunks in ./temp/.
 */
package lordeLia;

import static lingua.TestFiles.EUC_KR;
import static lingua.TestFiles.read;
import static lingua.TestFiles.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import lingua.FileIO;

public class FileMakerTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	FileMaker fm = new FileMaker();

	String dir(String name) {
		return tmp.getRoot().getPath() + "/" + name + "/";
	}

	/**
	 * ./temp/ lies in the working directory, outside the temporary folder, so it is emptied and
	 * removed after every test.
	 */
	@After
	public void removeTemp() {
		new FileIO().deleteFiles("./temp/");
		new File("./temp").delete();
	}

	@Test
	public void onlyExactStopwordsAreNotUseful() {
		assertFalse(fm.isUseful("하"));
		// Only the exact stopword is rejected; a word that merely starts with it is kept.
		assertTrue(fm.isUseful("하다"));
	}

	@Test
	public void filesAreCopiedMergedAndDeleted() throws IOException {
		write(new File(dir("src"), "a.txt"), "가\n나", EUC_KR);
		write(new File(dir("src"), "b.txt"), "다", EUC_KR);
		fm.fileCopy(dir("src"), dir("copy"), "a.txt", "euc-kr");
		// The three-argument copy keeps the encoding given before.
		fm.fileCopy(dir("src"), dir("again"), "b.txt");
		// The copy ends each line in \r\n, though the source used \n and had no final line end.
		assertEquals("가\r\n나\r\n", read(new File(dir("copy"), "a.txt"), EUC_KR));
		assertEquals("다\r\n", read(new File(dir("again"), "b.txt"), EUC_KR));

		fm.fileMerge(dir("src"), dir("merged"), "all.txt", "euc-kr");
		String merged = read(new File(dir("merged"), "all.txt"), EUC_KR);
		// Both file orders are accepted, as the test does not fix which source file comes first.
		assertTrue(merged, merged.equals("가\r\n나\r\n다\r\n") || merged.equals("다\r\n가\r\n나\r\n"));

		assertEquals("", fm.fileDelete(dir("copy") + "a.txt"));
		assertFalse(new File(dir("copy"), "a.txt").exists());
		assertFalse(fm.fileDelete(dir("copy") + "a.txt").isEmpty());
	}

	@Test
	public void largeFilesAreSplitIntoChunksInTemp() throws IOException {
		char[] big = new char[250000];
		Arrays.fill(big, 'a');
		write(new File(dir("in"), "big.txt"), new String(big), StandardCharsets.US_ASCII);
		write(new File(dir("in"), "small.txt"), "가", EUC_KR);
		write(new File("./temp/", "stale.txt"), "x", EUC_KR);
		fm.splitLargeFileInterface(dir("in"));
		String[] names = new File("./temp/").list();
		Arrays.sort(names);
		// stale.txt is gone, so ./temp/ is cleared first. The large file becomes chunks whose
		// names add _1 to _3 and .txt to its full name, and the small one is copied whole.
		assertEquals(Arrays.asList("big.txt_1.txt", "big.txt_2.txt", "big.txt_3.txt", "small.txt"), Arrays.asList(names));
		assertEquals(102400, new File("./temp/big.txt_2.txt").length());
		// Chunks hold 102400 bytes, so the third keeps 250000 − 204800 = 45200.
		assertEquals(250000 - 2 * 102400, new File("./temp/big.txt_3.txt").length());
		assertEquals("가\r\n", read(new File("./temp/small.txt"), EUC_KR));
	}
}
