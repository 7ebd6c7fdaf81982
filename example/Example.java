/*
 * Example: builds the document-term matrix of each file in example/input/ with the keywords of
 * example/keyword.csv, then splits a two-line text into sentences. Run from the project root after
 * the build: mvn -q exec:java
 */
import lingua.DocumentTermMatrix_Train_withRHINO;
import lingua.FileIO;
import lordeLia.FileTreator;
import lordeLia.RhinoCaller;

public class Example {
	public static void main(String[] args) {
		String[] comparePOS = {"NNG", "NNP", "NP", "VV", "VA"};
		String dtmPath = "target/example_dtm/";
		new DocumentTermMatrix_Train_withRHINO().ExternInit_nonStatic(comparePOS, new String[] {"example/", dtmPath, "example/input/"}, "train");
		System.out.println("\r\n" + dtmPath + "train_df_0.csv:");
		System.out.print(new FileIO().openFile(dtmPath, "train_df_0.csv", "euc-kr"));

		RhinoCaller rc = new RhinoCaller();
		String text = "나는 학교에 갔다 밥을 먹었다\r\n친구가 책을 읽었다. 나도 읽었다\r\n";
		System.out.println("\r\nsplitFileSentences:");
		System.out.print(new FileTreator().splitFileSentences(text, true, true, false, true, true, rc));
		rc.rhinoExit();
	}
}
