package com.ixlero;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Test helpers. The tests run inside stubs/run-in-device, where /sys is the device stand-in and
 * /data a private tmpfs: the app's fixed path /data/data/com.ixlero is linked to the app's data
 * folder under Robolectric.
 */
public abstract class DeviceTest {
	protected Context context;

	/** A test that hangs, as a read loop over an empty file does, ends the run instead of stalling it. */
	private static final java.util.Timer watchdog = new java.util.Timer(true);
	private java.util.TimerTask hang;

	@Before
	public void startWatchdog() {
		hang = new java.util.TimerTask() {
			@Override
			public void run() {
				System.err.println("A test hung for two minutes");
				Runtime.getRuntime().halt(1);
			}
		};
		watchdog.schedule(hang, 120000);
	}

	@After
	public void stopWatchdog() {
		hang.cancel();
	}

	@Before
	public void linkDataDir() throws Exception {
		// A fresh device for each test.
		String stand = System.getProperty("user.dir") + "/stubs/device";
		Shell.ShellExecutor.runCommand("cp -a '" + stand + "/sys/.' /sys/ && cp -a '" + stand + "/system/.' /system/");
		// Files that an earlier test's writes made, and the stand-in lacks, go.
		Shell.ShellExecutor.runCommand("for d in sys system; do (cd /$d && find . -type f | while read f; do [ -e '" + stand + "'/$d/\"$f\" ] || rm \"$f\"; done); done");
		context = RuntimeEnvironment.getApplication();
		context.getFilesDir();
		Path link = Paths.get("/data/data/com.ixlero");
		Files.deleteIfExists(link);
		Files.createSymbolicLink(link, context.getDataDir().toPath());
	}

	/** Leaves each named file of the app's in place but empty, as an interrupted write leaves it. */
	protected void emptyFiles(String... names) throws Exception {
		for (String name : names) new java.io.FileOutputStream(new java.io.File(context.getFilesDir(), name)).close();
	}

	/** Whether others may write the path, which only its owner, root, should. */
	protected static boolean worldWritable(String path) throws Exception {
		return Files.getPosixFilePermissions(Paths.get(path)).contains(java.nio.file.attribute.PosixFilePermission.OTHERS_WRITE);
	}

	protected static String device(String path) throws Exception {
		return new String(Files.readAllBytes(Paths.get(path))).trim();
	}

	/** Lets the app's threads run, then runs what they posted to the main thread. */
	protected static void settle(long millis) throws Exception {
		Thread.sleep(millis);
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static <T extends Activity> T open(Class<T> type, Intent intent) {
		ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
		return controller.get();
	}
}
