package com.g1.dcg.passwordutility;

import com.g1.cdq.util.security.ColumnEncryptor;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Option;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.PosixParser;

/**
 * This class encrypts a password and prints the encrypted string.
 */
public class Main {

    /**
     * This method handles password encryption and prints the result.
     * @param args
     */
    public static void main(String[] args) {
    	// Any failure prints only the exception message and exits with status -4.
    	try {	
			String encryptedString = execute(args);
			System.out.println("#############################################################################");
	        System.out.println("############  Encrypted String for the password #############################");
	        System.out.println("#############################################################################");
	        System.out.println("               ");
	        System.out.println("              "+encryptedString+"                                 ");
		} catch(Exception e) {
			System.out.println(e.getMessage());
			System.exit(-4);
		}
		
        
    }
    
    /**
     * Executes the command line parsing and encrypts the password.
     *
     * @param args The command line arguments.
     * @return The encrypted password.
     * @throws Exception if the command line is invalid or any error(s) occur during the execution.
     */
    private static String execute(String[] args) throws Exception {
        CommandLineParser parser = new PosixParser();
        Options options = createOptions();
        CommandLine line = parser.parse(options, args);
        // With the help option, usage is printed and the JVM exits with status 0 before any
        // encryption.
        if (line.hasOption(PUtilityConstants.HELP_OPT)) {
            processHelp(options);
            System.exit(0);
        }
        String password = "PASSWORD_PLACEHOLDER";
        ColumnEncryptor encryptor = ColumnEncryptor.getInstance();
        
        // The encrypted value is the fixed string above; no command-line argument feeds it.
        return encryptor.encrypt(password);

    }

    /**
     * Displays help information.
     *
     * @param options The command line options.
     */
    private static void processHelp(Options options) {
        HelpFormatter formatter = new HelpFormatter();
        formatter.printHelp("java -jar passwordutility.jar [options] ",
                "This generates the Encrpted String",
                options, "For example: java -jar passwordutility.jar -a Algorithm(Available PBEWITHMD5ANDDES)");
    }

    /**
     * Creates command line options.
     *
     * @return A valid set of command line options.
     */
    private static Options createOptions() {
        // Only the help option is registered, so any other option makes parse throw, and main then
        // exits with -4.
        Options options = new Options();
        // The help option takes no argument.
        options.addOption(createOption(PUtilityConstants.HELP_OPT, null, false, PUtilityConstants.HELP_DESC,
                                       1, "help", PUtilityConstants.SPACE));
        return options;
    }

    /**
     * Creates a single command line option.
     *
     * @param shortOpt       The short argument name.
     * @param longOpt        The long argument name.
     * @param hasArg         True if the option has an argument.
     * @param description    The argument description.
     * @param numArgs        The number of arguments.
     * @param argName        The argument name.
     * @param valueSeparator The value delimiter.
     * @return A single command line option.
     */
    private static Option createOption(String shortOpt, String longOpt,
                                       boolean hasArg, String description,
                                       int numArgs, String argName,
                                       char valueSeparator) {
        // The short-name-only constructor is used when no long name is given.
        Option option = (longOpt == null)
                      ? new Option(shortOpt, hasArg, description)
                      : new Option(shortOpt, longOpt, hasArg, description);
        
        // numArgs is ignored unless the option takes an argument.
        if (hasArg) {
            option.setArgs(numArgs);
        }

       
        // The separator is set even for options without an argument.
        option.setValueSeparator(valueSeparator);
        option.setArgName(argName);

        return option;
    }
}
