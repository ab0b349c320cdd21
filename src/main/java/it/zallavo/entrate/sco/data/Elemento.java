package it.zallavo.entrate.sco.data;

import java.util.ArrayList;
import java.util.List;

/**
 * A named element with a text value and its children in order: the base of the supply and of
 * the diagnostics, both written by MainGenXml.scriviXML.
 */
public class Elemento {

	private final String nome;
	private String valore;
	private final List<Elemento> figli = new ArrayList<Elemento>();

	public Elemento(String nome, String valore) {
		this.nome = nome;
		this.valore = valore;
	}

	public String getNome() {
		return nome;
	}

	public String getValore() {
		return valore;
	}

	/**
	 * @return the value of the first child named nome, or "" when there is none
	 */
	public String getValore(String nome) {
		Elemento e = get(nome);
		return e == null ? "" : e.getValore();
	}

	public void setValore(String valore) {
		this.valore = valore;
	}

	/**
	 * @return the value as an int
	 */
	public int I() {
		return Integer.parseInt(valore);
	}

	/**
	 * @return the first child named nome, or null
	 */
	public Elemento get(String nome) {
		for (Elemento e : figli) {
			if (e.nome.equals(nome)) {
				return e;
			}
		}
		return null;
	}

	public int size() {
		return figli.size();
	}

	public List<Elemento> getFigli() {
		return figli;
	}

	/**
	 * Appends e as the last child.
	 * @return e
	 */
	public Elemento add(Elemento e) {
		figli.add(e);
		return e;
	}

	/**
	 * Appends a new child named nome with that value.
	 * @return the new child
	 */
	public Elemento add(String nome, String valore) {
		return add(new Elemento(nome, valore));
	}
}
