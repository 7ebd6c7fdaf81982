/*
 * Builds document-term matrices as CSV text. Keyword lines loaded by setWordType fill the shared
 * words set. initWordTable turns that set into a header row plus "0"-filled rows ending in a LABEL
 * column. For each sentence, getPOS_forOnesentenceCol1N2 collects analysed terms, countWordsFreq
 * tallies them and generateWordsFreqTable writes the counts into one row; printWordsTable then
 * serialises the table through saveResult. The words set must be loaded before initWordTable,
 * because the header is fixed from it, and openFile and saveResult report failures as returned
 * text or console output instead of throwing.
 */
package lingua;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import rhino.RHINO;

public class DocumentTermMatrix_TrainHelper {	
	/**
	 * Keyword vocabulary filled by setWordType; as a HashSet it collapses duplicates, and its
	 * iteration order fixes the column order of every matrix header built by initWordTable.
	 */
	private Set<String> words = new HashSet<String>();
	/**
	 * Class names filled by setClassType, deduplicated the same way and copied out by
	 * getClassType.
	 */
	private Set<String> types = new HashSet<String>();
		
	/**
	 * Line 0 of the file is taken as a header, so the result holds one (word, count) row for each
	 * later line; each line needs at least two comma fields.
	 */
	public String[][] makeWordsTF(String openPath, String fileName){
		//파일 한줄한줄 읽기!
		String output = this.openFile(openPath,fileName,"euc-kr");
		// openFile rejoins every line with \r\n, so this split recovers the lines whatever ending
		// the file used, and the final separator adds no empty element because split drops
		// trailing empties.
		String[] outputArr=output.split("\r\n");
		String[][] wordsTF= new String[outputArr.length-1][2];
		//각 줄을 파싱하기 (단어, 빈도)
		for(int i=1;i<outputArr.length;i++) {
			String[] temp=outputArr[i].split(",");
			wordsTF[i-1][0]=temp[0];
			wordsTF[i-1][1]=temp[1];
		}
		return wordsTF;
	}//makeWordsTF()함수 종료-----------------------------------------------------------------
	public String[][] countWordsFreq(String[] words){
		Map<String, Integer> map = new HashMap<String, Integer>();
		for (String w : words) {
		    Integer n = map.get(w);
		    // Example: {"a","b","a"} gives a=2 and b=1; the result rows follow HashMap order, not
		    // input order.
		    n = (n == null) ? 1 : ++n;
		    map.put(w, n);
		}
		String[][] result = new String[map.size()][2];
		int i=0;
		for(Map.Entry<String, Integer> entry : map.entrySet()) {
			result[i][0]=entry.getKey();
			result[i][1]=entry.getValue().toString();
			i++;
		}	
		return result;
	}//countWordsFreq()함수 종료-----------------------------------------------------------------
	public void setWordType(String path, String fileName) {
		String output = this.openFile(path,fileName,"euc-kr");
		String[] outputArr=output.split("\r\n");
		//각 줄을 parse, 줄에 있는 것을 WORDS에 넣어주기
		//한 줄씩 읽어서 중복되면 넣지말고 아니면 넣자 단계임.
		for(int i=1;i<outputArr.length;i++) {
			// The whole line after the header becomes one word and is not split on commas, so a
			// line "x,3" is stored as that full text.
			words.add(outputArr[i]);
		}
	}
	
	public void setClassType(String path, String fileName) {
		String output = this.openFile(path,fileName,"euc-kr");
		String[] outputArr=output.split("\r\n");
		//각 줄을 parse, 줄에 있는 것을 types에 넣어주기
		//한 줄씩 읽어서 중복되면 넣지말고 아니면 넣자 단계임.
		for(int i=1;i<outputArr.length;i++) {
			types.add(outputArr[i]);
		}
	}
	
	public String[] getClassType() {
		String[] typesArr = new String[types.size()];
		int i=0;
		for(String type : types) {
			typesArr[i]=type;
			i++;
		}		
		return typesArr;
	}
	
	public String[][] initWordTable(int row){
		//0행은 형태소 헤더와 LABEL, 나머지 행은 "0"으로 채움
		String[][] wordsTable= new String[row][words.size()+1]; 
		int col=0;
		for(String word : words) {
			wordsTable[0][col] = word;
			col++;
		}
		// After the loop col equals words.size(), the last column index.
		wordsTable[0][col]="LABEL";
		for(int j=1;j<row;j++) {
			for(int i=0;i<wordsTable[0].length;i++) {
				wordsTable[j][i]="0";
			}
		}
		return wordsTable;
	}
	
