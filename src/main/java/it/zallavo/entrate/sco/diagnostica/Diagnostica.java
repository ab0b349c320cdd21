package it.zallavo.entrate.sco.diagnostica;

import it.zallavo.entrate.sco.data.Elemento;

/**
 * The results of a check, written to the .dgn file: the supply's name, then the summary and one
 * element per document, or the errors that stopped the check.
 */
public class Diagnostica extends Elemento {

	public Diagnostica(String fileIn) {
		super("Diagnostica", "");
		add("File", fileIn);
	}
}
