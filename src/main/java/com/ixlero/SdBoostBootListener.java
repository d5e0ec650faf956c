package com.ixlero;

/** The SD card screen's boot option. */
class SdBoostBootListener extends BootOptionListener {
	SdBoostBootListener(SdBoost boost) {
		super(boost, boost.bootCheckBox, SdBoost.bootFileName);
	}
}
