package it.zallavo.entrate.sco.engine;

import it.zallavo.entrate.sco.data.Elemento;
import it.zallavo.entrate.sco.data.Fornitura;
import it.zallavo.entrate.sco.diagnostica.Diagnostica;
import it.zallavo.entrate.sco.modIVF.ModelloIVF12;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads a supply, filters it, checks its documents with the model and writes the results.
 */
public class MainGenXml {

	/** The outcomes of a document, in the order of the summary's counts. */
	private static final String[] ESITI = { "Scartato", "Confermato", "Segnalato", "Corretto" };

	private final String modello;
	private final String anno;
	// The caller's version, date and two flags, kept as given: nothing here reads them.
	private final String versione;
	private final String data;
	private final Boolean flag;
	private final boolean opzione;
	/** The messages that stopped the supply: elaboraFile's, or errorFiltro's. */
	private final List<String> errori = new ArrayList<String>();

	public MainGenXml(String modello, String anno, String versione, String data, Boolean flag, boolean opzione) {
		this.modello = modello;
		this.anno = anno;
		this.versione = versione;
		this.data = data;
		this.flag = flag;
		this.opzione = opzione;
	}

	/**
	 * Reads the supply file args[0], one element per XML element with its trimmed text as value.
	 * @return the supply, or null when the file can't be read or isn't well-formed; the messages are kept
	 */
	public Fornitura elaboraFile(String[] args) {
		errori.clear();
		final LinkedList<Elemento> aperti = new LinkedList<Elemento>();
		final StringBuilder testo = new StringBuilder();
		final Fornitura[] fornitura = new Fornitura[1];
		try {
			SAXParserFactory.newInstance().newSAXParser().parse(new File(args[0]), new DefaultHandler() {
				@Override
				public void startElement(String uri, String locale, String nome, Attributes attributi) {
					testo.setLength(0);
					if (aperti.isEmpty()) {
						aperti.push(fornitura[0] = new Fornitura(nome));
					} else {
						aperti.push(aperti.peek().add(nome, ""));
					}
				}

				@Override
				public void characters(char[] c, int inizio, int lunghezza) {
					testo.append(c, inizio, lunghezza);
				}

				@Override
				public void endElement(String uri, String locale, String nome) {
					aperti.pop().setValore(testo.toString().trim());
					testo.setLength(0);
				}
			});
			return fornitura[0];
		} catch (SAXParseException e) {
			errori.add("Riga " + e.getLineNumber() + ": " + e.getMessage());
		} catch (Exception e) {
			errori.add(e.toString());
		}
		return null;
	}

	/**
	 * Writes to fileDgn the messages that stopped the supply.
	 */
	public void scriviDocumentHandlerDGN(String fileIn, String fileDgn) {
		Diagnostica d = new Diagnostica(fileIn);
		for (String errore : errori) {
			d.add("Errore", errore);
		}
		scriviXML(fileDgn, d);
	}

	/**
	 * Stops a supply of another model or with no documents, writing a wrapped .dgn that says why.
	 * @return true when the supply is stopped
	 */
	public boolean errorFiltro(Fornitura f, String fileIn, String fileDgn) {
		String codice = f.get("Intestazione") == null ? "" : f.get("Intestazione").getValore("CodiceFornitura");
		String errore;
		if (!codice.equals(modello + anno)) {
			errore = "CodiceFornitura " + codice + " diverso da " + modello + anno;
		} else if (f.get("ListaDocumenti") == null) {
			errore = "ListaDocumenti assente";
		} else {
			return false;
		}
		errori.add(errore);
		scriviDocumentHandlerDGN(fileIn, fileDgn);
		new WrapDgn(fileDgn, modello + anno).write();
		return true;
	}

	/**
	 * Checks each Documento of the supply's ListaDocumenti, takes the discarded ones out of it and
	 * returns the summary's counts with each document's outcome and messages.
	 */
	public Diagnostica liquida(String fileIn, Fornitura f, ModelloIVF12 modello, Integer percentuale) {
		Diagnostica d = new Diagnostica(fileIn);
		Elemento riepilogo = d.add("Riepilogo", "");
		int[] conteggi = new int[ESITI.length];
		int posizione = 0;
		List<Elemento> documenti = f.get("ListaDocumenti").getFigli();
		for (Elemento documento : new ArrayList<Elemento>(documenti)) {
			if (!documento.getNome().equals("Documento")) {
				continue;
			}
			List<Elemento> messaggi = modello.controlla(documento);
			int esito = 3;
			for (Elemento m : messaggi) {
				if (m.getNome().equals(ModelloIVF12.BLOCCANTE)
						|| (m.getNome().equals(ModelloIVF12.ERRORE) && !documento.getValore("FlagConferma").equals("1"))) {
					esito = 0;
				} else if (m.getNome().equals(ModelloIVF12.ERRORE)) {
					esito = Math.min(esito, 1);
				} else {
					esito = Math.min(esito, 2);
				}
			}
			conteggi[esito]++;
			if (esito == 0) {
				documenti.remove(documento);
			}
			Elemento risultato = d.add("Documento", "");
			risultato.add("Posizione", String.valueOf(++posizione));
			risultato.add("CodiceFiscale", documento.getValore("CodiceFiscale"));
			risultato.add("Esito", ESITI[esito]);
			for (Elemento m : messaggi) {
				risultato.add(m);
			}
		}
		riepilogo.add("DocumentiControllati", String.valueOf(posizione));
		for (int i = 0; i < ESITI.length; i++) {
			// "Scartato" counts under "DocumentiScartati", and so on.
			riepilogo.add("Documenti" + ESITI[i].replaceAll("o$", "i"), String.valueOf(conteggi[i]));
		}
		return d;
	}

	/**
	 * Writes the tree to file as indented XML with no declaration, for WrapDgn and WrapDcm to enclose.
	 */
	public void scriviXML(String file, Elemento elemento) {
		StringBuilder xml = new StringBuilder();
		scrivi(xml, elemento, "");
		try {
			Files.write(Paths.get(file), xml.toString().getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private static void scrivi(StringBuilder xml, Elemento e, String rientro) {
		xml.append(rientro).append('<').append(e.getNome()).append('>');
		if (e.size() == 0) {
			xml.append(e.getValore().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"));
		} else {
			xml.append('\n');
			for (Elemento figlio : e.getFigli()) {
				scrivi(xml, figlio, rientro + "  ");
			}
			xml.append(rientro);
		}
		xml.append("</").append(e.getNome()).append(">\n");
	}
}
