package lordeLia;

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
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import javax.swing.JFrame;
import javax.swing.JOptionPane;

import lingua.FileIO;

public class FileMaker extends JFrame {
	// 오류 없이 가능한 UTF-8을 디폴트로 설정하고, 인코딩을 받는 fileCopy를 호출할 때 값을 바꿈.
	private String encodingType = "UTF-8"; 
	private static String[] stopwords = {"하","있","되","않","없","사람","지","보","때","같","년","대하","주","말","일","위하","때문","말하","가","받","그렇","알"};
	
	/**
	 * A word must match a stopword exactly. A null word throws NullPointerException.
	 */
	public boolean isUseful(String word){
		boolean usefulWord=true;
		for(String one : stopwords){
			if(word.equals(one)){
				usefulWord=false;
				break;
			}
		}
		return usefulWord;
	}

	/* 
	 * 특정 경로(디렉토리)에 있는 파일(다른 디렉토리에 있을 수도 있다.)을 다른 해당 경로에 1개씩 복제하는 메소드이다. 
	 * @param (sourcePath) 현재 해당 폴더의 파일들이 존재하는 디렉토리 명
	 * @param (targetPath) 생성하고 싶어 새로운 경로의 디렉토리명
	 */	 
	public void fileCopy(String sourcePath, String targetPath, String fileName, String encodingType){
		// The encoding stays in the field, so later three-argument fileCopy calls on this object
		// use it too.
		this.encodingType=encodingType;
		fileCopy(sourcePath,targetPath, fileName);
	}
	
