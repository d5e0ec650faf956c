/*
 * Follows the temperature logger from its start button to its stop. The button starts a service by
 * action, and the test builds that service itself because Robolectric only records the start. The
 * service writes the highest CPU temperature to an app file that the logger screen shows. After
 * stop and destroy, a hotter reading must not reach that file.
 */
package com.ixlero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.a.a.a.a.x;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

@RunWith(RobolectricTestRunner.class)
public class LoggerTest extends DeviceTest {

	@Test
	public void startedLoggerKeepsTheMaximumTemperatureUntilStopped() throws Exception {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.loggerButton.performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		x.a = 1;
		emptyFiles(LoggerAct.bootLoggerFileName, Logger.maxCpuTempFileName);
		LoggerAct screen = open(LoggerAct.class, intent);
		assertFalse(screen.isFinishing());
		screen.startButton.performClick();
		Intent service = shadowOf((android.app.Application) context).getNextStartedService();
		assertEquals("com.ixlero.LOGGER", service.getAction());
		// The system starts the service that the manifest names for that action.
		assertEquals(Logger.class.getName(),
				context.getPackageManager().resolveService(service, 0).serviceInfo.name);
		ServiceController<Logger> logger = Robolectric.buildService(Logger.class, service).create();
		settle(6500);
		// The file holds 52000, which the screen shows divided by 1000 as "52C".
		assertEquals("52000", new String(java.nio.file.Files.readAllBytes(
				new java.io.File(context.getFilesDir(), Logger.maxCpuTempFileName).toPath())));
		assertEquals("52C", open(LoggerAct.class, intent).maxCpuTempView.getText().toString());
		screen.stopButton.performClick();
		assertEquals(service.getAction(), shadowOf((android.app.Application) context).getNextStoppedService().getAction());
		// What Android does on stopService.
		logger.destroy();
		// 80000 is above the kept 52000, so an unchanged file shows that nothing is still logging.
		Shell.ShellExecutor.runCommand("echo 80000 > /sys/kernel/debug/tegra_thermal/temp_tj");
		settle(6000);
		assertEquals("52000", new String(java.nio.file.Files.readAllBytes(
				new java.io.File(context.getFilesDir(), Logger.maxCpuTempFileName).toPath())));
	}
}
