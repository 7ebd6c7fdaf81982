package lingua;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DocumentTermMatrix_Train_withRHINOTest {
	static final Charset EUC_KR = Charset.forName("EUC-KR");
	static final String[] NOUNS = {"NNG"};

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	static void write(File file, String text) throws IOException {
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(EUC_KR));
	}

	static String read(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), EUC_KR);
	}

	String dir(String name) {
		return tmp.getRoot().getPath() + "/" + name + "/";
	}

	@Test
	public void folderGivesOneDTMPerFile() throws IOException {
		write(new File(dir("kw"), "keyword.csv"), "keyword\r\n학교\r\n");
		write(new File(dir("in"), "a.csv"), "text1,text2,label\r\n학교 학교,학교에 갔다,A\r\n밥을 먹었다,좋다,B\r\n");
		new DocumentTermMatrix_Train_withRHINO().ExternInit_nonStatic(NOUNS, new String[] {dir("kw"), dir("dtm"), dir("in")}, "train");
		assertEquals("학교,LABEL,\r\n3,A,\r\n0,B,\r\n", read(new File(dir("dtm"), "train_df_0.csv")));
	}
}
