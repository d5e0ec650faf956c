package Shell;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The app's one root shell: every command is fed to {@code su}, and files are read through it,
 * so root-only sysfs and debugfs files can be read too. Failures are logged and give "".
 */
public class ShellExecutor {

	public static String runCommand(String command) {
		return runCommands(new String[]{command});
	}

	/** Runs the commands one after another in one {@code su} session and returns their output. */
	public static String runCommands(String[] commands) {
		try {
			Process process = Runtime.getRuntime().exec("su");
			OutputStream stdin = process.getOutputStream();
			for (String command : commands) {
				stdin.write((command + "\n").getBytes());
			}
			stdin.write("exit\n".getBytes());
			stdin.close();
			InputStream stdout = process.getInputStream();
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int length;
			while ((length = stdout.read(buffer)) != -1) {
				output.write(buffer, 0, length);
			}
			process.waitFor();
			return output.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

	/** The whole text of a file, read as root. */
	public static String readFile(String path) { return runCommand("cat '" + path + "'"); }

	/** The first line of the file that holds the text, or "". */
	public static String findLine(String text, String path) {
		for (String line : readFile(path).split("\n")) {
			if (line.contains(text)) return line;
		}
		return "";
	}

	/** The shared-preferences line whose value is the text: {@code <string name="key">text</string>}. */
	public static String findValue(String text, String path) { return findLine(">" + text + "<", path); }

	/** The shared-preferences line whose value attribute is the text: {@code <int name="key" value="text" />}. */
	public static String findEntry(String text, String path) { return findLine("value=\"" + text + "\"", path); }
}
