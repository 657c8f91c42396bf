// Stand-in for the host library's JTPTypeIcons: no art exists, so every type gets a blank placeholder.
package com.founder.briterio.common.constant;

import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class JTPTypeIcons {
	public static Icon getMiddleIcon(String jtpType, boolean enabled) {
		return new ImageIcon(new BufferedImage(32, 32, BufferedImage.TYPE_INT_ARGB));
	}
}
