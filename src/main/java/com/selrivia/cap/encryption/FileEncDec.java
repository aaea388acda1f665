/*
 * Encrypts or decrypts a text file line by line through the shared CipherUtils instance, writing
 * each result as its own line in another file. The constructor opens both files at once, so the
 * output file is created or truncated even if no transform is ever run.
 */
package com.selrivia.cap.encryption;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class FileEncDec {
	private String infile;
	private String outfile;
	private BufferedReader in;
	private BufferedWriter out;
	public FileEncDec(String infile, String outfile) throws IOException {
		this.infile = infile;
		this.outfile = outfile;
		in = new BufferedReader(new FileReader(infile));
		out = new BufferedWriter(new FileWriter(outfile));
	}
	public void encrypt() throws IOException {
		String aLine = null;
		CipherUtils cipher = CipherUtils.getInstance();
		while ((aLine = in.readLine()) != null) {
			String eline = cipher.encrypt(aLine);
			out.write(eline);
			out.newLine();
		}
		// Both streams are closed after one pass, so each object serves a single encrypt or
		// decrypt call; a second call would fail reading a closed stream.
		in.close();
		out.close();
	}
	public void decrypt() throws IOException {
		String aLine = null;
		CipherUtils cipher = CipherUtils.getInstance();
		while ((aLine = in.readLine()) != null) {
			String eline = cipher.decrypt(aLine);
			out.write(eline);
			out.newLine();
		}
		in.close();
		out.close();
	}
}
