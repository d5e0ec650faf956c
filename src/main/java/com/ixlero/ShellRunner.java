package com.ixlero;

/** Another name of the root shell, Shell.ShellExecutor. */
public class ShellRunner {
	public static final Shell.ShellExecutor instance = new Shell.ShellExecutor();
}
