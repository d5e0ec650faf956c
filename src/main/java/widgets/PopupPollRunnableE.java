package widgets;

import android.content.Context;

import com.a.a.a.a.x;
import com.ixlero.Popup;

class PopupPollRunnableE implements Runnable {
	private final String message5;
	private final Context context;
	final WidProfile profile;
	
	PopupPollRunnableE(WidProfile profile, Context context, String message) {
		this.profile = profile;
		message5 = message;
		this.context = context;
	}

	public void run() {
		// Both statics are reset first, so an earlier load does not end this poll at once.
		Popup.profileLoaded = false;
		Popup.widgetMode = false;

		// There are ten passes 500 ms apart, about five seconds. Each one loads only if
		// x.a is 1 and nothing is loaded yet.
		for (int i = 0; i < 10; i++) {

			if ((x.a == 1) && (!Popup.profileLoaded))
				Popup.loadProfile(context, message5);

			try {
				Thread.sleep(500);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
