/*
 * Tests ModelloIVF12.controlla on documents built from a fiscal code plus name/value pairs,
 * comparing its messages, rendered as "Kind: text", with the expected lists in the order controlla
 * adds them.
 */
package it.zallavo.entrate.sco.modIVF;

import static org.junit.jupiter.api.Assertions.assertEquals;

import it.zallavo.entrate.sco.data.Elemento;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class ModelloIVF12Test {

	/** @return the document's messages as "Kind: text" */
	private static List<String> controlla(String codiceFiscale, String... importi) {
		Elemento documento = new Elemento("Documento", "");
		documento.add("CodiceFiscale", codiceFiscale);
		// importi alternates amount name and value, so callers pass an even count; an odd count
		// makes importi[i + 1] throw.
		for (int i = 0; i < importi.length; i += 2) {
			documento.add(importi[i], importi[i + 1]);
		}
		List<String> messaggi = new ArrayList<String>();
		for (Elemento m : new ModelloIVF12().controlla(documento)) {
			messaggi.add(m.getNome() + ": " + m.getValore());
		}
		return messaggi;
	}

	@Test
	void regoleDelDocumento() {
		// Credit side, with the missing amounts counting as 0.
		assertEquals(new ArrayList<String>(), controlla("01234567890", "IvaDetraibile", "300", "IvaCredito", "300"));
		// A bad amount blocks the document and skips the liquidation.
		assertEquals(Arrays.asList("ErroreBloccante: IvaDebito non valido: 12,50"),
				controlla("RSSMRA70A01H501S", "IvaDebito", "12,50", "IvaDovuta", "7"));
		// "0123456789A" has 11 characters with a letter, so it matches neither 16 alphanumerics
		// nor 11 digits and blocks; with no amounts all four count as 0, the balance 0 - 0 gives 0
		// due and 0 credit with no Errore, and both sides at zero add the Anomalia.
		assertEquals(Arrays.asList("ErroreBloccante: CodiceFiscale non valido: 0123456789A",
				"Anomalia: Nessuna operazione: IvaDebito e IvaDetraibile a zero"), controlla("0123456789A"));
	}
}
