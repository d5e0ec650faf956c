package widgets;

import android.content.Context;

import com.a.a.a.a.x;
import com.ixlero.Popup;

class PopupPollRunnable implements Runnable {
	private final String profileName;
	private final Context context;
	final WidProfile profile;
	
	PopupPollRunnable(WidProfile profile, Context context, String name) {
		this.profile = profile;
		profileName = name;
		this.context = context;
	}

	public void run() {
		// Both statics are reset first, so a profile loaded earlier does not end this poll at
		// once.
		Popup.profileLoaded = false;
		Popup.widgetMode = false;

		// Poll ten times, half a second apart
		for (int i = 0; i < 10; i++) {

			// A load is tried only while x.a is 1 and nothing is loaded yet.
			if ((x.a == 1) && (!Popup.profileLoaded))
				Popup.loadProfile(context, profileName);

			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
