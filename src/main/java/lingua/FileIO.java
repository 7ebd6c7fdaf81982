/*
 * Utility methods for a text pipeline: clearing output directories, writing text in a chosen
 * charset, reading a whole file as text, and loading a tab-separated file into a 2D string array.
 * The methods share no state and each opens and closes its own streams. Most failures are printed
 * to the console rather than thrown, and openFile returns an error message in place of the
 * content. makeFileAllContents2DArray first calls countCorpusNum to size its array, so it reads
 * the file twice.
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

public class FileIO {
	
	
	/**
	 * Creates the directory if it is missing, then deletes every entry through deleteFile. Paths
	 * are built by plain concatenation, so dirName must end with a separator: "out/" joins with
	 * "a.txt" to give "out/a.txt", while "out" would give "outa.txt".
	 */
	public void deleteFiles(String dirName){
		File dir = new File(dirName);
		if(!dir.exists() || !dir.isDirectory()){
			boolean result = dir.mkdirs();
			if(result){
				System.out.println(dirName+" 디렉토리를 새로 생성했습니다.");
			}else{
				System.out.println("Oooops!  "+dirName+" 디렉토리를 생성하지 못했습니다.\r\n");
			}
		}
		File[] fileList = dir.listFiles();
		if(fileList!=null){
			for(int i=0;i<fileList.length;i++){
				deleteFile(dirName+fileList[i].getName());
			}
		}
		return;
	}
	
	/**
	 * Returns an empty string on success or a message on failure. A file that does not exist is
	 * reported but not treated as an error.
	 */
	public String deleteFile(String fileName) {
		String result="";
		File delFile = new File(fileName);		

		if(!delFile.exists()){
			result="삭제할 "+fileName+" 파일이 존재하지 않습니다. (문제되지 않음)\r\n";
			System.out.println("삭제할 "+fileName+" 파일이 존재하지 않습니다. (문제되지 않음)");
		}
		else{
			boolean chk = delFile.delete();	
			if(chk==false){
				result = "기존의 파일 "+fileName+"을 삭제하지 못했습니다!!!";
				System.out.println("기존의 파일 "+fileName+"을 삭제하지 못했습니다!!!");
			}			
		}
		return result;
	}
	
	
	//결과 문자열을 파일에 저장한다.
	public void saveResult(String resultText, String writingfilePath,
			String writingFileName, String corpusCode, boolean append, String writeEnd) {
		
		File file = null;
		FileOutputStream fos = null;
		OutputStreamWriter osw = null;
		BufferedWriter bw = null;

		try {
			file = new File(writingfilePath);
			if(!file.exists() || !file.isDirectory()){
				boolean result = file.mkdirs();
				if(result){
					System.out.println(writingfilePath+" 디렉토리를 새로 생성했습니다.");
				}else{
					System.out.println("Oooops!  "+writingfilePath+" 디렉토리를 생성하지 못했습니다.\r\n");
				}
			}
			// The path is plain concatenation, so writingfilePath needs a trailing separator. With
			// append false, an existing file is overwritten.
			fos = new FileOutputStream(writingfilePath + writingFileName, append);
			
			// corpusCode is a charset name. An unknown name throws UnsupportedEncodingException,
			// which is an IOException and is caught below.
			osw = new OutputStreamWriter(fos, corpusCode);
			bw = new BufferedWriter(osw);
			bw.write(resultText+ writeEnd);
			bw.flush();
			
		} catch (NullPointerException npe) {
			System.out.println("ERROR: saveResult 중 NullPointerException 오류 발생 "+ npe.getMessage());
		} catch (FileNotFoundException fnfe) {
			System.out.println("ERROR: saveResult 중 파일이 발견되지 않았습니다 " + fnfe.getMessage());
			// 파일이 발견되지 않았습니다.
		} catch (IOException ioex) {
			System.out.println("ERROR: saveResult 중 IO 오류가 발생했습니다 " + ioex.getMessage());
			// 입출력 오류가 발생했습니다.
		} catch (Exception ex) {
			System.out.println("ERROR: saveResult 중 오류가 발생했습니다 " + ex.getMessage());
			// 오류가 발생했습니다.
		} finally {
			try {
				// Closing the BufferedWriter also closes the writer and stream beneath it, so fos
				// is closed directly only when bw was never built.
				if(bw!=null) bw.close();
				else if(fos!=null) fos.close();
			} catch (Exception e) {
				System.out.println(e.getMessage());
			}
		}
	}
	
	/**
	 * Clears the directory only when it holds more than maxPerodTime entries. With 5, six files
	 * are deleted and five are kept. A missing directory makes listFiles return null, so nothing
	 * happens.
	 */
	public void deleteDTMfiles(String outputPath, int maxPerodTime){
		File file = new File(outputPath);
		File[] fileList = file.listFiles();
		
		if(fileList != null){
			if(fileList.length > maxPerodTime){
				deleteFiles(outputPath);	
			}
		}
		return;
	}
	
	/**
	 * Counts the entries in outputPath but clears path, so the two may differ.
	 */
	public void deleteDTMfiles_origin(String outputPath, String path, int maxPerodTime){
		File file = new File(outputPath);
		File[] fileList = file.listFiles();
		
		if(fileList != null){
			if(fileList.length > maxPerodTime){
				deleteFiles(path);	
			}
		}
		return;		
	}
	
	//해당 경로(디렉토리)에 있는 파일들의 이름을 가져옴
	public String[] getFileList(String dirName){
		return new DocumentTermMatrix_TrainHelper().getFileList(dirName);
	}
	
	
	//저장된 파일을 열어서 내용을 가져옴
	public String openFile(String readingDirPath, String readingFileName,
			String readingCode) {
		StringBuilder sb = new StringBuilder();// 읽은 내용을 저장하기 위해 선언

		File file = null;
		InputStream is = null;
		InputStreamReader isr = null;
		BufferedReader br = null;

		String result = "";

		try {
			file = new File(readingDirPath + readingFileName);			
			is = new FileInputStream(file);
			isr = new InputStreamReader(is, readingCode);
			br = new BufferedReader(isr);

			String str = "";
			// Each line gets "\r\n" whatever its original ending was, so a last line with no
			// newline gains one. An empty file yields "".
			while ((str = br.readLine()) != null) {
				// 한 라인씩 읽음
				sb.append(str + "\r\n");
			}
			result = sb.toString();
		} catch (NullPointerException npe) {
			result = "ERROR: openResult 중 지정되지 않은 영역 오류 발생";
		} catch (FileNotFoundException fnfe) {
			result = "ERROR: openResult 중 파일이 발견되지 않았습니다";
			// 파일이 발견되지 않았습니다.
		} catch (IOException ioex) {
			result = "ERROR: openResult 중 IO 오류가 발생했습니다";
			// 입출력 오류가 발생했습니다.
		} catch (Exception ex) {
			// 오류가 발생했습니다.
			ex.printStackTrace();
			result = "ERROR: openResult 중 오류가 발생했습니다";
		} finally {
			try {
				if (br != null) {
					br.close();
				}
			} catch (IOException e) {
				e.printStackTrace();

			}
		}
		return result;
	}
	
	
	// 탭으로 구분된 코퍼스 파일의 내용을 그대로 2차원 배열로 만드는 함수
	public String[][] makeFileAllContents2DArray(String corpus_path,
			String fileName, String corpusCode, int coulmcnNum) {

		String[][] fileContents;

		File file = null;
		InputStream is = null;
		InputStreamReader isr = null;
		BufferedReader buffer = null;

		// The split limit keeps any further tabs in the last column. With 3 columns, "a\tb\tc\td"
		// becomes ["a", "b", "c\td"].
		String[] line = new String[coulmcnNum];
		// The line count fixes the number of rows before any parsing is done.
		int corpusLine = countCorpusNum(corpus_path+fileName,corpusCode);
		fileContents = new String[corpusLine][coulmcnNum];

		try {
			file = new File(corpus_path + fileName);

			is = new FileInputStream(file);
			isr = new InputStreamReader(is, corpusCode);
			buffer = new BufferedReader(isr);

			for (int i = 0; i < corpusLine; i++) {

				// A line with fewer fields than coulmcnNum makes line[j] throw
				// ArrayIndexOutOfBoundsException. Reading then stops, and that row and every later
				// row stay null past the cells already filled.
				line = buffer.readLine().split("\t", coulmcnNum);
				
				for (int j = 0; j < coulmcnNum; j++) {
					fileContents[i][j] = line[j].trim();
				}
			}
		} catch (NullPointerException nullPointerException) {
			System.out.println(" 파일의 끝에 도달했습니다. 비정상적 도달!!"+nullPointerException.getMessage());
		} catch (FileNotFoundException filesNotFoundException) {
			System.out.println("파일 처리 오류"+filesNotFoundException.getMessage());
		} catch (IOException ioex) {
			System.out.println("I/O 오류"+ioex.getMessage());
		} catch (ArrayIndexOutOfBoundsException e) {
			// 열 개수가 부족한 줄에서 읽기를 멈춤
		} catch (Exception ex) {
			System.out.println(ex);
		} finally {
			try {
				// If the file could not be opened, buffer is null and this throws a
				// NullPointerException, which is caught just below.
				buffer.close();
				isr.close();
				is.close();
			} catch (Exception e) {
				System.out.println("알 수 없는 오류 오류"+e.getMessage());
			}
		}
		return fileContents;
	}
	
	//해당 코퍼스파일의 길이를 구하는 함수
	public int countCorpusNum(String corpus_path,String corpusCode){
	
		File file = null;
		InputStream is = null;
		InputStreamReader isr = null;
		BufferedReader buffer = null;
		
		int corpusLineNum =0;
		
		try {			
			file = new File(corpus_path);

			is = new FileInputStream(file);
			isr = new InputStreamReader(is, corpusCode);
			buffer = new BufferedReader(isr);

			// Counts lines with readLine, so a final line with no terminator still counts. A
			// missing file leaves the count at 0, which gives an array with no rows.
			while (buffer.readLine() != null) {
				corpusLineNum++;
			}
			
		} catch (FileNotFoundException filesNotFoundException) {
			System.out.println("파일 처리 오류");
		} catch (IOException ioex) {
			System.out.println("I/O 오류");
		} finally {
			try {
				buffer.close();
			} catch (Exception e) {
				System.out.println("알 수 없는 오류");
			}
		}
		
		return corpusLineNum;
	}		

}
