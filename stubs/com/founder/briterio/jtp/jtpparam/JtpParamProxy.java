// Stand-in for the host client's JtpParamProxy: moves a parameter set between its data and its view.
package com.founder.briterio.jtp.jtpparam;

public abstract class JtpParamProxy {
	public abstract JtpParamData getJTPParam();

	public abstract boolean setParamDataToUI();

	public abstract boolean getParamDataFromUI();

	public abstract boolean checkParam();
}