	/* 
	 * 특정 경로(디렉토리)에 있는 파일(다른 디렉토리에 있을 수도 있다.)을 다른 해당 경로에 1개씩 복제하는 메소드이다. 
	 * @param (sourcePath) 현재 해당 폴더의 파일들이 존재하는 디렉토리 명
	 * @param (targetPath) 생성하고 싶어 새로운 경로의 디렉토리명
	 */
	public void fileCopy(String sourcePath, String targetPath, String fileName){
		File sourceFile = null;
		InputStream in = null;
		InputStreamReader isr = null;
		BufferedReader br = null;
		
		File targetDir = null;
		FileOutputStream fos=null;
		OutputStreamWriter osw=null;
		BufferedWriter bw=null;
		
		try{
			// fileName is appended with no separator, so sourcePath and targetPath must both end
			// with one.
			sourceFile = new File(sourcePath+fileName); 
			in=new FileInputStream(sourceFile); // source 파일 - 입력 스트림 이용한다.
			isr=new InputStreamReader(in, encodingType);
			br=new BufferedReader(isr);

			// 결과물이 저장될 경로의 디렉토리가 존재하는지 확인하고 만약 없다면 신규로 생성한다.
			targetDir = new File(targetPath);
			if(!targetDir.exists() || !targetDir.isDirectory()){
				System.out.println(targetPath + " 디렉토리를 새로 생성했습니다.");
				// mkdir creates only the last level, so the parent of targetPath must already
				// exist.
				targetDir.mkdir();
			}
			
			fos = new FileOutputStream(targetPath+fileName,false); // 새 파일 - 파일이 없으면 생성한다.
			osw=new OutputStreamWriter(fos, encodingType);
			bw = new BufferedWriter(osw);

			String line_Read = null;	//임시로 입력파일로부터 읽은 문자열을 담는 변수
			StringBuilder sb = new StringBuilder();
		
			
			while ((line_Read = br.readLine()) != null) {	
				// Every line gets a CRLF, including the last one, whatever line endings the source
				// had.
				sb.append(line_Read+"\r\n");
		 	}
			
			bw.write(sb.toString());
		}catch(NullPointerException e){ 
		}catch(FileNotFoundException filesNotFoundException){
			JOptionPane.showMessageDialog(this, filesNotFoundException.getMessage(),"파일 처리 오류", JOptionPane.ERROR_MESSAGE);
		}catch(IOException ioex){
			JOptionPane.showMessageDialog(this, ioex.getMessage(),"I/O 오류", JOptionPane.ERROR_MESSAGE);
		}catch(Exception ex){
			System.out.println(ex);
		}
		finally{
			try{
				if(br!=null) br.close();
				if(isr!=null) isr.close();
				if(in!=null) in.close();
				
				// Closing bw flushes the buffered text. Until then the target file may still be
				// empty.
				if(bw!=null) bw.close();
				if(osw!=null) osw.close();
				if(fos!=null) fos.close();
			}catch(Exception e){
				JOptionPane.showMessageDialog(this, e.getMessage(),"알 수 없는 오류", JOptionPane.ERROR_MESSAGE);
			}
		}
	}
	
	
	/* 
	 * 특정 경로(디렉토리)에 있는 여러 개의 파일(다른 디렉토리에 있을 수도 있다.)을 합쳐 다른 해당 경로에 1개의 파일로 복제하는 메소드이다. 
	 * @param (sourcePath) 현재 해당 폴더의 파일들이 존재하는 디렉토리 명
	 * @param (targetPath) 생성하고 싶어 새로운 경로의 디렉토리 명 
	 * 실제로 sourcePath 안의 파일들의 내용을 생성된 파일에 넣는다.
	 */
	public void fileMerge(String sourcePath, String targetPath, String fileName, String encodingType){
		File sourceDir = null;
		InputStream in = null;
		InputStreamReader isr = null;
		BufferedReader br = null;
		
		File targetDir = null;
		FileOutputStream fos=null;
		OutputStreamWriter osw=null;
		BufferedWriter bw=null;
		
		try{
			// 결과물이 저장될 경로의 디렉토리가 존재하는지 확인하고 만약 없다면 신규로 생성한다.
			targetDir = new File(targetPath);
			if(!targetDir.exists() || !targetDir.isDirectory()){
				System.out.println(targetPath + " 디렉토리를 새로 생성했습니다.");
				targetDir.mkdir();
			}	
			
			fos = new FileOutputStream(targetPath+fileName,false); // 새 파일 - 파일이 없으면 생성한다.
			osw=new OutputStreamWriter(fos, encodingType);
			bw = new BufferedWriter(osw);

			
			String line_Read = null;	//임시로 입력파일로부터 읽은 문자열을 담는 변수
			StringBuilder sb = null;
		
			sourceDir = new File(sourcePath);
			// listFiles gives no ordering guarantee, so the order of the merged contents can vary.
			// Each file ends with CRLF, so the next one starts on a new line.
			File[] fileList = sourceDir.listFiles();
			
			for(int i=0; i<fileList.length; i++){
				// A subdirectory in sourcePath can't be opened this way. The FileNotFoundException
				// ends the merge, keeping what was written so far.
				in=new FileInputStream(sourceDir+"/"+fileList[i].getName()); // source 파일 - 입력 스트림 이용한다.
				isr=new InputStreamReader(in, encodingType);
				br=new BufferedReader(isr);
				
				sb = new StringBuilder();
				while ((line_Read = br.readLine()) != null) {	
					sb.append(line_Read+"\r\n");
			 	}	
				
				bw.write(sb.toString());
				br.close();
			}
		}catch(NullPointerException e){ 
			// 원본 디렉토리가 없으면 listFiles()가 null을 돌려준다.
		}catch(FileNotFoundException filesNotFoundException){
			JOptionPane.showMessageDialog(this, filesNotFoundException.getMessage(),"파일 처리 오류", JOptionPane.ERROR_MESSAGE);
		}catch(IOException ioex){
			JOptionPane.showMessageDialog(this, ioex.getMessage(),"I/O 오류", JOptionPane.ERROR_MESSAGE);
		}catch(Exception ex){
			System.out.println(ex);
		}
		finally{
			try{
				if(br!=null) br.close();
				if(isr!=null) isr.close();
				if(in!=null) in.close();
				
				if(bw!=null) bw.close();
				if(osw!=null) osw.close();
				if(fos!=null) fos.close();
			}catch(Exception e){
				JOptionPane.showMessageDialog(this, e.getMessage(),"알 수 없는 오류", JOptionPane.ERROR_MESSAGE);
			}
		}
	}
	
