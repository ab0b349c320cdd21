package it.zallavo.entrate.sco.data;

/**
 * The supply read from its file: the root element, named as in the file.
 */
public class Fornitura extends Elemento {

	public Fornitura(String nome) {
		super(nome, "");
	}
}
