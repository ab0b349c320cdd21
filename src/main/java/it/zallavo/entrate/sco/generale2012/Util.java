package it.zallavo.entrate.sco.generale2012;

import java.io.File;

/**
 * String helpers shared by the models.
 */
public class Util {

	/**
	 * @return s cut or padded with spaces to lunghezza: 'R' pads on the right, any other c on the left
	 */
	public static String formStr(int lunghezza, String s, char c) {
		if (s.length() >= lunghezza) {
			return s.substring(0, lunghezza);
		}
		StringBuilder spazi = new StringBuilder();
		while (spazi.length() < lunghezza - s.length()) {
			spazi.append(' ');
		}
		return c == 'R' ? s + spazi : spazi + s;
	}

	/**
	 * @return file with estensione in place of its own extension, or added where it has none
	 */
	public static String cambiaEstensione(String file, String estensione) {
		String nome = new File(file).getName();
		int punto = nome.lastIndexOf('.');
		String base = punto > 0 ? file.substring(0, file.length() - nome.length() + punto) : file;
		return base + "." + estensione;
	}

	public static String versionWithoutPoint(String versione) {
		return versione.replace(".", "");
	}

	public static String dateWithoutSlash(String data) {
		return data.replace("/", "");
	}
}
