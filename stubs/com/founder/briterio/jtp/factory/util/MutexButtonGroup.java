// Stand-in for the host library's MutexButtonGroup: one button selected at a time, known by its adding order.
package com.founder.briterio.jtp.factory.util;

import java.util.Collections;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.ButtonGroup;

public class MutexButtonGroup {
	private final ButtonGroup group = new ButtonGroup();

	public void add(AbstractButton button) {
		group.add(button);
	}

	private List<AbstractButton> buttons() {
		return Collections.list(group.getElements());
	}

	/** The index of the selected button, or -1 when none is. */
	public int getSelection() {
		List<AbstractButton> buttons = buttons();
		for (int i = 0; i < buttons.size(); i++)
			if (buttons.get(i).isSelected())
				return i;
		return -1;
	}

	public void setSelected(int index) {
		buttons().get(index).setSelected(true);
	}
}
