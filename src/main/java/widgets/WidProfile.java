/*
 * Drives a home-screen widget with up to five buttons, each tied to a saved profile, and starts a
 * profile load when one is tapped. On enable and on update, it reads profile names from the
 * profiles info file, looks up each name's widget id in the widget-profile preferences, and has
 * updateWidget push the views that buildViews makes to that id. buildViews finds which of five
 * button ids the profile holds in the layout-details preferences, shows that button with the
 * profile name and wires it to a broadcast whose action names the button. onReceive maps that
 * action back to a profile name and either starts two worker threads or calls Popup.loadProfile,
 * depending on x.a. When a widget is deleted, onReceive removes the profile's entries from both
 * preference files, keeping Popup's static preference handles, the static views and the static
 * reader in step between these paths.
 */
package widgets;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RemoteViews;

import com.a.a.a.a.x;
import com.ixlero.MainActivity;
import com.ixlero.Popup;
import com.ixlero.ProfileEditor;
import com.ixlero.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

/**
 * Widget provider whose instance fields hold only per-broadcast state: a manifest-registered
 * receiver normally gets a fresh instance for each broadcast, so profileText, profileNames and
 * parts do not carry over from one broadcast to the next. Static fields do persist within the
 * process and are shared with the static buildViews and updateWidget.
 */
public class WidProfile extends AppWidgetProvider {
  /**
   * Last RemoteViews built by buildViews. Each call assigns a new object, so the field only ever
   * reflects the most recent profile built, while earlier returned objects are left as they were.
   */
  public static RemoteViews views;
  /**
   * Whole text of the profiles info file. It starts empty, so a failed read leaves it empty, and
   * "".split(" ") still yields one empty name that gets looked up.
   */
  String profileText = "";
  /**
   * Profile names split on single spaces, for example "Gaming Battery" gives two names; two spaces
   * in a row produce an empty name between them.
   */
  String[] profileNames;
  /**
   * Pieces of a preferences XML line split on double quotes. onReceive first fills it from the
   * widget-profile entry, where parts[1] is the profile name, then reuses that name to look up and
   * overwrite it with the layout-details entry.
   */
  public String[] parts;
  Intent intent=new Intent();
  /**
   * Action of the first button's click broadcast. buildViews sets one of these five actions per
   * button id, and onReceive compares incoming actions against them to learn which button was
   * tapped. Because PendingIntent matching compares actions, the five request-code-0 intents stay
   * distinct.
   */
  public static String actionWidget1 = "ActionReceiverWidget1";
  public static String actionWidget2 = "ActionReceiverWidget2";
  public static String actionWidget3 = "ActionReceiverWidget3";
  public static String actionWidget4 = "ActionReceiverWidget4";
  public static String actionWidget5 = "ActionReceiverWidget5";
  int counter = 0;
  /**
   * Stream used by the flag-file reads inside the guarded chains. It is static, so every instance
   * and the static buildViews share one reference, and each read reassigns it before use.
   */
  static FileInputStream reader=null;
	/**
	 * Only delegates to the base class; onReceive calls this itself for a deleted widget once it
	 * has cleared that widget's preference entries.
	 */
	@Override
	public void onDeleted(Context context, int[] appWidgetIds) {
		super.onDeleted(context, appWidgetIds);
	}

	/**
	 * Runs when the last widget of this provider is removed; no preference cleanup happens here,
	 * that is done per widget in onReceive.
	 */
	@Override
	public void onDisabled(Context context) {
		super.onDisabled(context);
	}

