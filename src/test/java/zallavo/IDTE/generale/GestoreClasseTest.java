/*
 * Pins the owner class name and the length that GestoreClasse reports for each pair of supply code
 * and kind ("C", "D", "MULTI", "CERCA"), and the empty owner with length 0 for an unknown code or
 * kind.
 */
package zallavo.IDTE.generale;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class GestoreClasseTest {

	/**
	 * cod and tipo go into each failure message, so a failing row names itself.
	 */
	private static void owner(String cod, String tipo, String owner, int lunghezza) {
		GestoreClasse g = new GestoreClasse(cod, tipo);
		assertEquals(owner, g.getOwner(), cod + " " + tipo);
		assertEquals(lunghezza, g.getLunghezza(), cod + " " + tipo);
	}

	@Test
	void trovaLaClassePerCodiceETipo() throws Exception {
		// The same code maps to different owners by kind: IVF12 gives one class for "C" and
		// another for "D", and IVA12 a third for "MULTI".
		owner("IVF12", "C", "zallavo.IDTE.main.MIVF12", 0);
		owner("IVA12", "C", "zallavo.IDTE.main.MIVA12", 1900);
		owner("IVA00", "D", "zallavo.IDTE.generale2000.Visual", 100);
		owner("IVF08", "D", "zallavo.IDTE.engine.Visual", 106);
		owner("UNI11", "D", "it.zallavo.entrate.sco.generale2011.Visual", 106);
		owner("IVF12", "D", "it.zallavo.entrate.sco.engine.Visual", 106);
		owner("73012", "D", "it.zallavo.entrate.sco.generale2012.VisualXml", 106);
		owner("IRA12", "D", "it.zallavo.entrate.sco.generale2012.VisualSch", 106);
		owner("UNI12", "D", "it.zallavo.entrate.sco.generale2012.VisualOld", 106);
		owner("SCS12", "D", "it.zallavo.entrate.sco.generale2012.VisualXml", 106);
		owner("FORDF", "C", "zallavo.IDTE.main.MFOR04", 1900);
		owner("U5099", "MULTI", "zallavo.IDTE.utility.ControllaMultiFile", 0);
		owner("IVA12", "MULTI", "it.zallavo.entrate.sco.utility.ControllaMultiFile2012", 0);
		owner("IVA05", "MULTI", "zallavo.IDTE.utility.ControllaMultiFile2005", 0);
		owner("IVA12", "CERCA", "zallavo.IDTE.utility.StampaDic", 0);
		// An unknown code and an unknown kind both give "" and 0; ControllaFornitura stops on that
		// empty owner.
		owner("XYZ12", "C", "", 0);
		owner("IVA12", "X", "", 0);
		// The host loads the owner for IVF12 by name.
		assertEquals(zallavo.IDTE.main.MIVF12.class, Class.forName(new GestoreClasse("IVF12", "C").getOwner()));
	}
}
