/*
 * Checks DocumentTermMatrix_TrainHelper on small EUC-KR files in a temporary folder. One test
 * turns a keyword list and a word-count file into one labelled DTM row, one collects the distinct
 * labels of a file, and one feeds int arrays to isNot0.
 */
package lingua;

import static lingua.TestFiles.EUC_KR;
import static lingua.TestFiles.read;
import static lingua.TestFiles.write;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DocumentTermMatrix_TrainHelperTest {
	/**
	 * JUnit gives each test a fresh empty folder and removes it afterwards, so files written in
	 * one test never reach another.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void wordCountFileGoesIntoADTMRow() throws IOException {
		String path = tmp.getRoot().getPath() + "/";
		write(new File(path, "keyword.csv"), "keyword\r\n학교\r\n", EUC_KR);
		write(new File(path, "tf.csv"), "word,count\r\n학교,3\r\n밥,2\r\n", EUC_KR);
		DocumentTermMatrix_TrainHelper dtmh = new DocumentTermMatrix_TrainHelper();
		dtmh.setWordType(path, "keyword.csv");
		String[][] wordsTF = dtmh.makeWordsTF(path, "tf.csv");
		assertEquals(2, wordsTF.length);
		// With a two-row table the counts go into row 1 under label L. 밥 is not a keyword and
		// drops out, leaving the header 학교,LABEL, and the row 3,L, with each field ending in a
		// comma.
		dtmh.printWordsTable(dtmh.generateWordsFreqTable(dtmh.initWordTable(2), wordsTF, 1, "L"), path, "dtm.csv");
		assertEquals("학교,LABEL,\r\n3,L,\r\n", read(new File(path, "dtm.csv"), EUC_KR));
	}

	@Test
	public void classTypesAreTheDistinctLinesAfterTheHeader() throws IOException {
		String path = tmp.getRoot().getPath() + "/";
		write(new File(path, "types.csv"), "label\r\nA\r\nB\r\nA\r\n", EUC_KR);
		DocumentTermMatrix_TrainHelper dtmh = new DocumentTermMatrix_TrainHelper();
		dtmh.setClassType(path, "types.csv");
		String[] types = dtmh.getClassType();
		// Sorting makes the check independent of the order getClassType returns.
		Arrays.sort(types);
		assertArrayEquals(new String[] {"A", "B"}, types);
	}

	@Test
	public void isNot0OnlyForAPositiveSum() {
		DocumentTermMatrix_TrainHelper dtmh = new DocumentTermMatrix_TrainHelper();
		assertTrue(dtmh.isNot0(new int[] {0, 1}));
		assertFalse(dtmh.isNot0(new int[] {0, 0}));
		// {2, -2} has non-zero entries yet sums to zero, so non-zero entries alone are not enough.
		assertFalse(dtmh.isNot0(new int[] {2, -2}));
	}
}
