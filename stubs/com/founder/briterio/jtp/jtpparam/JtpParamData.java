// Stand-in for the host client's JtpParamData: a parameter set kept in the job ticket.
package com.founder.briterio.jtp.jtpparam;

import com.founder.briterio.common.util.INIFileAccessor;

public abstract class JtpParamData {
	protected abstract void saveParam(INIFileAccessor iniFile);

	protected abstract void loadParam(INIFileAccessor iniFile);

	protected abstract String getTestFilePath();

	public abstract void reset();
}
