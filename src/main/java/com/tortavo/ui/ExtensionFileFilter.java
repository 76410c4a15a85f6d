package com.tortavo.ui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/* File chooser filter that shows folders and the files with one extension, e.g. "sbp". */

public class ExtensionFileFilter extends FileFilter {
	String description;
	String extension;

	public ExtensionFileFilter(String description, String extension) {
		this.description = description;
		this.extension = extension;
	}

	public boolean accept(File file) {
		return file.isDirectory() || file.getName().toLowerCase().endsWith("." + extension.toLowerCase());
	}

	public String getDescription() {
		return description != null ? description : "*." + extension;
	}
}
