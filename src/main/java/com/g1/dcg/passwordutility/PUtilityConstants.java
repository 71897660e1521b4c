/*
 * Holds short option names, help texts and separator characters for the password utility's
 * command-line options.
 */
package com.g1.dcg.passwordutility;

public class PUtilityConstants {
	public static final String ALGORITHM_OPT ="a";
    public static final String ALGORITHM_DESC = "The Algorithm for encrypting password.";
    public static final String HELP_OPT = "?";
    public static final String HELP_DESC = "Print usage information.";
    public static final char DEFAULT_DELIMITER = '|';
    public static final char SPACE = ' ';
}
