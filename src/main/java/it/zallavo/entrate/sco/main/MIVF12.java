/*
 * Runs one check-and-process pass over an input supply file and keeps the outcome in static fields
 * for later queries. main asks MainGenXml to read the files named in args, then takes one of two
 * paths. If reading or filtering fails, it stops early and marks the supply rejected. Otherwise
 * liquida produces a Diagnostica, which is written out as a .dgn file and, when asked for, a .dcm
 * file is written too. The fields stato, percentuale, diag and fornituraCorretta are shared, so
 * getStato, getEsito and restituisciRiepilogo report on the most recent call to main.
 */
package it.zallavo.entrate.sco.main;

import it.zallavo.entrate.sco.data.Fornitura;
import it.zallavo.entrate.sco.diagnostica.Diagnostica;
import it.zallavo.entrate.sco.engine.MainGenXml;
import it.zallavo.entrate.sco.engine.WrapDcm;
import it.zallavo.entrate.sco.engine.WrapDgn;
import it.zallavo.entrate.sco.generale2012.Util;
import it.zallavo.entrate.sco.modIVF.ModelloIVF12;

import java.util.Vector;

public class MIVF12 {

   
    /**
     * Passed unchanged to WrapDcm when the .dcm file is written; it stays false unless
     * setAutentica is called before main.
     */
    private static Boolean autentica = new Boolean(false);
    private static final String modello = "IVF";
    private static final String anno = "12";
  
    public static final String data = "06/03/2012";
    public static final String descrizione = "Dichiarazione IVA 74 bis   ";
    private static String stato = new String();
    private static Integer percentuale = new Integer(0);
    public static final String versione = "1.0.0";
    private static Diagnostica diag = null;
    /**
     * Starts true; main sets it false on either early exit, and otherwise true only when no
     * document was discarded.
     */
    private static boolean fornituraCorretta = true;
    private static Boolean multiDisk = new Boolean(false);
    
  	 public static final int	ESITO_OK			= 0;
		public static final int	ESITO_SCARTO	= 1;
      


  /**
	 * @return String
	 */
	public static String descrizione(){
		// Joins description, version and date, each run through Util.formStr with widths 35, 8 and
		// 10.
		return Util.formStr(35, descrizione, 'R')	+
		Util.formStr(8, versione, 'R') +
		Util.formStr(10, data, 'R');
	}
	 
   /**
	 * @return String
	 */
     public static String getData(){
      return data ;
     }
     
     
     
public static Boolean getMultiDisk() {
	return multiDisk;
}

	public static void setMultiDisk(Boolean multiDisk) {
		MIVF12.multiDisk = multiDisk;
	}

	 /**
		 * @return Vector<Boolean>
		 */
	    public static Vector<Boolean> getParametri(){
          // Builds a new two-element vector on each call, holding false then true.
          Vector<Boolean> v = new Vector<Boolean>();
          v.add(new  Boolean(false));
          v.add(new  Boolean(true));
          return v;
     }
	 /**
		 * @return Integer
		 */
     public static Integer getPercentuale(){
  		return  percentuale;
     }
     
	 /**
		 * @return String
		 */
     public static String getVersione(){
      return versione ;
    }

