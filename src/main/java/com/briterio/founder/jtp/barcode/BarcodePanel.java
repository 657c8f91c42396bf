/*
 * Builds the barcode settings form and converts between its controls and a BarcodeParamData. The
 * constructor first reads comma-separated list values and field limits from a properties file,
 * then jbInit fills the combo boxes and the first-four field from them and stacks three bordered
 * sections. The paper-position and text-position boxes drive the preview icon through
 * updateBarcodePos. getParamDataFromUI turns selections into fixed string tokens, and
 * setParamDataToUI maps those tokens back case-insensitively and then refreshes the preview and
 * the resolution box.
 */
package com.briterio.founder.jtp.barcode;

import com.founder.briterio.common.SystemParam;
import com.founder.briterio.common.components.layout.TableLayout;
import com.founder.briterio.common.util.DataUtil;
import com.founder.briterio.common.util.ResourceLoader;
import com.founder.briterio.common.widget.field.FilterField;
import com.founder.briterio.jtp.factory.util.MutexButtonGroup;

import java.awt.event.ActionEvent;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * 参数设置 界面控制类
 * <p>
 * Panel with barcode type, resolution, the four leading characters, page order, paper side and
 * text position, plus a preview image.
 */
public class BarcodePanel extends JPanel {
	private static final long serialVersionUID = 3661393146138532258L;

	/**
	 * Later field initializers call param, and Java runs field initializers in textual order, so
	 * this field must stay above them.
	 */
	private SystemParam param = SystemParam.getInstance();

	private JLabel barcodeTypeLabel = new JLabel(
			param.getResourceString("barcode.barcodeType"));

	/**
	 * Created in jbInit rather than here because its items come from loadParameter, which runs in
	 * the constructor after all field initializers.
	 */
	private JComboBox barcodeTypeBox;

	private JRadioButton imageButton = new JRadioButton(
			param.getResourceString("barcode.image"));

	private JRadioButton graphicsButton = new JRadioButton(
			param.getResourceString("barcode.graphics"));

	private JLabel equipmentResolutionLabel = new JLabel(
			param.getResourceString("barcode.equipmentResolution"));

	private JComboBox equipmentResolutionBox;

	private JLabel dpi = new JLabel("DPI");

	private JLabel barcodeFirst4Label = new JLabel(
			param.getResourceString("barcode.barcodeFirst4"));

	/**
	 * Not private because BarcodeProxy reads its text directly for its own validation.
	 */
	protected FilterField barcodeFirst4Field = new FilterField();

	private JLabel currentPageCountLabel = new JLabel(
			param.getResourceString("barcode.currentPageCount"));

	/**
	 * Read and set by index: index 0 is stored as Sequence and any other index as Reverse;
	 * paperGroup likewise maps 0 to Front and anything else to Back.
	 */
	private MutexButtonGroup sequenceGroup = new MutexButtonGroup();

	private JRadioButton positiveSequence = new JRadioButton(
			param.getResourceString("barcode.positiveSequence"));

	private JRadioButton invertedSequence = new JRadioButton(
			param.getResourceString("barcode.invertedSequence"));

	private JLabel positionLabel = new JLabel(
			param.getResourceString("barcode.position"));

	private MutexButtonGroup paperGroup = new MutexButtonGroup();

	private JRadioButton frontPaper = new JRadioButton(
			param.getResourceString("barcode.frontPaper"));

	private JRadioButton backPaper = new JRadioButton(
			param.getResourceString("barcode.backPaper"));

	/**
	 * Index 0 is saved as LeftCenter and index 1 as RightCenter; the index also picks the icon
	 * family in updateBarcodePos.
	 */
	private JComboBox paperPositionBox = new JComboBox();

	private JLabel textPositionLabel = new JLabel(
			param.getResourceString("barcode.textPosition"));

	/**
	 * Indices 0, 1 and 2 correspond to NoPrint, PrintOnLeft and PrintOnRight in both transfer
	 * methods, so the order of addItem calls in jbInit must match.
	 */
	private JComboBox textPositionBox = new JComboBox();


	JPanel bottomPane = new JPanel();

	/**
	 * Each image path includes the current locale, so every locale needs its own set of six
	 * preview images; updateBarcodePos picks one of them.
	 */
	ImageIcon leftIcon = ResourceLoader.getImageIcon("/images/job/barcode/left_"
			+ SystemParam.getInstance().getLocale() + ".png");

	ImageIcon rightIcon = ResourceLoader.getImageIcon("/images/job/barcode/right_"
			+ SystemParam.getInstance().getLocale() + ".png");

