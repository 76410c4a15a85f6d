package com.tortavo.utils;

/* This class maintains MessageId behaviour and commands of corresponding MessageId. */
/* This is generic class which provides functionality of all MIDCommandDataObject commands.
   So this class does not contain any object variables, all are static.
*/

public class MIDCommandDataObject {

     /**
      * Static, so one MID and command pair is shared by every caller.
      */
     public static String MID;
     public static String command;
}
