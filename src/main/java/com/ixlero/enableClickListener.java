package com.ixlero;

/** The thermal guard's boot option. */
class enableClickListener extends BootOptionListener {
	enableClickListener(TegraGuard guard) {
		super(guard, guard.enableCheckBox, TegraGuard.bootFileName);
	}
}
