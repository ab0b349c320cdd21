/*
 * Runs the IVF12 model end to end. Each test writes a supply XML into its own temporary directory,
 * calls MIVF12.main with it and "esito" as the base of both outputs, and then reads the static
 * summary, outcome and percentage together with esito.dgn and esito.dcm. The outcome and the
 * autentica switch are static, so they are read after main and restored when a test changes them.
 */
package zallavo.IDTE.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MIVF12Test {

	/**
	 * The summary when no document gets checked, as after a supply that can't be parsed.
	 */
	private static final String ZERI = "Sono stati elaborati 0 documenti di cui:\n  scartati per errori bloccanti: 0\n"
			+ "  con errori confermati        : 0\n  con segnalazioni di anomalia : 0\n  senza segnalazioni           : 0\n";

	@TempDir
	Path dir;

	/**
	 * conferma 1 sets FlagConferma, which keeps a document whose only faults are Errore messages
	 * instead of discarding it.
	 */
	private static String documento(String codiceFiscale, int debito, int detraibile, int dovuta, int credito, int conferma) {
		return "<Documento><CodiceFiscale>" + codiceFiscale + "</CodiceFiscale><IvaDebito>" + debito + "</IvaDebito><IvaDetraibile>"
				+ detraibile + "</IvaDetraibile><IvaDovuta>" + dovuta + "</IvaDovuta><IvaCredito>" + credito
				+ "</IvaCredito><FlagConferma>" + conferma + "</FlagConferma></Documento>";
	}

	/** Writes the supply and runs the check with a .dgn and a .dcm named "esito". */
	private void esegui(String fornitura) throws Exception {
		Files.write(dir.resolve("fornitura.xml"), fornitura.getBytes(StandardCharsets.UTF_8));
		MIVF12.main(new String[] { dir.resolve("fornitura.xml").toString(), dir.resolve("esito").toString(), dir.resolve("esito").toString() });
	}

	/**
	 * The header code IVF12 is the one the check expects; fornituraDiUnAltroModello shows a
	 * different code stopping the supply.
	 */
	private void eseguiDocumenti(String... documenti) throws Exception {
		esegui("<Fornitura><Intestazione><CodiceFornitura>IVF12</CodiceFornitura></Intestazione><ListaDocumenti>"
				+ String.join("", documenti) + "</ListaDocumenti></Fornitura>");
	}

	private String leggi(String file) throws Exception {
		return new String(Files.readAllBytes(dir.resolve(file)), StandardCharsets.UTF_8);
	}

	@Test
	void descrizioneDeiDueModelli() {
		assertEquals("Dichiarazione IVA 74 bis           1.0.0   06/03/2012", MIVF12.descrizione());
		assertEquals(MIVF12.descrizione(), it.zallavo.entrate.sco.main.MIVF12.descrizione());
		// The version 1.0.0 and the date 06/03/2012 from the description, with the points and
		// slashes removed.
		assertEquals("10006032012", MIVF12.restituisciVerData());
		assertEquals("[false, true]", MIVF12.getParametri().toString());
	}

	@Test
	void controllaUnaFornitura() throws Exception {
		// Traced: 1500-400 gives 1100 due, as declared, so no message; all zeros gives the
		// Anomalia; 200-500 gives a credit of 300 against 250, confirmed by flag 1; 1000-0 gives
		// 1000 due against 900 with flag 0, so discarded; "ABC" blocks. That makes 2, 1, 1 and 1.
		eseguiDocumenti(documento("RSSMRA70A01H501S", 1500, 400, 1100, 0, 0), documento("01234567890", 0, 0, 0, 0, 0),
				documento("VRDLGU65B12F205X", 200, 500, 0, 250, 1), documento("BNCGNN80C41L219K", 1000, 0, 900, 0, 0),
				documento("ABC", 100, 0, 100, 0, 1));
		assertEquals("Sono stati elaborati 5 documenti di cui:\n  scartati per errori bloccanti: 2\n"
				+ "  con errori confermati        : 1\n  con segnalazioni di anomalia : 1\n  senza segnalazioni           : 1\n",
				MIVF12.restituisciRiepilogo());
		// One discarded document is enough for ESITO_SCARTO; the run with none gives ESITO_OK.
		assertEquals(it.zallavo.entrate.sco.main.MIVF12.ESITO_SCARTO, it.zallavo.entrate.sco.main.MIVF12.getEsito());
		assertEquals(100, MIVF12.getPercentuale());
		String dgn = leggi("esito.dgn");
		assertTrue(dgn.startsWith("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Dgn modello=\"IVF12\">"), dgn);
		assertTrue(dgn.contains("<DocumentiControllati>5</DocumentiControllati>"), dgn);
		// Six spaces: two from the Dgn wrapper, two for Documento under Diagnostica and two for
		// its children.
		assertTrue(dgn.contains("<Posizione>3</Posizione>\n      <CodiceFiscale>VRDLGU65B12F205X</CodiceFiscale>\n      <Esito>Confermato</Esito>\n"
				+ "      <Errore>IvaCredito dichiarato 250, calcolato 300</Errore>"), dgn);
		assertTrue(dgn.contains("<Esito>Scartato</Esito>\n      <Errore>IvaDovuta dichiarato 900, calcolato 1000</Errore>"), dgn);
		String dcm = leggi("esito.dcm");
		// documenti="3" because the two discarded documents leave ListaDocumenti before the .dcm
		// is counted and written.
		assertTrue(dcm.contains("<Dcm autentica=\"false\" versione=\"1.0.0\" data=\"06/03/2012\" documenti=\"3\">"), dcm);
		assertFalse(dcm.contains("BNCGNN80C41L219K") || dcm.contains("ABC"), dcm);

		eseguiDocumenti(documento("RSSMRA70A01H501S", 1500, 400, 1100, 0, 0));
		assertEquals(it.zallavo.entrate.sco.main.MIVF12.ESITO_OK, it.zallavo.entrate.sco.main.MIVF12.getEsito());
	}

	@Test
	void fornituraMalformata() throws Exception {
		// ListaDocumenti is never closed, so the parser fails on the third line, at </Fornitura>.
		esegui("<Fornitura>\n<ListaDocumenti>\n</Fornitura>");
		assertTrue(leggi("esito.dgn").contains("<Errore>Riga 3: "), leggi("esito.dgn"));
		assertEquals(it.zallavo.entrate.sco.main.MIVF12.ESITO_SCARTO, it.zallavo.entrate.sco.main.MIVF12.getEsito());
		assertEquals(ZERI, MIVF12.restituisciRiepilogo());
	}

	@Test
	void fornituraDiUnAltroModello() throws Exception {
		esegui("<Fornitura><Intestazione><CodiceFornitura>IVA12</CodiceFornitura></Intestazione><ListaDocumenti/></Fornitura>");
		assertTrue(leggi("esito.dgn").contains("<Errore>CodiceFornitura IVA12 diverso da IVF12</Errore>"), leggi("esito.dgn"));
		assertEquals(it.zallavo.entrate.sco.main.MIVF12.ESITO_SCARTO, it.zallavo.entrate.sco.main.MIVF12.getEsito());
		// The directory is fresh for each test, so no .dcm from another run can be here.
		assertFalse(Files.exists(dir.resolve("esito.dcm")));
	}

	@Test
	void dcmAutenticata() throws Exception {
		it.zallavo.entrate.sco.main.MIVF12.setAutentica(true);
		try {
			eseguiDocumenti(documento("RSSMRA70A01H501S", 1500, 400, 1100, 0, 0));
		} finally {
			// autentica is static, so it goes back to false here or later runs would write
			// autentica="true".
			it.zallavo.entrate.sco.main.MIVF12.setAutentica(false);
		}
		assertTrue(leggi("esito.dcm").contains("<Dcm autentica=\"true\""), leggi("esito.dcm"));
	}
}
