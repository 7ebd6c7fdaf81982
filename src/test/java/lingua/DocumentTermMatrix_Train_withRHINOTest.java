/*
 * Runs the DTM builder end to end on EUC-KR files in a temporary folder and reads the written DTMs
 * back as text. Each call gets a keyword folder, an output folder and, third, either an input
 * folder or the lines themselves. It also gets a train or test prefix that begins the file names.
 */
package lingua;

import static lingua.TestFiles.EUC_KR;
import static lingua.TestFiles.read;
import static lingua.TestFiles.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import rhino.RHINO;

public class DocumentTermMatrix_Train_withRHINOTest {
	static final String[] NOUNS = {"NNG"};

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	String dir(String name) {
		return tmp.getRoot().getPath() + "/" + name + "/";
	}

	/**
	 * Returns train_df_0.csv, the DTM of the only data file a.csv.
	 */
	String runFolder(String[] comparePOS, String keyword, String lines) throws IOException {
		write(new File(dir("kw"), "keyword.csv"), "keyword\r\n" + keyword + "\r\n", EUC_KR);
		write(new File(dir("in"), "a.csv"), "text1,text2,label\r\n" + lines, EUC_KR);
		new DocumentTermMatrix_Train_withRHINO().ExternInit_nonStatic(comparePOS, new String[] {dir("kw"), dir("out/dtm"), dir("in")}, "train");
		return read(new File(dir("out/dtm"), "train_df_0.csv"), EUC_KR);
	}

	@Test
	public void folderGivesOneDTMPerFileWithHeaderOnlyFilesToo() throws IOException {
		write(new File(dir("in"), "b.csv"), "text1,text2,label\r\n", EUC_KR);
		write(new File(dir("out/dtm"), "old.csv"), "stale", EUC_KR);
		// In the A row 학교 occurs twice in text1 and once in 학교에, giving 3; the B row has none,
		// giving 0.
		runFolder(NOUNS, "학교", "학교 학교,학교에 갔다,A\r\n밥을 먹었다,좋다,B\r\n");
		// A set is compared since which file gets index 0 or 1 is not fixed here.
		assertEquals(new HashSet<String>(Arrays.asList("학교,LABEL,\r\n3,A,\r\n0,B,\r\n", "학교,LABEL,\r\n")),
				new HashSet<String>(Arrays.asList(read(new File(dir("out/dtm"), "train_df_0.csv"), EUC_KR), read(new File(dir("out/dtm"), "train_df_1.csv"), EUC_KR))));
		assertFalse(new File(dir("out/dtm"), "old.csv").exists());
	}

	@Test
	public void comparePOSKeepsOnlyItsTags() throws IOException {
		// 갔다 is analysed as 가/VV plus its ending.
		assertEquals("가,LABEL,\r\n0,A,\r\n", runFolder(NOUNS, "가", "학교에 갔다,밥,A\r\n"));
		assertEquals("가,LABEL,\r\n1,A,\r\n", runFolder(new String[] {"VV"}, "가", "학교에 갔다,밥,A\r\n"));
	}

	@Test
	public void addedLinesGiveADTMAndTheSumsOfEveryDTM() throws IOException {
		write(new File(dir("kw"), "keyword.csv"), "keyword\r\n학교\r\n", EUC_KR);
		write(new File(dir("dtm"), "train_df_old.csv"), "학교,LABEL,\r\n2,A,\r\n", EUC_KR);
		RHINO rn = new RHINO();
		rn.ExternInit("Java");
		// Here the third element is the text itself, with rows split by \r\n and no header: 학교 학교
		// gives 2 for A and 학교 gives 1 for B.
		new DocumentTermMatrix_Train_withRHINO().ExternInit_oneSentence_nonStatic(NOUNS, new String[] {dir("kw"), dir("dtm"), "학교 학교,밥,A\r\n학교,밥,B"}, "train", rn);
		File[] dtms = new File(dir("dtm")).listFiles();
		assertEquals(2, dtms.length);
		for (File dtm : dtms) {
			if (!dtm.getName().equals("train_df_old.csv")) {
				assertEquals("학교,LABEL,\r\n2,A,\r\n1,B,\r\n", read(dtm, EUC_KR));
			}
		}
		// The sum file in the keyword folder adds the old DTM's 2 to the new 2 and 1, giving 5
		// under UNKNOWN, with no comma at the end.
		assertEquals("학교,LABEL,\r\n5,UNKNOWN\r\n", read(new File(dir("kw"), "cumulated_train_df.csv"), EUC_KR));
	}

	@Test
	public void oneLineReplacesTheDTMFolder() throws IOException {
		write(new File(dir("kw"), "keyword.csv"), "keyword\r\n학교\r\n", EUC_KR);
		write(new File(dir("dtm"), "train_df_0.csv"), "stale", EUC_KR);
		// The static variant takes no analyser; afterwards test_df_one.csv is the only file, so
		// the stale train_df_0.csv is removed.
		DocumentTermMatrix_Train_withRHINO.ExternInit_oneSentence_nonStatic_static(NOUNS, new String[] {dir("kw"), dir("dtm"), "학교 학교,학교,B"}, "test");
		assertEquals(Arrays.asList("test_df_one.csv"), Arrays.asList(new File(dir("dtm")).list()));
		assertEquals("학교,LABEL,\r\n3,B,\r\n", read(new File(dir("dtm"), "test_df_one.csv"), EUC_KR));
	}
}
