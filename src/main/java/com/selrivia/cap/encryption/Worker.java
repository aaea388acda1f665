/*
 * Command-line entry point: the first argument picks decryption when it is -d, ignoring case, and
 * encryption otherwise. With -l the third argument is transformed and printed. With -f and four
 * arguments, the file named third is transformed into the file named fourth. Exit code 1 means a
 * wrong argument count, 2 an unknown mode or -f without an output file, and 3 a failed string
 * transform.
 */
package com.selrivia.cap.encryption;

import java.io.IOException;

public class Worker {
	public static void main(String[] args) {
		if (args.length != 3 && args.length != 4) {
			System.err.println("GARBAGE_IN");
			System.exit(1);
		}
		CipherUtils cipher = CipherUtils.getInstance();
		if (args[1].compareToIgnoreCase("-l") == 0) {   //string passed instead of a file
			try {
				if (args[0].compareToIgnoreCase("-d") == 0) {
					System.out.println(cipher.decrypt(args[2]));   //decrypting
				}
				else {
					System.out.println(cipher.encrypt(args[2]));  //encrypting
				}
			} catch (Exception e) {
				e.printStackTrace();
				System.exit(3);
			}
		}
		else if (args[1].compareToIgnoreCase("-f") == 0 && args.length == 4) {  //encrypt/decrypt file arg[2] to file arg[3]
			String infile = args[2];
			String outfile = args[3];
			try {
				FileEncDec fed = new FileEncDec(infile, outfile);
				if (args[0].compareToIgnoreCase("-d") == 0) {  //decrypt
					fed.decrypt();
				}
				else {  //encrypt
					fed.encrypt();
				}
			} catch (IOException e) {
				// File errors only print a message and a stack trace, so the process still ends
				// with a normal exit status.
				System.out.println("Some File IO Error Occured. See stack trace for further details");
				e.printStackTrace();
			}
		}
		else {   //report error and exit
			System.err.println("GARBAGE_IN");
			System.exit(2);
		}
	}

}