	public String[][] generateWordsFreqTable(String[][] wordsTable,String[][] wordsTF,int row, String label){
		for(int i=0;i<wordsTable[0].length;i++) {
			for(int j=0;j<wordsTF.length;j++) {
				// Every header column, LABEL included, takes the count of the first wordsTF entry
				// with the same trimmed text, and unmatched columns keep "0"; for example, header
				// [a, b, LABEL] with wordsTF [[a, 2]] and label "X" gives row [2, 0, X].
				if (wordsTable[0][i].trim().equals(wordsTF[j][0].trim())) {
					wordsTable[row][i]=wordsTF[j][1];
					break;
				}
			}
		}
		// With a null label the LABEL cell keeps its previous value, "0" for a fresh row.
		if(label!=null) {
			wordsTable[row][wordsTable[0].length-1]=label;
		}		
		return wordsTable;
	}
	
	public void printWordsTable(String[][] wordsTable,String path, String writingFileName) {
		StringBuilder sb = new StringBuilder();
		for(int i=0;i<wordsTable.length;i++) {
			for(int j=0;j<wordsTable[i].length;j++) {
				// Every cell, the last included, is followed by a comma; readers splitting on
				// commas get no extra column because String.split drops the trailing empty field.
				sb.append(wordsTable[i][j]+",");
			}
			sb.append("\r\n"); 
		}
		this.saveResult(sb.toString(), path, writingFileName, "euc-kr", false,"");
	}//printWordsTable()함수 종료.-----------------------------------------------------------------
	
	public void saveResult(String result, String path, String wrtingFileName, String encodingType, boolean append, String writeEnd) {
		File                dir               = null;
		FileOutputStream    fileOut           = null;
		OutputStreamWriter  writer            = null;
		BufferedWriter      bufferedWriter    = null;	
		try{
			dir = new File (path);
			// Missing directories are created along with their parents, and the mkdirs result is
			// not checked, so a failure surfaces as the FileNotFoundException below.
			if(!dir.exists() || !dir.isDirectory() ) {
				System.out.println(path+" newly generated.");
				dir.mkdirs();			//자바로 디렉토리를 만드는 명령어(여러개 만들기)
			}
			// The file name is appended directly, so path needs a trailing separator; with append
			// false any existing file is truncated.
			fileOut           = new FileOutputStream(path + wrtingFileName,append);
			writer            = new OutputStreamWriter(fileOut, encodingType);
			bufferedWriter    = new BufferedWriter(writer); 
			bufferedWriter.write(result+writeEnd);
			bufferedWriter.flush();
		}
		catch (NullPointerException npe) {
			System.out.println("ERROR: in saveResult NullPointerException" + npe.getMessage());
		}
		catch (FileNotFoundException fnfe) {
			System.out.println("ERROR: in saveResult FileNotFoundException" + fnfe.getMessage());
		}
		catch (IOException ioex){
			System.out.println("ERROR: in saveResult IO Exception" + ioex.getMessage());
		}
		catch (Exception ex){
		    System.out.println("ERROR: in saveResult Exception" + ex.getMessage());
		}
		finally {
			try{
				// Closing the BufferedWriter also closes the writer and stream beneath it; fileOut
				// is closed directly only when the wrappers were never built.
				if(bufferedWriter!=null) bufferedWriter.close();
				else if(fileOut!=null) fileOut.close();
			}
			catch (Exception e){
				System.out.println(e.getMessage());
			}			
		}
	}//saveResult()함수 종료.--------------------------------------------------------------
	
