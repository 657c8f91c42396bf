// Stand-in for the host client's JtpConfigInfo: the config info a parameter view is created with.
package com.founder.briterio.jtp;

public class JtpConfigInfo {
	private final String jtpType;

	public JtpConfigInfo(String jtpType) {
		this.jtpType = jtpType;
	}

	public String getJtpType() {
		return jtpType;
	}
}
