/*
 * Tests RhinoCaller's direct analysis of a text into eojeol, morpheme and tag rows. It also tests
 * file mode, which reads rhino_input/ and writes rhino_output/ in the working directory under an
 * option naming a tag group and whether to count.
 */
package lordeLia;

import static lingua.TestFiles.read;
import static lingua.TestFiles.write;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;

import lingua.FileIO;

public class RhinoCallerTest {
	static final String NOTICE = "[RHINO] rn.GetOutputFromDirectory() 메소드를 이용하여 결과를 받으십시오.";
	static final String TEXT = "학교 학교 밥을 먹었다";

	RhinoCaller rc = new RhinoCaller();

	@After
	public void removeRhinoFolders() {
		for (String dir : new String[] {"rhino_input", "rhino_output"}) {
			new FileIO().deleteFiles(dir + "/");
			new File(dir).delete();
		}
	}

	/**
	 * Writes TEXT to rhino_input/a.txt, checks that file mode returns NOTICE, and returns the
	 * matching output file.
	 */
	String analyseFile(String option) throws IOException {
		write(new File("rhino_input", "a.txt"), TEXT, StandardCharsets.UTF_8);
		assertEquals(NOTICE, rc.rhinoExternCall(true, option));
		return read(new File("rhino_output", "a.txt"), StandardCharsets.UTF_8);
	}

	@Test
	public void textIsAnalysedIntoRows() {
		String[][] rows = rc.getOutputPartArr(rc.rhinoExternCall("학교에 갔다"));
		assertArrayEquals(new String[] {"학교에", "학교", "NNG"}, rows[0]);
		assertArrayEquals(new String[] {"갔다", "가", "VV"}, rows[2]);
		rc.rhinoExit();
	}

	@Test
	public void filesAreAnalysedIntoRhinoOutput() throws IOException {
		// file_basic writes exactly the rows that the direct call returns.
		assertEquals(rc.rhinoExternCall(TEXT), analyseFile("file_basic"));
	}

	@Test
	public void fileOptionsSelectTheirTagGroupAndFrequency() throws IOException {
		assertEquals("학교\r\n학교\r\n밥\r\n을\r\n먹\r\n었\r\n다\r\n", analyseFile("file_A_All"));
		assertEquals("학교\r\n학교\r\n밥\r\n", analyseFile("file_N_none"));
		// freq gives one line per morpheme with its count, 학교 first at 2; none keeps every
		// occurrence in text order.
		assertEquals("학교\t2\r\n밥\t1\r\n", analyseFile("file_N_freq"));
		assertEquals("먹\r\n", analyseFile("file_V_none"));
		assertEquals("먹\t1\r\n", analyseFile("file_V_freq"));
		assertEquals("학교\r\n학교\r\n밥\r\n먹\r\n", analyseFile("file_NV_none"));
		assertEquals("학교\t2\r\n밥\t1\r\n먹\t1\r\n", analyseFile("file_NV_freq"));
	}

	@Test
	public void codeAnalysesItsInputAndAnUnknownOptionWritesNothing() {
		assertEquals(NOTICE, rc.rhinoExternCall(true, "file_X"));
		rc.setRhinoInput("학교에 갔다");
		assertEquals(rc.rhinoExternCall("학교에 갔다"), rc.rhinoExternCall(true, "code"));
		// No rhino_output folder exists after either call.
		assertEquals(null, new File("rhino_output").list());
	}
}
