package com.ixlero;

/** The SD card screen's boot option. */
class BootCheckClickListener extends BootOptionListener {
	BootCheckClickListener(SdBoost boost) {
		super(boost, boost.bootCheckBox, SdBoost.bootFileName);
	}
}
