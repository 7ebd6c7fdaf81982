/*
 * Stand-in for the RHINO morphological analyzer, which can't be had here; it is not that analyzer.
 * It hands the analysis on to seunjeon (org.bitbucket.eunjeon:seunjeon_2.12) and gives its results
 * in the form that the callers read: one morpheme a line, "eojeol\tmorpheme\ttag\r\n", with the
 * Sejong tags of seunjeon's dictionary.
 */
package rhino;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bitbucket.eunjeon.seunjeon.Analyzer;
import org.bitbucket.eunjeon.seunjeon.Eojeol;
import org.bitbucket.eunjeon.seunjeon.LNode;

public class RHINO {
	private static final List<String> N_TAGS = Arrays.asList("NNG", "NNP", "NP");
	private static final List<String> V_TAGS = Arrays.asList("VV", "VA", "XR");

	public void ExternInit(String caller) {
		// 사전을 미리 읽어 둔다.
		Analyzer.parseEojeolJava("");
	}

	public String ExternCall(String input) {
		if (input.equals("Q")) {
			return "";
		}
		if (input.equals("file")) {
			analyseFiles(null, false);
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (Eojeol eojeol : Analyzer.parseEojeolJava(input)) {
			for (LNode node : eojeol.deInflect().nodesJava()) {
				sb.append(eojeol.surface() + "\t" + node.morpheme().getSurface() + "\t" + node.morpheme().getFeatureHead() + "\r\n");
			}
		}
		return sb.toString();
	}

	public void ExternCall(String mode, String tag, boolean freq) {
		if (mode.equals("file")) {
			analyseFiles(tag, freq);
		}
	}

	public String[][] GetOutputPartArr(String output) {
		if (output.isEmpty()) {
			return new String[0][];
		}
		String[] lines = output.split("\r\n");
		String[][] result = new String[lines.length][];
		for (int i = 0; i < lines.length; i++) {
			result[i] = lines[i].split("\t", 3);
		}
		return result;
	}

	// rhino_input/의 파일(UTF-8)마다 rhino_output/에 같은 이름으로 결과를 쓴다. tag가 null이면 분석 결과 전체.
	private void analyseFiles(String tag, boolean freq) {
		File[] inputs = new File("rhino_input").listFiles();
		if (inputs == null) {
			throw new UncheckedIOException(new FileNotFoundException("rhino_input/"));
		}
		new File("rhino_output").mkdirs();
		try {
			for (File input : inputs) {
				String output = ExternCall(new String(Files.readAllBytes(input.toPath()), StandardCharsets.UTF_8));
				if (tag != null) {
					output = selectMorphemes(GetOutputPartArr(output), tag, freq);
				}
				Files.write(new File("rhino_output", input.getName()).toPath(), output.getBytes(StandardCharsets.UTF_8));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	// A: 전부, N: NNG, NNP, NP, V: VV, VA, XR, NV: N과 V. freq이면 형태소마다 "형태소\t빈도", 빈도가 높은 순.
	private String selectMorphemes(String[][] rows, String tag, boolean freq) {
		List<String> morphemes = new ArrayList<String>();
		for (String[] row : rows) {
			if (tag.equals("A") || (tag.contains("N") && N_TAGS.contains(row[2])) || (tag.contains("V") && V_TAGS.contains(row[2]))) {
				morphemes.add(row[1]);
			}
		}
		StringBuilder sb = new StringBuilder();
		if (!freq) {
			for (String morpheme : morphemes) {
				sb.append(morpheme + "\r\n");
			}
			return sb.toString();
		}
		Map<String, Integer> counts = new LinkedHashMap<String, Integer>();
		for (String morpheme : morphemes) {
			counts.merge(morpheme, 1, Integer::sum);
		}
		List<Map.Entry<String, Integer>> entries = new ArrayList<Map.Entry<String, Integer>>(counts.entrySet());
		entries.sort((a, b) -> b.getValue() - a.getValue());
		for (Map.Entry<String, Integer> entry : entries) {
			sb.append(entry.getKey() + "\t" + entry.getValue() + "\r\n");
		}
		return sb.toString();
	}
}
