/*
 * Reads text files into line arrays, rewrites or filters the lines of every file in a folder, cuts
 * text into numbered sentence pieces and searches tab-separated columns for keywords.
 * makeFileArray is the shared reader for lineConvertor and lineExtractor, which then pass their
 * results to FileIO.saveResult. splitFileSentences cuts each line at marks through
 * makeInputArrBySign and can send each piece through RhinoCaller. The resulting 2D rows then go
 * through splitByEomi, which uses ckSubjObj, ckVerb and isEndingFinal to decide where a piece
 * ends. The class has no fields, so all state is local to each call.
 */
package lordeLia;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.StringTokenizer;

import lingua.FileIO;

public class FileTreator {
	/**
	 * The path is built by plain concatenation, so inputPath must already end with a separator.
	 * readLine strips line terminators. On any exception the message is printed, and the method
	 * returns the lines read so far, which may be an empty array.
	 */
	public String[] makeFileArray(String inputPath, String fileName, String encodingType) {
		File file = null;
		InputStream is = null;
		InputStreamReader isr = null;
		BufferedReader br = null;
		ArrayList<String> list = new ArrayList<String>();

		try {
			file = new File(inputPath + fileName);
			is = new FileInputStream(file);
			isr = new InputStreamReader(is, encodingType);
			br = new BufferedReader(isr);
			
			String temp = "";
			while (true) {
				if ((temp = br.readLine()) == null) {
					break;
				}
				list.add(temp);
			}
		} catch (NullPointerException nullPointerException) {//널포인터
			System.out.println(nullPointerException.getMessage());
		} catch (FileNotFoundException filesNotFoundException) {//파일없음
			System.out.println(filesNotFoundException.getMessage());
		} catch (IOException ioex) {//IO에러
			System.out.println(ioex.getMessage());
		} catch (Exception ex) {//기타에러
			System.out.println(ex);
		} finally {
			try {
				// Closing the BufferedReader also closes the reader and stream it wraps; any
				// exception thrown here is only printed.
				br.close();
			} catch (Exception ex) {
				System.out.println(ex.getMessage());
			}
		}
		return list.toArray(new String[list.size()]);
	}

	/**
	 * Creates the directory with its parents if it is missing or is not a directory, then deletes
	 * each direct entry. Names are appended straight to path, so path needs a trailing separator.
	 * deleteFile's message is ignored here, and a non-empty subdirectory is not removed because
	 * File.delete fails on it.
	 */
	public void deleteFiles(String path) {
		File f = new File(path);
		if (!f.exists() || !f.isDirectory()) {
			System.out.println(path + " 디렉토리를 새로 생성했습니다.");
			f.mkdirs();
		}

		File[] fileList = f.listFiles();
		for (int i = 0; i < fileList.length; i++) {
			deleteFile(path + fileList[i].getName());
		}
	}

	
	/**
	 * Returns an empty string on success and a message otherwise; a missing file is reported but
	 * not treated as an error.
	 */
	private String deleteFile(String inputPathFile) {
		String message = "";
		File delFile = new File(inputPathFile);
		if (!delFile.exists()) {
			message = "삭제할 " + inputPathFile + " 파일이 존재하지 않습니다. (문제되지 않음)\r\n";
			System.out.println("삭제할 " + inputPathFile + " 파일이 존재하지 않습니다. (문제되지 않음)");
		} else {
			boolean flag = delFile.delete();
			if (!flag) {
				message = "기존의 파일 " + inputPathFile + "을 삭제하지 못했습니다!!!";
				System.out.println("기존의 파일 " + inputPathFile + "을 삭제하지 못했습니다!!!");
			}
		}
		return message;
	}

	/**
	 * Counts the lines that readLine returns, so a last line without a terminator still counts and
	 * an empty file gives 0. On an error it returns the count so far. A second close in finally
	 * has no effect on a BufferedReader that is already closed.
	 */
	public int countCorpusNum(String readingFilePathName, String fileCode) {
		int lineNum = 0;
		File file = null;
		InputStream is = null;
		InputStreamReader isr = null;
		BufferedReader br = null;

		try {
			file = new File(readingFilePathName);
			is = new FileInputStream(file);
			isr = new InputStreamReader(is, fileCode);
			br = new BufferedReader(isr);

			while (true) {
				if (br.readLine() == null) {
					break;
				}
				lineNum++;
			}
			br.close();
		} catch (FileNotFoundException filesNotFoundException) {//파일없음
			System.out.println(filesNotFoundException.getMessage());
		} catch (IOException ioex) {//IO에러
			System.out.println(ioex.getMessage());
		} finally {
			try {
				br.close();
			} catch (Exception ex) {
				System.out.println(ex.getMessage());
			}
		}

		return lineNum;
	}

