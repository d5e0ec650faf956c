package Shell;

/** Another name of the root shell, as Bus calls it. */
public class instance extends ShellExecutor {}
