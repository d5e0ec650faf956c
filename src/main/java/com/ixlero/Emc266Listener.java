package com.ixlero;

import android.view.View;

/**
 * Click handler that runs Emc266Task on a new thread, keeping the UI thread free.
 */
class Emc266Listener implements View.OnClickListener{
	final Bus bus;
	Emc266Listener(Bus pBus)
	{
		bus = pBus;
	}

			@Override
			public void onClick(View v) {
                             // Each click starts a separate thread. Concurrent clicks are not
                             // serialized here.
                             new Thread(new Emc266Task(this)).start();
			}
}
