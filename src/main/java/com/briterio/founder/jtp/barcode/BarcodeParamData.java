/*
 * Holds the barcode settings as string tokens plus an image flag and moves them to and from the
 * JTPParams_Barcode section of an INIFileAccessor, one key per field. Field initializers and reset
 * supply defaults, except barcode_BarRelativePosition, which has none and stays null until loaded
 * or filled from the panel. loadParam overwrites every field from the file; only the image flag
 * gets an explicit default there, true.
 */
package com.briterio.founder.jtp.barcode;

import com.founder.briterio.common.util.INIFileAccessor;
import com.founder.briterio.jtp.jtpparam.JtpParamData;

public class BarcodeParamData extends JtpParamData {
	public INIFileAccessor data = new INIFileAccessor();

	// Barcode save param
	String barcode_ExtendedTextPostion = "NoPrint";

	String barcode_BarOnDuplex = "Front";

	String barcode_Before4Data = "0012";

	String barcode_DeviceResolution = "600*600";

	String barcode_BarDataCurrentPage = "Sequence";

	String barcode_BarcodeType = "Code 39";

	/**
	 * Without a default, a fresh object passes null for this key to saveParam, and
	 * setParamDataToUI then leaves the paper-position box as it is.
	 */
	String barcode_BarRelativePosition;

	boolean barcode_BarImage = true;

	protected void saveParam(INIFileAccessor iniFile) {
		iniFile
				.add("JTPParams_Barcode", "Barcode_BarcodeType",
						barcode_BarcodeType);
		iniFile
				.add("JTPParams_Barcode", "Barcode_BarDataCurrentPage",
						barcode_BarDataCurrentPage);
		iniFile.add("JTPParams_Barcode", "Barcode_BarOnDuplex",
				barcode_BarOnDuplex);
		iniFile
				.add("JTPParams_Barcode", "Barcode_Before4Data",
						barcode_Before4Data);
		iniFile.add("JTPParams_Barcode", "Barcode_DeviceResolution",
				barcode_DeviceResolution);
		iniFile.add("JTPParams_Barcode", "Barcode_ExtendedTextPostion",
				barcode_ExtendedTextPostion);
		iniFile.add("JTPParams_Barcode", "Barcode_BarRelativePosition",
				barcode_BarRelativePosition);
		iniFile.add("JTPParams_Barcode", "Barcode_BarImage", barcode_BarImage);

	}

	protected void loadParam(INIFileAccessor iniFile) {
		// String values take whatever get returns for a missing key, since only the boolean read
		// below supplies a fallback.
		barcode_BarcodeType = iniFile.get("JTPParams_Barcode",
				"Barcode_BarcodeType");
		barcode_BarDataCurrentPage = iniFile.get("JTPParams_Barcode",
				"Barcode_BarDataCurrentPage");
		barcode_BarOnDuplex = iniFile.get("JTPParams_Barcode",
				"Barcode_BarOnDuplex");
		barcode_Before4Data = iniFile.get("JTPParams_Barcode",
				"Barcode_Before4Data");
		barcode_DeviceResolution = iniFile.get("JTPParams_Barcode",
				"Barcode_DeviceResolution");
		barcode_ExtendedTextPostion = iniFile.get("JTPParams_Barcode",
				"Barcode_ExtendedTextPostion");
		barcode_BarRelativePosition = iniFile.get("JTPParams_Barcode",
				"Barcode_BarRelativePosition");
		barcode_BarImage = iniFile.getBoolean("JTPParams_Barcode",
				"Barcode_BarImage", true);

	}

	protected String getTestFilePath() {
		return null;
	}

	/**
	 * Restores the same defaults as the field initializers; barcode_BarRelativePosition is not
	 * touched and keeps its current value.
	 */
	public void reset() {
		barcode_ExtendedTextPostion = "NoPrint";

		barcode_BarOnDuplex = "Front";

		barcode_Before4Data = "0012";

		barcode_DeviceResolution = "600*600";

		barcode_BarDataCurrentPage = "Sequence";

		barcode_BarcodeType = "Code 39";

		barcode_BarImage = true;

	}
}
