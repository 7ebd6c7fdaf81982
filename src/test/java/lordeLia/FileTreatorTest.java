/*
 * Tests FileTreator with UTF-8 files in a temporary folder and a shared RhinoCaller. It covers
 * line replacement and extraction, keyword counts in tab-separated rows, sentence splitting by
 * signs or endings with optional checks, the ending test, and file and array helpers.
 */
package lordeLia;

import static lingua.TestFiles.read;
import static lingua.TestFiles.write;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileTreatorTest {
	static final RhinoCaller rc = new RhinoCaller();

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	FileTreator ft = new FileTreator();

	String dir(String name) {
		return tmp.getRoot().getPath() + "/" + name + "/";
	}

	String saved(String dir, String name) throws IOException {
		return read(new File(dir, name), StandardCharsets.UTF_8);
	}

	@Test
	public void foundTextIsReplacedInEveryLine() throws IOException {
		write(new File(dir("in"), "a.txt"), "학교 가자\r\n밥\r\n", StandardCharsets.UTF_8);
		ft.lineConvertor("가자", "", dir("in"), dir("out"), "UTF-8");
		// The space before 가자 is gone too, so each resulting line is trimmed.
		assertEquals("학교\r\n밥\r\n", saved(dir("out"), "a.txt"));
	}

	@Test
	public void linesHoldingTheTextAreExtracted() throws IOException {
		write(new File(dir("in"), "a.txt"), "학교에 갔다\r\n밥\r\n학교\r\n", StandardCharsets.UTF_8);
		ft.lineExtractor("학교", dir("in"), dir("out"), "UTF-8");
		assertEquals("학교에 갔다\r\n학교\r\n", saved(dir("out"), "a.txt"));
	}

	@Test
	public void rowsWithKeywordsAreSavedWithTheirCounts() throws IOException {
		write(new File(dir("in"), "a.txt"), "1\t학교 학교 밥\r\n2\t밥이 학교에\r\n", StandardCharsets.UTF_8);
		ft.findKeywordsInSentence(new String[] {"학교", "밥"}, 2, 1, dir("in"), dir("out"), "found.txt", "UTF-8", "UTF-8");
		// Row 1 is saved with its counts appended after a tab; row 2, whose words only begin with
		// the keywords, is not saved.
		assertEquals("1\t학교 학교 밥\t학교(2),밥(1)\r\n", saved(dir("out"), "found.txt"));
	}

	@Test
	public void aOneLineTextIsSplitIntoSentences() {
		assertEquals("(0) 나는 학교에 갔다\r\n(0) 밥을 먹었다\r\n",
				ft.splitFileSentences("나는 학교에 갔다. 밥을 먹었다\r\n", true, true, false, true, true, rc));
	}

	@Test
	public void signsSplitWithoutTheAnalyzerAndTheOriginalGoesInFront() {
		String text = "가나. 다라!\r\n마 바\r\n";
		// With only the first flag set, the text splits at . and !, the signs are dropped, and
		// each sentence is prefixed with its source line index.
		assertEquals("(0) 가나\r\n(0) 다라\r\n(1) 마 바\r\n", ft.splitFileSentences(text, true, false, false, false, false, rc));
		// The third flag puts the whole source line before each sentence with no separator.
		assertEquals("가나. 다라!(0) 가나\r\n가나. 다라!(0) 다라\r\n마 바(1) 마 바\r\n", ft.splitFileSentences(text, true, false, true, false, false, rc));
		// With the first flag off no line is split and the signs stay.
		assertEquals("(0) 가나. 다라!\r\n(1) 마 바\r\n", ft.splitFileSentences(text, false, false, false, false, false, rc));
	}

	@Test
	public void endingsSplitOnlyWhereTheSubjectObjectAndVerbRequirementsHold() {
		// 좋아요 ends in EF with no subject or object before it.
		String noSubject = "정말 좋아요 친구가 왔다\r\n";
		// The fourth flag stops the split after 좋아요, which has no subject or object before it;
		// turned off, the split happens.
		assertEquals("(0) 정말 좋아요 친구가 왔다\r\n", ft.splitFileSentences(noSubject, true, true, false, true, false, rc));
		assertEquals("(0) 정말 좋아요\r\n(0) 친구가 왔다\r\n", ft.splitFileSentences(noSubject, true, true, false, false, false, rc));
		// 감사합니다 is 감사/NNG 하/XSV ㅂ니다/EF: no verb tag before the ending.
		String noVerb = "친구가 감사합니다 밥을 먹었다\r\n";
		// Set, the fifth flag keeps the line whole; cleared, it lets the line split after 감사합니다.
		assertEquals("(0) 친구가 감사합니다 밥을 먹었다\r\n", ft.splitFileSentences(noVerb, true, true, false, false, true, rc));
		assertEquals("(0) 친구가 감사합니다\r\n(0) 밥을 먹었다\r\n", ft.splitFileSentences(noVerb, true, true, false, false, false, rc));
	}

	@Test
	public void isEndingFinalByTagSyllableAndNextTag() {
		// Rows are eojeol, morpheme and tag triples; each check looks at row i and the row after
		// it.
		String[][] rows = {{"가니", "니", "EC"}, {"집에", "집", "NNG"}, {"가고", "고", "EC"}, {"집에", "집", "NNG"},
				{"가니", "니", "EC"}, {"가", "가", "JKS"}, {"가기", "기", "ETN"}, {"가기", "기", "ETN"}};
		assertTrue(ft.isEndingFinal(rows, 0));
		// 고 fails where 니 passed before the same NNG, so the syllable matters; at 4, 니 before a
		// JKS fails, so the next tag matters.
		assertFalse(ft.isEndingFinal(rows, 2));
		assertFalse(ft.isEndingFinal(rows, 4));
		assertFalse(ft.isEndingFinal(rows, 6));
		// Rows 6 and 7 are equal; only 7, which has no row after it, counts as final.
		assertTrue(ft.isEndingFinal(rows, 7));
	}

	@Test
	public void fileHelpersReadCountAndDelete() throws IOException {
		write(new File(dir("in"), "a.txt"), "가\r\n나\r\n", StandardCharsets.UTF_8);
		assertArrayEquals(new String[] {"가", "나"}, ft.makeFileArray(dir("in"), "a.txt", "UTF-8"));
		assertEquals(2, ft.countCorpusNum(dir("in") + "a.txt", "UTF-8"));
		ft.deleteFiles(dir("in"));
		assertEquals(0, new File(dir("in")).list().length);
		ft.deleteFiles(dir("new/sub"));
		assertTrue(new File(dir("new/sub")).isDirectory());
	}

	@Test
	public void arrayHelpersSortJoinSelectAndFilter() throws IOException {
		assertArrayEquals(new String[] {"a", "b"}, ft.sort1DArr(new String[] {"b", "a"}));
		// Rows are ordered by their first cell, "a" before "b, c", and their second cells
		// returned.
		assertArrayEquals(new String[] {"x", "[y]"}, ft.sort2DArr(new String[][] {{"b, c", "[y]"}, {"a", "x"}}));
		assertEquals("a\r\nb\r\n", ft.arrToString(new String[] {"a", "b"}));
		// Each selected cell ends in \r\n, including the one from the last line, which had no line
		// end.
		assertEquals("b\r\nd\r\n", ft.selectContents("a\tb\r\nc\td", 1));
		String[][] sorted = ft.rerverseSortByLength(new String[][] {{"a", "1", "x"}, {"ccc", "3", "z"}, {"bb", "2", "y"}});
		assertArrayEquals(new String[][] {{"ccc", "3", "z"}, {"bb", "2", "y"}, {"a", "1", "x"}}, sorted);
		assertArrayEquals(new String[] {"a", " "}, FileTreator.removeNullValue(new String[] {"a", null, "", " "}));
	}
}
