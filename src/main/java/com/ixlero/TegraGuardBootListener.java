package com.ixlero;

/** The thermal guard's boot option. */
class TegraGuardBootListener extends BootOptionListener {
	TegraGuardBootListener(TegraGuard guard) {
		super(guard, guard.bootCheckBox, TegraGuard.bootFileName);
	}
}
