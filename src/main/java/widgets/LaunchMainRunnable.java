/*
 * Starts the activity for action com.ixlero.MAINACTIVITY with the extra "Grant" set to true,
 * keeping the intent in the shared profile.
 */
package widgets;

import android.content.Context;
import android.content.Intent;

class LaunchMainRunnable implements Runnable {
private final Context context;
final WidProfile profile;

	LaunchMainRunnable(WidProfile profile, Context context) {
		this.profile = profile;
		this.context = context;
	}
	public void run() {
		profile.intent = new Intent("com.ixlero.MAINACTIVITY");
		profile.intent.putExtra("Grant", true);
    	// Needed when context is not an activity.
    	profile.intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(profile.intent);
	}

}
