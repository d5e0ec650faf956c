package com.ixlero;

/** Other names of the root shell, Shell.ShellExecutor. */
public class RootShell extends Shell.ShellExecutor {
	public static class ShellExecutor extends Shell.ShellExecutor {}
	public static class Executor extends Shell.ShellExecutor {}
	public static String echo(String command) { return runCommand(command); }
	public static String echo2(String[] commands) { return runCommands(commands); }
}
