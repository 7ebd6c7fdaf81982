/*
 * Drives DocumentTermMatrix_TrainHelper to turn comma-separated sentence lines into document-term
 * matrix CSV files, each run first loading keyword.csv so the header columns exist.
 * ExternInit_nonStatic converts every file of an input directory. ExternInit_oneSentence_nonStatic
 * converts caller-supplied lines with a RHINO instance it is handed, then sums every matrix in the
 * output directory into one cumulative row. The static variant converts a single sentence. The
 * batch and static variants clear the output directory before writing, while the one-sentence
 * variant keeps earlier files so they count toward the total.
 */
package lingua;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import rhino.RHINO;

public class DocumentTermMatrix_Train_withRHINO {	
	public void ExternInit_nonStatic(String[] comparePOS, String[] path, String type) {
		DocumentTermMatrix_TrainHelper dtmh = new DocumentTermMatrix_TrainHelper();
		RHINO rn = new RHINO();
		rn.ExternInit("Java");
		//[keywordPath, dtmPath,inputPath]형식
		String keywordPath=path[0];
		String dtmPath=path[1];
		String inputPath=path[2];
						
		dtmh.setWordType(keywordPath, "keyword.csv");
		dtmh.deleteFiles(dtmPath);
		String[] fileList = dtmh.getFileList(inputPath);
		
		System.out.println("Start Generating DocumentTermMatrix....");
		
		for(int fln=0;fln<fileList.length;fln++) {//fln은 filenumber
			String currFile = dtmh.openFile(inputPath, fileList[fln], "euc-kr");
			String[] currFileArr = currFile.split("\r\n");
			String[][] wordsTable = dtmh.initWordTable(currFileArr.length);
			int row=1;
			for(int i=1;i<currFileArr.length;i++) {
				String[] result = dtmh.getPOS_forOnesentenceCol1N2(currFileArr[i],rn,comparePOS);
				String label = dtmh.getLabel(currFileArr[i]);
				String[][] wordsTF = dtmh.countWordsFreq(result);
				// row advances with i, so sentence line i fills matrix row i.
				wordsTable = dtmh.generateWordsFreqTable(wordsTable,wordsTF,row,label);
				row++;
			}			
			dtmh.printWordsTable(wordsTable,dtmPath,type+"_df_"+fln+".csv");
			System.out.println("File "+(fln+1)+"/"+fileList.length+" completed.");
		}
		System.out.println("\r\nGenerating DocumentTermMatrix for "+type+" is completed.");
	}
	
	
	public void ExternInit_oneSentence_nonStatic(String[] comparePOS, String[] pathNsentence, String type, RHINO rn) {
		DocumentTermMatrix_TrainHelper dtmh = new DocumentTermMatrix_TrainHelper();
		//[keywordPath, dtmPath, oneSentence]형식
		String keywordPath=pathNsentence[0];
		String dtmPath=pathNsentence[1];
		String oneSentence=pathNsentence[2];		
		dtmh.setWordType(keywordPath, "keyword.csv");
		// Every line here is data, with no header, hence the extra row for the matrix header.
		String[] currFileArr = oneSentence.split("\r\n");
		String[][] wordsTable = dtmh.initWordTable(currFileArr.length+1);
		
		int row=1;
		for(int i=0;i<currFileArr.length;i++) {
			String[] result = dtmh.getPOS_forOnesentenceCol1N2(currFileArr[i],rn,comparePOS);
			String label = dtmh.getLabel(currFileArr[i]);
			String[][] wordsTF = dtmh.countWordsFreq(result);
			wordsTable = dtmh.generateWordsFreqTable(wordsTable,wordsTF,row,label);
			row++;
		}			
		
		DateFormat dateFormat = new SimpleDateFormat("_yyyyMMdd_HHmmss");			
		Date date = new Date();
		// The second-resolution timestamp gives each call its own file; calls within the same
		// second reuse one name.
		dtmh.printWordsTable(wordsTable,dtmPath,type+"_df"+dateFormat.format(date)+".csv");
		
		//현재까지의 df다 더하는 기능!!!!!
		String[] fileList = dtmh.getFileList(dtmPath);
		String firstFile = dtmh.openFile(dtmPath, fileList[0], "euc-kr");
		// The first listed file's header becomes the cumulative header, so every file in dtmPath
		// must share its column order.
		String firstLine = firstFile.split("\r\n")[0];
		String[] oneline = firstLine.split(",");
		// Example: header "a,b,LABEL," splits into three fields once the trailing empty one is
		// dropped, giving two term columns.
		int labelNumber=oneline.length-1;
		
		//형태소 열마다 합을 저장할 배열, 0으로 초기화
		int[] oneLineIntArr = new int[labelNumber];
		for(int col=0;col<labelNumber;col++) {
			oneLineIntArr[col]=0;
		}
		for(int fln=0;fln<fileList.length;fln++) {
			String currFile = dtmh.openFile(dtmPath, fileList[fln], "euc-kr");
			String[] currDTMArr = currFile.split("\r\n");
			// Sized from the header's field count; data rows are copied in, and then only their
			// term columns are summed, leaving out LABEL.
			String[][] oneLineArr_joined = new String[currDTMArr.length-1][currDTMArr[0].split(",").length];
			for(int lineIdx=1;lineIdx<currDTMArr.length;lineIdx++) {
				String[] oneLineArr = currDTMArr[lineIdx].split(",");
				//oneLineArr에 각열이 있음. oneLineArr[0]은 형태소가 시작이고, oneLineArr[마지막]은 class명임.
				//즉, 복수개의 oneLineArr을 합치면 oneLineArr_joined가 만들어짐.
				for(int j=0;j<oneLineArr.length;j++) {
					oneLineArr_joined[lineIdx-1][j]=oneLineArr[j];
				}
			}
			//하나로 합쳐진oneLineArr_joined안에 있는 것을도 합을 내 줘야함.
			for(int rowIdx=0;rowIdx<oneLineArr_joined.length;rowIdx++) {
				//형태소 시작열부터 끝열까지 더함.
				for(int j=0;j<labelNumber;j++) {
					// Each term cell must parse as an integer, and the totals accumulate across
					// every row of every file.
					oneLineIntArr[j]+=Integer.parseInt(oneLineArr_joined[rowIdx][j]);
				}				
			}
		}
		StringBuilder cumulatedLine = new StringBuilder();
		//헤더 줄은 그대로 사용.
		cumulatedLine.append(firstLine+"\r\n");
		for(int col=0;col<labelNumber;col++) { //마지막 UNKNOWN빼고
			cumulatedLine.append(oneLineIntArr[col]+",");
		}
		//unknown추가.
		cumulatedLine.append("UNKNOWN");
		
		//해당 경로에 저장.
		dtmh.saveResult(cumulatedLine.toString(), keywordPath, "cumulated_"+type+"_df"+".csv", "euc-kr", false,"\r\n");
	}
	
	
	
