/*
 * Drives the Barcode parameter view through its modal edit dialog and checks the dialog's layout,
 * the fallback when the settings file is missing, loading a ticket into the controls, saving edits
 * on OK, refusing a short first-four value, restoring defaults and the preview. The private
 * controls of the view's barcode panel are reached by reflection. Because edit() does not return
 * while the modal dialog shows, steps are queued on a one-shot Swing Timer before it is called,
 * and they run on the event thread. A failure in those steps is kept in a field and rethrown once
 * edit() returns. JUnit makes a new instance for each test, so view, data and failure start fresh
 * every time.
 */
package com.briterio.founder.jtp.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.founder.briterio.common.util.INIFileAccessor;
import com.founder.briterio.jtp.JtpConfigInfo;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.Test;

/** The five jobs, through Barcode as the example start joins it; a dialog a test opens, the test closes. */
public class BarcodeTest {
	/**
	 * Section of the ticket under which every barcode key is written in the temporary ticket and
	 * read back from the saved one.
	 */
	private static final String SECTION = "JTPParams_Barcode";

	private final Barcode view = new Barcode(new JtpConfigInfo("Barcode"));

	/**
	 * The tests change and read this object directly and expect the view's proxy to load the
	 * controls from it and store OK's values into it.
	 */
	private final BarcodeParamData data = (BarcodeParamData) view.getJTPProxy().getJTPParam();

	/**
	 * Written by timer callbacks on the event thread and rethrown by editWith; it is never
	 * cleared, which is safe only because each test has its own instance.
	 */
	private Throwable failure;

	/**
	 * Like Runnable, but it may throw checked exceptions, which the reflective control lookups can
	 * raise.
	 */
	interface Steps {
		void run() throws Exception;
	}

	private <T> T control(String name) throws Exception {
		return control(view.barCodePanel, name);
	}

	@SuppressWarnings("unchecked")
	private static <T> T control(BarcodePanel panel, String name) throws Exception {
		java.lang.reflect.Field field = BarcodePanel.class.getDeclaredField(name);
		field.setAccessible(true);
		return (T) field.get(panel);
	}

	/**
	 * Depth-first search that tests a child before its descendants and returns the first match, or
	 * null when nothing in the tree matches.
	 */
	private static Component find(Container parent, Predicate<Component> wanted) {
		for (Component child : parent.getComponents()) {
			if (wanted.test(child))
				return child;
			Component found = child instanceof Container ? find((Container) child, wanted) : null;
			if (found != null)
				return found;
		}
		return null;
	}

	private JButton button(Container parent, String text) {
		// Matches the exact button text; with no match it returns null, and the caller's doClick
		// then throws NullPointerException.
		return (JButton) find(parent, c -> c instanceof JButton && text.equals(((JButton) c).getText()));
	}

	private void later(Steps steps) {
		// The Swing Timer fires on the event thread 300 ms later, so the steps run while edit() is
		// blocked showing the modal dialog.
		Timer timer = new Timer(300, e -> {
			try {
				steps.run();
			} catch (Throwable t) {
				failure = t;
			}
		});
		// Without this the steps would run again every 300 ms.
		timer.setRepeats(false);
		timer.start();
	}

	/** Opens the dialog, runs the steps in it and answers what edit() answered. */
	private boolean editWith(Steps steps) throws Throwable {
		later(() -> {
			try {
				steps.run();
			} finally {
				// Hiding the dialog in finally ends the modal wait even when the steps throw, so
				// edit() returns; if OK or Cancel already hid it, hiding again changes nothing.
				SwingUtilities.getWindowAncestor(view).setVisible(false);
			}
		});
		boolean accepted = view.edit();
		// Rethrown on the test thread so that an assertion failing inside the steps fails the
		// test.
		if (failure != null)
			throw failure;
		return accepted;
	}

	/** Reads a ticket that holds no default into the data, and the data into the controls. */
	private void loadNonDefaults() throws Exception {
		File file = File.createTempFile("ticket", ".ini");
		file.deleteOnExit();
		// The values chosen here are ones the later assertions tell apart from the defaults, for
		// example EAN-13 instead of Code 39 and 4321 instead of 0012.
		Files.write(file.toPath(), Arrays.asList("[" + SECTION + "]", "Barcode_BarcodeType=EAN-13",
				"Barcode_BarDataCurrentPage=Reverse", "Barcode_BarOnDuplex=Back", "Barcode_Before4Data=4321",
				"Barcode_DeviceResolution=1200*1200", "Barcode_ExtendedTextPostion=PrintOnLeft",
				"Barcode_BarRelativePosition=RightCenter", "Barcode_BarImage=false"));
		INIFileAccessor ini = new INIFileAccessor();
		ini.read(file);
		data.loadParam(ini);
		// loadParam fills only the data; without this call the controls would keep showing their
		// earlier values.
		view.getJTPProxy().setParamDataToUI();
	}