    /**
     * Main Method
     *
     * @param args File da elaborare
     */
    public static void main(String[] args) {
   	 // Cleared first so that an early return leaves restituisciRiepilogo reporting zeros rather
   	 // than the counts from an earlier run.
   	 diag = null;
      MainGenXml main = new  MainGenXml( modello , anno, getVersione(),getData(), new Boolean(false), false);
	   stato = "Esecuzione...";
	    System.out.println(stato);
   	 stato = "Verifica fornitura in corso...";
      System.out.println(stato);
      Fornitura f = main.elaboraFile(args);
      // Needs args[1], so an array shorter than two entries throws ArrayIndexOutOfBoundsException
      // here, after elaboraFile has already run.
      String fileDgn = Util.cambiaEstensione(args[1], "dgn");
	    percentuale = new Integer(30);
	    
	   

      // A null Fornitura means the input could not be read; only the diagnostic file is produced
      // and no liquidation takes place.
      if (f == null) {
			main.scriviDocumentHandlerDGN(args[0], fileDgn);
	     WrapDgn wdgn = new WrapDgn(fileDgn, modello + anno);
		  wdgn.write();
			fornituraCorretta=false;
			percentuale = new Integer(100);
			getStato();
         return;
      }else{
			// When the filter reports an error, main returns rejected without reaching the
			// liquidation or the .dcm output.
			if(main.errorFiltro(f, args[0], fileDgn)){
				fornituraCorretta=false;
				percentuale = new Integer(100);
				getStato();
			   return;
			}
		}
      stato = "Elaborazione in corso...";
	   System.out.println(stato);
    diag = main.liquida(args[0], f, new ModelloIVF12(), percentuale);
     // For example, 0 discarded documents gives a correct supply (esito 0), while 2 gives esito 1.
     fornituraCorretta = diag.get("Riepilogo").get("DocumentiScartati").I() == 0;
    percentuale = new Integer(100);
	 getStato();
    main.scriviXML(fileDgn, diag);
    WrapDgn wdgn = new WrapDgn(fileDgn, modello + anno);
    wdgn.write();
    // Short-circuit evaluation means ListaDocumenti is only looked up when a third argument
    // exists; with no documents, no .dcm file is written.
    if((args.length >= 3) && (f.get("ListaDocumenti").size() != 0)){
    	String fileDcm = Util.cambiaEstensione(args[2], "dcm");
      	main.scriviXML(fileDcm, f);
			WrapDcm wdcm = new WrapDcm(fileDcm, f, autentica, versione, data); 
			wdcm.write();
		}
	}
	 

     
    public static String restituisciVerData(){
      return Util.versionWithoutPoint(versione) + Util.dateWithoutSlash(data);
    }
    public static void setAutentica(Boolean autentica) {
      MIVF12.autentica = autentica;
    }
  
    public static void setPercentuale(Integer percentuale) {
      MIVF12.percentuale = percentuale;
    }

    public static String restituisciRiepilogo(){
    	// With diag null, whether before any run or after an early return, every counter shows
    	// "0".
    	String ctrDichiarazioni=diag==null?"0":diag.get("Riepilogo").get("DocumentiControllati").getValore();
    	String ctrScartate=diag==null?"0":diag.get("Riepilogo").get("DocumentiScartati").getValore();
    	String ctrConfermate=diag==null?"0":diag.get("Riepilogo").get("DocumentiConfermati").getValore();
    	String ctrSegnalate=diag==null?"0":diag.get("Riepilogo").get("DocumentiSegnalati").getValore();
    	String ctrCorrette=diag==null?"0":diag.get("Riepilogo").get("DocumentiCorretti").getValore();

    	String riepilogo="Sono stati elaborati "+ctrDichiarazioni+ " documenti di cui:\n";
    	riepilogo+="  scartati per errori bloccanti: "+ctrScartate+"\n";
    	riepilogo+="  con errori confermati        : "+ctrConfermate+"\n";
    	riepilogo+="  con segnalazioni di anomalia : "+ctrSegnalate+"\n";
    	riepilogo+="  senza segnalazioni           : "+ctrCorrette+"\n";

    	return riepilogo;
    }
    
    /**
     * Returns ESITO_SCARTO (1) whenever the last run was rejected and ESITO_OK (0) otherwise,
     * including before main has run.
     */
    public static int getEsito() {
    	if (!fornituraCorretta)
    		return ESITO_SCARTO;
    	else
    		return ESITO_OK;
    }
    
    public static String getStato() {
       if (stato == null) {
          try {
             stato = new String();
          } catch (java.lang.Throwable exception) {
             System.err.println("Exception creating stato property.");
          }
       }
      // At 0 the current message is returned without printing; at 30 it becomes and prints
      // "Esecuzione al...30%".
      if (percentuale.intValue() != 0) { 
         stato = "Esecuzione al..." + percentuale.toString()+"%";
	      System.out.println(stato);
     }
       return stato;
    }
    
}
