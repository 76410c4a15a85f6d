package com.tortavo.utils;

/* Created by the data browser table on a key press; it holds no state and writes nothing yet. */

public class WriteXMLFile {
}