	//1차원 String[] 오름차순 정렬
	public String[] sort1DArr(String[] oneDArr) {
		// Sorts the caller's array in place in natural String order and returns that same array.
		Arrays.sort(oneDArr);
		return oneDArr;
	}
	
	//2차원 String[][]를 1번째 열을 기준으로 정렬하고 2번째 열을 반환
	public String[] sort2DArr(String[][] twoDArr) throws IOException {
		//1번째 열의 사전순(오름차순)으로 정렬
		Comparator<String[]> arrayComparator = new Comparator<String[]>() {
				@Override
				public int compare(String[] o1, String[] o2) {
					// compareTo orders by UTF-16 code units, so uppercase comes before lowercase.
					// For example, rows {"b","x"} and {"a","y"} give ["y","x"].
					return o1[0].compareTo(o2[0]);
				}
			};

		// Arrays.sort on objects is stable, so rows with equal first cells keep their input order;
		// the caller's array is reordered in place.
		Arrays.sort(twoDArr, arrayComparator);
		
		ArrayList<String> al = new ArrayList<String>();
		for (String[] arr : twoDArr) {
			// Every row needs at least two cells.
			al.add(arr[1]);
		}
		
		return al.toArray(new String[al.size()]);
	}
	
	//String[] 타입 데이터를 엔터(\r\n)로 구분지어서 하나의 String으로 만들기
	public String arrToString(String[] arr) {
		// Every element, the last included, gets "\r\n" after it: {"a","b"} gives "a\r\nb\r\n",
		// and an empty array gives "".
		StringBuilder sb = new StringBuilder();
		for (int i=0; i<arr.length; i++) {
			sb.append(arr[i] + "\r\n");
		}
		return sb.toString();
	}
	
	//fileContents의 한 라인별로 인자1를 인자2로 바꿔서 저장하는 코드
	public void lineConvertor(String find, String replacer, String inputPath, String outputPath, String encodingType) {
		System.out.println("_LineConverInput 폴더의 파일들에서 \"" + find + "\"를 찾아 " + replacer + "로 바꿉니다.\r\n");
		FileIO fio = new FileIO();
		String[] fileNameList = fio.getFileList(inputPath);
		for (int fnl = 0; fnl < fileNameList.length; fnl++) {
			System.out.println(fileNameList[fnl] + "에서 추출합니다.");
			
			String[] fileContents = makeFileArray(inputPath, fileNameList[fnl], encodingType);
			
			StringBuilder sb = new StringBuilder();
			for (int i=0; i<fileContents.length; i++) {
				// String.replace is literal, not a regex, and trim runs after it, so spaces the
				// replacement adds at either end are removed: find "a", replacer "b" turns " a c "
				// into "b c".
				sb.append(fileContents[i].replace(find, replacer).trim() + "\r\n");
			}
			fio.saveResult(sb.toString(), outputPath, fileNameList[fnl], encodingType, true, "");
		}
		System.out.println("\r\n작업이 완료되었습니다." + outputPath + " 폴더를 확인하세요.");
	}

	//fileContents의 한 라인별 엔터까지 추출하여 최종 결과물을 내놓는 코드
	public void lineExtractor(String find, String inputPath, String outputPath, String encodingType) {
		System.out.println("_LineExtractorInput 폴더의 파일들에서 키워드 \"" + find + "\"이 있는 line을 뽑아내는 작업을 시작합니다.\r\n");
		FileIO fio = new FileIO();
		String[] fileNameList = fio.getFileList(inputPath);
		for (int fnl = 0; fnl < fileNameList.length; fnl++) {
			System.out.println(fileNameList[fnl] + "에서 추출합니다.");
			
			String[] fileContents = makeFileArray(inputPath, fileNameList[fnl], encodingType);
			
			StringBuilder sb = new StringBuilder();
			for (int i=0; i<fileContents.length; i++) {
				// The match is a case-sensitive substring test. If a file has no matching line, an
				// empty string is passed to saveResult.
				if (fileContents[i].contains(find)) {
					sb.append(fileContents[i] + "\r\n");
				}
			}
			fio.saveResult(sb.toString(), outputPath, fileNameList[fnl], encodingType, true, "");
		}
		System.out.println("\r\n작업이 완료되었습니다." + outputPath + " 폴더를 확인하세요.");
	}
	
