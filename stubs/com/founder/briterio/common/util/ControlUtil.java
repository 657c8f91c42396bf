// Stand-in for the host library's ControlUtil.
package com.founder.briterio.common.util;

import javax.swing.JTabbedPane;

public class ControlUtil {
	public static JTabbedPane createJtpParamDlgTabbedPane() {
		return new JTabbedPane();
	}
}