	private boolean selected(String name) throws Exception {
		return this.<AbstractButton>control(name).isSelected();
	}

	@Test
	public void opensTheDialogWithOneTabAndTheConfiguredLists() throws Throwable {
		// A one-element array lets the lambda hand the dialog out, since captured locals must be
		// effectively final.
		JDialog[] dialog = new JDialog[1];
		// Cancel only hides the dialog without accepting, so edit() answers false.
		assertFalse(editWith(() -> {
			dialog[0] = (JDialog) SwingUtilities.getWindowAncestor(view);
			button(view, "Cancel").doClick();
		}));
		assertEquals("Edit Barcode Parameters", dialog[0].getTitle());
		assertEquals(new Dimension(696, 508), dialog[0].getSize());
		assertTrue(dialog[0].isModal());
		assertFalse(dialog[0].isResizable());
		assertEquals(1, view.tabbedPane.getTabCount());
		assertEquals("Barcode", view.tabbedPane.getTitleAt(0));
		assertSame(view.barCodePanel, view.tabbedPane.getComponentAt(0));
		JComboBox<?> types = control("barcodeTypeBox");
		assertEquals(4, types.getItemCount());
		assertEquals("Code 39", types.getSelectedItem());
		assertEquals("600*600", this.<JComboBox<?>>control("equipmentResolutionBox").getSelectedItem());
	}

	@Test
	public void buildsThePanelOnTheDefaultsWhenTheSettingsFileIsMissing() throws Exception {
		// The path is relative to the working directory, so the test must run where
		// ../conf/barcode exists; otherwise the rename fails and so does the assertion.
		File conf = new File("../conf/barcode/BarcodeConf.properties");
		File aside = new File(conf.getPath() + ".aside");
		assertTrue(conf.renameTo(aside));
		BarcodePanel panel;
		try {
			panel = new BarcodePanel();
		} finally {
			// Put back in finally so that the later tests find the file even when building the
			// panel throws.
			assertTrue(aside.renameTo(conf));
		}
		assertEquals("Code 39", BarcodeTest.<JComboBox<?>>control(panel, "barcodeTypeBox").getSelectedItem());
	}

	@Test
	public void showsTheSettingsOfASavedTicket() throws Exception {
		loadNonDefaults();
		assertEquals("EAN-13", this.<JComboBox<?>>control("barcodeTypeBox").getSelectedItem());
		JComboBox<?> resolution = control("equipmentResolutionBox");
		assertEquals("1200*1200", resolution.getSelectedItem());
		// Barcode_BarImage=false selects graphics mode, which disables the resolution box, as the
		// preview test also shows.
		assertFalse(resolution.isEnabled());
		assertTrue(selected("graphicsButton"));
		assertEquals("4321", this.<JTextField>control("barcodeFirst4Field").getText());
		assertTrue(selected("invertedSequence"));
		assertTrue(selected("backPaper"));
		// RightCenter is index 1 of the paper box and PrintOnLeft index 1 of the text box;
		// together they select the left_leftIcon preview.
		assertEquals(1, this.<JComboBox<?>>control("paperPositionBox").getSelectedIndex());
		assertEquals(1, this.<JComboBox<?>>control("textPositionBox").getSelectedIndex());
		// Without this check, assertSame would also pass if the field and the label's icon were
		// both null.
		assertNotNull(control("left_leftIcon"));
		assertSame(control("left_leftIcon"), this.<JLabel>control("positionImageLabel").getIcon());
	}