	public String splitFileSentences(String fileContents, boolean sign, boolean morph, boolean original, boolean subjObj, boolean verb, RhinoCaller rc) {
		String[] oneLine = fileContents.split("\r\n");
		String[] inputArr = null;
		StringBuilder madeSentencesb = new StringBuilder();
		for (int i=0; i<oneLine.length; i++) {
			if (oneLine.length > 0) {
				if (sign == true) {
					//1. 부호 기준으로 문장 쪼개기
					inputArr = makeInputArrBySign(oneLine[i]);
					for (int tokenIdx=0; tokenIdx<inputArr.length; tokenIdx++) {
						//2. 형태소 분석기 돌리기
						if (morph == true) {
							// Only a token that is exactly "Q" or "ㅃ" is rewritten; tokens that
							// merely contain them pass unchanged.
							if (inputArr[tokenIdx].equals("Q")) {
								inputArr[tokenIdx] = "q";//Q를 소문자 q로 대체
							} else if (inputArr[tokenIdx].equals("ㅃ")) {
								inputArr[tokenIdx] = "ㅂㅂ";//ㅃ를 ㅂㅂ로 대체
							}

							//3. 형태소 분석기를 호출하고 결과를 받는다.
							String output = rc.rhinoExternCall(inputArr[tokenIdx]);
	
							//4. 형태소 분석 결과를 2차원 배열로 쪼개기
							String[][] outputPartArr = rc.getOutputPartArr(output);
	
							//5. 문장에 대하여 형태소 분석 결과를 ETN, EP, EC, EF로 자르기
							String[] smallInputArr = splitByEomi(outputPartArr, subjObj, verb);
	
							//6. 빈 문장 삭제 및 자른 문장 저장
							for (int partIdx=0; partIdx<smallInputArr.length; partIdx++) {
								// Chunks end with a space from appendToStringBuilder, so they are
								// trimmed, and blank ones are skipped.
								if (smallInputArr[partIdx].trim().length() > 0) {
									if (original == true) {
										//원문을 포함하면 앞에 원문이 나오도록 함.
										madeSentencesb.append(oneLine[i] + "(" + i + ") " + smallInputArr[partIdx].trim() + "\r\n");
									} else {
										madeSentencesb.append("(" + i + ") " + smallInputArr[partIdx].trim() + "\r\n");
									}
								}
							}
						} else {
							//형태소 분석을 제외시키도록 함.
							if (inputArr[tokenIdx].trim().length() > 0) {
								if (original == true) {
									//원문을 포함하면 앞에 원문이 나오도록 함.
									madeSentencesb.append(oneLine[i] + "(" + i + ") " + inputArr[tokenIdx].trim() + "\r\n");
								} else {
									madeSentencesb.append("(" + i + ") " + inputArr[tokenIdx].trim() + "\r\n");
								}
							}
						}
					}
				} else {
					//문장 나누기 안함. 한 라인을 1개의 문장으로 가정한 라인마다 마지막에 \r\n을 붙임
					if (oneLine[i].trim().length() > 0) {
						if (original == true) {
							madeSentencesb.append(oneLine[i] + "(" + i + ") " + oneLine[i].trim() + "\r\n");
						} else {
							madeSentencesb.append("(" + i + ") " + oneLine[i].trim() + "\r\n");
						}
					}
				}
			}
		}
		
		return madeSentencesb.toString();
	}
	
