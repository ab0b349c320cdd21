package it.zallavo.entrate.sco.engine;

/**
 * Encloses a .dgn file in a root naming the model code, e.g. &lt;Dgn modello="IVF12"&gt;.
 */
public class WrapDgn extends Wrap {

	public WrapDgn(String file, String codice) {
		super(file, "Dgn", " modello=\"" + codice + "\"");
	}
}
