package zallavo.IDTE.main;

import it.zallavo.entrate.sco.generale2012.MainException;
import it.zallavo.entrate.sco.generale2012.Util;

import java.util.Vector;

/**
 * Delegates parameters, percentage, main and summary to it.zallavo.entrate.sco.main.MIVF12.
 * Version "1.0.0" and date "06/03/2012" repeat that class's versione and data as literals.
 */
public class MIVF12{
	
	/**
	 * Permette di conoscere la descrizione del modello
	 * @return String     
	 */
	  public static String descrizione(){
	    // Description, version and date are formatted to fixed widths of 35, 8 and 10.
	    return Util.formStr(35,"Dichiarazione IVA 74 bis   " ,'R') + Util.formStr(8,"1.0.0" ,'R') + Util.formStr(10,"06/03/2012" ,'R') ;
	  }
   public String getData(){
     return "06/03/2012" ;
   }
  public static Vector<Boolean> getParametri(){
         return   it.zallavo.entrate.sco.main.MIVF12.getParametri() ;
         }
   public static Integer getPercentuale(){
         return   it.zallavo.entrate.sco.main.MIVF12.getPercentuale() ;
         }
   public String getVersione(){
    return "1.0.0" ;
    }
 public static void main(String[] args)throws MainException   {
      it.zallavo.entrate.sco.main.MIVF12.main(args) ;
      }
   /**
   	* Restituisce versione e data del modello senza separatori
   	* @return String     
   	*/
   public static String restituisciVerData(){
     return Util.versionWithoutPoint("1.0.0") + Util.dateWithoutSlash("06/03/2012");
   }

   /**
  	* Permette di restituire un riepilogo di tutti i dati utili sul di modello elaborato
  	* @return String     
  	*/
  public static String restituisciRiepilogo(){
    return it.zallavo.entrate.sco.main.MIVF12.restituisciRiepilogo();
  }
}
