package adspace.linecontent;

public class FitKeyTools {

	public static final String U_MENG_KEY = "YOUR_UMENG_APP_KEY";
	public static final String U_MENG_CHENNAL = "Google";
}