	/**
	 * Returns an empty string when the file was deleted. A missing file is reported but not
	 * treated as a failure.
	 */
	public String fileDelete(String inputPathFile){
		String message="";
		File delFile = null;
		boolean flag;
		
		delFile = new File(inputPathFile);
		if(!delFile.exists()){
			message="삭제할 "+inputPathFile+ " 파일이 존재하지 않습니다. (문제되지 않음)\r\n";
			System.out.println("삭제할 "+inputPathFile+ " 파일이 존재하지 않습니다. (문제되지 않음)");
			return message;
		}
		else{
			//기존 파일 삭제			
			flag=delFile.delete();
			if(!flag){
				message="기존의 파일 "+inputPathFile+"을 삭제하지 못했습니다!!!";
				System.out.println("기존의 파일 "+inputPathFile+"을 삭제하지 못했습니다!!!");
				return message;
			}
		}
		return message;
	}

	public void splitLargeFileInterface(String inputPath) throws IOException{
		FileIO fio=new FileIO();
		String temp, source;
		
		// Chunk names are built from the source name plus a number. Without emptying temp first,
		// leftover chunks from an earlier, longer run would sit beside the new ones.
		fio.deleteFiles("./temp/");
		System.out.println("[splitLargeFileInterface] temp 폴더에 있던 기존의 파일들을 삭제했습니다.\r\n");
		
		File fileIn = new File(inputPath);

		File[] inputList = fileIn.listFiles(); // 대상 디렉토리에 있는 파일 리스트를 읽어온다.
		                                                                    
		// inputPath must end with a separator because names are joined by plain concatenation. If
		// the directory is missing, listFiles returns null and this loop throws.
		for (int i = 0; i < inputList.length; i++) {
			// Files of 100001 to 102400 bytes still go through the splitter, but come out as a
			// single chunk file.
			if(inputList[i].length()>100000L){ // 크기가 약 100KB가 넘는 파일만 분할하고, 나머지는 temp 폴더로 그대로 복제한다.
				source = inputPath + inputList[i].getName();
				temp =  "./temp/" + inputList[i].getName();
				try {
					splitLargeFile(source, temp);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}else{
				// These files are re-read line by line, so they get CRLF line endings. Split
				// chunks keep the raw bytes.
				fileCopy(inputPath, "./temp/",inputList[i].getName(), "euc-kr");
			}
		}
		System.out.println("[splitLargeFileInterface] temp 폴더에 임시 파일들을 생성했습니다.");
	}

	
	/*
	 * 주어진 source 파일을 약 100KB 단위로 잘게 나눠서 output 이름 뒤에 번호를 붙인 파일들로 저장한다.
	 * 항상 이 메소드 전에 temp 디렉토리 안에 이전에 temp 작업중에 생성한 모든 파일들을 제거해야 한다.
	 */
	private void splitLargeFile(String source, String output) throws IOException{
		// A 1048576-byte read buffer holds ten full 102400-byte chunks plus 24576 bytes, so one
		// read can fill several chunk files.
		long splitSize = 102400L; //split할 사이즈
        int bufferSize = 1048576; //읽기 버퍼 사이즈
		        
		FileChannel sourceChannel = null;
		try {
	      sourceChannel = new FileInputStream(source).getChannel();
	        
	      ByteBuffer buffer = ByteBuffer.allocateDirect(bufferSize);
	      // 이 작업에 대한 완료값    
	      long totalBytesRead = 0, totalBytesWritten = 0;
	      //몇 개로 분할되는지 저장
	      double numberOfChunks = Math.ceil((double) sourceChannel.size() / splitSize);
	      //만들 파일들의 번호 자릿수
	      int padSize = (int) Math.floor(Math.log10(numberOfChunks) + 1);
	      //output 파일들의 format
	      String outputFileFormat = "%s_%0" + padSize + "d" + ".txt";
	      // The names are padded to the number of digits in the chunk count. A 250000-byte file
	      // gives ceil(2.44)=3 chunks, padSize 1, names like "x_1.txt". A 1200000-byte file gives
	      // 12 chunks, padSize 2, names like "x_01.txt". At least one chunk is needed here, and
	      // that holds because only files over 100000 bytes are passed in.
	      FileChannel outputChannel = null;
	      //분할한 현재 파일 
	      long outputChunkNumber = 0, outputChunkBytesWritten = 0;
	      try {
	        //source 파일을 버퍼 단위로 읽는다.
	        for (int bytesRead = sourceChannel.read(buffer); bytesRead != -1; bytesRead =
	            sourceChannel.read(buffer)) {
	          totalBytesRead += bytesRead;
	          System.out.println(
	              String.format("Read %d bytes from channel; total bytes read %d/%d ", bytesRead,
	                  totalBytesRead, sourceChannel.size()));
	          buffer.flip();
	          int bytesWrittenFromBuffer = 0;
	          //buffer 안의 내용을 쓴다.
	          while (buffer.hasRemaining()) {
	            //필요하다면 새로운 chunk를 만들어준다.
	            if (outputChannel == null) {
	              outputChunkNumber++;
	              //chunk에 쓴 byte 초기화  
	              outputChunkBytesWritten = 0;
	              //put file name together
	              String outputName = String.format(outputFileFormat, output, outputChunkNumber);
	              System.out.println(String.format("Creating  %s", outputName));
	              outputChannel = new FileOutputStream(outputName).getChannel();
	            }
	            //이번에 쓸 수 있는 남은 size는 ?
	            long chunkBytesFree = splitSize - outputChunkBytesWritten;
	            //buffer에서 이번에 쓸 size는?
	            int bytesToWrite = (int) Math.min(buffer.remaining(), chunkBytesFree);
	            // Every write moves the position up to bytesWrittenFromBuffer, so this limit lets
	            // one write take at most chunkBytesFree bytes. The limit is set back to bytesRead
	            // right after.
	            buffer.limit(bytesWrittenFromBuffer + bytesToWrite);
	            
	            //쓴다
	            int bytesWritten = outputChannel.write(buffer);
	            outputChunkBytesWritten += bytesWritten;
	            bytesWrittenFromBuffer += bytesWritten;
	            totalBytesWritten += bytesWritten;
	            
	            //buffer의 limit을 bytesRead로 되돌린다.
	            buffer.limit(bytesRead);
	            
	            //모두 쓴 경우
	            if (totalBytesWritten == sourceChannel.size()) {
	              // Breaking out here skips the chunk-full test. The next read returns -1 and ends
	              // the loop.
	              closeChannel(outputChannel);
	              outputChannel = null;
	              break;
	            }
	            //현재 chunk가 가득 찬 경우
	            if (outputChunkBytesWritten == splitSize) {
	              closeChannel(outputChannel);
	              outputChannel = null;
	            }
	          }
	          buffer.clear();
	        }
	      }
	      
	      finally {
	        // This is non-null only when an exception left a chunk open. After a normal run every
	        // chunk has already been closed.
	        closeChannel(outputChannel);
	      }
	    } 
	    finally {
	      closeChannel(sourceChannel);
	    }
	}
	  
    /**
     * Takes null and ignores close errors, so cleanup in a finally block never replaces an
     * exception already in flight.
     */
    private void closeChannel(FileChannel channel) {
    	if (channel != null) {
    		try {
    			channel.close();
    		} catch (Exception e) {
    			// 닫기 실패는 무시한다.
    		}
      	}
    }

}