	//최종 결과: 문장에 대하여 형태소 분석 결과를 ETN, EP, EC, EF로 자르기
	private String[] splitByEomi(String[][] outputPartArr, boolean subjObj, boolean verb) {
		StringBuilder sb = new StringBuilder();
		ArrayList<String> list = new ArrayList<String>();
		boolean foundSubjObj = false;
		boolean foundVerb = false;		
		for (int i=0; i<outputPartArr.length; i++) {
			// The flag latches once a matching tag is seen and is reset only when a chunk closes.
			if (foundSubjObj == false) {
				foundSubjObj = ckSubjObj(outputPartArr, i);//주격, 목적격 조사 찾기
			}
			// With the requirement off, the flag is forced true on every row, so closing depends
			// only on the ending checks.
			if (subjObj == false) {
				foundSubjObj = true;
			}
			if (foundVerb == false) {
				foundVerb = ckVerb(outputPartArr, i);//동사 찾기
			}
			if (verb == false) {
				foundVerb = true;
			}
			
			// The first row is always appended and never closes a chunk, even when it is tagged
			// EF.
			if (i == 0) {
				sb = appendToStringBuilder(outputPartArr, sb, i);
			} else if (outputPartArr[i][2].equals("EC") || outputPartArr[i][2].equals("EP")) {
				if (!outputPartArr[i][0].equals(outputPartArr[i-1][0])) {
					sb = appendToStringBuilder(outputPartArr, sb, i);
				}

				// An EC or EP row closes a chunk only when isEndingFinal agrees and both flags are
				// set; otherwise the text keeps growing.
				if (isEndingFinal(outputPartArr, i) == true) {
					if (foundSubjObj == true) {
						if (foundVerb == true) {
							list.add(sb.toString());
							sb = new StringBuilder();
							foundSubjObj = false;
							foundVerb = false;
						}
					}
				}
			} else if (outputPartArr[i][2].equals("EF")) {
				if (!outputPartArr[i][0].equals(outputPartArr[i-1][0])) {
					sb = appendToStringBuilder(outputPartArr, sb, i);
				}
				
				if (foundSubjObj == true) {
					if (foundVerb == true) {
						list.add(sb.toString());
						sb = new StringBuilder();
						foundSubjObj = false;
						foundVerb = false;
					}
				}
			} else {//EC, EP, EF가 아닐 때 일어나는 일
				if (!outputPartArr[i][0].equals(outputPartArr[i-1][0])) {
					sb = appendToStringBuilder(outputPartArr, sb, i);
				}
			}
		}//End of for loop
		
		// Rows after the last close are kept only if both flags are set at the end.
		if (foundSubjObj == true) {
			if (foundVerb == true) {
				list.add(sb.toString());//마지막 문장
			}
		}

		return list.toArray(new String[] {});
	}
	
	/**
	 * An ETN row ends a sentence only when it is the last row. For any other row, column 1 must
	 * end in one of the listed syllables, and then the next row's tag must be one of those listed
	 * or start with "S", or the row must be the last. For example, a row whose column 1 ends in 다
	 * gives true when followed by NNG and false when followed by JKS.
	 */
	public boolean isEndingFinal(String[][] outputPartArr, int i) {
		boolean found = false;
		if (outputPartArr[i][2].equals("ETN")) {
			if ((outputPartArr.length-1) == i) {
				found = true;
			}
		} else {
			if ( 
					outputPartArr[i][1].endsWith("다") || outputPartArr[i][1].endsWith("까")
					|| outputPartArr[i][1].endsWith("오") || outputPartArr[i][1].endsWith("요")
					|| outputPartArr[i][1].endsWith("유") || outputPartArr[i][1].endsWith("어")
					|| outputPartArr[i][1].endsWith("지") || outputPartArr[i][1].endsWith("구")
					|| outputPartArr[i][1].endsWith("군") || outputPartArr[i][1].endsWith("나")
					|| outputPartArr[i][1].endsWith("께") || outputPartArr[i][1].endsWith("게")
					|| outputPartArr[i][1].endsWith("냐") || outputPartArr[i][1].endsWith("마")
					|| outputPartArr[i][1].endsWith("니") || outputPartArr[i][1].endsWith("라")
					|| outputPartArr[i][1].endsWith("랴") || outputPartArr[i][1].endsWith("렴")
					) {
				//다음 형태소가 명사, 대명사, 수사, 감탄사, 접속부사, 관형사, 기호이면 문장의 종결로 판단한다.
				if ((outputPartArr.length-1) > i) {
		    		if (outputPartArr[i+1][2].equals("NNG")) { found = true;
		    		} else if (outputPartArr[i+1][2].equals("NNP")) { found = true;
		    		} else if (outputPartArr[i+1][2].equals("NP")) { found = true;
		    		} else if (outputPartArr[i+1][2].equals("NR")) { found = true;
		    		} else if (outputPartArr[i+1][2].equals("IC")) { found = true;
		    		} else if (outputPartArr[i+1][2].equals("MAJ")) { found = true;
		    		} else if (outputPartArr[i+1][2].equals("MM")) { found = true;
		    		} else if (outputPartArr[i+1][2].startsWith("S")) { found = true;
		    		}
				} else if ((outputPartArr.length-1) == i) {//형태소 분석 결과의 마지막이면 문장이 끝난것이므로 true 리턴한다.
					found = true;
				}
			}
		}
		return found;
	}
	
