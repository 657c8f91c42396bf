// Stand-in for the host client's JtpParamView: a parameter view with a header, its content and OK, Cancel and Default.
package com.founder.briterio.jtp.jtpparam;

import com.founder.briterio.common.SystemParam;
import com.founder.briterio.jtp.JtpConfigInfo;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;

public abstract class JtpParamView extends JPanel {
	private static final long serialVersionUID = 1L;

	protected SystemParam param = SystemParam.getInstance();

	protected String jtpType;

	protected JDialog editDialog;

	private boolean accepted;

	public JtpParamView(JtpConfigInfo configInfo) {
		super(new BorderLayout());
		jtpType = configInfo.getJtpType();
		add(createTitlePane(), BorderLayout.NORTH);
		add(createContentPane(), BorderLayout.CENTER);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(button("OK", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (getJTPProxy().getParamDataFromUI()) {
					accepted = true;
					editDialog.setVisible(false);
				}
			}
		}));
		buttons.add(button("Cancel", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				editDialog.setVisible(false);
			}
		}));
		buttons.add(button("Default", new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				getJTPProxy().getJTPParam().reset();
				getJTPProxy().setParamDataToUI();
			}
		}));
		add(buttons, BorderLayout.SOUTH);
	}

	private static JButton button(String text, ActionListener listener) {
		JButton button = new JButton(text);
		button.addActionListener(listener);
		return button;
	}

	/** Shows the data in the dialog; answers whether OK accepted the edit. */
	public boolean edit() {
		accepted = false;
		getJTPProxy().setParamDataToUI();
		showEditDialog();
		return accepted;
	}

	protected void initEditDialog(String title) {
		editDialog = new JDialog((Frame) null, title, true);
	}

	protected void centerWindow(Window window) {
		window.setLocationRelativeTo(null);
	}

	protected abstract JComponent createContentPane();

	protected abstract JPanel createTitlePane();

	public abstract JtpParamProxy getJTPProxy();

	protected abstract void showEditDialog();
}
