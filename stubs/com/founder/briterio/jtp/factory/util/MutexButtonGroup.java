// Stand-in for the host library's MutexButtonGroup: one button selected at a time, known by its adding order.
package com.founder.briterio.jtp.factory.util;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;

public class MutexButtonGroup {
	private final ButtonGroup group = new ButtonGroup();

	private final List<AbstractButton> buttons = new ArrayList<AbstractButton>();

	public void add(AbstractButton button) {
		group.add(button);
		buttons.add(button);
	}

	/** The index of the selected button, or -1 when none is. */
	public int getSelection() {
		for (int i = 0; i < buttons.size(); i++)
			if (buttons.get(i).isSelected())
				return i;
		return -1;
	}

	public void setSelected(int index) {
		buttons.get(index).setSelected(true);
	}
}