	@Test
	public void okSavesTheEditedSettingsToTheTicket() throws Throwable {
		assertTrue(editWith(() -> {
			this.<JComboBox<?>>control("barcodeTypeBox").setSelectedItem("Code 128");
			// The expected saved value 9876 is this text with its letters dropped and cut to four
			// characters.
			this.<JTextField>control("barcodeFirst4Field").setText("9a8b765");
			this.<AbstractButton>control("invertedSequence").doClick();
			this.<AbstractButton>control("backPaper").doClick();
			this.<JComboBox<?>>control("textPositionBox").setSelectedIndex(2);
			// Switching to graphics mode is what makes Barcode_BarImage come out false below.
			this.<AbstractButton>control("graphicsButton").doClick();
			button(view, "OK").doClick();
		}));
		INIFileAccessor ini = new INIFileAccessor();
		data.saveParam(ini);
		assertEquals("Code 128", ini.get(SECTION, "Barcode_BarcodeType"));
		assertEquals("9876", ini.get(SECTION, "Barcode_Before4Data"));
		assertEquals("Reverse", ini.get(SECTION, "Barcode_BarDataCurrentPage"));
		assertEquals("Back", ini.get(SECTION, "Barcode_BarOnDuplex"));
		// Resolution and paper position are not touched in the steps, so their defaults 600*600
		// and LeftCenter are saved.
		assertEquals("600*600", ini.get(SECTION, "Barcode_DeviceResolution"));
		assertEquals("LeftCenter", ini.get(SECTION, "Barcode_BarRelativePosition"));
		assertEquals("PrintOnRight", ini.get(SECTION, "Barcode_ExtendedTextPostion"));
		// The default true makes the assertion fail if the key was not written at all.
		assertFalse(ini.getBoolean(SECTION, "Barcode_BarImage", true));
	}

	@Test
	public void okRefusesAFirstFourShorterThanFourWithAnAlert() throws Throwable {
		Object[] alert = new Object[1];
		boolean[] stayedOpen = new boolean[1];
		assertFalse(editWith(() -> {
			this.<JTextField>control("barcodeFirst4Field").setText("12");
			// The inner timer is started before OK is clicked, so it can read and close the alert
			// while the OK click waits on it.
			later(() -> {
				for (Window window : Window.getWindows())
					if (window.isShowing() && window instanceof JDialog && "Alert".equals(((JDialog) window).getTitle())) {
						alert[0] = ((JOptionPane) find((JDialog) window, c -> c instanceof JOptionPane)).getMessage();
						button((JDialog) window, "OK").doClick();
					}
			});
			button(view, "OK").doClick();
			// Checked right after the click: a refused OK must leave the dialog showing; the
			// finally in editWith hides it afterwards, so edit() answers false.
			stayedOpen[0] = SwingUtilities.getWindowAncestor(view).isVisible();
		}));
		assertEquals("The first four characters must be four characters long.", alert[0]);
		assertTrue(stayedOpen[0]);
		// The refused value 12 never reaches the data, which still holds the default 0012.
		assertEquals("0012", data.barcode_Before4Data);
	}

	@Test
	public void defaultRestoresTheDefaultsInDataAndControls() throws Exception {
		loadNonDefaults();
		button(view, "Default").doClick();
		assertEquals("Code 39", data.barcode_BarcodeType);
		assertEquals("0012", data.barcode_Before4Data);
		assertTrue(data.barcode_BarImage);
		assertEquals("Code 39", this.<JComboBox<?>>control("barcodeTypeBox").getSelectedItem());
		assertEquals("0012", this.<JTextField>control("barcodeFirst4Field").getText());
		// The default image mode enables the resolution box again, which the loaded graphics mode
		// had disabled.
		assertTrue(this.<JComboBox<?>>control("equipmentResolutionBox").isEnabled());
		assertTrue(selected("imageButton"));
		assertTrue(selected("positiveSequence"));
		assertTrue(selected("frontPaper"));
		assertEquals(0, this.<JComboBox<?>>control("textPositionBox").getSelectedIndex());
	}

	@Test
	public void previewFollowsPaperAndTextAndResolutionOnlyInImageMode() throws Exception {
		JComboBox<?> paper = control("paperPositionBox");
		JComboBox<?> text = control("textPositionBox");
		JLabel preview = control("positionImageLabel");
		// Worked case: paper index 1 with text index 2 gives left_rightIcon, and switching paper
		// to index 0 gives right_rightIcon.
		paper.setSelectedIndex(1);
		text.setSelectedIndex(2);
		assertNotNull(control("left_rightIcon"));
		assertSame(control("left_rightIcon"), preview.getIcon());
		paper.setSelectedIndex(0);
		assertSame(control("right_rightIcon"), preview.getIcon());
		JComboBox<?> resolution = control("equipmentResolutionBox");
		// Only the image/graphics choice toggles the resolution box: graphics disables it and
		// image enables it again.
		this.<AbstractButton>control("graphicsButton").doClick();
		assertFalse(resolution.isEnabled());
		this.<AbstractButton>control("imageButton").doClick();
		assertTrue(resolution.isEnabled());
	}
}
