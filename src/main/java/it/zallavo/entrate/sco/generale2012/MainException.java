package it.zallavo.entrate.sco.generale2012;

/**
 * Checked exception of the model's start; zallavo.IDTE.main.MIVF12.main declares it.
 */
public class MainException extends Exception {

	private static final long serialVersionUID = 1L;
}
