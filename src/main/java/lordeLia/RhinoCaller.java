/*
 * Wraps one RHINO object per instance, started with "Java" by the constructor; text goes in
 * directly or through a shared static input, and rhinoExternCall passes it or a file option on to
 * ExternCall, returning its string result or a fixed notice.
 */
package lordeLia;

import rhino.RHINO;

public class RhinoCaller {
	private RHINO rn = new RHINO();
	/**
	 * Static, so a value set through any instance is what every instance's "code" option sends.
	 */
	private static String rhinoInput = "";

	public RhinoCaller() {
		rn.ExternInit("Java"); // RHINO 시작
	}

	public void setRhinoInput(String input) {
		rhinoInput = input;
	}

	public void rhinoExit() {
		rn.ExternCall("Q");
	}

	public String rhinoExternCall(String input) {
		// Kept as the return value when ExternCall throws, since the exception is only printed.
		String output = "[RHINO] rn.GetOutputFromDirectory() 메소드를 이용하여 결과를 받으십시오.";
		try {
			output = rn.ExternCall(input);
		} catch(Exception e) {
			e.printStackTrace();
		}
		return output;
	}

	public String rhinoExternCall(boolean file, String option) {
		String output = "[RHINO] rn.GetOutputFromDirectory() 메소드를 이용하여 결과를 받으십시오.";
		// Option must not be null. Only "code" replaces output; each "file_" option discards
		// ExternCall's result, so those return the notice, e.g. "file_N_freq" calls
		// ExternCall("file", "N", true).
		if(option.equals("code")) {
			try {
				output = rn.ExternCall(rhinoInput);
			} catch(Exception e) {
				e.printStackTrace();
			}
		} else if(option.equals("file_basic")) {
			try {
				rn.ExternCall("file");
			} catch(Exception e) {
				e.printStackTrace();
			}
		} else if(option.equals("file_A_All")) {
			try {
				rn.ExternCall("file", "A", false);
			} catch(Exception e) {
				e.printStackTrace();
			}
		} else if(option.equals("file_N_freq")) {
			try {
				rn.ExternCall("file", "N", true);
			} catch(Exception e) {
				e.printStackTrace();
			}
		} else if(option.equals("file_N_none")) {
			try {
				rn.ExternCall("file", "N", false);
			} catch(Exception e) {
				e.printStackTrace();
			}
		} else if(option.equals("file_V_freq")) {
			try {
				rn.ExternCall("file", "V", true);
			} catch(Exception e) {
				e.printStackTrace();
			}
		} else if(option.equals("file_V_none")) {
			try {
				rn.ExternCall("file", "V", false);
			} catch(Exception e) {
				e.printStackTrace();
			}
		} else if(option.equals("file_NV_freq")) {
			try {
				rn.ExternCall("file", "NV", true);
			} catch(Exception e) {
				e.printStackTrace();
			}
		} else if(option.equals("file_NV_none")) {
			try {
				rn.ExternCall("file", "NV", false);
			} catch(Exception e) {
				e.printStackTrace();
			}
		} else {
			// An unknown option also returns the notice.
			System.out.println("입력 옵션이 정확하지 않습니다.");
		}
		return output;
	}

	public String[][] getOutputPartArr(String outputString) {
		return rn.GetOutputPartArr(outputString);
	}
}
