import java.lang.reflect.Method;

import zallavo.IDTE.generale.GestoreClasse;

/**
 * Does the host program's part: finds the class for a supply code with GestoreClasse, runs its
 * check on a supply and prints its summary and percentage.
 * Usage: ControllaFornitura CODICE FORNITURA ESITO (ESITO names both the .dgn and the .dcm)
 */
public class ControllaFornitura {

	public static void main(String[] args) throws Exception {
		String owner = new GestoreClasse(args[0], "C").getOwner();
		if (owner.isEmpty()) {
			System.out.println("Nessuna classe per il codice " + args[0]);
			return;
		}
		Class<?> modello = Class.forName(owner);
		System.out.println(modello.getMethod("descrizione").invoke(null));
		Method main = modello.getMethod("main", String[].class);
		main.invoke(null, (Object) new String[] { args[1], args[2], args[2] });
		System.out.print(modello.getMethod("restituisciRiepilogo").invoke(null));
		System.out.println("Percentuale: " + modello.getMethod("getPercentuale").invoke(null) + "%");
	}
}
