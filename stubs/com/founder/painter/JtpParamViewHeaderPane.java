// Stand-in for the host library's JtpParamViewHeaderPane: the icon and title on top of a parameter dialog.
package com.founder.painter;

import java.awt.BorderLayout;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class JtpParamViewHeaderPane extends JPanel {
	private static final long serialVersionUID = 1L;

	public JtpParamViewHeaderPane(String title, Icon icon) {
		super(new BorderLayout());
		JLabel label = new JLabel(title, icon, JLabel.LEADING);
		label.setFont(label.getFont().deriveFont(Font.BOLD, 14f));
		label.setBorder(BorderFactory.createEmptyBorder(8, 10, 8, 10));
		add(label, BorderLayout.CENTER);
	}
}
