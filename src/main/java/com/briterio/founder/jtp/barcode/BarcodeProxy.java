/*
 * Connects a Barcode view to the one BarcodeParamData this proxy creates and owns.
 * setParamDataToUI pushes the stored values into the panel unconditionally, while
 * getParamDataFromUI copies from the panel only after checkParam passes, returning false and
 * leaving the data unchanged otherwise. Both go through barcode.barCodePanel, so the view's
 * content pane must be built before either is called.
 */
package com.briterio.founder.jtp.barcode;

import com.founder.briterio.common.SystemParam;
import com.founder.briterio.jtp.jtpparam.JtpParamData;
import com.founder.briterio.jtp.jtpparam.JtpParamProxy;

import javax.swing.JOptionPane;

/**
 * Barcode JTP parameter proxy
 * <p>
 * Wires the shared BarcodeParamData to the view's panel and rejects transfers when validation
 * fails.
 */
public class BarcodeProxy extends JtpParamProxy {
	private SystemParam param = SystemParam.getInstance();

	private Barcode barcode;

	private BarcodeParamData barCodeParam;

	public BarcodeProxy(Barcode barcode) {
		this.barcode = barcode;
		// Each proxy, and so each Barcode view, gets its own data object, which getJTPParam hands
		// out.
		barCodeParam = new BarcodeParamData();
	}

	public JtpParamData getJTPParam() {
		return barCodeParam;
	}

	public boolean setParamDataToUI() {
		barcode.barCodePanel.setParamDataToUI(barCodeParam);
		// Always true, because nothing is validated in this direction.
		return true;
	}

	public boolean getParamDataFromUI() {
		if (checkParam()) {
			barcode.barCodePanel.getParamDataFromUI(barCodeParam);
			return true;
		} else
			return false;
	}

	/**
	 * 验证界面上输入参数值有效性
	 *
	 * @return boolean 默认是验证成功的
	 */
	public boolean checkParam() {
		// Repeats the panel's own length test: fewer than 4 characters alerts, refocuses the field
		// and rejects the transfer.
		if (barcode.barCodePanel.barcodeFirst4Field.getText().length() < 4) {
			JOptionPane.showConfirmDialog(null, param
					.getResourceString("barcode.barcodeFirst4Alert"), param
					.getResourceString("param.AlertTitle"),
					JOptionPane.DEFAULT_OPTION);
			barcode.barCodePanel.barcodeFirst4Field.requestFocus();
			return false;
		}
		return true;
	}
}