	/**
	 * True only when the row's tag is exactly one of the four tags listed.
	 */
	private boolean ckSubjObj(String[][] outputPartArr, int i) {
		boolean found = false;
		if ( 
				outputPartArr[i][2].equals("JKS") || outputPartArr[i][2].equals("JKC") 
				|| outputPartArr[i][2].equals("JKO") || outputPartArr[i][2].equals("JX") 
				) {
			found = true;
		}
		return found;
	}
	
	/**
	 * True for any tag starting with "V", for example "VV" or "VA", or for exactly "XR".
	 */
	private boolean ckVerb(String[][] outputPartArr, int i) {
		boolean found = false;
		if ( 
				outputPartArr[i][2].startsWith("V") || outputPartArr[i][2].equals("XR") 
				) {
			found = true;
		}
		return found;
	}
	
	/**
	 * Appends column 0 plus a space and returns the same builder, so callers may ignore the return
	 * value.
	 */
	private StringBuilder appendToStringBuilder(String[][] outputPartArr, StringBuilder sb, int i) {
		sb.append(outputPartArr[i][0] + " ");
		return sb;
	}
	
	//부호를 기준으로 String 배열로 만듦
	private String[] makeInputArrBySign(String input) {
		// Every character in the set is a single-character delimiter, and delimiters are dropped.
		// Consecutive delimiters give no empty tokens: "a..b" gives "a" and "b". The set includes
		// Hangul letters and symbols besides sentence punctuation, so those also split text.
		StringTokenizer st = new StringTokenizer(input, ".?!。ㅇ○…ㅁㄱㅋㄷㄴㅎㅅㅜㅠ^*↑ㅇ□△♥♡★☆♪♬{}:;", false);
		
		// The count is taken before any nextToken call and fixes how many tokens the loop reads.
		int arrayNum = st.countTokens();// tokens의 개수 = 배열의 전체 크기
		ArrayList<String> list = new ArrayList<String>(arrayNum);
		for (int i = 0; i < arrayNum; i++) {
			String[] parts = removeStopperForSentence(st.nextToken());
			if (!parts[0].equals("")) {
				if (parts.length != 1) {
					for (int partIdx=0; partIdx<parts.length; partIdx++) {
						list.add(parts[partIdx]);
					}
				} else {
					list.add(parts[0]);//부호 사이의 문장
				}
			}
		}
		return list.toArray(new String[list.size()]);
	}
	
	/**
	 * Each listed marker and each line break is replaced by a space, so "▶abc" becomes " abc". The
	 * leading space stays until callers trim it.
	 */
	private String[] removeStopperForSentence(String line) {
		//type1 - 모두 변환(space)
		String[] stopper = {
				"\r\n", "\n", "■", "▶", "◀", 
				"◆", "▲", "◇", "◈", "☎", 
				"【", "】"};
		for (int stopIdx=0; stopIdx<stopper.length; stopIdx++) {
			if (line.contains(stopper[stopIdx])) {
				line = line.replace(stopper[stopIdx], " ");
			}
		}
		
		//type2 - 변환(공백) 후 token 갯수를 체크한다.
		//구분자가 없으므로 빈 문자열이 아니면 전체가 하나의 토큰이 된다.
		StringTokenizer st = new StringTokenizer(line, "");
		int tokenNum = st.countTokens();
		String[] tokenArr = new String[tokenNum];
		String[] lineArr = {line};
		if (tokenNum > 0) {
			for (int wordIdx=0; wordIdx<tokenNum; wordIdx++) {
				tokenArr[wordIdx] = st.nextToken();
			}
		} else {
			lineArr[0] = lineArr[0].replace(" ", "");
		}
		if (tokenNum > 0) {
			return tokenArr;
		}
		
		return lineArr;
	}

	/**
	 * For each "\r\n" line, takes the trimmed cell at zero-based index column after a tab split,
	 * joined with "\r\n". Example: "a\tb\r\nc\td" with column 1 gives "b\r\nd\r\n". String.split
	 * drops trailing empty cells, so every line needs more than column non-empty trailing cells.
	 */
	public String selectContents(String fileContents, int column) {
		StringBuilder sb = new StringBuilder();
		String[] lineArr = fileContents.split("\r\n");
		String[] tempArr = null;
		for (int i=0; i<lineArr.length; i++) {
			tempArr = lineArr[i].split("\t");
			
			String tempContent = tempArr[column].trim();
			sb.append(tempContent + "\r\n");
		}
		return sb.toString();
	}
	
