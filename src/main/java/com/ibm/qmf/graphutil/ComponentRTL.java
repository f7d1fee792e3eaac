/*
 * Sets an AWT component's orientation to right-to-left or left-to-right from one boolean flag.
 */
package com.ibm.qmf.graphutil;

import java.awt.Component;
import java.awt.ComponentOrientation;

public class ComponentRTL {
	public ComponentRTL() {
	}

	/**
	 * True selects right-to-left; false selects left-to-right, so an explicit orientation is
	 * always set.
	 */
	public void setOrientation(Component component, boolean value) {
		ComponentOrientation orientation = null;
		if (value) {
			orientation = ComponentOrientation.RIGHT_TO_LEFT;
		}
		else {
			orientation = ComponentOrientation.LEFT_TO_RIGHT;
		}
		component.setComponentOrientation(orientation);
	}
}
