package com.tortavo.utils;

/* Created by the data browser table on each key press; the program uses nothing else of it. */

public class WriteXMLFile {
}
