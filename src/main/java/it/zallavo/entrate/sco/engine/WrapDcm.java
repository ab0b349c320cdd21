package it.zallavo.entrate.sco.engine;

import it.zallavo.entrate.sco.data.Fornitura;

/**
 * Encloses a .dcm file in a root carrying autentica, versione, data and the number of documents.
 */
public class WrapDcm extends Wrap {

	public WrapDcm(String file, Fornitura fornitura, Boolean autentica, String versione, String data) {
		super(file, "Dcm", " autentica=\"" + autentica + "\" versione=\"" + versione + "\" data=\"" + data
				+ "\" documenti=\"" + fornitura.get("ListaDocumenti").size() + "\"");
	}
}
