package com.ixlero;

/** Another name of the root shell, Shell.ShellExecutor, with the instance that the screens call. */
public class ShellExecutor extends Shell.ShellExecutor {
	public static final ShellExecutor shell = new ShellExecutor();
}