	public String openFile(String path, String readingFileName, String readingCode) {
		// On any failure this is replaced by an "ERROR: in openFile ..." message, which callers
		// then split and parse as if it were file text.
		String output = "";
		StringBuilder sb = new StringBuilder();			
		File                inputFile         = null;
		InputStream         inputStream       = null;
		InputStreamReader   inputReader       = null;
		BufferedReader      reader            = null;
		
		try{
			inputFile 	   = new File(path + readingFileName);
			inputStream    = new FileInputStream(inputFile);
			inputReader    = new InputStreamReader(inputStream,readingCode);
			reader         = new BufferedReader(inputReader);
			String line = "";
			while((line=reader.readLine())!=null) {
				sb.append(line+"\r\n");
			}
			output=sb.toString();
		}
		catch (NullPointerException nullPointerException) {
			output="ERROR: in openFile NullPointerException";
		}
		catch (FileNotFoundException filesNotFoundException){
			output="ERROR: in openFile FileNotFoundException";
		}
		catch (IOException ioex) {
			output="ERROR: in openFile IO Exception";
		}
		catch (Exception e) {
			e.printStackTrace();
			output="ERROR: in openFile Exception";
		}
		finally {
			try {
				if(reader!=null) {
					reader.close();
				}
			}
			catch (IOException e) {
				e.printStackTrace();
			}						
		}
		return output;
	}//openFile()함수 종료.--------------------------------------------------------------
	
	public String[] getFileList(String path) {
		File folder               = new File(path);		
		File[] fileList           = folder.listFiles();
		String listOfFiles[]      = new String[fileList.length];
		for (int i=0;i<fileList.length;i++) {
			listOfFiles[i]    = fileList[i].getName();
		}
		return listOfFiles;
	}
	
	public String[] getPOS_forOnesentenceCol1N2(String oneSentence, RHINO rn,String[] comparePOS) {		
		String col1N2 = "";
		ArrayList<String> list = new ArrayList<>();
        String[] oneSentenceArr = oneSentence.split(",");
		// Fields one and two, with all double quotes removed, are joined by a space:
		// "\"good\",\"day\",pos" gives "good day", so at least two comma fields are required.
		col1N2 = oneSentenceArr[0].replaceAll("\"", "");
		col1N2 = col1N2.concat(" "+oneSentenceArr[1].replaceAll("\"", ""));
		//형태소 분석
		String output     = rn.ExternCall(col1N2);
		String[][] outputArr = rn.GetOutputPartArr(output);							
		for (int j=0;j<outputArr.length;j++) {
			try {
				// Only rows whose third column appears in comparePOS contribute their second
				// column, in analysis order and with duplicates kept, so countWordsFreq can count
				// them.
				if(outputArr[j][2]!=null && Arrays.asList(comparePOS).contains(outputArr[j][2])) {
					list.add(outputArr[j][1]);
				}
			}
			catch (Exception e) {
				System.out.println("ERROR: "+outputArr[j][2]);
			}
		}
		String[] result = new String[list.size()]; 
        result = list.toArray(result); //list배열을 result에 복사
        return result;
	}
	
	public String getLabel(String oneSentence) {
		String[] oneSentenceArr = oneSentence.split(",");
		// The third comma field is returned unstripped, so any quotes around the label stay in the
		// stored cell.
		String label = oneSentenceArr[2];
		return label;
	}
	
	//지정한 경로에 있는 파일을 삭제.
	public String deleteFile(String inputPathFile) {
		String message="";
		File delFile = new File(inputPathFile);
		// A file that does not exist is not treated as an error, and the empty message is
		// returned.
		if(delFile.exists()) {
			boolean flag = delFile.delete();
			if(!flag) {
				message= "We couldn't delete "+inputPathFile+" file!!!";
				System.out.println(message);
			}
		}
		return message;
		
	}
	public void deleteFiles(String path) {		
		File f = new File(path);
		// A missing directory is created first, so the listing below comes back empty and nothing
		// is deleted.
		if(!f.exists() || !f.isDirectory() ) {
			System.out.println(path+" 디렉토리를 새로 생성했습니다.");
			f.mkdirs();
		}
		File[] fileList = f.listFiles();
		for (int i=0;i<fileList.length;i++) {
			// The name is appended directly, so path must end with a separator.
			deleteFile(path+fileList[i].getName());
		}				
	}
	
	public boolean isNot0(int[] oneLineIntArr) {
		boolean isNot0=false;
		int all = 0;
		for(int i=0;i<oneLineIntArr.length;i++) {
			all+=oneLineIntArr[i];
		}
		// Example: {0, 2, 0} sums to 2 and yields true, while an empty array sums to 0 and yields
		// false.
		if(all>0) {
			isNot0=true;
		}
		return isNot0;
	}
}