	//1번째 열의 길이가 긴 순으로 내림차순 정렬(선택 정렬)을 진행한다. O(n^2)이다.
	public String[][] rerverseSortByLength(String[][] data) {
		int biggest = 0;

		for (int i = 0; i < data.length - 1; i++) {
			biggest = i;
			// 남은 요소들 중 가장 큰 요소 찾기
			for (int index = i; index < data.length; index++) {
				if (data[index][0].length() > data[biggest][0].length()) {
					biggest = index;
				}
			}
			
			// data[i]와 가장 큰 요소 교환
			String[][] temporary = new String[1][3];
			temporary[0][0] = data[i][0];
			temporary[0][1] = data[i][1];
			temporary[0][2] = data[i][2];

			data[i][0] = data[biggest][0];
			data[i][1] = data[biggest][1];
			data[i][2] = data[biggest][2];

			data[biggest][0] = temporary[0][0];
			data[biggest][1] = temporary[0][1];
			data[biggest][2] = temporary[0][2];
		}
		
		return data;
	}

	/**
	 * For each row, targetCol is split on single spaces, and each keyword is counted by exact word
	 * equality. A matching row is written as its colN cells joined by tabs, then "keyword(count)"
	 * entries separated by commas. Example: cells {"x","a b a"}, targetCol 1 and keywords
	 * {"a","c"} give "x\ta b a\ta(2)". Rows from every input file go to saveResult with the same
	 * outputPath and fileName.
	 */
	public void findKeywordsInSentence(String[] keyWords, int colN, int targetCol, String inputPath, String outputPath, String fileName, String readingEncodingType, String savingEncodingType) {
		FileIO fio = new FileIO();
		String[] fileNameList = fio.getFileList(inputPath);
		
		for (int fileN=0; fileN<fileNameList.length; fileN++) {
			System.out.println("검색: " + fileNameList[fileN]);
			String[][] fileContents = fio.makeFileAllContents2DArray(inputPath, fileNameList[fileN], readingEncodingType, colN);

			//각 라인을 순서대로 읽어오면서 키워드들을 찾고 그 결과를 파일에 저장한다.
			for (int fc=0; fc<fileContents.length; fc++) {
				boolean found = false;
				StringBuilder sb = new StringBuilder();
				
				//키워드별 loop영역
				for (int nk=0; nk<keyWords.length; nk++) {
					int keyWordCount = 0;
					boolean keyWordFound = false;
					
					// A null target cell counts as no match. A null cell among the first colN
					// cells would be written as the text "null" by string concatenation.
					if(fileContents[fc][targetCol] != null) {
						//nk 번째 키워드가 txt에 있는지 확인한다.
						String[] lineWords = fileContents[fc][targetCol].split(" ");
						for (int lw=0; lw<lineWords.length; lw++) {
							if (lineWords[lw].equals(keyWords[nk])) {
								keyWordCount++;
								found = true;
								keyWordFound = true;
							}
						}
					}

					//nk 번째 키워드가 txt에 있으면 다음 작업을 수행한다.
					if (keyWordFound == true) {
						//nk번째의 키워드 정보를 저장한다. ex_ "키워드(3)," 이면서 여러개의 키워드가 있을 수 있다.
						sb.append(keyWords[nk] + "(" + keyWordCount + "),");
					}
				}
				//키워드별 loop영역 끝
				
				//현재 라인에서 찾은 모든 키워드 정보를 저장한다. ex_ "학교(1),한글날(2),한글과컴퓨터(6)"
				if (found == true) {
					StringBuilder sb2 = new StringBuilder();
					for (int i=0; i<colN; i++) {
						sb2.append(fileContents[fc][i] + "\t");
					}
					
					String newLine = sb2.toString() + sb.toString(); //이제 맨뒤에 콤마(,) 하나가 붙어있을 것이다. 그것을 삭제하기 위해 substring() 함수를 사용한다.
					// found being true means sb is not empty and ends with a comma, so lastIndexOf
					// finds that trailing comma.
					int index = newLine.lastIndexOf(",");
					newLine = newLine.substring(0, index);
					fio.saveResult(newLine, outputPath, fileName, savingEncodingType, true, "\r\n");
				}
			}
		}
	}

	/**
	 * Returns a new array without null or empty elements; whitespace-only strings are kept.
	 */
	public static String[] removeNullValue(String[] targetArr) {
		targetArr = Arrays.stream(targetArr)
				.filter(s -> (s != null && s.length() > 0))
				.toArray(String[]::new);
		return targetArr;
	}

	////////////////////////////////////////////////////////////////////////////////////////////////////// END OF FUNCTIONS

}
