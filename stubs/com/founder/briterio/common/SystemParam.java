// Stand-in for the host client's SystemParam: the plug-in's strings and the locale.
package com.founder.briterio.common;

import java.util.Locale;
import java.util.ResourceBundle;

public class SystemParam {
	private static SystemParam instance;

	private final ResourceBundle strings = ResourceBundle.getBundle("barcode");

	public static synchronized SystemParam getInstance() {
		if (instance == null)
			instance = new SystemParam();
		return instance;
	}

	public String getResourceString(String key) {
		return strings.getString(key);
	}

	/** The default locale's name as it goes into file names, e.g. en_US. */
	public String getLocale() {
		return Locale.getDefault().toString();
	}

	public String getLanguage() {
		return getLocale();
	}

	public boolean isEnglishLocale() {
		return Locale.getDefault().getLanguage().equals(Locale.ENGLISH.getLanguage());
	}
}
