/*
 * Builds the barcode parameter dialog view: createContentPane puts one BarcodePanel into a tabbed
 * pane, and the BarcodeProxy created with this view reaches that panel through the package-visible
 * barCodePanel field. That field is null until createContentPane has run, so proxy transfers
 * depend on the content pane being built first. showEditDialog creates the dialog once, then on
 * every call reselects the first tab, sizes it by locale, centres it and shows it.
 */
package com.briterio.founder.jtp.barcode;

import com.founder.briterio.common.constant.JTPTypeIcons;
import com.founder.briterio.common.util.ControlUtil;
import com.founder.briterio.jtp.JtpConfigInfo;
import com.founder.briterio.jtp.jtpparam.JtpParamProxy;
import com.founder.briterio.jtp.jtpparam.JtpParamView;
import com.founder.painter.JtpParamViewHeaderPane;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Barcode打印参数设置对话框 所依赖的基本类文件
 * <p>
 * Dialog view for barcode print parameters; the content is a single tab holding a
 * BarcodePanel, and values travel through BarcodeProxy.
 */
public class Barcode extends JtpParamView {

	private static final long serialVersionUID = -3813066019552552486L;

	JTabbedPane tabbedPane;

	/**
	 * Assigned only in createContentPane; BarcodeProxy reads it directly, so it must not be
	 * replaced after the proxy starts using it.
	 */
	BarcodePanel barCodePanel;

	// JTP barcode proxy
	BarcodeProxy barCodeParamProxy = new BarcodeProxy(this);

	public Barcode(JtpConfigInfo classInfo) {
		super(classInfo);
	}

	@Override
	protected JComponent createContentPane() {
		barCodePanel = new BarcodePanel();
		tabbedPane = ControlUtil.createJtpParamDlgTabbedPane();
		tabbedPane.addTab(param.getResourceString("barcodejtp.panel.Title"),
				barCodePanel);
		tabbedPane.setSelectedIndex(0);

		return tabbedPane;
	}

	@Override
	public JtpParamProxy getJTPProxy() {
		return barCodeParamProxy;
	}

	@Override
	protected void showEditDialog() {
		// The dialog is built on the first call and reused afterwards, while the tab reset and
		// sizing below run on every call.
		if (editDialog == null) {
			String title = param.getResourceString("jtp.barcode.edit");
			initEditDialog(title);
		}

		// Visible the first tab
		tabbedPane.setSelectedIndex(0);

		editDialog.setContentPane(this);
		// The non-English layout is 40 pixels taller (548 against 508) at the same width, and
		// resizing is then turned off, so these sizes are final.
		if (param.isEnglishLocale())
			editDialog.setSize(696, 508);
		else
			editDialog.setSize(696, 548);

		centerWindow(editDialog);
		editDialog.setResizable(false);

		editDialog.setVisible(true);
	}

	@Override
	protected JPanel createTitlePane() {
		return new JtpParamViewHeaderPane(
				param.getResourceString("jtp.barcode.edit"),
				JTPTypeIcons.getMiddleIcon(jtpType, true));
	}


}
