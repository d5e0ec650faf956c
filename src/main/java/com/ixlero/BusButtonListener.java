package com.ixlero;

import android.view.View;

/**
 * Click handler that runs Apply266Task on a new thread, keeping the UI thread free.
 */
class BusButtonListener implements View.OnClickListener{
	final Bus bus;
	BusButtonListener(Bus pBus)
	{
		bus = pBus;
	}

			@Override
			public void onClick(View v) {
                             // Each click starts a separate thread. Concurrent clicks are not
                             // serialized here.
                             new Thread(new Apply266Task(this)).start();
			}
}
