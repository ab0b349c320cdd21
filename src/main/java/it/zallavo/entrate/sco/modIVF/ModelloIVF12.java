package it.zallavo.entrate.sco.modIVF;

import it.zallavo.entrate.sco.data.Elemento;

import java.util.ArrayList;
import java.util.List;

/**
 * The checks of one Documento of "Dichiarazione IVA 74 bis" 2012.
 */
public class ModelloIVF12 {

	/** A blocking error: the document is discarded. */
	public static final String BLOCCANTE = "ErroreBloccante";
	/** An error that FlagConferma 1 confirms. */
	public static final String ERRORE = "Errore";
	/** A warning. */
	public static final String ANOMALIA = "Anomalia";

	private static final String[] IMPORTI = { "IvaDebito", "IvaDetraibile", "IvaDovuta", "IvaCredito" };

	/**
	 * @return the document's messages, each named by its kind with its text as value
	 */
	public List<Elemento> controlla(Elemento documento) {
		List<Elemento> messaggi = new ArrayList<Elemento>();
		String codiceFiscale = documento.getValore("CodiceFiscale");
		if (!codiceFiscale.matches("[A-Za-z0-9]{16}|[0-9]{11}")) {
			messaggi.add(new Elemento(BLOCCANTE, "CodiceFiscale non valido: " + codiceFiscale));
		}
		long[] importi = new long[IMPORTI.length];
		boolean validi = true;
		for (int i = 0; i < IMPORTI.length; i++) {
			String valore = documento.getValore(IMPORTI[i]);
			// Whole euros: a missing amount counts as 0.
			if (valore.matches("\\d{1,18}")) {
				importi[i] = Long.parseLong(valore);
			} else if (!valore.isEmpty()) {
				messaggi.add(new Elemento(BLOCCANTE, IMPORTI[i] + " non valido: " + valore));
				validi = false;
			}
		}
		if (validi) {
			long saldo = importi[0] - importi[1];
			long[] calcolati = { Math.max(saldo, 0), Math.max(-saldo, 0) };
			for (int i = 0; i < calcolati.length; i++) {
				if (importi[i + 2] != calcolati[i]) {
					messaggi.add(new Elemento(ERRORE, IMPORTI[i + 2] + " dichiarato " + importi[i + 2] + ", calcolato " + calcolati[i]));
				}
			}
			if (importi[0] == 0 && importi[1] == 0) {
				messaggi.add(new Elemento(ANOMALIA, "Nessuna operazione: IvaDebito e IvaDetraibile a zero"));
			}
		}
		return messaggi;
	}
}
