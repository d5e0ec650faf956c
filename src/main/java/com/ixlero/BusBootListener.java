package com.ixlero;

/** The bus screen's boot option. */
class BusBootListener extends BootOptionListener {
	BusBootListener(Bus bus) {
		super(bus, bus.bootCheckBox, Bus.bootFileName);
	}
}
