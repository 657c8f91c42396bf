// Stand-in for the host library's TableLayout: hands on to the served info.clearthought one.
package com.founder.briterio.common.components.layout;

public class TableLayout extends info.clearthought.layout.TableLayout {
	private static final long serialVersionUID = 1L;

	public TableLayout(double[][] size) {
		super(size);
	}
}
