package com.si.liteforfacebook.view;

/**
 * The viewer for the normal (touch) address; it shows its "Address" as Webactivity does.
 */
public class Normalmode extends Webactivity {
}