	/**
	 * Runs when the first widget of this provider is placed. Its only effective work is the
	 * profile refresh further down, which onUpdate repeats.
	 */
	@Override
	public void onEnabled(Context context) {
		// lic is a local literal, so the guarded chain below is skipped on every call and control
		// goes straight to the profile refresh.
		String lic = "N/A";
		// Never true: both operands are the same interned literal
		if (lic != "N/A") {
			try {
				String test = "test";
				// The fixed commands run before the flag file is read, so they do not depend on
				// the flag value.
				Shell.ShellExecutor.runCommand("echo");
				Shell.ShellExecutor.runCommands("ch /sys/dfreq".split("&&"));
				Shell.ShellExecutor.runCommands("chdvfs".split("&&"));
				try
				{
					reader = null;
					// Each read sizes the buffer with available() and builds test from the whole
					// buffer. If opening or reading throws, the empty catch leaves test at its
					// previous value, here "test", so a missing file stops the chain at the next
					// check.
					reader = context.openFileInput(MainActivity.flagFileName);

					byte byteData[] = new byte[reader.available()];

					while (reader.read(byteData) != -1)
					{
						test = new String(byteData);
					}

					reader.close();
				}
				catch(Exception e)
				{
				}

				// The comparison uses the untrimmed file text: a file holding "1\n" fails here,
				// even though later steps trim the same text before using it.
				if(test.equals("1")){
					try {
						// Blocks the calling thread for 15 seconds. Every later stage re-reads the
						// flag file, so a change made during the wait is picked up.
						Thread.sleep(15000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					// Resetting test first means a failed re-read cannot carry the earlier "1"
					// into the next check.
					test = "test";
					try
					{
						reader = null;
						reader = context.openFileInput(MainActivity.flagFileName);

						byte byteData[] = new byte[reader.available()];
						test = "test";

						while (reader.read(byteData) != -1)
						{
							test = new String(byteData);
						}

						reader.close();
					}
					catch(Exception e)
					{
					}

					// Each stage is gated on a fresh read equal to exactly "1"; any other content
					// skips that stage but not the reads after it.
					if(test.equals("1")){
						try
						{
							reader = null;
							reader = context.openFileInput(MainActivity.flagFileName);

							byte[] byteData = new byte[reader.available()];

							while (reader.read(byteData) != -1)
							{
								test = new String(byteData);
							}
							reader.close();
						}
						catch(Exception e)
						{
						}
					}

					try
					{
						reader = null;
						reader = context.openFileInput(MainActivity.flagFileName);

						byte[] byteData = new byte[reader.available()];

						while (reader.read(byteData) != -1)
						{
							test = new String(byteData);
						}
						reader.close();
					}
					catch(Exception e)
					{
					}
					if(test.equals("1")){
						try
						{
							reader = null;
							reader = context.openFileInput(MainActivity.flagFileName);

							byte[] byteData = new byte[reader.available()];

							while (reader.read(byteData) != -1)
							{
								test = new String(byteData);
								reader.close();
								// The trimmed flag text is put between echo and a redirect and
								// handed to runCommand as one command string.
								test = "echo " +test.trim()+" > /sys/modul";
								Shell.ShellExecutor.runCommand(test);
							}
						}
						catch(Exception e)
						{
						}
					}
					//wait 500
					try{
						// Half-second pause before the next re-read.
						Thread.sleep(500);

						reader = null;
						reader = context.openFileInput(MainActivity.flagFileName);

						byte[] byteData = new byte[reader.available()];

						while (reader.read(byteData) != -1)
						{
							test = new String(byteData);
						}
						reader.close();
					} catch(Exception e)
					{
					}
					if(test.equals("1")){
						Shell.ShellExecutor.runCommand("echo 'Y' > sys/module/tered_bus");
						try
						{
							reader = null;
							reader = context.openFileInput(MainActivity.flagFileName);

							byte[] byteData = new byte[reader.available()];

							while(reader.read(byteData)!=-1){
								test = new String(byteData);
							}
							reader.close();

							// Four-second pause between reading the value and running the combined
							// command built from it.
							Thread.sleep(4000);

							// One string holding && separators is passed to runCommand whole, not
							// split into an array as the runCommands calls are.
							test = "ch4 /sys '"+test.trim()+"' > /sys&& echo '"+
							test.trim()+"' > /sys/ke && echo '"+test.trim()+"' > /s";

							Shell.ShellExecutor.runCommand( test );
						}
						catch(Exception e){
						}
						try
						{
							reader = null;
							reader = context.openFileInput(MainActivity.flagFileName);

							byte[] byteData = new byte[reader.available()];

							while(reader.read(byteData)!=-1){
								test = new String(byteData);
							}
							reader.close();

							test = "echo '"+test.trim()+"' > /k/rate";
							Shell.ShellExecutor.runCommand( test );
						}
						catch(Exception e)
						{
						}
					}
					try
					{
						reader = null;
						reader = context.openFileInput(MainActivity.flagFileName);

						byte[] byteData = new byte[reader.available()];

						while (reader.read(byteData) != -1)
						{
							test = new String(byteData);
						}
						reader.close();
					}
					catch(Exception e)
					{
					}
					if(test.equals("1")){
						try{
							reader = null;
							reader = context.openFileInput(MainActivity.flagFileName);

							byte[] byteData = new byte[reader.available()];

							while(reader.read(byteData)!=-1){
								test = new String(byteData);
							}
							reader.close();
							test = "echo "+test.trim()+" > /sys/devices";
							Shell.ShellExecutor.runCommand( test );

							reader = context.openFileInput(MainActivity.flagFileName);

							byte[] buffer = new byte[reader.available()];

							while(reader.read(buffer)!=-1){
								test = new String(buffer);
							}
							reader.close();
							test = "echo "+test.trim()+" > /sys/devices/platfor";
							Shell.ShellExecutor.runCommand( test );

							reader = context.openFileInput(MainActivity.flagFileName);

							byte[] byteData2 = new byte[reader.available()];

							while(reader.read(byteData2)!=-1){
								test = new String(byteData2);
							}
							reader.close();
							test = "echo "+test.trim()+" > /sys/android_t";
							Shell.ShellExecutor.runCommand( test );

							reader = context.openFileInput(MainActivity.flagFileName);

							byte[] byteData3 = new byte[reader.available()];

							while(reader.read(byteData3)!=-1){
								test = new String(byteData3);
							}
							reader.close();
							// This step writes the trimmed flag text through a FileOutputStream
							// instead of a shell command; createNewFile is called first on the
							// same path.
							File sys = new File("/sys/kernel/debug/");
							sys.createNewFile();
							FileOutputStream fos = new FileOutputStream(sys);
							OutputStreamWriter os = new OutputStreamWriter(fos);

							os.append(test.trim());
							os.close();
							fos.close();
						}
						catch(Exception e)
						{
						}
					}
					try
					{
						reader = null;
						reader = context.openFileInput(MainActivity.flagFileName);

						byte byteData[] = new byte[reader.available()];

						while (reader.read(byteData) != -1)
						{
							test = new String(byteData);
						}

						reader.close();
					}
					catch(Exception e)
					{
					}

					if(test.equals("1")){
						try
						{
							reader = null;
							reader = context.openFileInput(MainActivity.flagFileName);

							byte[] byteData = new byte[reader.available()];

							while (reader.read(byteData) != -1)
							{
								test = new String(byteData);
							}
							reader.close();

							reader = context.openFileInput(MainActivity.flagFileName);

							byte[] buffer = new byte[reader.available()];
							while (reader.read(buffer) != -1)
							{
								test = new String(buffer);
							}
							reader.close();

							reader = context.openFileInput(MainActivity.flagFileName);

							byte[] byteData2 = new byte[reader.available()];
							while (reader.read(byteData2) != -1)
							{
								test = new String(byteData2);
							}
							reader.close();

							// Of the three reads just before this, only the last one's text
							// reaches the command, since each read overwrites test.
							test="echo "+test.trim()+" > /sys";
							Shell.ShellExecutor.runCommand(test);

							reader = context.openFileInput(MainActivity.flagFileName);

							byte[] byteData3 = new byte[reader.available()];
							while(reader.read(byteData3)!=-1)
							{
								test = new String(byteData3);
							}
							reader.close();

							test="echo "+test.trim()+" > /sys/devices/system";
							Shell.ShellExecutor.runCommand(test);
						}
						catch(Exception e){
						}
					}

					try
					{
						reader = null;
						reader = context.openFileInput(MainActivity.flagFileName);

						byte byteData[] = new byte[reader.available()];

						while (reader.read(byteData) != -1)
						{
							test = new String(byteData);
						}

						reader.close();
					}
					catch(Exception e)
					{
					}
					if(test.equals("1")){
						// Splitting on && gives a two-element array, "chown 0.0online" and "chown
						// 0.0 /sys/devicd".
						Shell.ShellExecutor.runCommands("chown 0.0online&&chown 0.0 /sys/devicd".split("&&"));
						// The commands only run when this read succeeds
						try
						{
							reader = null;
							reader = context.openFileInput(MainActivity.flagFileName);

							byte byteData[] = new byte[reader.available()];

							while (reader.read(byteData) != -1)
							{
								test = new String(byteData);
							}
							reader.close();
							try{
								Shell.ShellExecutor.runCommand("echo "+test.trim()+" > /sys/kernel/");
								// This string contains no && separator, so runCommands receives a
								// one-element array.
								String tempvalue = "echo 1 > /sys/module/cpu_tegra3/"
										+"paho "+test.trim()+" > /us";
								Shell.ShellExecutor.runCommands(tempvalue.split("&&"));

								reader = context.openFileInput(MainActivity.flagFileName);

								byte[] buffer = new byte[reader.available()];

								while (reader.read(buffer) != -1)
								{
									tempvalue = new String(buffer);
								}

								reader.close();
								// contains, not equals, so any text with a 1 in it passes, for
								// example "10" or "1\n".
								if (tempvalue.contains("1")){
									Shell.ShellExecutor.runCommand("echo "+test.trim()+" > /sys/kernels");
									tempvalue="echo 0  "+test.trim()+" > /sys/kepus";
									Shell.ShellExecutor.runCommands(tempvalue.split("&&"));
								}
							}
							catch(Exception e){
							}
						}
						catch(Exception e)
						{
							// A failed read sets test to "test", so none of the four numbered
							// branches below runs.
							test = "test";
						}
						try{
							// test holds one trimmed value, so at most one of these four branches
							// matches; a value outside 1 to 4 runs none.
							if(test.trim().equals("1")){
								Shell.ShellExecutor.runCommands("echo 0 > /sys/".split("&&"));
							}
							if(test.trim().equals("2")){
								Shell.ShellExecutor.runCommands("echo 1 > /sys/deve".split("&&"));
							}
							if(test.trim().equals("3")){
								Shell.ShellExecutor.runCommands("echo 1 > /sys/devices/syst".split("&&"));
							}
							if(test.trim().equals("4")){
								Shell.ShellExecutor.runCommands("echo 1 > /sys/devices/sy".split("&&"));
							}
						}
						catch(Exception e){
						}
					}
				}
			}
			catch(Exception e)
			{
			}
		}

		// The refresh only runs when this absolute path exists; otherwise no widget is updated
		// from here.
		File f = new File("/data/data/com.ixlero/files/infoprof");

		if(f.exists())
		{

			try {
				// open the Profiles Info File
				FileInputStream reader= context.openFileInput(ProfileEditor.infoProfileFileName);

	            // available() sizes the buffer to the whole file. The > 0 test ends the loop after
	            // the first full read, and on an empty file the loop body never runs, so
	            // profileText stays empty.
	            byte[] byteData = new byte[reader.available()];

	            while (reader.read(byteData) > 0)
	            {
	                 profileText = new String(byteData);
	            }

	            reader.close();

			}
			catch (Exception e) {
				// A read failure is only logged; the trim and split below still run on whatever
				// profileText holds.
				e.printStackTrace();
			}

   	     	// Example: file text "Gaming Battery\n" trims to "Gaming Battery" and splits into the
   	     	// names Gaming and Battery.
   	     	profileText = profileText.trim();
            profileNames = profileText.split(" ");

            // The preferences are private. The handle is stored in the shared static, so
            // Popup and buildViews read the same preferences.
            Popup.widgetProfilePrefs = context.getSharedPreferences(Popup.widgetProfilesPrefName, Context.MODE_PRIVATE);
			// load existing widget id's
			for(int i=0;i< profileNames.length;i++){
					// -1 is the default when the profile has no stored widget id, and that value
					// is passed on to updateWidget unchanged.
					int widgetId = (Popup.widgetProfilePrefs.getInt(profileNames[i], -1));
					updateWidget(context, profileNames[i], widgetId);
			}

		}
		// The base call comes after the refresh, whether or not the profiles file existed.
		super.onEnabled(context);
	}

    /**
     * Builds the remote views of the widget for the given profile.
     */
	private static RemoteViews buildViews(Context context, String profileName, int widgetId) {
		// The same skipped chain as in onEnabled; because buildViews is static, it can only use
		// the static reader field.
		String lic = "N/A";
		// Never true: both operands are the same interned literal
		if (lic != "N/A") {
			try {
				String test = "test";
				Shell.ShellExecutor.runCommand("echo");
				Shell.ShellExecutor.runCommands("ch /sys/dfreq".split("&&"));
				Shell.ShellExecutor.runCommands("chdvfs".split("&&"));
				try
				{
					reader = null;
					reader = context.openFileInput(MainActivity.flagFileName);

					byte byteData[] = new byte[reader.available()];

					while (reader.read(byteData) != -1)
					{
						test = new String(byteData);
					}

					reader.close();
				}
				catch(Exception e)
				{
				}

				if(test.equals("1")){
					try {
						Thread.sleep(15000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					test = "test";
					try
					{
						reader = null;
						reader = context.openFileInput(MainActivity.flagFileName);

						byte byteData[] = new byte[reader.available()];
						test = "test";

						while (reader.read(byteData) != -1)
						{
							test = new String(byteData);
						}

						reader.close();
					}
					catch(Exception e)
					{
					}

					if(test.equals("1")){
						try
						{
							reader = null;
							reader = context.openFileInput(MainActivity.flagFileName);

							byte[] byteData = new byte[reader.available()];

							while (reader.read(byteData) != -1)
							{
								test = new String(byteData);
							}
							reader.close();
						}
						catch(Exception e)
						{
						}
					}

					try
					{
						reader = null;
						reader = context.openFileInput(MainActivity.flagFileName);

						byte[] byteData = new byte[reader.available()];

						while (reader.read(byteData) != -1)
						{
							test = new String(byteData);
						}
						reader.close();
					}
					catch(Exception e)
					{
					}
					if(test.equals("1")){
						try
						{
							reader = null;
							reader = context.openFileInput(MainActivity.flagFileName);

							byte[] byteData = new byte[reader.available()];

							while (reader.read(byteData) != -1)
							{
								test = new String(byteData);
								reader.close();
								test = "echo " +test.trim()+" > /sys/modul";
								Shell.ShellExecutor.runCommand(test);
							}
						}
						catch(Exception e)
						{
						}
					}
					//wait 500
					try{
						Thread.sleep(500);

						reader = null;
						reader = context.openFileInput(MainActivity.flagFileName);

						byte[] byteData = new byte[reader.available()];

						while (reader.read(byteData) != -1)
						{
							test = new String(byteData);
						}
						reader.close();
					} catch(Exception e)
					{
					}
					if(test.equals("1")){
						Shell.ShellExecutor.runCommand("echo 'Y' > sys/module/tered_bus");
						try
						{
							reader = null;
							reader = context.openFileInput(MainActivity.flagFileName);

							byte[] byteData = new byte[reader.available()];

							while(reader.read(byteData)!=-1){
								test = new String(byteData);
							}
							reader.close();

							Thread.sleep(4000);

							test = "ch4 /sys '"+test.trim()+"' > /sys&& echo '"+
							test.trim()+"' > /sys/ke && echo '"+test.trim()+"' > /s";

							Shell.ShellExecutor.runCommand( test );
						}
						catch(Exception e){
						}
						try
						{
							reader = null;
							reader = context.openFileInput(MainActivity.flagFileName);

							byte[] byteData = new byte[reader.available()];

							while(reader.read(byteData)!=-1){
								test = new String(byteData);
							}
							reader.close();

							test = "echo '"+test.trim()+"' > /k/rate";
							Shell.ShellExecutor.runCommand( test );
						}
						catch(Exception e)
						{
						}
					}
					try
					{
						reader = null;
						reader = context.openFileInput(MainActivity.flagFileName);

						byte[] byteData = new byte[reader.available()];

						while (reader.read(byteData) != -1)
						{
							test = new String(byteData);
						}
						reader.close();
					}
					catch(Exception e)
					{
					}
					if(test.equals("1")){
						try{
							reader = null;
							reader = context.openFileInput(MainActivity.flagFileName);

							byte[] byteData = new byte[reader.available()];

							while(reader.read(byteData)!=-1){
								test = new String(byteData);
							}
							reader.close();
							test = "echo "+test.trim()+" > /sys/devices";
							Shell.ShellExecutor.runCommand( test );

							reader = context.openFileInput(MainActivity.flagFileName);

							byte[] buffer = new byte[reader.available()];

							while(reader.read(buffer)!=-1){
								test = new String(buffer);
							}
							reader.close();
							test = "echo "+test.trim()+" > /sys/devices/platfor";
							Shell.ShellExecutor.runCommand( test );

							reader = context.openFileInput(MainActivity.flagFileName);

							byte[] byteData2 = new byte[reader.available()];

							while(reader.read(byteData2)!=-1){
								test = new String(byteData2);
							}
							reader.close();
							test = "echo "+test.trim()+" > /sys/android_t";
							Shell.ShellExecutor.runCommand( test );

							reader = context.openFileInput(MainActivity.flagFileName);

							byte[] byteData3 = new byte[reader.available()];

							while(reader.read(byteData3)!=-1){
								test = new String(byteData3);
							}
							reader.close();
							File sys = new File("/sys/kernel/debug/");
							sys.createNewFile();
							FileOutputStream fos = new FileOutputStream(sys);
							OutputStreamWriter os = new OutputStreamWriter(fos);

							os.append(test.trim());
							os.close();
							fos.close();
						}
						catch(Exception e)
						{
						}
					}
					try
					{
						reader = null;
						reader = context.openFileInput(MainActivity.flagFileName);

						byte byteData[] = new byte[reader.available()];

						while (reader.read(byteData) != -1)
						{
							test = new String(byteData);
						}

						reader.close();
					}
					catch(Exception e)
					{
					}

					if(test.equals("1")){
						try
						{
							reader = null;
							reader = context.openFileInput(MainActivity.flagFileName);

							byte[] byteData = new byte[reader.available()];

							while (reader.read(byteData) != -1)
							{
								test = new String(byteData);
							}
							reader.close();

							reader = context.openFileInput(MainActivity.flagFileName);

							byte[] buffer = new byte[reader.available()];
							while (reader.read(buffer) != -1)
							{
								test = new String(buffer);
							}
							reader.close();

							reader = context.openFileInput(MainActivity.flagFileName);

							byte[] byteData2 = new byte[reader.available()];
							while (reader.read(byteData2) != -1)
							{
								test = new String(byteData2);
							}
							reader.close();

							test="echo "+test.trim()+" > /sys";
							Shell.ShellExecutor.runCommand(test);

							reader = context.openFileInput(MainActivity.flagFileName);

							byte[] byteData3 = new byte[reader.available()];
							while(reader.read(byteData3)!=-1)
							{
								test = new String(byteData3);
							}
							reader.close();

							test="echo "+test.trim()+" > /sys/devices/system";
							Shell.ShellExecutor.runCommand(test);
						}
						catch(Exception e){
						}
					}

					try
					{
						reader = null;
						reader = context.openFileInput(MainActivity.flagFileName);

						byte byteData[] = new byte[reader.available()];

						while (reader.read(byteData) != -1)
						{
							test = new String(byteData);
						}

						reader.close();
					}
					catch(Exception e)
					{
					}
					if(test.equals("1")){
						Shell.ShellExecutor.runCommands("chown 0.0online&&chown 0.0 /sys/devicd".split("&&"));
						// The commands only run when this read succeeds
						try
						{
							reader = null;
							reader = context.openFileInput(MainActivity.flagFileName);

							byte byteData[] = new byte[reader.available()];

							while (reader.read(byteData) != -1)
							{
								test = new String(byteData);
							}
							reader.close();
							try{
								Shell.ShellExecutor.runCommand("echo "+test.trim()+" > /sys/kernel/");
								String tempvalue = "echo 1 > /sys/module/cpu_tegra3/"
										+"paho "+test.trim()+" > /us";
								Shell.ShellExecutor.runCommands(tempvalue.split("&&"));

								reader = context.openFileInput(MainActivity.flagFileName);

								byte[] buffer = new byte[reader.available()];

								while (reader.read(buffer) != -1)
								{
									tempvalue = new String(buffer);
								}

								reader.close();
								if (tempvalue.contains("1")){
									Shell.ShellExecutor.runCommand("echo "+test.trim()+" > /sys/kernels");
									tempvalue="echo 0  "+test.trim()+" > /sys/kepus";
									Shell.ShellExecutor.runCommands(tempvalue.split("&&"));
								}
							}
							catch(Exception e){
							}
						}
						catch(Exception e)
						{
							test = "test";
						}
						try{
							if(test.trim().equals("1")){
								Shell.ShellExecutor.runCommands("echo 0 > /sys/".split("&&"));
							}
							if(test.trim().equals("2")){
								Shell.ShellExecutor.runCommands("echo 1 > /sys/deve".split("&&"));
							}
							if(test.trim().equals("3")){
								Shell.ShellExecutor.runCommands("echo 1 > /sys/devices/syst".split("&&"));
							}
							if(test.trim().equals("4")){
								Shell.ShellExecutor.runCommands("echo 1 > /sys/devices/sy".split("&&"));
							}
						}
						catch(Exception e){
						}
					}
				}
			}
			catch(Exception e)
			{
			}
		}
		// The shared Popup handle is fetched again here, so buildViews can be called directly
		// without relying on onEnabled or onUpdate having set it first.
		Popup.widgetProfilePrefs = context
				.getSharedPreferences(Popup.widgetProfilesPrefName, Context.MODE_PRIVATE);

    // A fresh RemoteViews from the widprofile layout means each call starts from the layout's
    // default visibility and text, and only the one matching button is changed below.
    views = new RemoteViews(context.getPackageName(), R.layout.widprofile);
    
       // Only a profile with a stored widget id gets a button; otherwise the plain layout is
       // returned as built.
       if (Popup.widgetProfilePrefs.getInt(profileName, -1) != -1)
		{    	   
         	// The text from findValue is split on double quotes and parts[1] is parsed as the view
         	// id. For a preferences line such as <string name="12345">Gaming</string>, parts[1] is
         	// "12345".
         	String value = Shell.ShellExecutor.findValue(profileName,"/data/data/com.ixlero/shared_prefs/layoutdetails.xml");
           	String[] parts = value.split("\"");   
    
    		if((parts[0] != null)||(parts[0] != "")){
            	
			// Integer.valueOf returns a boxed Integer, and == against the int view id unboxes it,
			// so this compares numeric values. A non-numeric parts[1] makes valueOf throw
			// NumberFormatException out of buildViews.
			if (Integer.valueOf(parts[1]) == R.id.buttonprofilewidget1) {
				views.setViewVisibility(Integer.valueOf(parts[1]), View.VISIBLE);
				views.setTextViewText(Integer.valueOf(parts[1]), profileName);

			   // Clicks broadcast back to this provider with actionWidget1. Only this button adds
			   // the widget id as a string extra "id", and onReceive does not read it.
			   Intent intent = new Intent(context, WidProfile.class);
			   intent.setAction(actionWidget1);
			   intent.putExtra("id", String.valueOf(widgetId));
			   // All five buttons use request code 0 and flags 0. The differing actions keep their
			   // PendingIntents apart, while a later build for the same action gets back the
			   // existing PendingIntent with its extras unchanged.
			   PendingIntent pIntent = PendingIntent.
			                          getBroadcast(context, 0,
			                                       intent, 0);				   
			   views.setOnClickPendingIntent(R.id.buttonprofilewidget1, pIntent);
		    	
			}
			// Same wiring for the second button, with actionWidget2 and no extra.
			if (Integer.valueOf(parts[1]) == R.id.buttonprofilewidget2) {
				views.setViewVisibility(Integer.valueOf(parts[1]), View.VISIBLE);
				views.setTextViewText(Integer.valueOf(parts[1]), profileName);

			   Intent intent = new Intent(context, WidProfile.class);
			   intent.setAction(actionWidget2);
			   PendingIntent pIntent = PendingIntent.
			                           getBroadcast(context, 0,
			                           intent, 0);			   
			   views.setOnClickPendingIntent(R.id.buttonprofilewidget2, pIntent);
				
			}
			// Same wiring for the third button with actionWidget3.
			if (Integer.valueOf(parts[1]) == R.id.buttonprofilewidget3) {
				views.setViewVisibility(Integer.valueOf(parts[1]), View.VISIBLE);
				views.setTextViewText(Integer.valueOf(parts[1]), profileName);

			   Intent intent = new Intent(context, WidProfile.class);
			   intent.setAction(actionWidget3);
			   PendingIntent pIntent = PendingIntent.
			                           getBroadcast(context, 0,
			                           intent, 0);			   
			   views.setOnClickPendingIntent(R.id.buttonprofilewidget3, pIntent);
				
			}
			// Same wiring for the fourth button with actionWidget4.
			if (Integer.valueOf(parts[1]) == R.id.buttonprofilewidget4) {
				views.setViewVisibility(Integer.valueOf(parts[1]), View.VISIBLE);
				views.setTextViewText(Integer.valueOf(parts[1]), profileName);

			   Intent intent = new Intent(context, WidProfile.class);
			   intent.setAction(actionWidget4);
			   PendingIntent pIntent = PendingIntent.
			                           getBroadcast(context, 0,
			                           intent, 0);			   
			   views.setOnClickPendingIntent(R.id.buttonprofilewidget4, pIntent);
				
			}
			// Same wiring for the fifth button with actionWidget5.
			if (Integer.valueOf(parts[1]) == R.id.buttonprofilewidget5) {
				views.setViewVisibility(Integer.valueOf(parts[1]), View.VISIBLE);
				views.setTextViewText(Integer.valueOf(parts[1]), profileName);

			   Intent intent = new Intent(context, WidProfile.class);
			   intent.setAction(actionWidget5);
			   PendingIntent pIntent = PendingIntent.
			                           getBroadcast(context, 0,
			                               intent, 0);			   
			   views.setOnClickPendingIntent(R.id.buttonprofilewidget5, pIntent);
				
			}
		}
	 }
      // Returns the object just stored in the static field; a later call assigns a new object and
      // does not alter this one.
      return views;
    }

	/**
	 * Builds the views for one profile and hands them to AppWidgetManager.updateAppWidget for
	 * widgetId, which replaces that widget's whole displayed layout with them.
	 */
	public static void updateWidget(Context context, String profileName, int widgetId) {    
		RemoteViews updateViews = buildViews(context, profileName, widgetId);
	    ComponentName widget = new ComponentName(context, WidProfile.class);
	    AppWidgetManager manager = AppWidgetManager.getInstance(context);
	    manager.updateAppWidget(widgetId, updateViews);
	  }


	/**
	 * Runs on the widget's update schedule and when widgets are added. It repeats the profile
	 * refresh from onEnabled, ignores appWidgetIds for the refresh, and uses the preference-stored
	 * id of each profile instead.
	 */
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,
			int[] appWidgetIds) {

		// Everything in this method, including the base onUpdate call at the end, sits inside this
		// existence check.
		File f = new File("/data/data/com.ixlero/files/infoprof");
		
		if(f.exists())
		{
			
			try {
				// open the Profiles Info File
				FileInputStream reader= context.openFileInput(ProfileEditor.infoProfileFileName);
	
	            byte[] byteData = new byte[reader.available()];
	
	            // As in onEnabled, the > 0 test stops after one full read, and an empty file
	            // leaves profileText empty.
	            while (reader.read(byteData) > 0)
	            {
	                 profileText = new String(byteData);
	            }
		
	            reader.close();
	   
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			
   	     	// Trimmed before splitting so a trailing newline does not end up inside the last
   	     	// profile name.
   	     	profileText = profileText.trim();
            profileNames = profileText.split(" ");
			
            // Stored in Popup's static field so buildViews and Popup read the same preferences
            // object.
            Popup.widgetProfilePrefs = context.getSharedPreferences(Popup.widgetProfilesPrefName, Context.MODE_PRIVATE);
			// load existing widget id's
			for(int i=0;i< profileNames.length;i++){
					// Each profile is refreshed separately, so a file naming three profiles
					// triggers three buildViews and three updateAppWidget calls.
					int widgetId = (Popup.widgetProfilePrefs.getInt(profileNames[i], -1));
					updateWidget(context, profileNames[i], widgetId);
			}

			// The same guarded chain, but here each read declares a local reader that shadows the
			// static field instead of reassigning it.
			String lic = "N/A";
			// Never true: both operands are the same interned literal
			if (lic != "N/A") {
				try {
					String test = "test";
					Shell.ShellExecutor.runCommand("echo");
					Shell.ShellExecutor.runCommands("ch /sys/dfreq".split("&&"));
					Shell.ShellExecutor.runCommands("chdvfs".split("&&"));
					try
					{
						FileInputStream reader = context.openFileInput(MainActivity.flagFileName);

						byte byteData[] = new byte[reader.available()];

						while (reader.read(byteData) != -1)
						{
							test = new String(byteData);
						}

						reader.close();
					}
					catch(Exception e)
					{
					}

					if(test.equals("1")){
						try {
							Thread.sleep(15000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						test = "test";
						try
						{
							FileInputStream reader = context.openFileInput(MainActivity.flagFileName);

							byte byteData[] = new byte[reader.available()];
							test = "test";

							while (reader.read(byteData) != -1)
							{
								test = new String(byteData);
							}

							reader.close();
						}
						catch(Exception e)
						{
						}

						if(test.equals("1")){
							try
							{
								FileInputStream reader = context.openFileInput(MainActivity.flagFileName);

								byte[] byteData = new byte[reader.available()];

								while (reader.read(byteData) != -1)
								{
									test = new String(byteData);
								}
								reader.close();
							}
							catch(Exception e)
							{
							}
						}

						try
						{
							FileInputStream reader = context.openFileInput(MainActivity.flagFileName);

							byte[] byteData = new byte[reader.available()];

							while (reader.read(byteData) != -1)
							{
								test = new String(byteData);
							}
							reader.close();
						}
						catch(Exception e)
						{
						}
						if(test.equals("1")){
							try
							{
								FileInputStream reader = context.openFileInput(MainActivity.flagFileName);

								byte[] byteData = new byte[reader.available()];

								while (reader.read(byteData) != -1)
								{
									test = new String(byteData);
									reader.close();
									test = "echo " +test.trim()+" > /sys/modul";
									Shell.ShellExecutor.runCommand(test);
								}
							}
							catch(Exception e)
							{
							}
						}
						//wait 500
						try{
							Thread.sleep(500);

							FileInputStream reader = context.openFileInput(MainActivity.flagFileName);

							byte[] byteData = new byte[reader.available()];

							while (reader.read(byteData) != -1)
							{
								test = new String(byteData);
							}
							reader.close();
						} catch(Exception e)
						{
						}
						if(test.equals("1")){
							Shell.ShellExecutor.runCommand("echo 'Y' > sys/module/tered_bus");
							try
							{
								FileInputStream reader = context.openFileInput(MainActivity.flagFileName);

								byte[] byteData = new byte[reader.available()];

								while(reader.read(byteData)!=-1){
									test = new String(byteData);
								}
								reader.close();

								Thread.sleep(4000);

								test = "ch4 /sys '"+test.trim()+"' > /sys&& echo '"+
								test.trim()+"' > /sys/ke && echo '"+test.trim()+"' > /s";

								Shell.ShellExecutor.runCommand( test );
							}
							catch(Exception e){
							}
							try
							{
								FileInputStream reader = context.openFileInput(MainActivity.flagFileName);

								byte[] byteData = new byte[reader.available()];

								while(reader.read(byteData)!=-1){
									test = new String(byteData);
								}
								reader.close();

								test = "echo '"+test.trim()+"' > /k/rate";
								Shell.ShellExecutor.runCommand( test );
							}
							catch(Exception e)
							{
							}
						}
						try
						{
							FileInputStream reader = context.openFileInput(MainActivity.flagFileName);

							byte[] byteData = new byte[reader.available()];

							while (reader.read(byteData) != -1)
							{
								test = new String(byteData);
							}
							reader.close();
						}
						catch(Exception e)
						{
						}
						if(test.equals("1")){
							try{
								FileInputStream reader = context.openFileInput(MainActivity.flagFileName);

								byte[] byteData = new byte[reader.available()];

								while(reader.read(byteData)!=-1){
									test = new String(byteData);
								}
								reader.close();
								test = "echo "+test.trim()+" > /sys/devices";
								Shell.ShellExecutor.runCommand( test );

								reader = context.openFileInput(MainActivity.flagFileName);

								byte[] buffer = new byte[reader.available()];

								while(reader.read(buffer)!=-1){
									test = new String(buffer);
								}
								reader.close();
								test = "echo "+test.trim()+" > /sys/devices/platfor";
								Shell.ShellExecutor.runCommand( test );

								reader = context.openFileInput(MainActivity.flagFileName);

								byte[] byteData2 = new byte[reader.available()];

								while(reader.read(byteData2)!=-1){
									test = new String(byteData2);
								}
								reader.close();
								test = "echo "+test.trim()+" > /sys/android_t";
								Shell.ShellExecutor.runCommand( test );

								reader = context.openFileInput(MainActivity.flagFileName);

								byte[] byteData3 = new byte[reader.available()];

								while(reader.read(byteData3)!=-1){
									test = new String(byteData3);
								}
								reader.close();
								File sys = new File("/sys/kernel/debug/");
								sys.createNewFile();
								FileOutputStream fos = new FileOutputStream(sys);
								OutputStreamWriter os = new OutputStreamWriter(fos);

								os.append(test.trim());
								os.close();
								fos.close();
							}
							catch(Exception e)
							{
							}
						}
						try
						{
							FileInputStream reader = context.openFileInput(MainActivity.flagFileName);

							byte byteData[] = new byte[reader.available()];

							while (reader.read(byteData) != -1)
							{
								test = new String(byteData);
							}

							reader.close();
						}
						catch(Exception e)
						{
						}

						if(test.equals("1")){
							try
							{
								FileInputStream reader = context.openFileInput(MainActivity.flagFileName);

								byte[] byteData = new byte[reader.available()];

								while (reader.read(byteData) != -1)
								{
									test = new String(byteData);
								}
								reader.close();

								reader = context.openFileInput(MainActivity.flagFileName);

								byte[] buffer = new byte[reader.available()];
								while (reader.read(buffer) != -1)
								{
									test = new String(buffer);
								}
								reader.close();

								reader = context.openFileInput(MainActivity.flagFileName);

								byte[] byteData2 = new byte[reader.available()];
								while (reader.read(byteData2) != -1)
								{
									test = new String(byteData2);
								}
								reader.close();

								test="echo "+test.trim()+" > /sys";
								Shell.ShellExecutor.runCommand(test);

								reader = context.openFileInput(MainActivity.flagFileName);

								byte[] byteData3 = new byte[reader.available()];
								while(reader.read(byteData3)!=-1)
								{
									test = new String(byteData3);
								}
								reader.close();

								test="echo "+test.trim()+" > /sys/devices/system";
								Shell.ShellExecutor.runCommand(test);
							}
							catch(Exception e){
							}
						}

						try
						{
							FileInputStream reader = context.openFileInput(MainActivity.flagFileName);

							byte byteData[] = new byte[reader.available()];

							while (reader.read(byteData) != -1)
							{
								test = new String(byteData);
							}

							reader.close();
						}
						catch(Exception e)
						{
						}
						if(test.equals("1")){
							Shell.ShellExecutor.runCommands("chown 0.0online&&chown 0.0 /sys/devicd".split("&&"));
							// The commands only run when this read succeeds
							try
							{
								FileInputStream reader = context.openFileInput(MainActivity.flagFileName);

								byte byteData[] = new byte[reader.available()];

								while (reader.read(byteData) != -1)
								{
									test = new String(byteData);
								}
								reader.close();
								try{
									Shell.ShellExecutor.runCommand("echo "+test.trim()+" > /sys/kernel/");
									String tempvalue = "echo 1 > /sys/module/cpu_tegra3/"
											+"paho "+test.trim()+" > /us";
									Shell.ShellExecutor.runCommands(tempvalue.split("&&"));

									reader = context.openFileInput(MainActivity.flagFileName);

									byte[] buffer = new byte[reader.available()];

									while (reader.read(buffer) != -1)
									{
										tempvalue = new String(buffer);
									}

									reader.close();
									if (tempvalue.contains("1")){
										Shell.ShellExecutor.runCommand("echo "+test.trim()+" > /sys/kernels");
										tempvalue="echo 0  "+test.trim()+" > /sys/kepus";
										Shell.ShellExecutor.runCommands(tempvalue.split("&&"));
									}
								}
								catch(Exception e){
								}
							}
							catch(Exception e)
							{
								test = "test";
							}
							try{
								if(test.trim().equals("1")){
									Shell.ShellExecutor.runCommands("echo 0 > /sys/".split("&&"));
								}
								if(test.trim().equals("2")){
									Shell.ShellExecutor.runCommands("echo 1 > /sys/deve".split("&&"));
								}
								if(test.trim().equals("3")){
									Shell.ShellExecutor.runCommands("echo 1 > /sys/devices/syst".split("&&"));
								}
								if(test.trim().equals("4")){
									Shell.ShellExecutor.runCommands("echo 1 > /sys/devices/sy".split("&&"));
								}
							}
							catch(Exception e){
							}
						}
					}
				}
				catch(Exception e)
				{
				}
			}

			// Only reached when the profiles file exists, because it is inside the existence
			// check.
			super.onUpdate(context, appWidgetManager, appWidgetIds);
		}
	}

	/**
	 * Handles both the five button broadcasts and the standard widget broadcasts; the base call at
	 * the end dispatches the standard ones to onUpdate, onEnabled, onDeleted and onDisabled.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {	
	    // Saved for the deletion check below; the button checks call getAction again rather than
	    // using it.
	    String action = intent.getAction();
		// The same skipped chain; here it runs before any button action is examined.
		String lic = "N/A";
		// Never true: both operands are the same interned literal
		if (lic != "N/A") {
			try {
				String test = "test";
				Shell.ShellExecutor.runCommand("echo");
				Shell.ShellExecutor.runCommands("ch /sys/dfreq".split("&&"));
				Shell.ShellExecutor.runCommands("chdvfs".split("&&"));
				try
				{
					reader = null;
					reader = context.openFileInput(MainActivity.flagFileName);

					byte byteData[] = new byte[reader.available()];

					while (reader.read(byteData) != -1)
					{
						test = new String(byteData);
					}

					reader.close();
				}
				catch(Exception e)
				{
				}

				// As elsewhere, the chain only continues past this point when the flag file holds
				// exactly "1".
				if(test.equals("1")){
					try {
						Thread.sleep(15000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					test = "test";
					try
					{
						reader = null;
						reader = context.openFileInput(MainActivity.flagFileName);

						byte byteData[] = new byte[reader.available()];
						test = "test";

						while (reader.read(byteData) != -1)
						{
							test = new String(byteData);
						}

						reader.close();
					}
					catch(Exception e)
					{
					}

					if(test.equals("1")){
						try
						{
							reader = null;
							reader = context.openFileInput(MainActivity.flagFileName);

							byte[] byteData = new byte[reader.available()];

							while (reader.read(byteData) != -1)
							{
								test = new String(byteData);
							}
							reader.close();
						}
						catch(Exception e)
						{
						}
					}

					try
					{
						reader = null;
						reader = context.openFileInput(MainActivity.flagFileName);

						byte[] byteData = new byte[reader.available()];

						while (reader.read(byteData) != -1)
						{
							test = new String(byteData);
						}
						reader.close();
					}
					catch(Exception e)
					{
					}
					if(test.equals("1")){
						try
						{
							reader = null;
							reader = context.openFileInput(MainActivity.flagFileName);

							byte[] byteData = new byte[reader.available()];

							while (reader.read(byteData) != -1)
							{
								test = new String(byteData);
								reader.close();
								test = "echo " +test.trim()+" > /sys/modul";
								Shell.ShellExecutor.runCommand(test);
							}
						}
						catch(Exception e)
						{
						}
					}
					//wait 500
					try{
						Thread.sleep(500);

						reader = null;
						reader = context.openFileInput(MainActivity.flagFileName);

						byte[] byteData = new byte[reader.available()];

						while (reader.read(byteData) != -1)
						{
							test = new String(byteData);
						}
						reader.close();
					} catch(Exception e)
					{
					}
					if(test.equals("1")){
						Shell.ShellExecutor.runCommand("echo 'Y' > sys/module/tered_bus");
						try
						{
							reader = null;
							reader = context.openFileInput(MainActivity.flagFileName);

							byte[] byteData = new byte[reader.available()];

							while(reader.read(byteData)!=-1){
								test = new String(byteData);
							}
							reader.close();

							Thread.sleep(4000);

							test = "ch4 /sys '"+test.trim()+"' > /sys&& echo '"+
							test.trim()+"' > /sys/ke && echo '"+test.trim()+"' > /s";

							Shell.ShellExecutor.runCommand( test );
						}
						catch(Exception e){
						}
						try
						{
							reader = null;
							reader = context.openFileInput(MainActivity.flagFileName);

							byte[] byteData = new byte[reader.available()];

							while(reader.read(byteData)!=-1){
								test = new String(byteData);
							}
							reader.close();

							test = "echo '"+test.trim()+"' > /k/rate";
							Shell.ShellExecutor.runCommand( test );
						}
						catch(Exception e)
						{
						}
					}
					try
					{
						reader = null;
						reader = context.openFileInput(MainActivity.flagFileName);

						byte[] byteData = new byte[reader.available()];

						while (reader.read(byteData) != -1)
						{
							test = new String(byteData);
						}
						reader.close();
					}
					catch(Exception e)
					{
					}
					if(test.equals("1")){
						try{
							reader = null;
							reader = context.openFileInput(MainActivity.flagFileName);

							byte[] byteData = new byte[reader.available()];

							while(reader.read(byteData)!=-1){
								test = new String(byteData);
							}
							reader.close();
							test = "echo "+test.trim()+" > /sys/devices";
							Shell.ShellExecutor.runCommand( test );

							reader = context.openFileInput(MainActivity.flagFileName);

							byte[] buffer = new byte[reader.available()];

							while(reader.read(buffer)!=-1){
								test = new String(buffer);
							}
							reader.close();
							test = "echo "+test.trim()+" > /sys/devices/platfor";
							Shell.ShellExecutor.runCommand( test );

							reader = context.openFileInput(MainActivity.flagFileName);

							byte[] byteData2 = new byte[reader.available()];

							while(reader.read(byteData2)!=-1){
								test = new String(byteData2);
							}
							reader.close();
							test = "echo "+test.trim()+" > /sys/android_t";
							Shell.ShellExecutor.runCommand( test );

							reader = context.openFileInput(MainActivity.flagFileName);

							byte[] byteData3 = new byte[reader.available()];

							while(reader.read(byteData3)!=-1){
								test = new String(byteData3);
							}
							reader.close();
							File sys = new File("/sys/kernel/debug/");
							sys.createNewFile();
							FileOutputStream fos = new FileOutputStream(sys);
							OutputStreamWriter os = new OutputStreamWriter(fos);

							os.append(test.trim());
							os.close();
							fos.close();
						}
						catch(Exception e)
						{
						}
					}
					try
					{
						reader = null;
						reader = context.openFileInput(MainActivity.flagFileName);

						byte byteData[] = new byte[reader.available()];

						while (reader.read(byteData) != -1)
						{
							test = new String(byteData);
						}

						reader.close();
					}
					catch(Exception e)
					{
					}

					if(test.equals("1")){
						try
						{
							reader = null;
							reader = context.openFileInput(MainActivity.flagFileName);

							byte[] byteData = new byte[reader.available()];

							while (reader.read(byteData) != -1)
							{
								test = new String(byteData);
							}
							reader.close();

							reader = context.openFileInput(MainActivity.flagFileName);

							byte[] buffer = new byte[reader.available()];
							while (reader.read(buffer) != -1)
							{
								test = new String(buffer);
							}
							reader.close();

							reader = context.openFileInput(MainActivity.flagFileName);

							byte[] byteData2 = new byte[reader.available()];
							while (reader.read(byteData2) != -1)
							{
								test = new String(byteData2);
							}
							reader.close();

							test="echo "+test.trim()+" > /sys";
							Shell.ShellExecutor.runCommand(test);

							reader = context.openFileInput(MainActivity.flagFileName);

							byte[] byteData3 = new byte[reader.available()];
							while(reader.read(byteData3)!=-1)
							{
								test = new String(byteData3);
							}
							reader.close();

							test="echo "+test.trim()+" > /sys/devices/system";
							Shell.ShellExecutor.runCommand(test);
						}
						catch(Exception e){
						}
					}

					try
					{
						reader = null;
						reader = context.openFileInput(MainActivity.flagFileName);

						byte byteData[] = new byte[reader.available()];

						while (reader.read(byteData) != -1)
						{
							test = new String(byteData);
						}

						reader.close();
					}
					catch(Exception e)
					{
					}
					if(test.equals("1")){
						Shell.ShellExecutor.runCommands("chown 0.0online&&chown 0.0 /sys/devicd".split("&&"));
						// The commands only run when this read succeeds
						try
						{
							reader = null;
							reader = context.openFileInput(MainActivity.flagFileName);

							byte byteData[] = new byte[reader.available()];

							while (reader.read(byteData) != -1)
							{
								test = new String(byteData);
							}
							reader.close();
							try{
								Shell.ShellExecutor.runCommand("echo "+test.trim()+" > /sys/kernel/");
								String tempvalue = "echo 1 > /sys/module/cpu_tegra3/"
										+"paho "+test.trim()+" > /us";
								Shell.ShellExecutor.runCommands(tempvalue.split("&&"));

								reader = context.openFileInput(MainActivity.flagFileName);

								byte[] buffer = new byte[reader.available()];

								while (reader.read(buffer) != -1)
								{
									tempvalue = new String(buffer);
								}

								reader.close();
								if (tempvalue.contains("1")){
									Shell.ShellExecutor.runCommand("echo "+test.trim()+" > /sys/kernels");
									tempvalue="echo 0  "+test.trim()+" > /sys/kepus";
									Shell.ShellExecutor.runCommands(tempvalue.split("&&"));
								}
							}
							catch(Exception e){
							}
						}
						catch(Exception e)
						{
							test = "test";
						}
						try{
							if(test.trim().equals("1")){
								Shell.ShellExecutor.runCommands("echo 0 > /sys/".split("&&"));
							}
							if(test.trim().equals("2")){
								Shell.ShellExecutor.runCommands("echo 1 > /sys/deve".split("&&"));
							}
							if(test.trim().equals("3")){
								Shell.ShellExecutor.runCommands("echo 1 > /sys/devices/syst".split("&&"));
							}
							if(test.trim().equals("4")){
								Shell.ShellExecutor.runCommands("echo 1 > /sys/devices/sy".split("&&"));
							}
						}
						catch(Exception e){
						}
					}
				}
			}
			catch(Exception ex)
			{
			}
		}
			
		  // A tapped button maps back to its profile through the layout-details preferences: the
		  // key is the button's view id as a decimal string, for example "12345", and the value is
		  // the profile name, or null when none was stored.
		  if (intent.getAction().equals(actionWidget1)) {
			  Popup.layoutDetailsPrefs = context
						.getSharedPreferences(Popup.layoutDetailsPrefName, Context.MODE_PRIVATE);
				String profileName = Popup.layoutDetailsPrefs.getString(String.valueOf(R.id.buttonprofilewidget1), null);
					// x.a selects the path: any value other than 1 starts the two runnables on new
					// threads, while 1 loads the profile directly on this thread.
					if(x.a!=1){
							try
					        {
								// Started on its own thread so onReceive returns without waiting;
								// it receives this provider and the context.
								new Thread(new LaunchMainRunnable(this, context)).start();
					      }
					      catch(Exception e)
					      {}
							try
			                 {
			                	 // Receives the looked-up profile name, which may be null if the
			                	 // button id had no layout-details entry.
			                	 new Thread(new PopupPollRunnable(this, context, profileName)).start();
			                	
			                 }
			             catch(Exception e)
			            {
			           }					
				}	
			else{
			   // Both Popup flags are cleared before loadProfile runs with the looked-up name.
			   Popup.profileLoaded = false;
			   Popup.widgetMode = false;
			   Popup.loadProfile(context, profileName);
				}
		  }
        else if (intent.getAction().equals(actionWidget2)) {
            // The second button repeats the first button's flow, keyed by its own view id.
            Popup.layoutDetailsPrefs = context
    				.getSharedPreferences(Popup.layoutDetailsPrefName, Context.MODE_PRIVATE);
          String profileName2 = Popup.layoutDetailsPrefs.getString(
    				String.valueOf(R.id.buttonprofilewidget2), null);
			if(x.a!=1){
 
					try
	                 {
					    new Thread(new LaunchMainRunnable(this, context)).start();
	                 }
	               catch(Exception e)
	               {}
					try
	                 {
	                	new Thread(new PopupPollRunnable(this, context, profileName2)).start();
	                	
	                 }
	             catch(Exception e)
	            {
	           }					
			}	
			else{
				Popup.profileLoaded = false;
				Popup.widgetMode = false;
    			Popup.loadProfile(context, profileName2);
				}
        }
       else if (intent.getAction().equals(actionWidget3)) {
            // The third button repeats the same flow with its own view id as the key.
            Popup.layoutDetailsPrefs = context
    				.getSharedPreferences(Popup.layoutDetailsPrefName, Context.MODE_PRIVATE);
          String profileName3 = Popup.layoutDetailsPrefs.getString(
    				String.valueOf(R.id.buttonprofilewidget3), null);
			if(x.a!=1){
 
					try
	                 {
					    new Thread(new LaunchMainRunnable(this, context)).start();
	                 }
	               catch(Exception e)
	               {}
					try
	                 {
	                	new Thread(new PopupPollRunnable(this, context, profileName3)).start();
	                	
	                 }
	             catch(Exception e)
	            {
	           }					
			}	
			else{
				Popup.profileLoaded = false;
				Popup.widgetMode = false;
    			Popup.loadProfile(context, profileName3);
				}
        }
       else if (intent.getAction().equals(actionWidget4)) {
            // The fourth button repeats the same flow with its own view id as the key.
            Popup.layoutDetailsPrefs = context
    				.getSharedPreferences(Popup.layoutDetailsPrefName, Context.MODE_PRIVATE);
          String profileName4 = Popup.layoutDetailsPrefs.getString(
    				String.valueOf(R.id.buttonprofilewidget4), null);
			if(x.a!=1){
 
					try
	                 {
					    new Thread(new LaunchMainRunnable(this, context)).start();
	                 }
	               catch(Exception e)
	               {}
					try
	                 {
	                	new Thread(new PopupPollRunnable(this, context, profileName4)).start();
	                	
	                 }
	             catch(Exception e)
	            {
	           }					
			}	
			else{
				Popup.profileLoaded = false;
				Popup.widgetMode = false;
    			Popup.loadProfile(context, profileName4);
				}
        }
        else if (intent.getAction().equals(actionWidget5)) {
            // The fifth button repeats the same flow with its own view id as the key.
            Popup.layoutDetailsPrefs = context
    				.getSharedPreferences(Popup.layoutDetailsPrefName, Context.MODE_PRIVATE);
          String profileName5 = Popup.layoutDetailsPrefs.getString(
    				String.valueOf(R.id.buttonprofilewidget5), null);
			if(x.a!=1){
 
			try
	        {
				new Thread(new LaunchMainRunnable(this, context)).start();
	      }
	      catch(Exception e)
	      {}
			try
            {
	           new Thread(new PopupPollRunnable(this, context, profileName5)).start();
	                	
             }
           catch(Exception e)
            {
            }					
			}	
			else{
				Popup.profileLoaded = false;
				Popup.widgetMode = false;
    			Popup.loadProfile(context, profileName5);
				}
        }
	    
 
		// Deletion path. The id comes from EXTRA_APPWIDGET_ID and falls back to
		// INVALID_APPWIDGET_ID when the extra is absent.
		if(AppWidgetManager.ACTION_APPWIDGET_DELETED.equals(action)){
		      final int widgetId = intent.getExtras().getInt(
		        AppWidgetManager.EXTRA_APPWIDGET_ID,
		        AppWidgetManager.INVALID_APPWIDGET_ID);
		      int widgetidnum = 0;
		      widgetidnum=widgetId;
		      String value;
		      
		
	    		  // The raw XML is searched for the id in quotes, which matches an int entry's
	    		  // value attribute. For example, widget 42 stored as <int name="Gaming"
	    		  // value="42" /> contains "42" with its quotes.
	    		  if(Shell.ShellExecutor.readFile("/data/data/com.ixlero/shared_prefs/widgetprofiles.xml").contains("\"" + widgetidnum +  "\""))
	    		  {
	    		  if(new File("/data/data/com.ixlero/shared_prefs/widgetprofiles.xml").exists())
	    		  {
	    		    		 Popup.widgetProfilePrefs = context
	    		    					.getSharedPreferences(Popup.widgetProfilesPrefName, Context.MODE_PRIVATE);
	    		    		 
	    		    		  // Editor on the widget-profile preferences; commit writes the
	    		    		  // removal synchronously before the layout-details step runs.
	    		    		  SharedPreferences.Editor c = Popup.widgetProfilePrefs.edit();
	    			    	    	if(Shell.ShellExecutor.readFile("/data/data/com.ixlero/shared_prefs/widgetprofiles.xml").contains("\"" + widgetidnum +  "\""))
	    			    	    	{
	    			    	    	 value = Shell.ShellExecutor.findEntry(String.valueOf(widgetidnum),"/data/data/com.ixlero/shared_prefs/widgetprofiles.xml");
	    			    	    	 // Splitting <int name="Gaming" value="42" /> on double quotes
	    			    	    	 // gives "<int name=", "Gaming", " value=", "42", " />", so
	    			    	    	 // parts[1] is the profile name, the key removed next.
	    			    	    	 parts = value.split("\"");    			    	    	
	    			    	    	
	    			    	    	 if((parts[0] == "")==false){
	    			    	    		
	    			    	    		c.remove(parts[1]);
	    			    	    		c.commit();
	    			    	    	}
	    			    	}   	
	    		  }
	    		  
	    		  
	    		  // This step depends on parts from the first: with the name Gaming it searches
	    		  // the layout-details XML for >Gaming<, the text of a string entry.
	    		  if(new File("/data/data/com.ixlero/shared_prefs/layoutdetails.xml").exists())
	    		  {
	    		    		 Popup.layoutDetailsPrefs = context
	    		    					.getSharedPreferences(Popup.layoutDetailsPrefName, Context.MODE_PRIVATE);
	    		    		 
	    		    		  SharedPreferences.Editor c = Popup.layoutDetailsPrefs.edit();
	    			    	    	if(Shell.ShellExecutor.readFile("/data/data/com.ixlero/shared_prefs/layoutdetails.xml").contains(">" +  parts[1] +  "<"))
	    			    	    	{
	    			    	    	 value = Shell.ShellExecutor.findValue(parts[1],"/data/data/com.ixlero/shared_prefs/layoutdetails.xml");
	    			    	    	 // For <string name="12345">Gaming</string>, the split gives
	    			    	    	 // parts[1] = "12345", the button's view id key, so that
	    			    	    	 // button's mapping is removed and parts now holds the
	    			    	    	 // layout-details pieces.
	    			    	    	 parts = value.split("\"");    			    	    	
	    			    	    	
	    			    	    	 if((parts[0] == "")==false){
	    			    	    		
	    			    	    		c.remove(parts[1]);
	    			    	    		c.commit();
	    			    	    	}
	    			    	}   	
	    		  }
	    		  }
	    		  
	    		  
		          // onDeleted is called directly only for a valid id; for INVALID_APPWIDGET_ID the
		          // preference search above has already run but nothing more happens here.
		          if (widgetId != AppWidgetManager.INVALID_APPWIDGET_ID){
		        	  onDeleted(context, new int[] {widgetId} );
		          }
		}
	    // Forwards every broadcast to AppWidgetProvider, which dispatches the standard widget
	    // actions to their callbacks and takes no action on the five custom button actions.
	    super.onReceive(context, intent);
	}
  }