	ImageIcon left_leftIcon = ResourceLoader.getImageIcon("/images/job/barcode/left_left_"
			+ SystemParam.getInstance().getLocale() + ".png");

	ImageIcon right_leftIcon = ResourceLoader.getImageIcon("/images/job/barcode/right_left_"
			+ SystemParam.getInstance().getLocale() + ".png");

	ImageIcon left_rightIcon = ResourceLoader.getImageIcon("/images/job/barcode/left_right_"
			+ SystemParam.getInstance().getLocale() + ".png");

	ImageIcon right_rightIcon = ResourceLoader.getImageIcon("/images/job/barcode/right_right_"
			+ SystemParam.getInstance().getLocale() + ".png");

	/**
	 * Starts with rightIcon, the image updateBarcodePos would choose for the default selection of
	 * index 0 in both position boxes.
	 */
	private JLabel positionImageLabel = new JLabel(rightIcon);
	/**
	 * Raw strings from the properties file, consumed once by jbInit; list values are comma
	 * separated.
	 */
	private String barcodeType;
	private String equipmentResolution;
	private String chars;
	private String length;

	/**
	 * loadParameter must run before jbInit, which splits barcodeType and equipmentResolution and
	 * parses length, all of which are still null before it.
	 */
	public BarcodePanel() {
		loadParameter();
		jbInit();
	}

