// Example start: does the host client's part. It loads a job ticket (an INI file) into the barcode view,
// opens the dialog, and writes the ticket back when OK accepted the edit.
package com.founder.briterio.jtp.jtpparam;

import com.briterio.founder.jtp.barcode.Barcode;
import com.founder.briterio.common.util.INIFileAccessor;
import com.founder.briterio.jtp.JtpConfigInfo;

import java.io.File;
import java.io.IOException;

public class BarcodeTicketEditor {
	public static void main(String[] args) throws IOException {
		if (args.length != 1) {
			System.err.println("usage: BarcodeTicketEditor <ticket.ini>");
			System.exit(2);
		}
		File ticket = new File(args[0]);
		INIFileAccessor ini = new INIFileAccessor();
		Barcode view = new Barcode(new JtpConfigInfo("Barcode"));
		JtpParamData data = view.getJTPProxy().getJTPParam();
		if (ticket.exists()) {
			ini.read(ticket);
			data.loadParam(ini);
		}
		if (view.edit()) {
			data.saveParam(ini);
			ini.write(ticket);
		}
		System.exit(0);
	}
}
