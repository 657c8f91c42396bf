// Stand-in for the host library's ResourceLoader.
package com.founder.briterio.common.util;

import java.net.URL;

import javax.swing.ImageIcon;

public class ResourceLoader {
	/** The picture at that classpath path, or null where there is none. */
	public static ImageIcon getImageIcon(String path) {
		URL url = ResourceLoader.class.getResource(path);
		return url == null ? null : new ImageIcon(url);
	}
}