	/**
	 * Reads the list values from a path relative to the working directory. If the file is missing
	 * or unreadable, the error is only printed and each value missing from it falls back to the
	 * ticket's default: Code 39, 600*600, and four digits for the first four.
	 */
	private void loadParameter() {
		Properties props=new Properties();
		try (FileInputStream in = new FileInputStream(new File("../conf/barcode/BarcodeConf.properties"))) {
			props.load(in);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Several entries can be given separated by commas, e.g. "600*600,1200*1200" for
		// equipmentResolution yields two combo items in jbInit.
		this.barcodeType=props.getProperty("barcodeType", "Code 39");
		this.equipmentResolution=props.getProperty("equipmentResolution", "600*600");
		this.chars=props.getProperty("chars", "0123456789");
		// Parsed with Integer.parseInt in jbInit, so a non-numeric value throws there and the
		// constructor fails.
		this.length=props.getProperty("length", "4");
	}

	private void jbInit() {

		// 初始化各控件值
		barcodeTypeBox = new JComboBox(barcodeType.split(","));
		equipmentResolutionBox = new JComboBox(equipmentResolution.split(","));
		// The allowed characters and maximum length come from the properties, by default the
		// digits 0 to 9 and a length of 4.
		barcodeFirst4Field.setValidateChars(chars.toCharArray());
		barcodeFirst4Field.setMaxLength(Integer.parseInt(length));

		// Seeds the field with a generated value; any exception is printed and construction
		// carries on.
		try {
			barcodeFirst4Field.setText(String
					.valueOf(DataUtil.getRandomInt(4)));
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		sequenceGroup.add(positiveSequence);
		sequenceGroup.add(invertedSequence);
		paperGroup.add(frontPaper);
		paperGroup.add(backPaper);
		paperPositionBox.addItem(param.getResourceString("barcode.paperBottom"));
		paperPositionBox.addItem(param.getResourceString("barcode.paperTop"));
		// Default selections of index 0 match the initial rightIcon preview; the listeners are
		// added later, so these calls do not trigger updateBarcodePos.
		paperPositionBox.setSelectedIndex(0);
		textPositionBox.addItem(param.getResourceString("barcode.noPrint"));
		textPositionBox
				.addItem(param.getResourceString("barcode.printOnLeft"));
		textPositionBox
				.addItem(param.getResourceString("barcode.printOnRight"));
		textPositionBox.setSelectedIndex(0);

		/* 声明 面板panel */
		JPanel topPane = new JPanel();
		topPane.setBorder(BorderFactory.createTitledBorder(param
				.getResourceString("barcode.barcodeAttribute")));
		double[][] topSize = { { 8, 105, 105, -1, 35,
				105, 8 }, { -1, 25, -1 } };
		topPane.setLayout(new TableLayout(topSize));

		/* 组合默认设置 */
		ButtonGroup group = new ButtonGroup();
		group.add(imageButton);
		group.add(graphicsButton);
		topPane.add(imageButton, "1,1,l,f");
		topPane.add(equipmentResolutionLabel, "2,1,l,f");
		topPane.add(equipmentResolutionBox, "3,1,f,f");
		topPane.add(dpi, "4,1,l,f");
		topPane.add(graphicsButton, "5,1,l,f");

		JPanel centerPane = new JPanel();
		centerPane.setBorder(BorderFactory.createTitledBorder(param.getResourceString("barcode.barcodeSet")));
		double[][] centerSize;
		// Only es_ES widens the label column from 110 to 150; the rest of the grid is identical
		// for every language.
		if(SystemParam.getInstance().getLanguage().equals("es_ES")) {
			centerSize = new double[][] { { 8, 150, 25, -2, -1, -2, 10, 30, 8 },
					{ -1, 25, -1, 25, -1, 25, -1 } };
		} else {
			centerSize = new double[][] { { 8, 110, 25, -2, -1, -2, 10, 30, 8 },
					{ -1, 25, -1, 25, -1, 25, -1 } };
		}
		centerPane.setLayout(new TableLayout(centerSize));

		centerPane.add(barcodeTypeLabel, "1,1,l,f");
		centerPane.add(barcodeTypeBox, "3,1,5,1,f,f");
		centerPane.add(barcodeFirst4Label, "1,3,l,f");
		centerPane.add(barcodeFirst4Field, "3,3,5,3,f,f");

		if(SystemParam.getInstance().getLanguage().equals("es_ES")) {
			centerPane.add(currentPageCountLabel, "1,5,l,f");
			centerPane.add(positiveSequence, "3,5,f,f");
			centerPane.add(invertedSequence, "5,5,f,f");
		} else {
			centerPane.add(currentPageCountLabel, "1,5,l,f");
			centerPane.add(positiveSequence, "3,5,f,f");
			centerPane.add(invertedSequence, "5,5,f,f");
		}



		bottomPane.setBorder(BorderFactory.createTitledBorder(param.getResourceString("barcode.printPosition")));
		double[][] bottomSize = { { 8, 110, 25, -2, -1, -2, -1, 30, 8 },
				{ -1, 35, -1, 25, -1, 25, -1 } };
		bottomPane.setLayout(new TableLayout(bottomSize));
		bottomPane.add(positionLabel, "1,1,l,f");
		bottomPane.add(frontPaper, "3,1,f,f");
		bottomPane.add(backPaper, "5,1,f,f");
		bottomPane.add(positionImageLabel, "6,1,6,5,f,f");

		bottomPane.add(paperPositionBox, "3,3,5,3,f,f");
		bottomPane.add(textPositionLabel, "1,5,l,f");
		bottomPane.add(textPositionBox, "3,5,5,5,f,f");



		double[][] sizeLay = { { 10, -1, 25 },
				{ -1, 50, -1, 120, -1, 120, -1 } };
		setLayout(new TableLayout(sizeLay));
		add(topPane, "1,1,f,f");
		add(centerPane, "1,3,f,f");
		add(bottomPane, "1,5,f,f");

		// Both radio buttons run the same check, so after either click the resolution box is
		// enabled exactly when image is selected.
		imageButton.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {
				equipmentResolutionBox.setEnabled(imageButton.isSelected());
			}
		});
		graphicsButton.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {
				equipmentResolutionBox.setEnabled(imageButton.isSelected());
			}
		});
		// JComboBox fires action events for programmatic selection changes as well, so
		// setParamDataToUI's setSelectedIndex calls also refresh the preview.
		paperPositionBox.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {
				updateBarcodePos();
			}
		});
		textPositionBox.addActionListener(new java.awt.event.ActionListener() {

			public void actionPerformed(ActionEvent e) {
				updateBarcodePos();
			}
		});

	}

	// Shows the preview image matching the selected paper and text positions
	private void updateBarcodePos() {
		// The paper box chooses the icon family (index 0 the right_ icons, otherwise the left_
		// ones) and the text box the variant; e.g. paper index 1 with text index 2 shows
		// left_rightIcon, and any text index other than 0 or 1 falls to the last branch.
		if (paperPositionBox.getSelectedIndex() == 0) {
			if (textPositionBox.getSelectedIndex() == 0) {
				positionImageLabel.setIcon(rightIcon);
			} else if (textPositionBox.getSelectedIndex() == 1) {
				positionImageLabel.setIcon(right_leftIcon);
			} else {
				positionImageLabel.setIcon(right_rightIcon);
			}
		} else {
			if (textPositionBox.getSelectedIndex() == 0) {
				positionImageLabel.setIcon(leftIcon);
			} else if (textPositionBox.getSelectedIndex() == 1) {
				positionImageLabel.setIcon(left_leftIcon);
			} else {
				positionImageLabel.setIcon(left_rightIcon);
			}
		}
	}

	/*
	 * 验证数据的有效性
	 */
	public boolean checkParam() {
		// Only the length is checked: "012" shows the alert and focuses the field, "0012" passes.
		// BarcodeProxy.checkParam repeats this test itself instead of calling this method, so both
		// must change together.
		if (barcodeFirst4Field.getText().length() < 4) {
			JOptionPane.showConfirmDialog(null, param
					.getResourceString("barcode.barcodeFirst4Alert"), param
					.getResourceString("param.AlertTitle"),
					JOptionPane.DEFAULT_OPTION);
			barcodeFirst4Field.requestFocus();
			return false;
		}
		return true;
	}

	// UI => param
	public void getParamDataFromUI(BarcodeParamData paramData) {
		// The cast holds because every item comes from String.split in jbInit.
		paramData.barcode_BarcodeType = (String) barcodeTypeBox.getSelectedItem();

		paramData.barcode_DeviceResolution = (String) equipmentResolutionBox.getSelectedItem();

		paramData.barcode_Before4Data = barcodeFirst4Field.getText();

		if (sequenceGroup.getSelection() == 0) {
			paramData.barcode_BarDataCurrentPage = "Sequence";
		} else {
			paramData.barcode_BarDataCurrentPage = "Reverse";
		}

		if (paperGroup.getSelection() == 0) {
			paramData.barcode_BarOnDuplex = "Front";
		} else {
			paramData.barcode_BarOnDuplex = "Back";
		}

		if (paperPositionBox.getSelectedIndex() == 0) {
			paramData.barcode_BarRelativePosition = "LeftCenter";
		} else {
			paramData.barcode_BarRelativePosition = "RightCenter";
		}

		if (textPositionBox.getSelectedIndex() == 0) {
			paramData.barcode_ExtendedTextPostion = "NoPrint";
		} else if (textPositionBox.getSelectedIndex() == 1) {
			paramData.barcode_ExtendedTextPostion = "PrintOnLeft";
		} else {
			paramData.barcode_ExtendedTextPostion = "PrintOnRight";
		}

		// Only imageButton is read, so when neither radio button is selected this stores false.
		paramData.barcode_BarImage = imageButton.isSelected();

	}

	// param => UI
	public void setParamDataToUI(BarcodeParamData paramData) {
		// A null argument leaves every control and the preview untouched.
		if (paramData == null)
			return;

		String value = "";
		// A non-editable JComboBox ignores an item not in its list, so a stored type or resolution
		// missing from the properties file keeps the current selection.
		barcodeTypeBox.setSelectedItem(paramData.barcode_BarcodeType);
		equipmentResolutionBox
				.setSelectedItem(paramData.barcode_DeviceResolution);
		barcodeFirst4Field.setText(paramData.barcode_Before4Data);
		value = paramData.barcode_BarDataCurrentPage;
		// Null or any value other than Sequence, compared ignoring case, selects index 1; the
		// Front check below works the same way.
		if (value != null && value.equalsIgnoreCase("Sequence"))
			sequenceGroup.setSelected(0);
		else
			sequenceGroup.setSelected(1);

		value = paramData.barcode_BarOnDuplex;
		if (value != null && value.equalsIgnoreCase("Front"))
			paperGroup.setSelected(0);
		else
			paperGroup.setSelected(1);

		value = paramData.barcode_BarRelativePosition;
		// Null leaves the box unchanged, while any non-null value other than LeftCenter selects
		// index 1.
		if (value != null) {
			if (value.equalsIgnoreCase("LeftCenter"))
				paperPositionBox.setSelectedIndex(0);
			else
				paperPositionBox.setSelectedIndex(1);
		}

		value = paramData.barcode_ExtendedTextPostion;
		// Null leaves the box unchanged; any unrecognised non-null value selects index 2,
		// PrintOnRight.
		if (value != null) {
			if (value.equalsIgnoreCase("NoPrint"))
				textPositionBox.setSelectedIndex(0);
			else if (value.equalsIgnoreCase("PrintOnLeft"))
				textPositionBox.setSelectedIndex(1);
			else
				textPositionBox.setSelectedIndex(2);
		}

		// Both buttons are set explicitly because setSelected fires no action event, which is also
		// why the resolution box's enabled state is set by hand below.
		imageButton.setSelected(paramData.barcode_BarImage);
		graphicsButton.setSelected(!paramData.barcode_BarImage);

		equipmentResolutionBox.setEnabled(paramData.barcode_BarImage);

		// Called explicitly because the position boxes may not have changed, in which case no
		// listener has updated the preview.
		updateBarcodePos();

	}

}
