/*
 * Shows Double cells with exactly one decimal digit in the default locale, so 3.14159 shows as 3.1
 * and null shows as blank; any other type throws ClassCastException.
 */
package com.obrara.application;

import java.text.NumberFormat;

import javax.swing.table.DefaultTableCellRenderer;

public class VoltageTemperatureTableCellRenderer extends DefaultTableCellRenderer {

	public void setValue(Object value){
		Double dvalue = (Double) value;

		NumberFormat nf = NumberFormat.getInstance();
		nf.setMaximumFractionDigits(1);
		nf.setMinimumFractionDigits(1);
		setText(dvalue == null ? "" : nf.format(dvalue));	//An empty cell shows no text
	 }
}
