/*
 * Holds one static int counter, shared by the whole program and starting at zero.
 */
package com.tortavo.utils;

public class TaskComplete {

	public static int counter; 

}