	public static void ExternInit_oneSentence_nonStatic_static(String[] comparePOS, String[] pathNsentence, String type) {
		DocumentTermMatrix_TrainHelper dtmh = new DocumentTermMatrix_TrainHelper();
		RHINO rn = new RHINO();
		rn.ExternInit("Java");
		//[keywordPath, dtmPath, oneSentence]형식
		String keywordPath=pathNsentence[0];
		String dtmPath=pathNsentence[1];
		String oneSentence=pathNsentence[2];		
		dtmh.setWordType(keywordPath, "keyword.csv");
		dtmh.deleteFiles(dtmPath);
		System.out.println("Start Generating DocumentTermMatrix....");
		
		// Two rows: the header and the single sentence.
		String[][] wordsTable = dtmh.initWordTable(2);

		String[] result = dtmh.getPOS_forOnesentenceCol1N2(oneSentence,rn,comparePOS);
		String label = dtmh.getLabel(oneSentence);
		String[][] wordsTF = dtmh.countWordsFreq(result);
		wordsTable = dtmh.generateWordsFreqTable(wordsTable,wordsTF,1,label);
				
		
		dtmh.printWordsTable(wordsTable,dtmPath, type+"_df_one"+".csv");
			System.out.println("\r\nGenerating DocumentTermMatrix for "+type+" is completed.");
	}
	}
